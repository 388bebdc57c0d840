/*
 * Decides, report by report, whether a traffic report near the driver should raise an alert.
 * loadSettings copies preferences and the shared location, road, direction and route state into
 * public fields, and shouldAlert reads only those fields, so loadSettings must run first; until it
 * does, userLocation is null and every report is rejected. shouldAlert tries a route-zone test in
 * dashboard mode, then a distance-and-heading test chosen by the report's kind, and finally
 * requires the distance to be shrinking across calls. distanceTo caches one distance per
 * shouldAlert call under lock, and the two history maps carry state from one call to the next.
 */
package app.alerts3;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import app.alerts.AppPreferences;
import app.alerts.TokenUtils;
import app.model.enums.DirectionType;
import app.navigation.routeparts.RouteAnalyzer;
import app.navigation.routeparts.RoutePart;
import app.utils.AppUtils;
import app.welrenix.tasks.WelreNixTask;
import app.state.DirectionState;
import app.state.LocationHistory;
import app.state.RouteState;
import app.alert.AlertUtil;
import app.route2.RouteServiceImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.fmcore.data.model.reports.BaseTrajectReport;
import nl.talririx.fmcore.data.model.reports.Incident;
import nl.talririx.fmcore.data.model.reports.PoliceHotspot;
import nl.talririx.fmcore.data.model.reports.ReportList;
import nl.talririx.fmcore.data.model.reports.WelreNix;
import nl.talririx.fmcore.data.model.reports.WelreNixType;
import nl.talririx.fmcore.data.model.reports.SpeedTrap;
import nl.talririx.fmcore.data.model.reports.SpeedTrapHmp;

public class ReportFilter {

    /**
     * Guards cachedDistance, which shouldAlert clears and distanceTo fills.
     */
    public final Object lock = new Object();
    public Location userLocation = null;
    /**
     * Bearing of the location snapshot held before the latest loadSettings, i.e. the previous fix;
     * the heading checks receive it next to the current bearing.
     */
    public Float userBearing = null;
    public String roadName;
    public DirectionType direction;
    public Float hectometer;
    public Float speed;
    public boolean dashboardMode;
    public RouteAnalyzer zones;
    public boolean alertAll = false;
    public List<String> ignoredCameraIds = new ArrayList<>();
    public Set<String> mutedCategories = new HashSet<>();
    /**
     * Last stored distance per report. An entry is added the first time a report becomes a
     * candidate and is dropped when the driver moves away from it. Lookups use the report object's
     * equals and hashCode.
     */
    public Map<BaseReport, Float> distanceHistory = new HashMap<>();
    /**
     * Whether the last distance change of 25 m or more for a report was an approach; this value
     * decides the alert while later changes stay under 25 m.
     */
    public Map<BaseReport, Boolean> directionHistory = new HashMap<>();
    /**
     * One distance shared by all distanceTo calls until shouldAlert clears it; it holds no key, so
     * it returns the first distance computed after the clear, whatever report is passed.
     */
    public Float cachedDistance;
    /**
     * Not filled by loadSettings; when set, any report it contains is rejected before any other
     * check.
     */
    public ReportList ignoredReports;

    public void loadSettings(Context context) {

        // Camera ids the user excluded, split from one stored preference string.
        ignoredCameraIds = TokenUtils.splitTokens(AppPreferences.getString(context, AppPreferences.flitspaalFilterId));
        mutedCategories = WelreNixType.getMutedCategories(context);


        // The old location must be read before userLocation is replaced, so userBearing becomes
        // the bearing of the previous snapshot, or null on the first load.
        Location prevUserLocation = userLocation;
        userBearing = prevUserLocation != null ? prevUserLocation.getBearing() : null;
        userLocation = LocationHistory.lastLocation;
        this.roadName = DirectionState.label;
        this.hectometer = DirectionState.speedKmh;
        this.direction = DirectionState.direction;
        // Dashboard mode follows whether a route is active; it enables the route-zone test and
        // shrinks several ranges to 1500 m.
        this.dashboardMode = RouteState.routeActive;

        this.speed = LocationHistory.getSpeedKmh();

        // Route parts are fetched only in dashboard mode; otherwise zones stays null and the zone
        // test never runs.
        zones = dashboardMode ?
                RouteServiceImpl.Companion.getInstance(context).getActiveRoute() : null;
    }

