package shared.support.math.common;

/** Rounds distances for display. */
public final class RoundingHelper {
    private RoundingHelper() {
    }

    /** The value rounded to the nearest multiple of step, and at least minimum. */
    public static int round(float value, int step, int minimum) {
        int rounded = Math.round(value / step) * step;
        return Math.max(rounded, minimum);
    }
}
