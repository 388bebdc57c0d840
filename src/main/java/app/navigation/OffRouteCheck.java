/*
 * Decides whether a location has left the route by joining the current step's points with the
 * upcoming steps' points into one lat/lng list. It reports off-route when AppUtils finds the
 * location not on that path and direction, with 30.0 passed as the tolerance argument. One shared
 * INSTANCE serves as the two-argument function, and both arguments must be non-null or a null
 * check throws.
 */
package app.navigation;

import android.location.Location;

import com.mapbox.geojson.Point;
import com.mapbox.services.android.navigation.v5.routeprogress.RouteProgress;

import app.utils.AppUtils;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Returns true when the location is no longer on the path of the current and upcoming route steps. */
public final class OffRouteCheck extends Lambda<Boolean> implements Function2<Location, RouteProgress, Boolean> {
    public static final OffRouteCheck INSTANCE = new OffRouteCheck();

    public OffRouteCheck() {
        super(2);
    }

    public Boolean invoke(Location location, RouteProgress routeProgress) {
        if (location == null) {
            Intrinsics.checkNotNullParameter(null, "location");
            throw null;
        } else if (routeProgress != null) {
            List list = null;
            List<Point> upcomingStepPoints = routeProgress.currentLegProgress().upcomingStepPoints();
            // Upcoming step points may be null, and then only the current step's points are
            // checked.
            List upcomingLatLngs = upcomingStepPoints != null ? app.core.extensions.ExtensionsKt.toLatLngList(upcomingStepPoints) : null;
            List<Point> currentStepPoints = routeProgress.currentLegProgress().currentStepPoints();
            Intrinsics.checkExpressionValueIsNotNull(currentStepPoints, "routeProgress.currentLeg\u2026ess().currentStepPoints()");
            List currentLatLngs = app.core.extensions.ExtensionsKt.toLatLngList(currentStepPoints);
            if (upcomingLatLngs != null) {
                // The joined list keeps current-step points first, followed by the upcoming ones.
                list = CollectionsKt.plus((Collection) currentLatLngs, (Iterable) upcomingLatLngs);
            } else {
                list = currentLatLngs;
            }
            // The result is negated: being on the path and direction means not off route, so false
            // is returned then.
            return Boolean.valueOf(!AppUtils.INSTANCE.isOnPathAndDirection(location, list, 30.0d, null, 4));
        } else {
            Intrinsics.checkNotNullParameter(null, "routeProgress");
            throw null;
        }
    }
}
