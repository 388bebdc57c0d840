/*
 * Watches location updates and raises alerts for speed-trap reports the driver is approaching.
 * start() feeds each location from the bus into updateLocation, and feeds each speed-trap cache
 * update into speedTrapHistory after filterByCountries with all route ids. For each location,
 * findSpeedTrapsToNotify alerts on traps in range that are being approached. pruneSpeedTraps then
 * drops alerts for traps no longer approached, and the location is stored so the next fix can
 * compare bearings. speedTraps holds the traps with an active notification, and
 * recentlyPassedSpeedTraps gates repeat alerts.
 */
package app.welrenix.tasks;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import app.alert.AlertUtil;
import app.config.AppConfig;
import app.utils.AppUtils;
import app.model.enums.DirectionType;
import app.model.enums.UserCountries;
import app.inarea.AreaReportManager;
import app.location.LocationBusHub;
import app.tasks.BaseTask;
import app.state.DirectionState;
import app.state.RouteIds;
import app.trip.updates.AlertPlayer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import nl.talririx.fmcore.data.model.reports.PassedReportsHelper;
import nl.talririx.fmcore.data.model.reports.SpeedTrap;
import nl.talririx.fmcore.data.model.reports.SpeedTrapHmp;

public class SpeedTrapTask extends BaseTask {
    public Context context;
    /**
     * Fix from the previous update, whose bearing goes to the approach checks as the earlier
     * bearing; null until the first update finishes.
     */
    public Location lastLocation;
    public PassedReportsHelper recentlyPassedSpeedTraps = new PassedReportsHelper();
    public AreaReportManager<SpeedTrap> speedTrapHistory = new AreaReportManager<>(5);
    /**
     * Traps with an active notification; added on alert and removed by pruneSpeedTraps once they
     * are not approached and lie outside the close-fullscreen radius.
     */
    public List<SpeedTrap> speedTraps = new ArrayList();

    public final boolean isDrivingTowardsTrap(Location location, SpeedTrap speedTrap) {
        if (speedTrap == null || speedTrap.getLocation() == null) {
            return false;
        }
        // German traps: when detection is not disabled and a direction label is known, a trap more
        // than 50 m away never counts as approached, e.g. at 80 m this returns false before any
        // bearing test.
        if (!AppConfig.isSpeedTrapDetectionDisabled() && UserCountries.isGermany(speedTrap.getCountry()) && DirectionState.label != null && location.distanceTo(speedTrap.getLocation()) > 50.0f) {
            return false;
        }
        Location previous = this.lastLocation;
        Float previousBearing = previous != null ? Float.valueOf(previous.getBearing()) : null;
        AlertUtil instance = AlertUtil.INSTANCE;
        // previousBearing is null on the first fix; AlertUtil gets both trap bearings, the
        // configured speed-trap seconds and the direction label.
        return instance.isDrivingTowards(location, location.getBearing(), speedTrap.getLocation(), previousBearing, speedTrap.getBearing1(), speedTrap.getBearing2(), Integer.valueOf(AppConfig.getInstance().getSpeedTrapSeconds(this.context)), null, DirectionState.label);
    }

    public final boolean isDrivingTowardsHmp(Location location, SpeedTrapHmp speedTrapHmp) {
        if (speedTrapHmp == null || speedTrapHmp.getLocation() == null) {
            return false;
        }
        // HMP reports count only on the road named by the current direction label; an empty label
        // or another road gives false.
        if (!TextUtils.isEmpty(DirectionState.label) && DirectionState.label.equals(speedTrapHmp.getRoad())) {
            // Directions only have to match when both are known
            boolean directionMatches = true;
            if (!DirectionState.direction.equals(DirectionType.UNKNOWN)) {
                DirectionType trapHmpDirection = speedTrapHmp.getTrapHmpDirection();
                if (!trapHmpDirection.equals(DirectionType.UNKNOWN)) {
                    directionMatches = DirectionState.direction.equals(trapHmpDirection);
                }
            }
            if (!directionMatches) {
                return false;
            }
            Location previous = this.lastLocation;
            Float previousBearing = previous != null ? Float.valueOf(previous.getBearing()) : null;
            AlertUtil instance = AlertUtil.INSTANCE;
            // Unlike the plain trap check, this call passes no label argument.
            return instance.isDrivingTowards(location, location.getBearing(), speedTrapHmp.getLocation(), previousBearing, speedTrapHmp.getBearing1(), speedTrapHmp.getBearing2(), Integer.valueOf(AppConfig.getInstance().getSpeedTrapSeconds(this.context)));
        }
        return false;
    }