    public boolean shouldAlert(BaseReport report) {
        // No alert without a user location or a report with a location, or when the report is
        // listed in ignoredReports.
        if (userLocation == null ||
                report == null ||
                report.getLocation() == null ||
                (ignoredReports != null && ignoredReports.contains(report))
        ) {
            return false;
        }

        // Clearing the cache makes the first distanceTo call below measure this report instead of
        // keeping the value from the previous call.
        synchronized (lock) {
            cachedDistance = null;
        }

        boolean isCandidate = false;

        // Route-zone test: a report lying on any part of the active route becomes a candidate
        // here. If it does not, the per-kind tests below still get their turn.
        if (dashboardMode) {
            boolean inZone = false;

            if (zones != null) {
                for (RoutePart part : zones.routeParts) {
                    if (part != null && AppUtils.INSTANCE.isInRoutePart(report, part)) {
                        inZone = true;
                        break;
                    }
                }
            }

            if (inZone) {
                if (report.isIncident()) {
                    int ordinal = report.incident().getIncidentType().ordinal();
                    // Incidents of these three type ordinals count on the route only within 20000
                    // m; other incident types on the route count at any distance.
                    if (ordinal == 2 || ordinal == 4 || ordinal == 5) {
                        if (distanceTo(report) <= 20000) {
                            inZone = true;
                        } else {
                            inZone = false;
                        }
                    }
                }
            }

            isCandidate = inZone;

            // speed cams on the route only count once they are close by
            if (isCandidate) {
                if (report instanceof WelreNix) {
                    // 1.5 * 1000 is a 1500 m limit for speed cameras found on the route.
                    isCandidate = distanceTo(report) <= 1.5 * 1000;
                }
            }
        }

        if (!isCandidate) {

            if (userLocation != null) {

                if (report.isWelreNix()) {
                    WelreNix cam = report.welreNix();
                    if (cam.getLocation() != null) {
                        // && binds tighter than ||, so this reads as driveway control muted by
                        // category "0", or weight or height control muted by category "1".
                        boolean isMuted = (WelreNixType.DRIVEWAY_CONTROL == cam.getWelreNixType() && mutedCategories.contains("0"))
                                || (WelreNixType.WEIGHT_CONTROL == cam.getWelreNixType() || WelreNixType.HEIGHT_CONTROL == cam.getWelreNixType()) && mutedCategories.contains("1");
                        String camId = cam.getId();
                        isCandidate = !(isMuted || ignoredCameraIds.contains(camId));
                        if (isCandidate) {
                            // The range grows by 50 m per km/h and is clamped to 500..1500 m. For
                            // example, 20 km/h gives 1000 m, 8 km/h gives 400 raised to 500, 40
                            // km/h gives 2000 lowered to 1500, and an unknown speed gives 500.
                            double distanceRange = (speed != null) ? speed * 50 : 500;
                            if (distanceRange < 500) {
                                distanceRange = 500;
                            } else if (distanceRange > 1500) {
                                distanceRange = 1500;
                            }
                            isCandidate = WelreNixTask.Companion.shouldNotify(cam, null) &&
                                    distanceTo(cam) <= (distanceRange);
                            if (isCandidate) {
                                // The camera must lie ahead. This is judged from the current and
                                // previous bearings against the camera's two bearings, with an
                                // angle of 60.
                                isCandidate = AlertUtil.INSTANCE.isDrivingTowards(userLocation,
                                        userLocation.getBearing(),
                                        cam.getLocation(),
                                        userBearing,
                                        cam.getBearing1(),
                                        cam.getBearing2(),
                                        60,
                                        null, DirectionState.label);
                            }
                        }
                    }
                } else if (report.isSpeedTrapHmp()) {
                    SpeedTrapHmp tempTrap = report.speedTrapHmp();
                    // Hectometer traps on the driver's road are looked for up to 30 km outside
                    // dashboard mode and up to 1500 m in it.
                    int hmpRange = !dashboardMode ? 30000 : 1500;
                    if (hasRoadName() && isOnRoad(tempTrap.getRoad()) && distanceTo(tempTrap) <= hmpRange) {
                        final Float reportHectometer = tempTrap.getHectometer();
                        if (this.hectometer != null && reportHectometer != null) {
                            DirectionType hmpDirection = tempTrap.getTrapHmpDirection();
                            // Direction passes when the driver's direction is null or unknown,
                            // when the trap's is unknown, or when both are equal.
                            isCandidate = (direction == null || direction.equals(DirectionType.UNKNOWN) ||
                                    hmpDirection.equals(DirectionType.UNKNOWN) || hmpDirection.equals(direction));

                            if (isCandidate) {
                                if ((tempTrap.getLocation() == null) && (tempTrap.getHectometer() != null)) {
                                    Float meters;
                                    if (this.hectometer != null && tempTrap.getHectometer() != null) {
                                        float kms;
                                        if (this.hectometer < tempTrap.getHectometer()) {
                                            kms = tempTrap.getHectometer() - this.hectometer;
                                        } else {
                                            kms = this.hectometer - tempTrap.getHectometer();
                                        }
                                        float mts = kms * 1000;
                                        meters = mts;
                                    } else {
                                        meters = -1F;
                                    }

                                    isCandidate = meters <= 5000;
                                } else {
                                    // With a location, the trap must be ahead in hectometer order,
                                    // with one unit of slack. Ascending at 20.0, a trap at 19.5
                                    // passes (20.5 >= 20.0) but one at 18.5 does not (19.5 <
                                    // 20.0). With any other driver direction, the result of the
                                    // direction check stands.
                                    if (DirectionType.ASCENDING.equals(this.direction)) {
                                        isCandidate = (reportHectometer + 1) >= this.hectometer;
                                    } else if (DirectionType.DESCENDING.equals(this.direction)) {
                                        isCandidate = (reportHectometer - 1) <= this.hectometer;
                                    }
                                }
                            }
                        } else {
                            isCandidate = false;
                        }
                    } else if (!hasRoadName() && tempTrap.getLocation() != null && distanceTo(tempTrap) <= 500) {
                        isCandidate = true;
                    } else {
                        isCandidate = false;
                    }
                } else if (report.isSpeedTrap()) {
                    SpeedTrap trap = report.speedTrap();
                    if (hasRoadName() && isOnRoad(trap.getRoad())
                            && distanceTo(trap) <= (!dashboardMode ? 30000 : 1500)
                            && bearingDifference(trap) <= 90) {
                        isCandidate = true;
                    } else {
                        // off the known road the range grows with the speed
                        float trapRange = speed != null
                                ? Math.max(Math.min(speed * 13.5F, 1500F), 500F) : 0F;
                        // Off the road match, trapRange is speed * 13.5 clamped to 500..1500 m, so
                        // 60 km/h gives 810 m. With no speed the range is 0, so only a trap at
                        // distance 0 passes.
                        if (distanceTo(trap) <= trapRange) {
                            float trapBearing = AppUtils.INSTANCE.bearingTo(userLocation, trap.getLocation());
                            // The trap must lie within 45 degrees of the direction of travel, and
                            // one of its own bearings within 90.
                            isCandidate = AppUtils.INSTANCE.angleDifference(userLocation.getBearing(), trapBearing) <= 45
                                    && bearingDifference(trap) <= 90;
                        } else {
                            isCandidate = false;
                        }
                    }
                } else if (report.isBaseTrajectReport()) {

                    BaseTrajectReport report_t_base = report.baseTrajectReport();
                    // Trajectory reports need a heading and at least two path points. They are
                    // skipped when they are ElneTro reports on a type-A road other than the
                    // driver's current, non-empty road.
                    if (userLocation != null && userLocation.hasBearing() &&
                            report_t_base.getGpsPath().size() > 1 &&
                            !(
                                    report_t_base.isElneTro()
                                            &&
                                            AppUtils.INSTANCE.isTypeA(report_t_base.getRoad()) &&
                                            (!TextUtils.isEmpty(roadName) && !roadName.equals(report_t_base.getRoad()))
                            )) {
                        isCandidate = false;

                        // Strict path for traffic jams on the driver's road: the jam's direction
                        // and the direction to its start must both be within 90 degrees of the
                        // heading, and the distance within 30 km, or 1500 m in dashboard mode.
                        if (report_t_base.isTrafficJam() && hasRoadName() && isOnRoad(report_t_base.getRoad())) {
                            Float trafficJamBearing = report_t_base.getBearingBetweenPoint1And2();
                            float trafficJamAngle = AppUtils.INSTANCE.angleDifference(userLocation.getBearing(), trafficJamBearing);
                            isCandidate = trafficJamBearing != null && trafficJamAngle <= 90;

                            if (isCandidate) {
                                float startLocationBearing = AppUtils.INSTANCE.bearingBetween(userLocation, report_t_base.getStartLocation());
                                float startingPointAngle = AppUtils.INSTANCE.angleDifference(userLocation.getBearing(), startLocationBearing);
                                isCandidate = distanceTo(report_t_base) <= (!dashboardMode ? 30000 : 1500) &&
                                        startingPointAngle <= 90;
                            }
                        }

                        if (!isCandidate) {

                            // Looser fallback for any trajectory report, including jams that
                            // failed above: within 1500 m, with both angles allowed up to 100
                            // degrees.
                            isCandidate = distanceTo(report_t_base) <= 1500;

                            if (isCandidate) {
                                Float trafficJamBearing = report_t_base.getBearingBetweenPoint1And2();
                                float trafficJamAngle = AppUtils.INSTANCE.angleDifference(userLocation.getBearing(), trafficJamBearing);
                                isCandidate = trafficJamBearing != null && trafficJamAngle <= 100;

                                if (isCandidate) {
                                    float startLocationBearing = AppUtils.INSTANCE.bearingBetween(userLocation, report_t_base.getStartLocation());
                                    float startingPointAngle = AppUtils.INSTANCE.angleDifference(userLocation.getBearing(), startLocationBearing);
                                    isCandidate = startingPointAngle <= 100;
                                }
                            }
                        }
                    }
                } else if (report.isPoliceHotspot()) {
                    PoliceHotspot hotspot = report.policeHotspot();
                    // Within 500 m a hotspot needs a heading match within 45 degrees on any road.
                    // From 500 to 1500 m it must be on the driver's road and may be off by up to
                    // 100 degrees. Beyond 1500 m it never counts.
                    if (distanceTo(hotspot) <= 500) {
                        isCandidate = AlertUtil.INSTANCE.isDrivingTowardsWithinAngle(userLocation, userLocation.getBearing(),
                                hotspot.getLocation(), userBearing,
                                hotspot.getBearing1(), hotspot.getBearing2(),
                                60,
                                null, null, (float) 45);
                    } else {
                        if (distanceTo(hotspot) <= 1500) {
                            if (hasRoadName() && roadName.equals(hotspot.getRoad())) {
                                isCandidate = AlertUtil.INSTANCE.isDrivingTowardsWithinAngle(userLocation, userLocation.getBearing(),
                                        hotspot.getLocation(), userBearing,
                                        hotspot.getBearing1(), hotspot.getBearing2(),
                                        60,
                                        null, null, (float) 100);
                            }
                        }
                    }
                } else if (report.isIncident()) {
                    Incident tempAlert = report.incident();
                    float distanceToIncident = distanceTo(tempAlert);
                    // In dashboard mode every incident type shares a 1500 m limit.
                    int maxDistance = 1500;
                    if (!dashboardMode) {
                        // maximum distance per incident type, from one of two tables chosen by the current road
                        maxDistance = -1;
                        // Type-A roads use the larger table, so an ordinal 2 incident counts up to
                        // 30000 m there and 15000 m elsewhere. Ordinal 8 gets 0, and ordinals in
                        // neither list keep -1, which no distance meets, so those can pass only
                        // the second alternative below.
                        if (AppUtils.INSTANCE.isTypeA(DirectionState.label)) {
                            switch (tempAlert.getIncidentType().ordinal()) {
                                case 0:
                                case 4:
                                case 5:
                                case 11:
                                case 12:
                                case 15:
                                case 16:
                                case 17:
                                case 22:
                                    maxDistance = 5000;
                                    break;
                                case 1:
                                case 6:
                                case 7:
                                case 18:
                                case 19:
                                case 20:
                                case 21:
                                    maxDistance = 10000;
                                    break;
                                case 2:
                                case 3:
                                case 9:
                                    maxDistance = 30000;
                                    break;
                                case 8:
                                    maxDistance = 0;
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            switch (tempAlert.getIncidentType().ordinal()) {
                                case 0:
                                case 4:
                                case 5:
                                case 11:
                                case 12:
                                case 15:
                                case 16:
                                case 17:
                                case 22:
                                    maxDistance = 3000;
                                    break;
                                case 1:
                                case 6:
                                case 7:
                                case 18:
                                case 19:
                                case 20:
                                case 21:
                                    maxDistance = 5000;
                                    break;
                                case 2:
                                case 3:
                                case 9:
                                    maxDistance = 15000;
                                    break;
                                case 8:
                                    maxDistance = 0;
                                    break;
                                default:
                                    break;
                            }
                        }
                    }

                    // Two alternatives. First: within maxDistance, on the same road with a valid
                    // plate, with one incident bearing (or a missing first bearing) and the
                    // direction to the incident each within 90 degrees. Second: within 1500 m, and
                    // either within 200 m or on a valid-plated or identical road, with the same
                    // angle tests widened to 100 degrees. Since && binds tighter than ||, all
                    // parts of the second alternative must hold together.
                    isCandidate =
                            (distanceToIncident <= maxDistance && AppUtils.INSTANCE.isValidPlate(tempAlert.getRoad()) &&
                                    !TextUtils.isEmpty(roadName) && tempAlert.getRoad().equals(roadName) &&
                                    (((tempAlert.getBearing1() == null || AppUtils.INSTANCE.angleDifference(userLocation.getBearing(), tempAlert.getBearing1()) <= 90)) ||
                                            (tempAlert.getBearing2() != null && AppUtils.INSTANCE.angleDifference(userLocation.getBearing(), tempAlert.getBearing2()) <= 90)) &&
                                    (AppUtils.INSTANCE.angleDifference(AppUtils.INSTANCE.bearingBetween(userLocation, tempAlert.getLocation()).floatValue(), userLocation.getBearing()) <= 90.0F)) ||
                                    distanceTo(tempAlert) <= 1500f &&
                                            (!(distanceTo(tempAlert) > 200f) ||
                                                    AppUtils.INSTANCE.isValidPlate(tempAlert.getRoad()) || Objects.equals(tempAlert.getRoad(), roadName))
                                            &&
                                            ((((tempAlert.getBearing1() == null || AppUtils.INSTANCE.angleDifference(userLocation.getBearing(), tempAlert.getBearing1()) <= 100)) ||
                                                    (tempAlert.getBearing2() != null && AppUtils.INSTANCE.angleDifference(userLocation.getBearing(), tempAlert.getBearing2()) <= 100)) &&
                                                    (AppUtils.INSTANCE.angleDifference(AppUtils.INSTANCE.bearingBetween(userLocation, tempAlert.getLocation()).floatValue(), userLocation.getBearing()) <= 100.0F));
                } else {
                    isCandidate = false;
                }

            } else {
                isCandidate = false;
            }

        }

        boolean shouldAlert = false;
        if (isCandidate) {
            // alertAll bypasses the approach check and leaves the history maps untouched.
            if (alertAll) {
                shouldAlert = true;
            } else {
                // only alert while the distance to the report keeps shrinking
                Float distance = distanceTo(report);
                boolean firstTime = false;
                boolean rememberedApproach = false;
                // A first sighting stores the distance with "not approaching", so a report never
                // alerts on the call that first makes it a candidate.
                if (!distanceHistory.containsKey(report)) {
                    distanceHistory.put(report, distance);
                    directionHistory.put(report, false);
                    firstTime = true;
                }

                if (!firstTime) {
                    Float prevDistance = distanceHistory.get(report);
                    if (prevDistance != null) {
                        Boolean prevDirection = directionHistory.get(report);
                        rememberedApproach = prevDirection != null ? prevDirection : false;
                        // Changes under 25 m keep the remembered verdict. Trace: 1000 m is stored;
                        // 990 m keeps false; 970 m is 30 m closer, so 970 is stored and true
                        // results; 960 m keeps true.
                        if (Math.abs(prevDistance - distance) >= 25) {
                            rememberedApproach = distance < prevDistance;
                            if (rememberedApproach) {
                                distanceHistory.put(report, distance);
                            } else {
                                // Moving away drops the stored distance, so the next call treats
                                // the report as new, while directionHistory still receives false
                                // on the next line.
                                distanceHistory.remove(report);
                                directionHistory.remove(report);
                            }
                            directionHistory.put(report, rememberedApproach);
                        }
                    }
                }
                shouldAlert = rememberedApproach;
            }
        }
        return shouldAlert;
    }


    public final Float distanceTo(BaseReport report) {

        // 999999 m is returned when either location is missing; it exceeds every range used here,
        // so such checks fail.
        if (userLocation == null || report.getLocation() == null) {
            return 999999f;
        }
        // Computed once under lock and reused until shouldAlert clears cachedDistance.
        synchronized (lock) {
            if (cachedDistance == null)
                cachedDistance = userLocation.distanceTo(report.getLocation());

            return cachedDistance;
        }
    }

    /**
     * Smallest angle between the heading and the trap's bearings. A missing bearing1 counts as 0,
     * which passes every limit, while a missing bearing2 counts as 999 and never wins the minimum.
     */
    public final float bearingDifference(SpeedTrap trap) {
        return Math.min(
                trap.getBearing1() != null ? AppUtils.INSTANCE.angleDifference(userLocation.getBearing(), trap.getBearing1()) : 0F,
                trap.getBearing2() != null ? AppUtils.INSTANCE.angleDifference(userLocation.getBearing(), trap.getBearing2()) : 999F
        );
    }

    public final boolean isOnRoad(String roadName) {
        // Exact, case-sensitive match; false when no road name is known.
        return this.roadName != null && this.roadName.equals(roadName);
    }

    public final boolean hasRoadName() {
        // True only for a non-null, non-empty road name.
        return this.roadName != null && !TextUtils.isEmpty(this.roadName);
    }



}
