/*
 * Builds a SpeedTrap from a two-part element: the first array holds positional fields and the
 * second holds default texts, and the country chooses between two index layouts. Country 0 yields
 * a SpeedTrapHmp with a hectometer at index 1 and the path at 2. Any other country yields a plain
 * SpeedTrap with the path at 1 and two bearings after it. Both layouts fill road, city and
 * direction the same way.
 */
package app.data.fmdata.parse.item;

import android.text.TextUtils;

import app.utils.AppUtils;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import nl.talririx.fmcore.data.model.reports.SpeedTrap;
import nl.talririx.fmcore.data.model.reports.SpeedTrapHmp;

import org.json.JSONArray;
import org.json.JSONException;

public class SpeedTrapCountryParser extends BaseJsonParser<SpeedTrap>
{

	public final Integer country;

	public SpeedTrapCountryParser(Integer country)
	{
		this.country = country;
	}

	public SpeedTrap parse(JSONArray rawObject) throws JSONException
	{
		// Base object
		JSONArray base = optJsonArray(rawObject, 0);

		JSONArray textPart = optJsonArray(rawObject, 1);

		JSONArray locale = findLocaleArray(rawObject);

		// Integer.equals compares against a boxed zero, so only a country whose value is 0 takes
		// this branch.
		if(country.equals(0)) {
			SpeedTrapHmp searchObject = new SpeedTrapHmp();
			searchObject.setId(optString(base, 0));
			// Passes 0f as the hectometer fallback, whereas the bearings in the other layout pass
			// null.
			searchObject.setHectometer(optFloat(base, 1, 0f));

			List<LatLng> gpsPathLatLng = decodePolyline(base, 2);
			// Only the first decoded point becomes the location, and an empty path leaves it
			// unset.
			if (gpsPathLatLng.size() > 0) {
				searchObject.setLocation(AppUtils.INSTANCE.toLocation(gpsPathLatLng.get(0)));
			}
			searchObject.setUserCount(optInt(base, 3));
			searchObject.setTrapHmpDirection(optInt(base, 4));
			searchObject.setSource(optInt(base, 5));
			searchObject.setStartTime(optString(base, 6));
			searchObject.setEndTime(optString(base, 7));
			// This layout has an end time at index 7, which pushes last update to 8 and the new
			// flag to 9.
			searchObject.setLastUpdateTime(optString(base, 8));
			searchObject.setNew(optBoolean(base, 9));

			// Each locale text at indices 1 to 3 replaces default text 0 to 2 only when it is
			// non-empty.
			if (null != locale) {
				final String road = optString(locale, 1);
				final String city = optString(locale, 2);
				final String directionText = optString(locale, 3);
				searchObject.setRoad(unescapeHtml(TextUtils.isEmpty(road) ? optString(textPart, 0) : road));
				searchObject.setCity(unescapeHtml(TextUtils.isEmpty(city) ? optString(textPart, 1) : city));
				searchObject.setDirectionText(unescapeHtml(TextUtils.isEmpty(directionText) ? optString(textPart, 2) : directionText));
			} else {
				searchObject.setRoad(unescapeHtml(optString(textPart, 0)));
				searchObject.setCity(unescapeHtml(optString(textPart, 1)));
				searchObject.setDirectionText(unescapeHtml(optString(textPart, 2)));
			}
			return searchObject;
		}else {
			SpeedTrap searchObject = new SpeedTrap();
			searchObject.setId(optString(base, 0));

			List<LatLng> gpsPathLatLng = decodePolyline(base, 1);
			if (gpsPathLatLng.size() > 0) {
				searchObject.setLocation(AppUtils.INSTANCE.toLocation(gpsPathLatLng.get(0)));
			}
			searchObject.setBearing1(optFloat(base, 2, null));
			searchObject.setBearing2(optFloat(base, 3, null));
			// After the two bearings come user count, source, start, end and last update at
			// indices 4 to 8.
			searchObject.setUserCount(optInt(base, 4));
			searchObject.setSource(optInt(base, 5));
			searchObject.setStartTime(optString(base, 6));
			searchObject.setEndTime(optString(base, 7));
			searchObject.setLastUpdateTime(optString(base, 8));

			if (null != locale) {
				final String road = optString(locale, 1);
				final String city = optString(locale, 2);
				final String directionText = optString(locale, 3);
				searchObject.setRoad(unescapeHtml(TextUtils.isEmpty(road) ? optString(textPart, 0) : road));
				searchObject.setCity(unescapeHtml(TextUtils.isEmpty(city) ? optString(textPart, 1) : city));
				searchObject.setDirectionText(unescapeHtml(TextUtils.isEmpty(directionText) ? optString(textPart, 2) : directionText));
			} else {
				searchObject.setRoad(unescapeHtml(optString(textPart, 0)));
				searchObject.setCity(unescapeHtml(optString(textPart, 1)));
				searchObject.setDirectionText(unescapeHtml(optString(textPart, 2)));
			}
			return searchObject;
		}
	}
}
