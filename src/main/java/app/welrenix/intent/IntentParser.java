/*
 * Takes the part of the intent's data URI after the scheme, drops anything from "?" on, and splits
 * the rest on commas, so "geo:1,2?z=3" gives ["1", "2"].
 */
package app.welrenix.intent;

import android.content.Intent;

public class IntentParser {

    public static String[] parseParts(Intent intent) {
        String parts = intent.getData().getSchemeSpecificPart();
        if (parts.contains("?")) {
            parts = parts.substring(0, parts.indexOf(63));
        }
        return parts.split(",");
    }
}
