/*
 * Holds an Android Context, writing it both to its own context field and to the inherited one.
 */
package app.launch2;

import android.content.Context;

public final class AppContextHolder extends AppPreferenceLaunchTask {
    public static AppContextHolder instance;
    public Context context;

    public AppContextHolder(Context context) {
        this.context = context;
        super.context = context;
    }
}
