/*
 * Reports whether the context's current configuration is portrait or landscape. A null context, or
 * any other orientation value, makes both methods return false.
 */
package app.alert;

import android.content.Context;
import android.content.res.Configuration;

public final class OrientationUtils {
    public static boolean isPortrait(Context context) {
        return context != null
                && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public static boolean isLandscape(Context context) {
        return context != null
                && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
