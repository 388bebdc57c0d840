package app.utils;

import nl.talririx.TalririxApplication;

/** Sets up the app's logs when the application starts; {@link app.logging.AppLoggingManager} is the app's. */
public interface LoggingManager {

    void configure(TalririxApplication application);
}
