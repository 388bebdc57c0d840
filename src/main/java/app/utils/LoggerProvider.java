package app.utils;

import android.content.Context;

import java.util.Map;

import app.enums.LogCategory;

import org.slf4j.Logger;

/**
 * Gives the logger of each {@link LogCategory}; {@link app.config2.LoggerProvider} is the app's.
 * The helpers of {@link app.utils.AppUtils} are also reached through this name.
 */
public interface LoggerProvider {

    Logger getLogger(LogCategory category);

    /** The logger of a category, under the name the log settings use. */
    default Logger forCategory(LogCategory category) {
        return getLogger(category);
    }

    /** The helpers of {@link app.utils.AppUtils} under this name. */
    class AppUtils extends app.utils.AppUtils {
    }

    AppUtils INSTANCE = new AppUtils();
    AppUtils Companion = INSTANCE;
    AppUtils appUtils = INSTANCE;
    AppUtils instance = INSTANCE;

    static void logFlurryEventNoParams(String event) {
        app.utils.AppUtils.logFlurryEventNoParams(event);
    }

    static void logFlurryEvent(String event, Map<String, String> params) {
        app.utils.AppUtils.logFlurryEvent(event, params);
    }

    static void flurryEvent(String event) {
        app.utils.AppUtils.logFlurryEventNoParams(event);
    }

    static void logEvent(String event) {
        app.utils.AppUtils.logFlurryEventNoParams(event);
    }

    static Context getLocaleContext(Context context) {
        return app.utils.AppUtils.getLocaleContext(context);
    }

    /** The road type of a road number (RoadUtil's TYPE_*), which picks the road badge. */
    static Integer plateTypeIndex(String road) {
        return app.shared.core.data.road.RoadUtil.INSTANCE.getRoadType(road);
    }
}
