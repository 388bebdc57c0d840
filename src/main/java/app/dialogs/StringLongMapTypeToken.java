/*
 * Gives Gson the full generic type HashMap of String to Long.
 */
package app.dialogs;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class StringLongMapTypeToken extends TypeToken<HashMap<String, Long>> {
}
