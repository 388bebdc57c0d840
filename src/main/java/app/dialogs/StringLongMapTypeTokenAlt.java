/*
 * Same generic HashMap of String to Long type, as a separate Gson token.
 */
package app.dialogs;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class StringLongMapTypeTokenAlt extends TypeToken<HashMap<String, Long>> {
}
