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

/**
 * Parses a gzipped JSON object holding a "Records" array into a TravelTimesList. It never returns
 * null; on failure it returns the list as filled so far.
 */
public class TravelTimesParser implements StreamParser {
    @Override
    public Object parse(InputStream input) {
        GZIPInputStream gZIPInputStream = null;
        try {
            gZIPInputStream = new GZIPInputStream(input);
        } catch (IOException e) {
            // stays null; reading below then fails and is logged
        }
        JSONObject jSONObject = null;
        TravelTimesList travelTimesList = new TravelTimesList();
        try {
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(gZIPInputStream, "UTF-8"));
            StringBuilder sb = new StringBuilder();
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                sb.append(readLine);
            }
            // Lines are joined with no separator before the JSON is parsed.
            String stringBuilder = sb.toString();
            if (!TextUtils.isEmpty(stringBuilder)) {
                jSONObject = new JSONObject(stringBuilder);
            }
        } catch (Exception e) {
            app.log.LogUtil.logError("Exception parsing JSON: " + e);
        } finally {
            if (gZIPInputStream != null) {
                try {
                    gZIPInputStream.close();
                } catch (IOException e) {
                    app.log.LogUtil.logError("Exception closing stream: " + e);
                }
            }
        }
        // A missing body, invalid JSON or an absent "Records" key all give an empty list with
        // default barometer and km.
        if (jSONObject == null || !jSONObject.has("Records")) {
            return travelTimesList;
        }
        long parseLong;
        double parseDouble;
        double parseDouble2;
        try {
            int parseInt;
            // Absent numeric fields default to -1 everywhere in this parser. A field that is
            // present but not numeric throws JSONException.
            if (jSONObject.has("Barometer")) {
                parseInt = jSONObject.getInt("Barometer");
            } else {
                parseInt = -1;
            }
            travelTimesList.setBarometerPercentage(parseInt);
            if (jSONObject.has("TotalLength")) {
                parseLong = jSONObject.getLong("TotalLength");
            } else {
                parseLong = -1;
            }
            travelTimesList.setKm(parseLong);
            JSONArray jsonArray = jSONObject.getJSONArray("Records");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jSONObject2 = jsonArray.getJSONObject(i);
                GenericTravelTime genericTravelTime = new GenericTravelTime();
                // optString gives an empty string for an absent name instead of throwing.
                genericTravelTime.setToName(jSONObject2.optString("TN"));
                genericTravelTime.setFromName(jSONObject2.optString("FN"));
                if (jSONObject2.has("TA")) {
                    parseInt = jSONObject2.getInt("TA");
                } else {
                    parseInt = -1;
                }
                genericTravelTime.setTotalActualTt(parseInt);
                if (jSONObject2.has("TD")) {
                    parseInt = jSONObject2.getInt("TD");
                } else {
                    parseInt = -1;
                }
                genericTravelTime.setTotalDelay(parseInt);
                if (jSONObject2.has("DS")) {
                    parseInt = jSONObject2.getInt("DS");
                } else {
                    parseInt = -1;
                }
                genericTravelTime.setDelaySeverity(parseInt);
                if (jSONObject2.has("I")) {
                    parseInt = jSONObject2.getInt("I");
                } else {
                    parseInt = -1;
                }
                genericTravelTime.setRecordId(parseInt);
                if (jSONObject2.has("FLT")) {
                    parseDouble = jSONObject2.getDouble("FLT");
                } else {
                    parseDouble = -1.0d;
                }
                if (jSONObject2.has("FLG")) {
                    parseDouble2 = jSONObject2.getDouble("FLG");
                } else {
                    parseDouble2 = -1.0d;
                }
                // A location is set only when both coordinates are strictly positive. A missing
                // value (-1), a zero or a negative coordinate leaves fromLocation unset, so points
                // with negative latitude or longitude are dropped as well.
                if ((parseDouble > 0.0d ? 1 : (parseDouble == 0.0d ? 0 : -1)) > 0 && (parseDouble2 > 0.0d ? 1 : (parseDouble2 == 0.0d ? 0 : -1)) > 0) {
                    genericTravelTime.setFromLocation(AppUtils.Companion.createLocation(parseDouble, parseDouble2));
                }
                travelTimesList.add(genericTravelTime);
            }
            return travelTimesList;
        } catch (JSONException e2) {
            app.log.LogUtil.logError("Exception extracting travel times: " + e2);
            return travelTimesList;
        }
    }
}
