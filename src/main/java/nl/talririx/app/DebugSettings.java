package nl.talririx.app;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/** Whether the app runs as a debuggable build, for the extra debug logging of some services. */
public final class DebugSettings {
    public static final Companion Companion = new Companion();

    private DebugSettings() {
    }

    public static final class Companion {
        private Companion() {
        }

        public final boolean isDebugEnabled(Context context) {
            return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        }
    }
}
