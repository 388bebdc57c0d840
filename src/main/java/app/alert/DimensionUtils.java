package app.alert;

import android.content.res.Resources;

/**
 * Sizes in dp turned into pixels with the screen's density, for code that has no context at hand.
 */
public final class DimensionUtils {

    private DimensionUtils() {
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int toDp(int dp) {
        return dpToPx(dp);
    }

    public static int toPixels(int dp) {
        return dpToPx(dp);
    }

    /** Pixels back to dp. */
    public static int convert(int px) {
        return Math.round(px / Resources.getSystem().getDisplayMetrics().density);
    }

    /** An expand or collapse over a height in pixels takes one millisecond per dp. */
    public static int getAnimationDuration(int px) {
        return convert(px);
    }
}
