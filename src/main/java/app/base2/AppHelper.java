/*
 * Android helper with a public static instance slot; the constructor ignores its context.
 */
package app.base2;

import android.content.Context;

public final class AppHelper extends BaseHelper {
    public static AppHelper instance;

    public AppHelper(Context context) {}
}
