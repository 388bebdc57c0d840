/*
 * Turns a stored hotspot stream into PoliceHotspot objects. parse passes the stream through
 * AppUtils.openGzipStream and joins its lines into text. It reads that text as a JSON array of
 * objects and hands each one to parseHotspot. Failures are logged rather than thrown, so callers
 * always get a list, possibly empty or missing the entries that failed.
 */
package app.police.hotspots;

import android.location.Location;
import android.text.TextUtils;

import app.utils.AppUtils;
import app.model.enums.UserCountries;
import app.net.parser.StreamParser;
import app.log.LogUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import nl.talririx.fmcore.data.model.reports.PoliceHotspot;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PoliceHotspotParser implements StreamParser<List<PoliceHotspot>> {
    @Override
    public List<PoliceHotspot> parse(InputStream inputStream) {
        JSONArray jsonArray = null;
        List<PoliceHotspot> hotspots = new ArrayList<>();
        String errorPrefix = "Exception getting hotspot from array: ";
        // If this returns null, parse skips everything and returns the empty list.
        inputStream = AppUtils.openGzipStream(inputStream);
        if (inputStream != null) {
            try {
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                StringBuilder stringBuilder = new StringBuilder();
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    // Lines are joined without separators; JSON treats the dropped newlines as
                    // whitespace, so the parsed array is unchanged.
                    stringBuilder.append(readLine);
                }
                String json = stringBuilder.toString();
                // Empty text leaves jsonArray null, which again yields an empty list.
                if (!TextUtils.isEmpty(json)) {
                    jsonArray = new JSONArray(json);
                }
            } catch (Exception e) {
                LogUtil.logError(new StringBuilder("Exception while parsing JSONArray: ").append(e.getMessage()).toString());
            } finally {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
            if (jsonArray != null) {
                // Elements are parsed independently: with three elements where the second lacks
                // "road", the result holds the other two.
                for (int i = 0; i < jsonArray.length(); i++) {
                    try {
                        hotspots.add(parseHotspot(jsonArray.getJSONObject(i)));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        LogUtil.logError(errorPrefix + e.getMessage());
                    }
                }
            }
        }
        return hotspots;
    }

    /**
     * Keys id, road, la, lo, c, cc, geo and count are required and throw JSONException when
     * absent. The keys hmp, r, b1 and b2 are set only when present and non-null, so otherwise the
     * fields keep their defaults.
     */
    public final PoliceHotspot parseHotspot(JSONObject jsonObject) throws JSONException {
        PoliceHotspot policeHotspot = new PoliceHotspot();
        // The integer id is stored as its decimal string, so 42 becomes "42".
        policeHotspot.setId(new StringBuilder("").append(jsonObject.getInt("id")).toString());
        policeHotspot.setRoad(jsonObject.getString("road"));
        if (jsonObject.has("hmp") && !jsonObject.isNull("hmp")) {
            policeHotspot.setHmp((float) jsonObject.getDouble("hmp"));
        }
        double latitude = jsonObject.getDouble("la");
        double longitude = jsonObject.getDouble("lo");
        // The Location gets an empty provider name and carries only latitude and longitude.
        Location location = new Location("");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        policeHotspot.setLocation(location);
        if (jsonObject.has("r") && !jsonObject.isNull("r")) {
            policeHotspot.setDirectionText(jsonObject.getString("r"));
        }
        policeHotspot.setCity(jsonObject.getString("c"));
        if (jsonObject.has("b1") && !jsonObject.isNull("b1")) {
            policeHotspot.setBearing1((float) jsonObject.getDouble("b1"));
        }
        if (jsonObject.has("b2") && !jsonObject.isNull("b2")) {
            policeHotspot.setBearing2((float) jsonObject.getDouble("b2"));
        }
        policeHotspot.setCountry(UserCountries.fromCountryCode(jsonObject.getString("cc")));
        policeHotspot.setGeoHash(jsonObject.getString("geo"));
        policeHotspot.setCount(jsonObject.getInt("count"));
        return policeHotspot;
    }
}
