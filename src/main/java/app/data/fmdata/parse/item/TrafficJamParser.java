/*
 * Builds one TrafficJam from a two-part element, reading positional fields from the first array
 * and default texts from the second. The path at index 7 is decoded first, so a jam without one is
 * rejected before anything else is read. Where the locale texts are present and non-empty, they
 * win over the defaults.
 */
package app.data.fmdata.parse.item;

import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import java.util.List;

import nl.talririx.fmcore.data.model.reports.ReportAvoidanceInfo;
import nl.talririx.fmcore.data.model.reports.TrafficJam;

import org.json.JSONArray;
import org.json.JSONException;

public class TrafficJamParser extends BaseJsonParser<TrafficJam>
{

	public final Integer country;

	public TrafficJamParser(Integer country)
	{
		this.country = country;
	}


	public TrafficJam parse(JSONArray jsonObject) throws JSONException
	{
		// Base object
		JSONArray base = jsonObject.getJSONArray(0);

		// Default texts
		JSONArray textPart = jsonObject.getJSONArray(1);

		List<LatLng> gpsPath = decodePolyline(base,7);

		// Jams without a path are skipped
		if (gpsPath.isEmpty())
		{
			// TrafficDataParser treats null as skip, so a jam without path points never reaches
			// the result list.
			return null;
		}

		TrafficJam trafficJam = new TrafficJam();

		trafficJam.setCountry(country);

		trafficJam.setId(optString(base, 0));
		trafficJam.setLengthInKm(optFloat(base, 1, null));
		trafficJam.setStatus(TrafficJam.TrafficJamStatus.Companion.fromTrend(optString(base, 2)));
		trafficJam.setMinutesDelay(optInt(base, 3));
		trafficJam.setOptimalTime(optInt(base, 4));
		trafficJam.setActualTime(optInt(base, 5));
		trafficJam.setWeightIndicator(optInt(base, 6));
		trafficJam.setGpsPath(gpsPath);
		trafficJam.setGeoHashes(optString(base, 8));
		trafficJam.setAlertCodes(optStringList(base, 9));
		String avoidanceInfo = optString(base,10);
		// Avoidance info is JSON text that is parsed with Gson only when non-empty. A Gson parse
		// error is not a JSONException, so it passes the per-item catch in TrafficDataParser.
		if (!TextUtils.isEmpty(avoidanceInfo))
		{
			ReportAvoidanceInfo reportAvoidanceInfo = new Gson().fromJson(avoidanceInfo, ReportAvoidanceInfo.class);
			trafficJam.setReportAvoidanceInfo(reportAvoidanceInfo);
		}

		// Locale
		JSONArray locale = findLocaleArray(jsonObject);
		if (null != locale)
		{
			final String fromRoad = optString(locale, 1);
			final String toRoad = optString(locale, 2);
			final String areaRoad = optString(locale, 3);
			final String freeText = optString(locale, 4);
			trafficJam.setRoad(unescapeHtml(TextUtils.isEmpty(fromRoad) ? optString(textPart, 0) : fromRoad));
			trafficJam.setDirectionText(unescapeHtml(TextUtils.isEmpty(toRoad) ? optString(textPart, 1) : toRoad));
			// The locale carries four texts here, and the area text at locale index 3 becomes the
			// city, falling back to default text 2.
			trafficJam.setCity(unescapeHtml(TextUtils.isEmpty(areaRoad) ? optString(textPart, 2) : areaRoad));
			trafficJam.setFreeText(unescapeHtml(TextUtils.isEmpty(freeText) ? optString(textPart, 3) : freeText));
		}
		else
		{
			trafficJam.setRoad(unescapeHtml(optString(textPart, 0)));
			trafficJam.setDirectionText(unescapeHtml(optString(textPart, 1)));
			trafficJam.setCity(unescapeHtml(optString(textPart, 2)));
			trafficJam.setFreeText(unescapeHtml(optString(textPart, 3)));
		}

		return trafficJam;
	}

}
