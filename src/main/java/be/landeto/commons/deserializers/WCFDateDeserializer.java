/*
 * Converts between Date and the JSON string form /Date(millis)/; on input any trailing +hhmm or
 * -hhmm offset is dropped, and on output none is written.
 */
package be.landeto.commons.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WCFDateDeserializer implements JsonDeserializer<Date>, JsonSerializer<Date>
{
	@Override
	public Date deserialize(JsonElement pJsonElement, Type pType, JsonDeserializationContext pJsonDeserializationContext)
	{
		try
		{
			String regexp = "\\/(Date\\((-?.*?)([+-].*)?\\))\\/";
			Pattern datePattern = Pattern.compile(regexp);
			
			Matcher matches = datePattern.matcher(pJsonElement.getAsString());

			// The whole match is replaced by group 2, the digits, so "/Date(1500000000000+0200)/"
			// becomes "1500000000000"; a string that does not match is left unchanged.
			String firstMatch = matches.replaceAll("$2");
			
			// An unchanged or empty string fails to parse here, which lands in the catch below.
			long value = Long.parseLong(firstMatch);
			
			return new Date(value);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// Any failure yields a null Date rather than an exception to Gson.
			return null;
		}

	}

	@Override
	public JsonElement serialize(Date pSrc, Type pTypeOfSrc, JsonSerializationContext pContext)
	{
		if (pSrc == null)
		{
			return null;
		}

		return new JsonPrimitive("/Date(" + pSrc.getTime() + ")/");
	}
}
