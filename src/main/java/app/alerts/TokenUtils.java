/*
 * Static helpers for "~"-separated token strings and flat JSON objects, plus a shared slot for the
 * advertising ID.
 */
package app.alerts;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenUtils {
    /**
     * Written by AdvertisingIdTask on the main thread once a lookup succeeds. It stays null until
     * then.
     */
    public static String advertisingId;

    /**
     * A null value gives an empty list. StringTokenizer skips empty pieces, so "a~~b" gives [a,
     * b].
     */
    public static List<String> splitTokens(String value) {
        List<String> tokens = new ArrayList();
        if (value != null) {
            StringTokenizer tokenizer = new StringTokenizer(value, "~");
            while (tokenizer.hasMoreTokens()) {
                tokens.add(tokenizer.nextToken());
            }
        }
        return tokens;
    }

    /**
     * Every value is read with getString and stored as a string.
     */
    public static Map<String, String> parseJsonMap(String jsonData) {
        Map<String, String> map = new HashMap<String, String>();
        // Both null and "" return an empty map.
        if (TextUtils.isEmpty(jsonData)) {
            return map;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            Iterator<String> iter = jsonObject.keys();
            while (iter.hasNext()) {
                String key = String.valueOf(iter.next());
                String value = jsonObject.getString(key);
                map.put(key, value);
            }
            return map;
        } catch (JSONException e) {
            return map;
        }
    }

    /**
     * Builds the reverse of splitTokens: [a, b] gives "a~b" and an empty list gives "". Tokens
     * that are empty or contain "~" do not come back the same after a split.
     */
    public static String joinTokens(List<String> tokens) {
        StringBuffer buffer = new StringBuffer();
        if (tokens.size() > 0) {
            buffer.append((String) tokens.get(0));
            for (int i = 1; i < tokens.size(); i++) {
                buffer.append("~");
                buffer.append((String) tokens.get(i));
            }
        }
        return buffer.toString();
    }
}
