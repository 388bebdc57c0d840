/*
 * Writes navigation events to the navigation-category logger, each message starting with a
 * bracketed tag. Info and error messages are logged on the calling thread. Route logs are handed
 * to Anko's doAsync, so the polyline encoding in formatRouteParts runs off the caller's thread.
 * Each log method checks LOGGER for null first, so nothing is written when the provider supplies
 * no logger.
 */
package app.alert;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;
import org.slf4j.Logger;

import app.config.AppConfig;
import app.enums.LogCategory;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import lib.geometry.GeoUtils;
import app.navigation.routeparts.RouteAnalyzer;
import app.navigation.routeparts.RoutePart;

public final class NavigationLogKt {

    public static final String NAVIGATION_START = "[NAVIGATION_START]";
    public static final String NAVIGATION_REROUTING = "[REROUTING]";
    public static final String NAVIGATION_FASTER_ROUTE_FOUND = "[FASTER_ROUTE_FOUND]";
    public static final String NAVIGATION_INFO = "[NAVIGATION_INFO]";
    public static final String NAVIGATION_ERROR = "[NAVIGATION_ERROR]";

    /**
     * Fetched once when the class loads and may be null, which is why every method guards on it.
     */
    public static final Logger LOGGER = AppConfig.getLoggerProvider().getLogger(LogCategory.NAVIGATION);

    public static void logNavigationError(String log) {
        if (LOGGER != null) {
            LOGGER.error(NAVIGATION_ERROR + " " + log);
        }
    }

    public static void logNavigationInfo(String log) {
        if (LOGGER != null) {
            LOGGER.info(NAVIGATION_INFO + " " + log);
        }
    }

    public static void logNavigationPath(Context context, final RouteAnalyzer path, final boolean isFirst) {
        AsyncKt.doAsync(context, null, new Function1<AnkoAsyncContext<Context>, Unit>() {
            @Override
            public Unit invoke(AnkoAsyncContext<Context> receiver) {
                if (LOGGER != null) {
                    // isFirst true tags the route as the start of navigation, false tags it as a
                    // rerouted path.
                    String log = isFirst ? NAVIGATION_START : NAVIGATION_REROUTING;
                    LOGGER.info(log + ' ' + formatRouteParts(path.routeParts));
                }
                return Unit.INSTANCE;
            }
        });
    }

    public static void logNavigationFasterRouteFound(Context context, final RouteAnalyzer newRoute) {
        AsyncKt.doAsync(context, null, new Function1<AnkoAsyncContext<Context>, Unit>() {
            @Override
            public Unit invoke(AnkoAsyncContext<Context> receiver) {
                if (LOGGER != null) {
                    LOGGER.info(NAVIGATION_FASTER_ROUTE_FOUND + " " + formatRouteParts(newRoute.routeParts));
                }
                return Unit.INSTANCE;
            }
        });
    }

    // Encodes the start of every part plus the last end point as a polyline string (deltas in 1e-5 degrees)
    public static String formatRouteParts(List<? extends RoutePart> routeParts) {
        // The point list holds each part's start followed by the last part's end, so three parts
        // give four points; an empty list yields no points and an empty string.
        List<LatLng> latLngList = new ArrayList<>();
        for (RoutePart part : routeParts) {
            latLngList.add(part.startPoint);
        }
        RoutePart lastPart = routeParts.isEmpty() ? null : routeParts.get(routeParts.size() - 1);
        if (lastPart != null) {
            latLngList.add(lastPart.endPoint);
        }

        // Starting from zero makes the first point encode as its absolute value, and each later
        // point as the change from the one before.
        long lastLat = 0L;
        long lastLng = 0L;
        StringBuffer coding = new StringBuffer();

        for (LatLng latLng : latLngList) {
            // Scaling by 1E5 and rounding fixes the precision, for example a latitude of 52.370216
            // becomes 5237022.
            long lat = Math.round(latLng.latitude * 1E5);
            long lng = Math.round(latLng.longitude * 1E5);

            long dLat = lat - lastLat;
            long dLng = lng - lastLng;

            // For each point the latitude delta is written before the longitude delta, and a
            // decoder has to read them in that same order.
            GeoUtils.encodeValue(dLat, coding);
            GeoUtils.encodeValue(dLng, coding);

            lastLat = lat;
            lastLng = lng;
        }

        return coding.toString();
    }
}
