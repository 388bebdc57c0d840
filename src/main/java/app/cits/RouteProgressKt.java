package app.cits;

import android.location.Location;
import android.view.ViewGroup;

import com.google.android.gms.maps.model.LatLng;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.common.extensions.Extensions;
import app.navigation.routeparts.RouteAnalyzer;
import app.navigation.routeparts.RoutePart;
import ch.hsr.geohash.GeoHash;
import nl.talririx.fmcore.data.model.reports.BaseTrajectReport;
import nl.talririx.fmcore.models.enums.ConfettiTypes;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@Metadata(d1 = "\0(\n\0\n\u0002\u0010\u0007\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u001a\u001e\u0010\0\u001a\u00020\u0001*\b\u0012\u0004\u0012\u00020\u00030\u00022\f\u0010\u0004\u001a\b\u0012\u0004\u0012\u00020\u00030\u0002\u001a\u001e\u0010\u0005\u001a\u00020\u0006*\u00020\u00072\b\u0010\b\u001a\u0004\u0018\u00010\t2\b\u0010\n\u001a\u0004\u0018\u00010\u000b\u00a8\u0006\f", d2 = {"getPercentageInPath", "", "", "Lcom/google/android/gms/maps/model/LatLng;", "path", "userProgressWithinGpsPath", "Lnl/talririx/fmcore/data/model/reports/BaseTrajectReport$ProgressResult;", "Lnl/talririx/fmcore/data/model/reports/BaseTrajectReport;", "userLocation", "Landroid/location/Location;", "activeRoute", "Lnl/talririx/fmcore/data/routes/fm/TalririxRoute;", "fmcore_release"}, mv = {1, 1, 16})
public final class RouteProgressKt
{

    public static final BaseTrajectReport.ProgressResult userProgressWithinGpsPath(final BaseTrajectReport report, Location userLocation, final RouteAnalyzer activeRoute)
    {
        if (report == null)
        {
            Intrinsics.checkNotNullParameter(null, "$this$userProgressWithinGpsPath");
            throw null;
        }
        final BaseTrajectReport.ProgressResult result = new BaseTrajectReport.ProgressResult(false, false, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 16383, null);
        final List<LatLng> gpsPath = report.getGpsPath();
        if (gpsPath != null)
        {
            if ((userLocation != null) && (Extensions.isOnPath(userLocation, gpsPath, 30.0)))
            {
                if (report.getLocationUserFirstEntered() == null)
                {
                    report.setLocationUserFirstEntered(userLocation);
                }
                result.setHasResult(true);
                final Location startLocation = report.getStartLocation();
                final Float startDistance = startLocation != null ? Float.valueOf(startLocation.distanceTo(userLocation)) : null;
                final Location endLocation = report.getEndLocation();


                final class ProgressUpdater extends Lambda implements Function3
                {
                    @Override
                    public Object invoke(Object o1, Object o2, Object o3)
                    {
                        final float currentProgress = ((Number) o1).floatValue();
                        float remainingProgress = ((Number) o2).floatValue();
                        float maxProgress = ((Number) o3).floatValue();
                        if (report.isTrafficJam())
                        {
                            final float maxProgressMinutes = report.trafficJam().getMinutesDelay();
                            final float remainingProgressMinutes = remainingProgress / maxProgress * maxProgressMinutes;
                            final float currentProgressMinutes = maxProgressMinutes - remainingProgressMinutes;
                            result.setCurrentProgressMinutes(currentProgressMinutes);
                            result.setRemainingProgressMinutes(remainingProgressMinutes);
                            result.setMaxProgressMinutes(maxProgressMinutes);
                        }
                        result.setCurrentProgress(currentProgress);
                        result.setRemainingProgress(remainingProgress);
                        result.setMaxProgress(maxProgress);
                        final RouteAnalyzer value = activeRoute;
                        if (value != null)
                        {
                            // the last matching route part wins
                            RoutePart routePartInReport = null;
                            Iterator iterator = value.routeParts.iterator();
                            while (iterator.hasNext())
                            {
                                final RoutePart routePart = (RoutePart) iterator.next();
                                final Set<GeoHash> set = routePart.coarseGeoHashes;
                                Intrinsics.checkExpressionValueIsNotNull(set, "routePart.geoHashes");
                                if (Extensions.anyWithin(set, report.getGeoHashes()))
                                {
                                    final LatLng startLocation = routePart.startPoint;
                                    Intrinsics.checkExpressionValueIsNotNull(startLocation, "routePart.startLocation");
                                    if (Extensions.isOnPathLatLng(startLocation, gpsPath, 30.0))
                                    {
                                        routePartInReport = routePart;
                                    }
                                }
                            }
                            if (routePartInReport != null)
                            {
                                result.setHasRouteResult(true);
                                Location locationUserFirstEntered = report.getLocationUserFirstEntered();
                                if (locationUserFirstEntered == null)
                                {
                                    locationUserFirstEntered = userLocation;
                                }
                                final float currentProgressForRoute = locationUserFirstEntered.distanceTo(userLocation);
                                final LatLng endLocation = routePartInReport.endPoint;
                                Intrinsics.checkExpressionValueIsNotNull(endLocation, "lastRoutePartInReport.endLocation");
                                final float distanceToRouteEnd = Extensions.toLocation(endLocation).distanceTo(userLocation);
                                if (!(distanceToRouteEnd > remainingProgress))
                                {
                                    remainingProgress = distanceToRouteEnd;
                                }
                                final float maxProgressForRoute = currentProgressForRoute + remainingProgress;
                                if (report.isTrafficJam())
                                {
                                    final float maxProgressMinutesForRoute = maxProgressForRoute / maxProgress * report.trafficJam().getMinutesDelay();
                                    final float remainingProgressMinutesForRoute = remainingProgress / maxProgressForRoute * maxProgressMinutesForRoute;
                                    final float currentProgressMinutesForRoute = maxProgressMinutesForRoute - remainingProgressMinutesForRoute;
                                    result.setCurrentProgressMinutesForRoute(currentProgressMinutesForRoute);
                                    result.setRemainingProgressMinutesForRoute(remainingProgressMinutesForRoute);
                                    result.setMaxProgressMinutesForRoute(maxProgressMinutesForRoute);
                                }
                                result.setCurrentProgressForRoute(currentProgressForRoute);
                                result.setRemainingProgressForRoute(remainingProgress);
                                result.setMaxProgressForRoute(maxProgressForRoute);
                            }
                            return Unit.INSTANCE;
                        }
                        return Unit.INSTANCE;
                    }

                    public ProgressUpdater()
                    {
                        super(3);
                    }
                }
                Extensions.applyIfAllNonNull3(startDistance, endLocation != null ? Float.valueOf(endLocation.distanceTo(userLocation)) : null, report.getTotalLength(), new ProgressUpdater());
                return result;
            }
            report.setLocationUserFirstEntered(null);
            return result;
        }
        return result;
    }

