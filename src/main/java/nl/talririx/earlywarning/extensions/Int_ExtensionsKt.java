/*
 * Rounds an int to the nearest multiple of 25: 37 gives 25, 38 gives 50.
 */
package nl.talririx.earlywarning.extensions;

public final class Int_ExtensionsKt {
    public static final long roundTo25(int value) {
        return Math.round(((double) value) / 25.0d) * 25;
    }
}
