/*
 * Reads typed values out of positional JSON arrays. A null slot yields a default, null or an empty
 * list instead of an exception, while a present value of the wrong type still throws
 * JSONException. optBoolean, optStringList and findLocaleArray build on optInt, optString and
 * optJsonArray, and decodePolyline turns an encoded string at a slot into map coordinates.
 * Subclasses supply the item type T and call these helpers; the class holds no fields, so no state
 * carries between calls.
 */
package app.data.fmdata.parse.item;

import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

public abstract class BaseJsonParser<T> {

    /**
     * Returns aDefault for a null slot; otherwise the value is read as a double and narrowed to
     * float.
     */
    public Float optFloat(JSONArray array, int index, Float aDefault) throws JSONException {
        if (array.isNull(index)) {
            return aDefault;
        }
        Double number = array.isNull(index) ? null : array.getDouble(index);
        return number.floatValue();
    }

    public Boolean optBoolean(JSONArray array, int index) throws JSONException {
        if (array.isNull(index)) {
            return false;
        }

        // Only an integer equal to 1 counts as true, so 0, 2 or -1 give false, and a null slot
        // gives false rather than null.
        return optInt(array, index) == 1;
    }

    public Integer optInt(JSONArray array, int index) throws JSONException {
        if (array.isNull(index)) {
            return null;
        }
        return array.getInt(index);
    }

    public JSONArray optJsonArray(JSONArray array, int index) throws JSONException {
        if (array.isNull(index)) {
            return null;
        }
        return array.getJSONArray(index);
    }

    public String optString(JSONArray array, int index) throws JSONException {
        if (array.isNull(index)) {
            return null;
        }
        return array.getString(index);
    }

    public List<String> optStringList(JSONArray array, int index) throws JSONException {
        List<String> list = new ArrayList<>();
        // A null slot gives an empty list, never null; a null element inside the nested array adds
        // a null entry, because optString returns null for it.
        if (array.isNull(index)) {
            return list;
        }

        JSONArray jsonArray = optJsonArray(array, index);
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    list.add(optString(jsonArray, i));
                } catch (JSONException e) {
                    // If it couldn't be converted to a String, try to get it as an integer and
                    // add it to the list as a string.
                    list.add(new StringBuilder("").append(optInt(jsonArray, i)).toString());
                }
            }
        }
        return list;
    }

    public List<LatLng> decodePolyline(JSONArray array, int index) throws JSONException {
        if (array.isNull(index)) {
            return new ArrayList<>();
        }
        String encodedCoordinates = array.getString(index);
        final int len = encodedCoordinates.length();
        final List<LatLng> list = new ArrayList<>();
        int lat = 0, lng = 0;

        // Each pass consumes one latitude chunk run and then one longitude chunk run, so the
        // string must hold whole pairs.
        for (int i = 0; i < len; ) {
            int result = 1;
            int shift = 0;
            int b;
            do {
                // Each character holds 5 bits plus 63, and b of 0x1f or more marks a continuation;
                // subtracting one more per chunk and starting result at 1 yields the same sum as a
                // plain 5-bit decode.
                b = encodedCoordinates.charAt(i++) - 63 - 1;
                result += b << shift;
                shift += 5;
            } while (b >= 0x1f);

            // Odd results are negative deltas: '@' gives result 1 and delta -1, 'A' gives 2 and
            // +1, '?' gives 0 and 0.
            lat += (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
            result = 1;
            shift = 0;
            do {
                b = encodedCoordinates.charAt(i++) - 63 - 1;
                result += b << shift;
                shift += 5;
            } while (b >= 0x1f);
            lng += (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
            // lat and lng are running sums of deltas in units of 1e-5 degrees, so a sum of 3850000
            // becomes 38.5.
            list.add(new LatLng((double) lat * 1e-5, (double) lng * 1e-5));
        }

        return list;
    }

    public JSONArray findLocaleArray(JSONArray data) throws JSONException {
        for (int i = 2; i < data.length(); i++) {
            // Ignore the first 2 arrays
            JSONArray object = optJsonArray(data, i);
            if (object == null) {
                continue;
            }

            String locale = optString(object, 0);
            // The match against the device language code ignores case, and the first matching
            // array wins. Null comes back when nothing matches or when data has two entries or
            // fewer.
            if (!TextUtils.isEmpty(locale) && locale.equalsIgnoreCase(Locale.getDefault().getLanguage())) {
                return object;
            }
        }
        return null;
    }

    /**
     * Null input is returned unchanged; each entity is replaced everywhere, one after another in
     * the order shown.
     */
    public String unescapeHtml(String input) {
        if (input != null) {
            input = input.replace("&amp;", "&");
            input = input.replace("&gt;", ">");
            input = input.replace("&lt;", "<");
            input = input.replace("&quot;", "\"");
            input = input.replace("&#39;", "'");
        }
        return input;
    }

}