    public static final float getPercentageInPath(List<LatLng> points, List<LatLng> path)
    {
        if (points == null)
        {
            Intrinsics.checkNotNullParameter(null, "$this$getPercentageInPath");
            throw null;
        }
        if (path == null)
        {
            Intrinsics.checkNotNullParameter(null, "path");
            throw null;
        }
        if (points.size() <= 1) return 0.0F;
        int inPathCount = 0;
        Iterator iterator = points.iterator();
        int index = 0;
        while (iterator.hasNext())
        {
            final LatLng current = (LatLng) iterator.next();
            index++;
            final Object nextOrNull = kotlin.collections.CollectionsKt.getOrNull(points, index);
            if (nextOrNull == null)
            {
                break;
            }
            final LatLng next = (LatLng) nextOrNull;
            final float currentBearing = Extensions.trueBearingToLatLng(current, next);
            if (Extensions.isOnPathAndDirectionLatLng(current, currentBearing, path, 0.0, null, 12))
            {
                ++inPathCount;
            }
            // the last point is checked with the bearing of the final segment
            if (index == points.size() - 1)
            {
                if (Extensions.isOnPathAndDirectionLatLng(next, currentBearing, path, 0.0, null, 12))
                {
                    ++inPathCount;
                }
            }
        }
        return (float) inPathCount / points.size();
    }

    public static com.github.jinatonic.confetti.ConfettiManager addConfetti(ViewGroup container, ConfettiTypes[] confettiList, int velocityY, int velocityDeviation, int size, boolean fadeOut, int flags)
    {
        // each set bit in flags selects the default value of one argument
        if ((flags & 1) != 0) confettiList = new ConfettiTypes[]{ConfettiTypes.BLUE};
        if ((flags & 2) != 0) velocityY = 100;
        if ((flags & 4) != 0) velocityDeviation = 50;
        if ((flags & 8) != 0) size = 20;
        if ((flags & 16) != 0) fadeOut = true;
        if (container == null)
        {
            Intrinsics.checkNotNullParameter(null, "$this$addConfetti");
            throw null;
        }
        if (confettiList == null)
        {
            Intrinsics.checkNotNullParameter(null, "confettiList");
            throw null;
        }
        final com.github.jinatonic.confetti.ConfettiSource termination = new com.github.jinatonic.confetti.ConfettiSource(0, -Extensions.toDpInt(size), container.getWidth(), -Extensions.toDpInt(size));
        final com.github.jinatonic.confetti.ConfettiManager confetti = new com.github.jinatonic.confetti.ConfettiManager(container.getContext(), new ConfettiBitmapFactory(container, confettiList, size), termination, container);
        confetti.setNumInitialCount(0);
        confetti.setEmissionDuration(Long.MAX_VALUE);
        confetti.setEmissionRate(5.0F);

        if (((fadeOut))) { confetti.enableFadeOut(ReverseInterpolator.INSTANCE); }
        final float dpVelocityDeviationX = Extensions.toDpInt(velocityDeviation);
        confetti.setVelocityX(0.0F, dpVelocityDeviationX);

        final float dpVelocityY = Extensions.toDpInt(velocityY);
        final float dpVelocityDeviationY = Extensions.toDpInt(velocityDeviation);
        confetti.setVelocityY(dpVelocityY, dpVelocityDeviationY);
        confetti.setAccelerationY(360.0F, 180.0F);
        confetti.setRotationalVelocity(360.0F, 0.0F);
        return confetti;

    }
}
