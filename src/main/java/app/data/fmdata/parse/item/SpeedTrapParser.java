/*
 * Builds a SpeedTrap from a two-part element, with the index layout chosen by the caller's isHMP
 * flag rather than by country. The HMP layout yields a SpeedTrapHmp with a hectometer at index 1,
 * the path at 2 and fields up to index 11. The plain layout puts the path at 1 and has fields up
 * to index 8. Both layouts derive a geohash from the first path point and copy the parser's
 * country onto the trap. Both fill road, city and direction from the locale array where its texts
 * are non-empty, and from the default texts otherwise.
 */
package app.data.fmdata.parse.item;

import android.text.TextUtils;

import app.utils.AppUtils;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import ch.hsr.geohash.GeoHash;
import nl.talririx.fmcore.data.model.reports.SpeedTrap;
import nl.talririx.fmcore.data.model.reports.SpeedTrapHmp;

import org.json.JSONArray;
import org.json.JSONException;

public class SpeedTrapParser extends BaseJsonParser<SpeedTrap>
{

	public final Integer country;

	public SpeedTrapParser(Integer country)
	{
		this.country = country;
	}

	public SpeedTrap parseSpeedTrap(JSONArray jsonObject, boolean isHMP) throws JSONException {

		// Base object
		JSONArray base = optJsonArray(jsonObject, 0);

		JSONArray textPart = optJsonArray(jsonObject, 1);

		JSONArray locale = findLocaleArray(jsonObject);

		if(isHMP){
			SpeedTrapHmp searchObject = new SpeedTrapHmp();
			searchObject.setId(optString(base, 0));
			searchObject.setHectometer(optFloat(base, 1, 0f));

			List<LatLng> gpsPathLatLng = decodePolyline(base,2);
			if(gpsPathLatLng.size() > 0){
				searchObject.setLocation(AppUtils.INSTANCE.toLocation(gpsPathLatLng.get(0)));
			}

			if (searchObject.getLocation() != null) {
				// The geohash is computed from the location just set at 5 characters of precision,
				// so it exists only when the path had at least one point.
				GeoHash encode = GeoHash.withCharacterPrecision(
					searchObject.getLocation().getLatitude(),
					searchObject.getLocation().getLongitude(),
					5);
				searchObject.setGeoHash(encode);
			}

			searchObject.setUserCount(optInt(base, 3));
			searchObject.setTrapHmpDirection(optInt(base, 4));
			searchObject.setSource(optInt(base, 5));
			searchObject.setStartTime(optString(base, 6));
			// Unlike the country-0 layout in SpeedTrapCountryParser, this one has no end time:
			// last update sits at 7, the new flag at 8, the bearings at 9 and 10 and the type at
			// 11.
			searchObject.setLastUpdateTime(optString(base, 7));
			searchObject.setNew(optBoolean(base, 8));
			searchObject.setBearing1(optFloat(base,9,null));
			searchObject.setBearing2(optFloat(base,10,null));
			searchObject.setType(optString(base, 11));

			// Every trap built by one parser carries that parser's country as given.
			searchObject.setCountry(country);

			// Each locale text at indices 1 to 3 replaces default text 0 to 2 only when it is
			// non-empty.
			if (null != locale)
			{
				final String road = optString(locale, 1);
				final String city = optString(locale, 2);
				final String directionText = optString(locale, 3);
				searchObject.setRoad(unescapeHtml(TextUtils.isEmpty(road) ? optString(textPart, 0) : road));
				searchObject.setCity(unescapeHtml(TextUtils.isEmpty(city) ? optString(textPart, 1) : city));
				searchObject.setDirectionText(unescapeHtml(TextUtils.isEmpty(directionText) ? optString(textPart, 2) : directionText));
			}
			else
			{
				searchObject.setRoad(unescapeHtml(optString(textPart, 0)));
				searchObject.setCity(unescapeHtml(optString(textPart, 1)));
				searchObject.setDirectionText(unescapeHtml(optString(textPart, 2)));
			}
			return searchObject;
		}else {
			SpeedTrap searchObject = new SpeedTrap();
			searchObject.setId(optString(base, 0));

			List<LatLng> gpsPathLatLng = decodePolyline(base,1);
			if(gpsPathLatLng.size() > 0){
				searchObject.setLocation(AppUtils.INSTANCE.toLocation(gpsPathLatLng.get(0)));
			}

			if (searchObject.getLocation() != null) {
				GeoHash encode = GeoHash.withCharacterPrecision(
					searchObject.getLocation().getLatitude(),
					searchObject.getLocation().getLongitude(),
					5);
				searchObject.setGeoHash(encode);
			}
			// In the plain layout, bearings sit at 2 and 3, user count at 4, source at 5, start at
			// 6, last update at 7 and type at 8, with no hectometer, direction or new flag.
			searchObject.setBearing1(optFloat(base,2,null));
			searchObject.setBearing2(optFloat(base,3,null));
			searchObject.setUserCount(optInt(base, 4));
			searchObject.setSource(optInt(base, 5));
			searchObject.setStartTime(optString(base, 6));
			searchObject.setLastUpdateTime(optString(base, 7));
			searchObject.setType(optString(base, 8));

			searchObject.setCountry(country);

			if (null != locale)
			{
				final String road = optString(locale, 1);
				final String city = optString(locale, 2);
				final String directionText = optString(locale, 3);
				searchObject.setRoad(unescapeHtml(TextUtils.isEmpty(road) ? optString(textPart, 0) : road));
				searchObject.setCity(unescapeHtml(TextUtils.isEmpty(city) ? optString(textPart, 1) : city));
				searchObject.setDirectionText(unescapeHtml(TextUtils.isEmpty(directionText) ? optString(textPart, 2) : directionText));
			}
			else
			{
				searchObject.setRoad(unescapeHtml(optString(textPart, 0)));
				searchObject.setCity(unescapeHtml(optString(textPart, 1)));
				searchObject.setDirectionText(unescapeHtml(optString(textPart, 2)));
			}
			return searchObject;
		}
	}
}
