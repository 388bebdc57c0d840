package app.net.parser;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONObject;

/**
 * Reads a whole UTF-8 stream as one JSON object and closes the stream; null when it can't be read
 * or is no object.
 */
public class JsonStreamReader {

    public JSONObject read(InputStream stream) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"))) {
            StringBuilder text = new StringBuilder();
            char[] buffer = new char[8192];
            int count;
            while ((count = reader.read(buffer)) > 0) {
                text.append(buffer, 0, count);
            }
            return text.length() > 0 ? new JSONObject(text.toString()) : null;
        } catch (Exception e) {
            return null;
        }
    }
}
