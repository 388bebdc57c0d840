/*
 * Builds one Incident from a two-part element: the first inner array holds positional fields and
 * the second holds default texts. When findLocaleArray returns an array, its road, direction and
 * free-text entries win over the defaults wherever they are non-empty.
 */
package app.data.fmdata.parse.item;

import android.text.TextUtils;

import app.utils.AppUtils;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import java.util.List;

import nl.talririx.fmcore.data.model.reports.Incident;
import nl.talririx.fmcore.data.model.reports.ReportAvoidanceInfo;

import org.json.JSONArray;
import org.json.JSONException;

public class IncidentParser extends BaseJsonParser<Incident> {
   public final int country;

   public Incident parse(JSONArray array) throws JSONException {
      // getJSONArray throws JSONException when either part is missing or is not an array, and
      // TrafficDataParser then skips the element.
      JSONArray base = array.getJSONArray(0);
      JSONArray textPart = array.getJSONArray(1);
      Incident incident = new Incident();
      incident.setId(optString(base, 0));
      String geoHash = optString(base, 1);
      // The geohash setter is not called at all when index 1 yields null.
      if (geoHash != null) {
         incident.setGeoHash(geoHash);
      }

      // Only the first point of the path at index 2 becomes the location, so an empty path leaves
      // the location null.
      List<LatLng> path = this.decodePolyline(base, 2);
      LatLng loc = (LatLng)kotlin.collections.CollectionsKt.firstOrNull(path);
      incident.setLocation(loc != null ? AppUtils.INSTANCE.toLocation(loc) : null);
      incident.setBearing1(optFloat(base, 3, (Float)null));
      Boolean shouldSignal = optBoolean(base, 4);
      incident.setShouldSignal(shouldSignal);
      incident.setIncidentType(optInt(base, 5));
      incident.setCountry(Integer.valueOf(this.country));
      List<String> alertCodes = optStringList(base, 6);
      incident.setAlertCodes(alertCodes);
      Boolean rateable = optBoolean(base, 9);
      incident.setRateable(rateable);
      Integer updateCount = optInt(base, 8);
      incident.setUpdateCount(updateCount);
      incident.setBearing2(optFloat(base, 7, (Float)null));
      // With org.json, a missing index reads as an empty string and a JSON null reads as the text
      // null, which the next check clears.
      String avoidanceJson = base.optString(11);
      // The literal text "null" means no avoidance info
      if ("null".equals(avoidanceJson)) {
         avoidanceJson = null;
      }

      ReportAvoidanceInfo reportAvoidanceInfo = avoidanceJson != null ? (ReportAvoidanceInfo)(new Gson()).fromJson(avoidanceJson, ReportAvoidanceInfo.class) : null;
      incident.setReportAvoidanceInfo(reportAvoidanceInfo);
      // Locale entries 1 to 3 map to road, direction and free text, replacing default texts 0 to
      // 2.
      JSONArray locale = findLocaleArray(array);
      if (locale != null) {
         String fromRoad = optString(locale, 1);
         String toRoad = optString(locale, 2);
         String freeText = optString(locale, 3);
         incident.setRoad(unescapeHtml(TextUtils.isEmpty((CharSequence)fromRoad) ? optString(textPart, 0) : fromRoad));
         incident.setDirectionText(unescapeHtml(TextUtils.isEmpty((CharSequence)toRoad) ? optString(textPart, 1) : toRoad));
         incident.setFreeText(unescapeHtml(TextUtils.isEmpty((CharSequence)freeText) ? optString(textPart, 2) : freeText));
         // City always comes from default text 4, because the locale array carries no city in this
         // layout.
         incident.setCity(unescapeHtml(optString(textPart, 4)));
      } else {
         incident.setRoad(unescapeHtml(optString(textPart, 0)));
         incident.setDirectionText(unescapeHtml(optString(textPart, 1)));
         incident.setFreeText(unescapeHtml(optString(textPart, 2)));
         incident.setCity(unescapeHtml(optString(textPart, 4)));
      }

      // Index 10 holds a second encoded path that is stored whole, apart from the location path at
      // index 2.
      incident.setGpsPath(this.decodePolyline(base, 10));
      return incident;
   }

   public IncidentParser(int country) {
      this.country = country;
   }
}
