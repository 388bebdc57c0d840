package app.navigation;

import android.location.Location;

import com.mapbox.geojson.Point;
import com.mapbox.services.android.navigation.v5.routeprogress.RouteProgress;

import app.utils.AppUtils;

import java.util.Collection;
import java.util.List;

import s0.r.e;
import s0.v.b.p;
import s0.v.c.k;
import s0.v.c.l;

/** Returns true when the location is no longer on the path of the current and upcoming route steps. */
public final class OffRouteCheck extends l implements p<Location, RouteProgress, Boolean> {
    public static final OffRouteCheck INSTANCE = new OffRouteCheck();

    public OffRouteCheck() {
        super(2);
    }

    public Boolean invoke(Location location, RouteProgress routeProgress) {
        // A null location or route progress throws rather than counting as on route.
        if (location == null) {
            k.a("location");
            throw null;
        } else if (routeProgress != null) {
            List list = null;
            List<Point> upcomingStepPoints = routeProgress.currentLegProgress().upcomingStepPoints();
            List latLngList = upcomingStepPoints != null ? AppUtils.INSTANCE.toLatLngList(upcomingStepPoints) : null;
            List<Point> currentStepPoints = routeProgress.currentLegProgress().currentStepPoints();
            k.a((Object) currentStepPoints, "routeProgress.currentLeg\u2026ess().currentStepPoints()");
            List latLngList2 = AppUtils.INSTANCE.toLatLngList(currentStepPoints);
            // When there are no upcoming step points, only the current step's points are checked.
            if (latLngList != null) {
                list = e.a((Collection) latLngList2, (Iterable) latLngList);
            } else {
                list = latLngList2;
            }
            // Negated, so true means the location is not on the path within the 30.0 tolerance.
            return Boolean.valueOf(!AppUtils.INSTANCE.isOnPathAndDirection(location, list, 30.0d, null, 4));
        } else {
            k.a("routeProgress");
            throw null;
        }
    }
}
