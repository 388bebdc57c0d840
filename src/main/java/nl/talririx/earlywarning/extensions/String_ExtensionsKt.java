/*
 * Reports whether a string is non-empty and all digits, since TextUtils.isDigitsOnly alone accepts
 * an empty string.
 */
package nl.talririx.earlywarning.extensions;

import android.text.TextUtils;

public final class String_ExtensionsKt {
    public static final boolean isDigitsOnly(String value) {
        if (!(value.length() == 0) && TextUtils.isDigitsOnly(value)) {
            return true;
        } else {
            return false;
        }
    }
}
