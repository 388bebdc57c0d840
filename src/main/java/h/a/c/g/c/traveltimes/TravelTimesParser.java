/*
 * Decodes a gzip-compressed JSON object into a TravelTimesList. The body is decompressed, read as
 * UTF-8 text and parsed. The top-level Barometer and TotalLength values go onto the list, and each
 * element of the Records array becomes a GenericTravelTime. Missing numeric fields become -1, and
 * every path returns the list, never null.
 */
package h.a.c.g.c.traveltimes;

import android.text.TextUtils;

import app.utils.AppUtils;
import app.net.parser.StreamParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;

import nl.talririx.fmcore.data.model.TravelTimesList;
import nl.talririx.fmcore.data.model.reports.GenericTravelTime;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TravelTimesParser implements StreamParser {
    @Override
    public Object parse(InputStream input) {
        // A stream without a valid gzip header makes the constructor throw IOException.
        GZIPInputStream gZIPInputStream = null;
        try {
            gZIPInputStream = new GZIPInputStream(input);
        } catch (IOException e) {
            // stays null; reading below then fails and is logged
        }
        JSONObject json = null;
        // Built before any parsing so each early exit can still return it.
        TravelTimesList travelTimesList = new TravelTimesList();
        try {
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(gZIPInputStream, "UTF-8"));
            StringBuilder sb = new StringBuilder();
            while (true) {
                String line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }
                sb.append(line);
            }
            String jsonText = sb.toString();
            if (!TextUtils.isEmpty(jsonText)) {
                json = new JSONObject(jsonText);
            }
        } catch (Exception e) {
            app.log.LogUtil.logError("Exception parsing JSON: " + e);
        } finally {
            // Closed only if it was opened.
            if (gZIPInputStream != null) {
                try {
                    gZIPInputStream.close();
                } catch (IOException e) {
                    app.log.LogUtil.logError("Exception closing stream: " + e);
                }
            }
        }
        // No JSON or no Records key gives an empty list with no barometer or length set.
        if (json == null || !json.has("Records")) {
            return travelTimesList;
        }
        long totalLength;
        double fromLatitude;
        double fromLongitude;
        try {
            int intValue;
            // Barometer is set before Records are read, so it survives a later record failure.
            if (json.has("Barometer")) {
                intValue = json.getInt("Barometer");
            } else {
                intValue = -1;
            }
            travelTimesList.setBarometerPercentage(intValue);
            // Read as a long, unlike the int fields.
            if (json.has("TotalLength")) {
                totalLength = json.getLong("TotalLength");
            } else {
                totalLength = -1;
            }
            travelTimesList.setKm(totalLength);
            JSONArray jsonArray = json.getJSONArray("Records");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject record = jsonArray.getJSONObject(i);
                GenericTravelTime genericTravelTime = new GenericTravelTime();
                genericTravelTime.setToName(record.optString("TN"));
                genericTravelTime.setFromName(record.optString("FN"));
                if (record.has("TA")) {
                    intValue = record.getInt("TA");
                } else {
                    intValue = -1;
                }
                genericTravelTime.setTotalActualTt(intValue);
                if (record.has("TD")) {
                    intValue = record.getInt("TD");
                } else {
                    intValue = -1;
                }
                genericTravelTime.setTotalDelay(intValue);
                if (record.has("DS")) {
                    intValue = record.getInt("DS");
                } else {
                    intValue = -1;
                }
                genericTravelTime.setDelaySeverity(intValue);
                if (record.has("I")) {
                    intValue = record.getInt("I");
                } else {
                    intValue = -1;
                }
                genericTravelTime.setRecordId(intValue);
                if (record.has("FLT")) {
                    fromLatitude = record.getDouble("FLT");
                } else {
                    fromLatitude = -1.0d;
                }
                if (record.has("FLG")) {
                    fromLongitude = record.getDouble("FLG");
                } else {
                    fromLongitude = -1.0d;
                }
                // Both comparisons reduce to latitude > 0 and longitude > 0, so a from location is
                // set only when both are strictly positive. FLT 50.8 with FLG 4.4 sets it, while a
                // missing FLG (-1), a zero or a negative coordinate leaves it unset.
                if ((fromLatitude > 0.0d ? 1 : (fromLatitude == 0.0d ? 0 : -1)) > 0 && (fromLongitude > 0.0d ? 1 : (fromLongitude == 0.0d ? 0 : -1)) > 0) {
                    genericTravelTime.setFromLocation(AppUtils.Companion.createLocation(fromLatitude, fromLongitude));
                }
                travelTimesList.add(genericTravelTime);
            }
            return travelTimesList;
        } catch (JSONException e) {
            app.log.LogUtil.logError("Exception extracting travel times: " + e);
            return travelTimesList;
        }
    }
}
