/*
 * Decides which nearby WelreNix items trigger an alert and later clears those alerts. start()
 * subscribes to two streams: geohash emissions run WelreNixLoader in the background to replace
 * speedCamsInArea, and location updates call checkIfSpeedCamsShouldBeNotified. For each location,
 * findSpeedCamsToNotify picks at most one new item after filtering by range, passed and notified
 * state and the Companion.shouldNotify rules. validateNotifiedSpeedCams then clears alerts for
 * items no longer approached, and previousLocation is stored last. speedCamsInArea is guarded by
 * syncObject, while location processing runs under the task's own monitor.
 */
package app.welrenix.tasks;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import app.alert.AlertUtil;
import app.alert.PreferenceKeys;
import app.config.AppConfig;
import app.utils.AppUtils;
import app.model.enums.UserCountries;
import app.geohash.GeoHashPrecisions;
import app.location.LocationBusHub;
import app.tasks.BaseTask;
import app.state.DirectionState;
import app.state.LocationHistory;
import app.state.RouteIds;
import app.trip.updates.AlertPlayer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import nl.talririx.fmcore.data.model.WelreNixTypeAutoRemovalList;
import nl.talririx.fmcore.data.model.reports.PassedReportsHelper;
import nl.talririx.fmcore.data.model.reports.WelreNix;

public class WelreNixTask extends BaseTask {
    public static final Companion Companion = new Companion();
    // Speed cams that are not announced on type A roads unless they are on a freeway
    public static final String[] excludedCamIds = {"383", "295", "1048608", "1048610", "1048589", "1049328", "1049319", "1048603", "1048399", "1048456"};
    /**
     * Fix from the previous update that supplies the earlier bearing to
     * isUserDrivingTowardsWelreNix; null until the first update completes.
     */
    public Location previousLocation;
    public final Context context;
    /**
     * Guards speedCamsInArea only, so the background loader can swap the list without waiting for
     * a location update that holds the task monitor.
     */
    public final Object syncObject = new Object();

    /**
     * Items with an active alert; findSpeedCamsToNotify skips them, and validateNotifiedSpeedCams
     * removes them once they are not approached and lie outside the close-fullscreen radius.
     */
    public final ArrayList<WelreNix> notifiedSpeedCams = new ArrayList<>();

    /**
     * Filled by validateNotifiedSpeedCams for items left behind within 50 m; candidates it reports
     * as recently passed are skipped.
     */
    public final PassedReportsHelper recentlyPassedSpeedCams = new PassedReportsHelper();

    /**
     * Each alerted item's type is added here, and an item whose type it contains is never
     * selected.
     */
    public final WelreNixTypeAutoRemovalList welreNixTypeAutoRemovalList = new WelreNixTypeAutoRemovalList();
    /**
     * Replaced as a whole by setSpeedCamsInArea; getSpeedCamsInArea hands out copies, so range
     * checks never iterate this list directly.
     */
    public List<? extends WelreNix> speedCamsInArea = new ArrayList<>();

    public static final class Companion {
        public Companion() {
        }

        /**
         * Sets type3Pass from the item's max speed, RouteIds.currentId, DirectionState.count and
         * the current km/h speed. It then applies either the close head-on test or the country and
         * road-label rules.
         */
        public final boolean shouldNotify(WelreNix welreNix, Location location) {
            boolean type3Pass;
            int currentRouteId = RouteIds.currentId;
            int senderDirection = DirectionState.count;
            Float speedKmh = LocationHistory.getSpeedKmh();
            // Without a positive max speed or a known speed, type3Pass stays false and only the
            // country rules below decide.
            if (welreNix.getMaxSpeed() <= 0 || speedKmh == null) {
                type3Pass = false;
            } else if (currentRouteId == 0) {
                if (senderDirection >= 100 && welreNix.getMaxSpeed() <= 70) {
                    return false;
                }
                type3Pass = false;
            } else {
                if ("1048243".equals(welreNix.getId()) && "A7".equals(DirectionState.label)) {
                    return false;
                }
                // E.g. count 100 with max 60 passes on the first clause, and count 85 at 90 km/h
                // with max 50 passes on the last.
                if ((senderDirection >= 100 && welreNix.getMaxSpeed() <= 70) || (senderDirection >= 100 && speedKmh <= 100 && welreNix.getMaxSpeed() <= 70 && welreNix.getWelreNixType().isRedLight()) || ((senderDirection >= 100 && speedKmh <= 100 && welreNix.getMaxSpeed() <= 50) || (((80 <= senderDirection && 90 >= senderDirection) && speedKmh >= 80) && welreNix.getMaxSpeed() <= 50))) {
                    type3Pass = true;
                } else if (senderDirection < 120 || welreNix.getMaxSpeed() > 90) {
                    type3Pass = false;
                } else {
                    type3Pass = true;
                }
            }
            // A null location skips the approach test and falls through to the country rules, even
            // when type3Pass is set.
            if (type3Pass && location != null) {
                // Only notify when close by and heading almost straight at the cam
                float distance = location.distanceTo(welreNix.getLocation());
                float angleDifference = AppUtils.INSTANCE.angleDifference(Float.valueOf(AppUtils.INSTANCE.trueBearingTo(location, welreNix.getLocation())), Float.valueOf(location.getBearing()));
                // E.g. 80 m away and 4 degrees off gives true; 80 m and 10 degrees off gives
                // false.
                return distance <= ((float) 100) && Math.abs(angleDifference) <= ((float) 6);
            } else if (welreNix.getCountry() != UserCountries.NETHERLANDS) {
                return true;
            } else {
                // In the Netherlands the excluded ids matter only on a type A label and only for
                // items that are not freeway ones; an empty label lets every item through.
                if (TextUtils.isEmpty(DirectionState.label) || !AppUtils.INSTANCE.isTypeA(DirectionState.label) || welreNix.isFreeway()) {
                    return true;
                }
                String[] excludedIds = WelreNixTask.excludedCamIds;
                int i = 0;
                int length = excludedIds.length;
                while (i < length) {
                    String excludedId = excludedIds[i];
                    i++;
                    if (excludedId.equals(welreNix.getId())) {
                        return false;
                    }
                }
                return true;
            }
        }
    }

