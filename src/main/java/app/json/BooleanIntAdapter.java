/*
 * Gson serializer and deserializer that store booleans as the JSON numbers 1 and 0.
 */
package app.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class BooleanIntAdapter implements JsonSerializer, JsonDeserializer {

    @Override
    public Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        // Only the value 1 reads as true. Any other integer, such as 0 or 2, reads as false.
        return jsonElement.getAsInt() == 1;
    }

    @Override
    public JsonElement serialize(Object value, Type type, JsonSerializationContext jsonSerializationContext) {
        Boolean booleanValue = (Boolean) value;
        // The value must be a Boolean. true is written as 1 and false as 0.
        return new JsonPrimitive(Integer.valueOf(booleanValue.booleanValue() ? 1 : 0));
    }
}
