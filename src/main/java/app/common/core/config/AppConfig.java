package app.common.core.config;

import android.content.Context;

/**
 * Core settings that the report models read: the context wrapper that spoken texts are resolved
 * through.
 */
public final class AppConfig {

    private static final AppConfig INSTANCE = new AppConfig();

    private final ContextWrapper contextWrapper = new ContextWrapper();

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public ContextWrapper getContextWrapper() {
        return contextWrapper;
    }

    /** Speech uses the app's own language, so the context is handed back as it is. */
    public static final class ContextWrapper {
        public Context wrap(Context context) {
            return context;
        }
    }
}
