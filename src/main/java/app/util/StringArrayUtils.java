/*
 * True when the array is empty or holds a value equal to the given one; a null array throws.
 */
package app.util;


public final class StringArrayUtils {
    public static final boolean isEmptyOrContains(String[] array, String value) {
        return array.length == 0 || kotlin.collections.ArraysKt.contains(array, value);
    }
}
