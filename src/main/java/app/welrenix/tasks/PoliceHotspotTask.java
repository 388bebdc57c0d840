/*
 * Marks police hotspots active as the user drives towards them, and inactive once they are passed
 * or leave the area. start sends bus locations to checkPoliceHotspots and sends cached hotspot
 * maps, filtered against all route ids, into hotspotBuffer. checkPoliceHotspots keeps three pieces
 * of state between calls: passedReportsHelper, so a recently passed hotspot is not activated
 * again; passedDistances, with the last distance to each tracked hotspot; and lastLocation, which
 * supplies the previous bearing.
 */
package app.welrenix.tasks;

import android.content.Context;
import android.location.Location;

import app.alert.AlertUtil;
import app.config.AppConfig;
import app.utils.AppUtils;
import app.inarea.AreaReportManager;
import app.location.LocationBusHub;
import app.tasks.BaseTask;
import app.state.DirectionState;
import app.state.RouteIds;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import nl.talririx.fmcore.data.model.reports.PassedReportsHelper;
import nl.talririx.fmcore.data.model.reports.PoliceHotspot;

public class PoliceHotspotTask extends BaseTask {

    public Context context;

    public AreaReportManager<PoliceHotspot> hotspotBuffer = new AreaReportManager<>(5);

    // Only keep hotspots for which the distance is shrinking
    public Map<PoliceHotspot, Float> passedDistances = new HashMap<>();
    /**
     * Hotspots that were already activated; later locations skip them while the helper reports
     * them as recently passed.
     */
    public PassedReportsHelper passedReportsHelper = new PassedReportsHelper();
    public Location lastLocation = null;

    /**
     * Called for each location from the bus; does nothing while the feature flag is off.
     */
    public void checkPoliceHotspots(Location location) {
        // Only when enabled in the settings
        if (!AppConfig.getSettings().getFeatureFlags().isEnabled(context)) {
            return;
        }

        List<PoliceHotspot> hotspots = hotspotBuffer.getReportsInArea(location);
        float bearing = lastLocation != null ? lastLocation.getBearing() : 0;

        for (PoliceHotspot hotspot : hotspots) {
            if (passedReportsHelper.isRecentlyPassed(hotspot) ) {
                continue;
            }

            // Bearing of the previous location, or null on the first call, for the direction
            // check.
            Float lastBearing = lastLocation != null ? lastLocation.getBearing() : null;
            boolean isActive = hotspot.getLocation() != null &&
                    AlertUtil.INSTANCE.isDrivingTowards(
                            location,
                            location.getBearing(),
                            hotspot.getLocation(),
                            lastBearing,
                            hotspot.getBearing1(),
                            hotspot.getBearing2(),
                            AppConfig.getSettings().getBearingTolerance(context),
                            null,
                            DirectionState.label);

            // An activated hotspot starts with a null distance, so the loop below records its
            // first distance in this same call and cannot remove it yet.
            if (isActive) {
                AppConfig.getStateManager().setReportActive(context, hotspot, true);
                passedDistances.put(hotspot, null);
                passedReportsHelper.putPassedReport(hotspot);
            }
        }

        // Iterate over a copy, since passedDistances is changed inside the loop
        Map<PoliceHotspot, Float> passedDistancesCopy = new HashMap<>(passedDistances);
        for (Iterator<PoliceHotspot> iterator = passedDistancesCopy.keySet().iterator(); iterator.hasNext();) {
            PoliceHotspot hotspot = iterator.next();

            // A tracked hotspot that is no longer among this location's area reports is
            // deactivated and dropped.
            boolean shouldKeepHotspot = hotspots.contains(hotspot);

            if (shouldKeepHotspot) {

                Float lastDistance = passedDistancesCopy.get(hotspot);
                float distance = location.distanceTo(hotspot.getLocation());

                // A hotspot within 150 m that is getting farther away has been passed
                float passedDistanceThreshold = 150;

                // Example: 140 m then 160 m removes it; 200 m then 250 m keeps it because the
                // earlier distance was over the threshold; 140 m then 120 m keeps it.
                if (lastDistance != null && lastDistance <= passedDistanceThreshold && distance > lastDistance) {
                    shouldKeepHotspot = false;
                }

                passedDistances.put(hotspot, distance);
            }

            if (!shouldKeepHotspot) {
                AppConfig.getStateManager().setReportActive(context, hotspot, false);
                passedDistances.remove(hotspot);
            }
        }

        // Stored after both loops so the next call sees this location's bearing as the previous
        // one.
        lastLocation = location;
    }

    @Override
    public void start() {
        subscribe(LocationBusHub.getBus25M()
                .subscribe(this::checkPoliceHotspots, rx.schedulers.Schedulers.computation()));

        subscribe(AppUtils.INSTANCE.getPoliceHotspotsCache()
                .subscribe(hotspotMap -> hotspotBuffer.updateReports(AppUtils.INSTANCE.filterByCountries(hotspotMap, RouteIds.getAllIds()), "default")));
    }

    @Override
    public void stop() {
        subscriptions.unsubscribeAll();
    }
}