    public WelreNixTask(Context context) {
        this.context = context;
    }

    /**
     * Called by the background loader; only the list reference is swapped, under syncObject.
     */
    public final void setSpeedCamsInArea(List<? extends WelreNix> list) {
        synchronized (this.syncObject) {
            this.speedCamsInArea = list;
        }
    }

    /**
     * Does nothing while the signalPaal preference is off, and alerts at most one item per call.
     */
    public final void findSpeedCamsToNotify(Location location) {
        if (PreferenceKeys.signalPaal.isEnabled(this.context)) {
            int detectionSeconds = AppConfig.getInstance().getDetectionSeconds(this.context);
            // Radius is speed times the detection seconds, clamped to 150–2000 m and truncated to
            // int: 12.5 m/s over 20 s gives 250 m, while 0 seconds gives 0 and the strict test
            // below finds nothing.
            List<WelreNix> speedCamsInRange = findSpeedCamsInRange(location, (int) (detectionSeconds != 0 ? Math.min(Math.max(location.getSpeed() * ((float) detectionSeconds), (float) 150), (float) 2000) : 0.0f));
            List<WelreNix> candidates = new ArrayList<>();
            for (WelreNix welreNix : speedCamsInRange) {
                if (!this.recentlyPassedSpeedCams.isRecentlyPassed(welreNix) && !this.notifiedSpeedCams.contains(welreNix)) {
                    if (Companion.shouldNotify(welreNix, location)) {
                        candidates.add(welreNix);
                    }
                }
            }
            WelreNix selectedCam = null;
            // Each candidate must be approached and, when mph is in use, the driver must be faster
            // than its max speed.
            for (WelreNix welreNix : candidates) {
                boolean shouldAlert;
                if (AppConfig.getInstance().usesMph(this.context)) {
                    Float currentSpeed;
                    // In mph mode, items in mile countries are compared with the speed in mph and
                    // others with km/h; a null speed never alerts.
                    if (UserCountries.usesMiles(welreNix.getCountry())) {
                        // Speed in mph, derived from the current location's speed in m/s
                        Location currentLocation = LocationHistory.lastLocation;
                        // 2.2369 converts m/s to mph, e.g. 10 m/s ≈ 22.4 mph. Without a speed the
                        // result is null.
                        currentSpeed = currentLocation != null && currentLocation.hasSpeed() ? Float.valueOf(currentLocation.getSpeed() * 2.2369F) : null;
                    } else {
                        currentSpeed = LocationHistory.getSpeedKmh();
                    }
                    if (currentSpeed == null || currentSpeed <= welreNix.getMaxSpeed()) {
                        shouldAlert = false;
                    } else {
                        shouldAlert = isUserDrivingTowardsWelreNix(location, welreNix);
                    }
                } else {
                    shouldAlert = isUserDrivingTowardsWelreNix(location, welreNix);
                }
                // Prefer the cam with the lowest non-zero max speed
                if (shouldAlert && (selectedCam == null || (welreNix.getMaxSpeed() != 0 && (selectedCam.getMaxSpeed() == 0 || welreNix.getMaxSpeed() < selectedCam.getMaxSpeed()))) && !this.welreNixTypeAutoRemovalList.contains(welreNix.getWelreNixType())) {
                    // E.g. alerting candidates with max 0, 80 and 50, in that order, end with 50.
                    // A zero-max item is kept only if no non-zero one alerts.
                    selectedCam = welreNix;
                }
            }
            if (selectedCam != null) {
                // Listing the item keeps later updates from re-selecting it and hands it to
                // validateNotifiedSpeedCams; its type joins the auto-removal list.
                this.notifiedSpeedCams.add(selectedCam);
                AppConfig.getCacheHandler().setNotified(this.context, selectedCam, true);
                this.welreNixTypeAutoRemovalList.add(selectedCam.getWelreNixType());
                AlertPlayer.instance.showAlert(this.context, selectedCam);
            }
        }
    }

