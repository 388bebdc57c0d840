package app.logging;

import app.config.LogbackConfigurator;
import app.utils.LoggingManager;

import nl.talririx.TalririxApplication;

/** Configures logback from the app's logback.xml asset, through {@link LogbackConfigurator}. */
public final class AppLoggingManager implements LoggingManager {

    public static final AppLoggingManager instance = new AppLoggingManager();

    private AppLoggingManager() {
    }

    @Override
    public void configure(TalririxApplication application) {
        try {
            // logback.xml writes to the app's files folder, ${DATA_DIR}; the configurator's reset drops logback's own value.
            System.setProperty("DATA_DIR", application.getApplicationInfo().dataDir);
            new LogbackConfigurator(application).invoke();
        } catch (Exception e) {
            // Without its configuration logback keeps its default console output; the app runs on.
            android.util.Log.e("AppLoggingManager", "Logback configuration failed", e);
        }
    }
}
