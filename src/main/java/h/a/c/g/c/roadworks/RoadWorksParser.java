/*
 * Turns a gzip-compressed response body into a list of incidents. The whole stream is decompressed
 * and read as UTF-8 text into one JSON array. Each element, itself an array, then goes to an
 * IncidentParser built for the given country.
 */
package h.a.c.g.c.roadworks;

import android.text.TextUtils;

import app.utils.AppUtils;
import app.data.fmdata.parse.item.IncidentParser;
import app.net.parser.StreamParser;
import app.log.LogUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class RoadWorksParser implements StreamParser {
    /**
     * Created once per parser and reused for every record.
     */
    public final IncidentParser incidentParser;

    public RoadWorksParser(Integer country) {
        this.incidentParser = new IncidentParser(country);
    }

    @Override
    public Object parse(InputStream input) {
        InputStream gzipInput = AppUtils.Companion.openGzipStream(input);
        JSONArray records;
        try {
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(gzipInput, "UTF-8"));
            StringBuilder sb = new StringBuilder();
            while (true) {
                String line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }
                // Lines are joined without separators; JSON treats line breaks outside strings as
                // whitespace, so the text parses the same.
                sb.append(line);
            }
            String jsonText = sb.toString();
            // An empty body yields null rather than an empty list.
            records = !TextUtils.isEmpty(jsonText) ? new JSONArray(jsonText) : null;
        } catch (Exception e) {
            LogUtil.logError(new StringBuilder().append("Exception while parsing JSONArray: ").append(e.getMessage()).toString());
            records = null;
        } finally {
            try {
                if (gzipInput != null) {
                    gzipInput.close();
                }
            } catch (IOException ignored) {
            }
        }
        // Read errors, JSON errors and an empty body all return null here; only a readable array
        // gives a list, which may still be empty.
        if (records == null) {
            return null;
        }
        List<Object> incidents = new ArrayList<>();
        for (int i = 0; i < records.length(); i++) {
            try {
                // A record that fails with JSONException is logged and skipped while the others
                // are kept, so the list can be shorter than the array.
                incidents.add(this.incidentParser.parse(records.getJSONArray(i)));
            } catch (JSONException e) {
                app.log.LogUtil.logError("Exception extracting incident: " + e);
            }
        }
        return incidents;
    }
}