    @Override
    public void start() {
        kotlin.jvm.functions.Function1<Location, kotlin.Unit> checkSpeedCamsFunction = location -> {
            checkIfSpeedCamsShouldBeNotified(location);
            return kotlin.Unit.INSTANCE;
        };
        // Location updates arrive on the io scheduler and reach the synchronized check through
        // CallbackAdapter.
        subscribe(LocationBusHub.getBus250M().subscribe(new CallbackAdapter(checkSpeedCamsFunction), rx.schedulers.Schedulers.io()));
        // Every geohash emitted at precision 5 reloads the cached cams through WelreNixLoader.
        subscribe(GeoHashPrecisions.getGeoHashes(5).subscribe(new rx.functions.Action1() {
            @Override
            public void call(Object geoHash) {
                org.jetbrains.anko.AsyncKt.doAsync(WelreNixTask.this,  null,  new WelreNixLoader(WelreNixTask.this));
            }
        }));
    }

    @Override
    public void stop() {
        this.subscriptions.unsubscribeAll();
    }

    private List<WelreNix> findSpeedCamsInRange(Location location, int radius) {
        Iterable<WelreNix> speedCams = getSpeedCamsInArea();
        List<WelreNix> inRange = new ArrayList<>();
        for (WelreNix welreNix : speedCams) {
            // Strict less-than, so an item exactly at the radius is excluded.
            if (location.distanceTo(welreNix.getLocation()) < radius) {
                inRange.add(welreNix);
            }
        }
        return inRange;
    }

    public final List<WelreNix> getSpeedCamsInArea() {
        List<WelreNix> list;
        synchronized (this.syncObject) {
            // Copies under syncObject, so callers iterate a list the loader cannot replace
            // mid-loop.
            list = new ArrayList<>(this.speedCamsInArea);
        }
        return list;
    }

    /**
     * Each notified item that is not approached is recorded as passed when within 50 m, unmarked
     * and dropped when beyond the close-fullscreen radius, and has its alert removed either way;
     * approached items are left untouched.
     */
    public final synchronized void validateNotifiedSpeedCams(Location location) {
        float closeFullscreenRadius = AlertUtil.INSTANCE.getCloseFullscreenRadius(this.context, location.getSpeed());
        Iterator<WelreNix> it = this.notifiedSpeedCams.iterator();
        Integer lowestMaxSpeed = null;
        while (it.hasNext()) {
            Object next = it.next();
            WelreNix welreNix = (WelreNix) next;
            if (isUserDrivingTowardsWelreNix(location, welreNix)) {
                continue;
            } else {
                float distanceTo = location.distanceTo(welreNix.getLocation());
                if (distanceTo <= 50.0f) {
                    this.recentlyPassedSpeedCams.putPassedReport(welreNix);
                }
                // An item between 50 m and the radius stays listed and so remains excluded from
                // new alerts until it leaves the radius.
                if (distanceTo > closeFullscreenRadius) {
                    AppConfig.getCacheHandler().setNotified(this.context, welreNix, false);
                    it.remove();
                } else if (!(lowestMaxSpeed != null && lowestMaxSpeed.intValue() <= welreNix.getMaxSpeed()) && welreNix.getMaxSpeed() > 0) {
                    lowestMaxSpeed = Integer.valueOf(welreNix.getMaxSpeed());
                }
                AlertPlayer.instance.removeAlert(this.context, welreNix);
            }
        }
    }

    /**
     * An item without a location is never approached. Otherwise AlertUtil gets the previous
     * update's bearing, both item bearings, the detection seconds and the direction label.
     */
    public final boolean isUserDrivingTowardsWelreNix(Location location, WelreNix welreNix) {
        Location camLocation = welreNix.getLocation();
        if (camLocation == null) {
            return false;
        }
        AlertUtil instance = AlertUtil.INSTANCE;
        float bearing = location.getBearing();
        Location previous = this.previousLocation;
        return instance.isDrivingTowards(location, bearing, camLocation, (previous != null ? Float.valueOf(previous.getBearing()) : null), welreNix.getBearing1(), welreNix.getBearing2(), Integer.valueOf(AppConfig.getInstance().getDetectionSeconds(this.context)), (Integer) null, DirectionState.label);
    }

    /**
     * Order matters: a new alert is validated against the same fix, and previousLocation is set
     * last so both steps compare against the prior bearing.
     */
    public final synchronized void checkIfSpeedCamsShouldBeNotified(Location location) {
        findSpeedCamsToNotify(location);
        validateNotifiedSpeedCams(location);
        this.previousLocation = location;
    }
}
