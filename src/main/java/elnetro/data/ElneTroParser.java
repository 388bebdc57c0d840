package elnetro.data;

import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;

import app.utils.AppUtils;
import app.model.enums.UserCountries;
import app.net.parser.StreamParser;
import app.log.LogUtil;


import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ch.hsr.geohash.GeoHash;
import nl.talririx.fmcore.data.model.reports.ElneTro;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a gzip-compressed JSON document into check lists keyed by country id. Every failure ends
 * in an empty map, never null.
 */
public class ElneTroParser implements StreamParser<Map<Integer, List<ElneTro>>> {
    @Override
    public Map<Integer, List<ElneTro>> parse(InputStream inputStream) {
        JSONObject jSONObject;
        InputStream openGzipStream = AppUtils.openGzipStream(inputStream);
        if (openGzipStream != null) {
            jSONObject = null;
            try {
                // Lines are joined with no separator; JSON needs no line breaks between tokens.
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(openGzipStream, "UTF-8"));
                StringBuilder stringBuilder = new StringBuilder();
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    stringBuilder.append(readLine);
                }
                String stringBuilder2 = stringBuilder.toString();
                // Empty content leaves jSONObject null, which also falls through to the empty map.
                if (!TextUtils.isEmpty(stringBuilder2)) {
                    jSONObject = new JSONObject(stringBuilder2);
                }
            } catch (Exception e) {
                app.log.LogUtil.logError("Exception parsing JSON: " + e);
            } finally {
                try {
                    openGzipStream.close();
                } catch (IOException e) {
                    app.log.LogUtil.logError("Exception closing stream: " + e);
                }
            }
            if (jSONObject != null) {
                try {
                    return parseAvgSpeedChecks(jSONObject);
                } catch (JSONException e2) {
                    app.log.LogUtil.logError("Exception parsing avgSpeedChecks: " + e2);
                }
            }
        }
        return new HashMap<>();
    }

    /**
     * Only codes of known countries are read. A missing or null country is left out of the map,
     * while an empty array maps to an empty list. A country value that is not an array of objects
     * throws and discards the whole document.
     */
    public final Map<Integer, List<ElneTro>> parseAvgSpeedChecks(JSONObject jSONObject) throws JSONException {
        Map<Integer, List<ElneTro>> hashMap = new HashMap<>();
        for (Integer num : UserCountries.getAllCountries()) {
            if (jSONObject.has(UserCountries.getCountryCode(num)) && !jSONObject.isNull(UserCountries.getCountryCode(num))) {
                JSONArray jSONArray = jSONObject.getJSONArray(UserCountries.getCountryCode(num));
                List<ElneTro> arrayList = new ArrayList<>();
                for (int i = 0; i < jSONArray.length(); i++) {
                    Float f;
                    JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                    ElneTro elneTro = new ElneTro();
                    elneTro.setId(parseStringOrNull(jSONObject2, "i"));
                    elneTro.setRoad(parseStringOrNull(jSONObject2, "w"));
                    elneTro.setDirectionText(parseStringOrNull(jSONObject2, "r"));
                    // The length is read as text and then converted, so both 1234.5 and "1234.5"
                    // work; anything unparsable leaves it null.
                    if (jSONObject2.has("l")) {
                        try {
                            f = Float.valueOf(jSONObject2.getString("l"));
                        } catch (Exception e) {
                            LogUtil.logError("Error getting float value for elneTro, " + e.toString());
                            f = null;
                        }
                    } else {
                        f = null;
                    }
                    elneTro.setLengthInMeters(f);
                    elneTro.setMaxSpeedDay(parseIntOrNull(jSONObject2, "m"));
                    elneTro.setMaxSpeedNight(parseIntOrNull(jSONObject2, "n"));
                    elneTro.setGpsPath(parseGpsPath(parseJsonArrayOrNull(jSONObject2, "c")));
                    JSONArray parseJsonArrayOrNull = parseJsonArrayOrNull(jSONObject2, "g");
                    List<GeoHash> arrayList2 = new ArrayList<>();
                    for (int j = 0; parseJsonArrayOrNull != null && j < parseJsonArrayOrNull.length(); j++) {
                        try {
                            // A bad geohash skips only that entry.
                            arrayList2.add(GeoHash.fromGeohashString(parseJsonArrayOrNull.getString(j)));
                        } catch (JSONException | RuntimeException e2) {
                            LogUtil.logError("Error getting geohashes value for elneTro, " + e2.toString());
                        }
                    }
                    elneTro.setGeoHashes(arrayList2);
                    JSONArray parseJsonArrayOrNull2 = parseJsonArrayOrNull(jSONObject2, "s");
                    List<ElneTro.ElneTroSegment> arrayList3 = new ArrayList<>();
                    // Segments are optional: without "s" the list stays empty.
                    if (parseJsonArrayOrNull2 != null) {
                        for (int j = 0; j < parseJsonArrayOrNull2.length(); j++) {
                            try {
                                JSONObject jSONObject3 = parseJsonArrayOrNull2.getJSONObject(j);
                                // The segment index is the array position, so a skipped segment
                                // leaves a gap: if element 1 fails, the indices are 0 and 2. A
                                // segment without a "c" array is skipped.
                                arrayList3.add(new ElneTro.ElneTroSegment(j, parseGpsPath(jSONObject3.getJSONArray("c")), parseIntOrNull(jSONObject3, "m"), parseIntOrNull(jSONObject3, "n")));
                            } catch (JSONException e3) {
                                app.log.LogUtil.logError("Exception getting segment: " + e3);
                            }
                        }
                    }
                    elneTro.setSegments(arrayList3);
                    elneTro.setCountry(num);
                    elneTro.setRoadType(parseStringOrNull(jSONObject2, "b"));
                    // Boolean.valueOf gives true only for "true" in any letter case; a missing or
                    // other value gives false.
                    elneTro.setAverageSpeedIsRelevant(Boolean.valueOf(parseStringOrNull(jSONObject2, "avg")));
                    arrayList.add(elneTro);
                }
                hashMap.put(num, arrayList);
            }
        }
        return hashMap;
    }

    /**
     * An absent key and a value of the wrong type both give null, so callers can tell them apart
     * only through the log.
     */
    public final Integer parseIntOrNull(JSONObject jSONObject, String str) {
        if (!jSONObject.has(str)) {
            return null;
        }
        try {
            return Integer.valueOf(jSONObject.getInt(str));
        } catch (JSONException e) {
            LogUtil.logError("Error getting integer value for elneTro, " + e.toString());
            return null;
        }
    }

    public final String parseStringOrNull(JSONObject jSONObject, String str) {
        if (!jSONObject.has(str)) {
            return null;
        }
        try {
            return jSONObject.getString(str);
        } catch (JSONException e) {
            LogUtil.logError("Error getting string value for elneTro, " + e.toString());
            return null;
        }
    }

    public final JSONArray parseJsonArrayOrNull(JSONObject jSONObject, String str) {
        if (!jSONObject.has(str)) {
            return null;
        }
        try {
            return jSONObject.getJSONArray(str);
        } catch (JSONException e) {
            LogUtil.logError("Error getting json array value for elneTro, " + e.toString());
            return null;
        }
    }

    // Each entry is a [longitude, latitude] pair.
    public final List<LatLng> parseGpsPath(JSONArray jSONArray) {
        List<LatLng> arrayList = new ArrayList<>();
        for (int i = 0; jSONArray != null && i < jSONArray.length(); i++) {
            try {
                JSONArray jSONArray2 = jSONArray.getJSONArray(i);
                // Example: [4.89, 52.37] becomes LatLng(52.37, 4.89). A malformed point is dropped
                // and the rest of the path is kept.
                arrayList.add(new LatLng(jSONArray2.getDouble(1), jSONArray2.getDouble(0)));
            } catch (JSONException e) {
                LogUtil.logError("Error getting gps path for elneTro, " + e.toString());
            }
        }
        return arrayList;
    }
}
