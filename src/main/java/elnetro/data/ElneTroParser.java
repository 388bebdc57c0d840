/*
 * Turns a gzip-compressed JSON download into average-speed-check records grouped by country. parse
 * unzips the stream, reads it into one string, builds a JSONObject and hands it to
 * parseAvgSpeedChecks. parseAvgSpeedChecks looks up each known country by its country code and
 * builds one ElneTro per array element. The OrNull helpers and parseGpsPath turn a single bad
 * field into null or skip a bad point, so the rest of the record is kept. If the stream, the
 * top-level JSON or a country's array fails, the result is an empty map rather than an exception.
 */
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

public class ElneTroParser implements StreamParser<Map<Integer, List<ElneTro>>> {
    @Override
    public Map<Integer, List<ElneTro>> parse(InputStream inputStream) {
        JSONObject jSONObject;
        // A null result from openGzipStream skips all parsing and falls through to the empty map
        // at the end.
        InputStream unzippedStream = AppUtils.openGzipStream(inputStream);
        if (unzippedStream != null) {
            jSONObject = null;
            try {
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(unzippedStream, "UTF-8"));
                StringBuilder stringBuilder = new StringBuilder();
                // Lines are joined without separators, which leaves the parsed object unchanged
                // because JSON treats line breaks between tokens as whitespace.
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    stringBuilder.append(readLine);
                }
                String json = stringBuilder.toString();
                // Empty text leaves jSONObject null, so an empty download gives an empty map
                // instead of a JSONException.
                if (!TextUtils.isEmpty(json)) {
                    jSONObject = new JSONObject(json);
                }
            } catch (Exception e) {
                app.log.LogUtil.logError("Exception parsing JSON: " + e);
            } finally {
                try {
                    unzippedStream.close();
                } catch (IOException e) {
                    app.log.LogUtil.logError("Exception closing stream: " + e);
                }
            }
            if (jSONObject != null) {
                try {
                    // A JSONException raised here discards every country and returns the empty
                    // map. For example, a country value that is not an array, or an element that
                    // is not an object, has this effect.
                    return parseAvgSpeedChecks(jSONObject);
                } catch (JSONException e2) {
                    app.log.LogUtil.logError("Exception parsing avgSpeedChecks: " + e2);
                }
            }
        }
        return new HashMap<>();
    }

    public final Map<Integer, List<ElneTro>> parseAvgSpeedChecks(JSONObject jSONObject) throws JSONException {
        Map<Integer, List<ElneTro>> hashMap = new HashMap<>();
        // A country whose code is missing or null in the JSON gets no map key at all, so callers
        // see it as absent rather than as an empty list.
        for (Integer country : UserCountries.getAllCountries()) {
            if (jSONObject.has(UserCountries.getCountryCode(country)) && !jSONObject.isNull(UserCountries.getCountryCode(country))) {
                JSONArray countryArray = jSONObject.getJSONArray(UserCountries.getCountryCode(country));
                List<ElneTro> countryChecks = new ArrayList<>();
                for (int i = 0; i < countryArray.length(); i++) {
                    Float lengthInMeters;
                    JSONObject checkJson = countryArray.getJSONObject(i);
                    ElneTro elneTro = new ElneTro();
                    elneTro.setId(parseStringOrNull(checkJson, "i"));
                    elneTro.setRoad(parseStringOrNull(checkJson, "w"));
                    elneTro.setDirectionText(parseStringOrNull(checkJson, "r"));
                    // The length is read as text and then converted, so both 1250.5 and "1250.5"
                    // become 1250.5f. Text that is not a number is logged and stored as null.
                    if (checkJson.has("l")) {
                        try {
                            lengthInMeters = Float.valueOf(checkJson.getString("l"));
                        } catch (Exception e) {
                            LogUtil.logError("Error getting float value for elneTro, " + e.toString());
                            lengthInMeters = null;
                        }
                    } else {
                        lengthInMeters = null;
                    }
                    elneTro.setLengthInMeters(lengthInMeters);
                    elneTro.setMaxSpeedDay(parseIntOrNull(checkJson, "m"));
                    elneTro.setMaxSpeedNight(parseIntOrNull(checkJson, "n"));
                    elneTro.setGpsPath(parseGpsPath(parseJsonArrayOrNull(checkJson, "c")));
                    JSONArray geoHashArray = parseJsonArrayOrNull(checkJson, "g");
                    List<GeoHash> geoHashes = new ArrayList<>();
                    // Each geohash is tried on its own, so an invalid one is logged and skipped
                    // while the others are kept.
                    for (int j = 0; geoHashArray != null && j < geoHashArray.length(); j++) {
                        try {
                            geoHashes.add(GeoHash.fromGeohashString(geoHashArray.getString(j)));
                        } catch (JSONException | RuntimeException e2) {
                            LogUtil.logError("Error getting geohashes value for elneTro, " + e2.toString());
                        }
                    }
                    elneTro.setGeoHashes(geoHashes);
                    JSONArray segmentArray = parseJsonArrayOrNull(checkJson, "s");
                    List<ElneTro.ElneTroSegment> segments = new ArrayList<>();
                    if (segmentArray != null) {
                        for (int j = 0; j < segmentArray.length(); j++) {
                            try {
                                JSONObject segmentJson = segmentArray.getJSONObject(j);
                                // The segment number is the element's position j, so if element 1
                                // fails, the kept segments are numbered 0 and 2, not 0 and 1.
                                segments.add(new ElneTro.ElneTroSegment(j, parseGpsPath(segmentJson.getJSONArray("c")), parseIntOrNull(segmentJson, "m"), parseIntOrNull(segmentJson, "n")));
                            } catch (JSONException e3) {
                                app.log.LogUtil.logError("Exception getting segment: " + e3);
                            }
                        }
                    }
                    elneTro.setSegments(segments);
                    elneTro.setCountry(country);
                    elneTro.setRoadType(parseStringOrNull(checkJson, "b"));
                    // Boolean.valueOf gives true only for the text "true" in any letter case. A
                    // missing key gives null here, which becomes false.
                    elneTro.setAverageSpeedIsRelevant(Boolean.valueOf(parseStringOrNull(checkJson, "avg")));
                    countryChecks.add(elneTro);
                }
                hashMap.put(country, countryChecks);
            }
        }
        return hashMap;
    }

    /**
     * getInt also accepts numeric strings, so "50" becomes 50. Values that are not numbers are
     * logged and become null, as does a missing key.
     */
    public final Integer parseIntOrNull(JSONObject jSONObject, String key) {
        if (!jSONObject.has(key)) {
            return null;
        }
        try {
            return Integer.valueOf(jSONObject.getInt(key));
        } catch (JSONException e) {
            LogUtil.logError("Error getting integer value for elneTro, " + e.toString());
            return null;
        }
    }

    public final String parseStringOrNull(JSONObject jSONObject, String key) {
        if (!jSONObject.has(key)) {
            return null;
        }
        try {
            return jSONObject.getString(key);
        } catch (JSONException e) {
            LogUtil.logError("Error getting string value for elneTro, " + e.toString());
            return null;
        }
    }

    public final JSONArray parseJsonArrayOrNull(JSONObject jSONObject, String key) {
        if (!jSONObject.has(key)) {
            return null;
        }
        try {
            return jSONObject.getJSONArray(key);
        } catch (JSONException e) {
            LogUtil.logError("Error getting json array value for elneTro, " + e.toString());
            return null;
        }
    }

    // Each entry is a [longitude, latitude] pair.
    public final List<LatLng> parseGpsPath(JSONArray jSONArray) {
        List<LatLng> path = new ArrayList<>();
        for (int i = 0; jSONArray != null && i < jSONArray.length(); i++) {
            try {
                JSONArray point = jSONArray.getJSONArray(i);
                // LatLng takes latitude first, so index 1 is read before index 0, and [4.9, 52.37]
                // becomes LatLng(52.37, 4.9). A point that is not an array or lacks two numbers is
                // logged and skipped.
                path.add(new LatLng(point.getDouble(1), point.getDouble(0)));
            } catch (JSONException e) {
                LogUtil.logError("Error getting gps path for elneTro, " + e.toString());
            }
        }
        return path;
    }
}