    /**
     * Also reached from findSpeedTrapsToNotify inside synchronized updateLocation; Java monitors
     * are reentrant, so the nested call does not block.
     */
    public final synchronized void pruneSpeedTraps(Location location) {
        float closeFullscreenRadius = AlertUtil.INSTANCE.getCloseFullscreenRadius(this.context, location.getSpeed());
        Iterator<SpeedTrap> it = this.speedTraps.iterator();
        while (it.hasNext()) {
            SpeedTrap speedTrap = it.next();
            // Only traps that are no longer approached are touched; approached ones keep their
            // alert.
            if (speedTrap.isSpeedTrapHmp() ? !isDrivingTowardsHmp(location, speedTrap.speedTrapHmp()) : !isDrivingTowardsTrap(location, speedTrap)) {
                // A trap still inside the radius stays in the list and is pruned again on a later
                // fix, but its alert is removed either way.
                if (location.distanceTo(speedTrap.getLocation()) > closeFullscreenRadius) {
                    AppConfig.getCacheHandler().setNotified(this.context, speedTrap, false);
                    it.remove();
                }
                AlertPlayer.instance.removeAlert(this.context, speedTrap);
            }
        }
    }

    public final void findSpeedTrapsToNotify(Location location) {
        int speedTrapSeconds = AppConfig.getInstance().getSpeedTrapSeconds(this.context);
        // Search radius is speed times the configured seconds, clamped to 150–2000 m: 20 m/s over
        // 30 s gives 600 m, 3 m/s gives 150 m, and 0 seconds gives 0, so only a trap at zero
        // distance qualifies.
        float radius = speedTrapSeconds != 0 ? Math.min(Math.max(location.getSpeed() * ((float) speedTrapSeconds), (float) 150), (float) 2000) : 0.0f;
        // Iterates a copy of the reports in the area.
        Iterator<SpeedTrap> it = new ArrayList(this.speedTrapHistory.getReportsInArea(location)).iterator();
        while (it.hasNext()) {
            SpeedTrap speedTrap = it.next();
            if (speedTrap.getLocation() != null && location.distanceTo(speedTrap.getLocation()) <= radius) {
                // The first clause applies the HMP road and direction rule; the second applies the
                // plain recently-passed and approach test to every trap, HMP or not.
                if ((speedTrap.isSpeedTrapHmp() && !this.recentlyPassedSpeedTraps.isRecentlyPassed(speedTrap.speedTrapHmp()) && isDrivingTowardsHmp(location, speedTrap.speedTrapHmp()))
                        || (!this.recentlyPassedSpeedTraps.isRecentlyPassed(speedTrap) && isDrivingTowardsTrap(location, speedTrap))) {
                    // Recorded in the helper whose isRecentlyPassed check gates this alert.
                    this.recentlyPassedSpeedTraps.putPassedReport(speedTrap);
                    AppConfig.getCacheHandler().setNotified(this.context, speedTrap, true);
                    this.speedTraps.add(speedTrap);
                    AlertPlayer.instance.showAlert(this.context, speedTrap);
                }
            }
        }
        // Pruning follows the new alerts, so a trap alerted on this fix is checked against the
        // same location; lastLocation is set last so both steps still see the previous bearing.
        pruneSpeedTraps(location);
        this.lastLocation = location;
    }

    @Override
    public void start() {
        // Location updates are handled on the computation scheduler.
        subscribe(LocationBusHub.getBus25M().subscribe(this::updateLocation, rx.schedulers.Schedulers.computation()));
        // Each cache map replaces the history's reports under the key "default".
        subscribe(AppUtils.INSTANCE.getSpeedTrapsCache().subscribe(map -> this.speedTrapHistory.updateReports(AppUtils.INSTANCE.filterByCountries(map, RouteIds.getAllIds()), "default")));
    }

    @Override
    public void stop() {
        this.subscriptions.unsubscribeAll();
    }

    /**
     * Synchronized, so location updates are processed one at a time against speedTraps and
     * lastLocation.
     */
    public synchronized void updateLocation(Location location) {
        findSpeedTrapsToNotify(location);
    }
}
