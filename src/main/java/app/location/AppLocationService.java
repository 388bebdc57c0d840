package app.location;

import android.content.Context;
import android.location.Location;
import android.os.Build;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import nl.talririx.fmcore.data.model.StringParam;

import app.config.AppConfig;
import app.utils.AppUtils;
import app.alert.PreferenceKeys;
import org.example.core.common.ext.general.Extensions;
import app.service.BaseService;
import app.status.GpsStatus;
import app.status.GPSConnectionManager;
import app.location.android.AndroidLocationProvider;
import app.state.DriveSession;
import app.state.LocationHistory;
import app.singleton.SingletonHolder;
import app.log.LogUtil;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Manages LocationProvider objects and provides the location updates of the application.
 */
public final class AppLocationService extends BaseService implements LocationServiceListener {
    @org.jetbrains.annotations.NotNull
    public static final Companion Companion = new Companion();

    public static AppLocationService getInstance(Context context) {
        return Companion.getInstance(context);
    }

    /**
     * Whether received locations are cached.
     */
    public boolean shouldKeepCachedLocations;

    /**
     * Last location used to derive the speed on emulator builds.
     */
    public Location locationForSpeedCalculation;

    /**
     * last known location from previous update.
     */
    public Location previousLocation;

    /**
     * distance since last 25 m update.
     */
    public float distanceSinceLast25MUpdate;

    /**
     * last known speed of update.
     */
    public Float lastKnownSpeed;

    /**
     * last known bearing of update.
     */
    public Float lastKnownBearing;

    /**
     * Current mechanism of the GPS connection.
     */
    @org.jetbrains.annotations.Nullable
    public GpsStatus currentGPSConnectionStatus;

    /**
     * Timestamp in millis of the moment when the first inaccurate location was received (50m or worse). The connection status
     * changes to BAD_GPS once the received locations have been inaccurate for at least 30sec.
     */
    public Long firstInaccurateLocationTimestamp;

    /**
     * Timestamp in millis of the moment when the first accurate location was received (<50m). The connection status
     * changes to GPS once the received locations have been accurate for at least 10sec.
     */
    public Long firstAccurateLocationTimeStamp;

    /**
     * Whether the event for the 1km that you have traveled during a drive session has already been sent
     */
    public boolean eventFor1KmIsTagged;

    /**
     * Distance variable to save the distance that the user has traveled during a drive session (needed to determine if the user
     * has traveled a kilometer yet)
     */
    public float distanceTraveledFor1KmAnalytics;

    public final Context context;
    public final AndroidLocationProvider androidLocationProvider;
    public AppLocationProvider activeLocationProvider;
    public final List<Location> realtimeLocationCaching;
    public final List<Location> intervalLocationCaching;

    /**
     * True until the first location update has been sent as a 25 m update.
     */
    public boolean isFirst25MUpdate = true;

    /**
     * Toggled on every 25 m update, so that every second one is also sent as a 50 m update.
     */
    public boolean send50MLocation = true;

    /**
     * Counts the 25 m updates, every tenth one is also sent as a 250 m update.
     */
    public int send250MLocationIndex = 10;

    /**
     * How many more updates without a speed get the last known speed.
     */
    public int lastKnownSpeedValidator = 2;

    public final String name;

    AppLocationService(@org.jetbrains.annotations.NotNull Context context) {
        super();
        this.context = context;
        androidLocationProvider = new AndroidLocationProvider(context);
        activeLocationProvider = androidLocationProvider;
        realtimeLocationCaching = Collections.synchronizedList(new ArrayList<>());
        intervalLocationCaching = Collections.synchronizedList(new ArrayList<>());
        name = "Location service";
    }

    public final void setCurrentGPSConnectionStatus(@org.jetbrains.annotations.Nullable GpsStatus value) {
        if (currentGPSConnectionStatus != value) {
            currentGPSConnectionStatus = value;
            if (value != null) {
                LogUtil.log(null, "[AppLocationService] GPS connection status changed: " + value, 1);
                GPSConnectionManager.gpsConnectionBus().subject.onNext(value);
            }
        }
    }

    public final void send25MLocationUpdate(Location location) {
        LocationBusHub.getBus25M().subject.onNext(location);
        LocationHistory.previousLocation = LocationHistory.pendingLocation;
        LocationHistory.pendingLocation = location;
        int index = send250MLocationIndex;
        if (index == 10) {
            LocationBusHub.getBus250M().subject.onNext(location);
            send250MLocationIndex = 1;
        } else {
            send250MLocationIndex = index + 1;
        }
        if (send50MLocation) {
            LocationBusHub.getBus50M().subject.onNext(location);
            LocationHistory.addLocation(location);
        }
        send50MLocation = !send50MLocation;
        collectLocation(location, true);
    }

    /**
     * Returns the name of this service.
     */
    @Override
    @org.jetbrains.annotations.NotNull
    public String getName() {
        return name;
    }

    /**
     * This service starts with the current active LocationProvider. Default is the android location provider
     */
    @Override
    public void onStart() {
        LocationHistory.lastBearingLocation = null;
        activeLocationProvider.start(this);
        shouldKeepCachedLocations = AppConfig.isDebug();
    }

    /**
     * Stops the service. Stops the location providers.
     */
    @Override
    public void onStop() {
        activeLocationProvider.stop();
        androidLocationProvider.stop();
        isFirst25MUpdate = true;
        distanceSinceLast25MUpdate = 0.0F;
        eventFor1KmIsTagged = false;
        distanceTraveledFor1KmAnalytics = 0.0F;
        setCurrentGPSConnectionStatus(null);
        Location lastLocation = previousLocation;
        if (lastLocation != null) {
            PreferenceKeys.lastKnownLatS.putString(context, String.valueOf(lastLocation.getLatitude()));
            PreferenceKeys.lastKnownLngS.putString(context, String.valueOf(lastLocation.getLongitude()));
        }
        previousLocation = null;
        // the session's first fix ends with it: a service that starts before this one on the next start
        // (destination prediction) finds none, not this session's
        LocationHistory.lastBearingLocation = null;
    }

    /**
     * Real-time update listener which processes the received location update, checks accuracy of measurement, checks the driving
     * state with a minimum accuracy of the location, sends out an updates to all its listeners.
     */
    @Override
    public void onLocationUpdate(@org.jetbrains.annotations.Nullable Location location) {
        if (location == null) {
            return;
        }
        // The update is processed in the background.
        org.jetbrains.anko.AsyncKt.doAsync(this,  null,  receiver -> {
          synchronized (this) {
            Location previousLocation = this.previousLocation;
            validateLocationForEmulators(location, previousLocation);
            validateLocationFields(location);
            validateLocationAccuracy(location);

            LocationHistory.lastLocation = location;
            LocationHistory.speedKmh = null;
            LocationHistory.maxSpeed = null;
            LocationHistory.cachedLatLng = null;
            if (LocationHistory.lastBearingLocation == null) {
                LocationHistory.lastBearingLocation = location;
            }
            LocationBusHub.getBusRealTime().subject.onNext(location);
            if (isFirst25MUpdate) {
                isFirst25MUpdate = false;
                send25MLocationUpdate(location);
            } else if (previousLocation != null) {
                float distance = location.distanceTo(previousLocation);
                distanceSinceLast25MUpdate += distance;
                if (distanceSinceLast25MUpdate >= 25.0F) {
                    distanceSinceLast25MUpdate = 0.0F;
                    send25MLocationUpdate(location);
                }
                if (!eventFor1KmIsTagged) {
                    distanceTraveledFor1KmAnalytics += distance;
                    if (distanceTraveledFor1KmAnalytics >= 1000) {
                        AppUtils.tagEvent("user - 1 km underway");
                        eventFor1KmIsTagged = true;
                    }
                }
            }

            collectLocation(location, false);
            this.previousLocation = location;
          }
            return Unit.INSTANCE;
        });
    }

    /**
     * On emulator builds, derives a missing speed from the distance to an earlier location and a missing bearing from the
     * previous location.
     */
    private void validateLocationForEmulators(Location location, Location previousLocation) {
        if (Build.FINGERPRINT.contains("generic") && AppConfig.isDebug()) {
            if (!location.hasSpeed()) {
                Location speedLocation = locationForSpeedCalculation;
                if (speedLocation == null) {
                    locationForSpeedCalculation = location;
                } else if (Math.abs(location.getTime() - speedLocation.getTime()) > 100) {
                    location.setSpeed(location.distanceTo(speedLocation)
                            / ((location.getTime() - speedLocation.getTime()) / 1000F));
                    if (location.getSpeed() > 10000) {
                        location.removeSpeed();
                    }
                    locationForSpeedCalculation = location;
                } else {
                    location.setSpeed(speedLocation.getSpeed());
                }
            } else {
                locationForSpeedCalculation = null;
            }
            if (!location.hasBearing() && previousLocation != null) {
                if (location.getSpeed() >= 1) {
                    Float bearing = AppUtils.bearingBetween(previousLocation, location);
                    if (bearing != null) {
                        location.setBearing(bearing);
                    }
                } else {
                    location.setBearing(previousLocation.getBearing());
                }
            }
        }
    }

    /**
     * Fills in a missing speed or bearing with the last known value.
     */
    private void validateLocationFields(Location location) {
        if (!location.hasSpeed()) {
            Float speed = lastKnownSpeed;
            if (speed != null && lastKnownSpeedValidator > 0) {
                location.setSpeed(speed);
                lastKnownSpeedValidator--;
            }
        } else {
            lastKnownSpeed = location.getSpeed();
            lastKnownSpeedValidator = 2;
        }
        if (!location.hasBearing()) {
            Float bearing = lastKnownBearing;
            if (bearing != null) {
                location.setBearing(bearing);
            }
        } else {
            lastKnownBearing = location.getBearing();
        }
    }

    /**
     * While driving, updates the GPS connection status from the accuracy of the received locations.
     */
    private void validateLocationAccuracy(Location location) {
        if (DriveSession.currentDriveState.isDriving()) {
            if (location.getAccuracy() >= 50) {
                if (firstInaccurateLocationTimestamp == null) {
                    firstAccurateLocationTimeStamp = null;
                    firstInaccurateLocationTimestamp = SystemClock.elapsedRealtime();
                }
            } else if (firstAccurateLocationTimeStamp == null) {
                firstInaccurateLocationTimestamp = null;
                firstAccurateLocationTimeStamp = SystemClock.elapsedRealtime();
            }
            Long inaccurateDuration = null;
            if (firstInaccurateLocationTimestamp != null) {
                inaccurateDuration = SystemClock.elapsedRealtime() - firstInaccurateLocationTimestamp;
            }
            Long accurateDuration = null;
            if (firstAccurateLocationTimeStamp != null) {
                accurateDuration = SystemClock.elapsedRealtime() - firstAccurateLocationTimeStamp;
            }
            if (inaccurateDuration != null && inaccurateDuration >= TimeUnit.SECONDS.toMillis(30L)) {
                if (currentGPSConnectionStatus != GpsStatus.BAD_GPS) {
                    AppUtils.tagEventWithParams("location - bad accuracy received",
                            new StringParam[]{new StringParam("accuracy",
                                    String.valueOf((int) location.getAccuracy()))});
                }
                setCurrentGPSConnectionStatus(GpsStatus.BAD_GPS);
            } else if (accurateDuration != null && accurateDuration >= TimeUnit.SECONDS.toMillis(10L)) {
                setCurrentGPSConnectionStatus(GpsStatus.GPS);
            }
        }
    }

    @Override
    public void onLocationProviderStatusChanged(boolean available) {
        setCurrentGPSConnectionStatus(available ? GpsStatus.GPS : GpsStatus.NO_GPS);
    }

    /**
     * Caches the location when caching is enabled, keeping at most 200 locations per list.
     */
    public final void collectLocation(Location location, boolean withInterval) {
        synchronized (this) {
            if (!shouldKeepCachedLocations) {
                return;
            }
            if (withInterval) {
                intervalLocationCaching.add(location);
                if (intervalLocationCaching.size() > 200) {
                    intervalLocationCaching.remove(0);
                }
            } else {
                realtimeLocationCaching.add(location);
                if (realtimeLocationCaching.size() > 200) {
                    realtimeLocationCaching.remove(0);
                }
            }
        }
    }

    /**
     * Converts the cached locations to a JSONObject.
     */
    @org.jetbrains.annotations.NotNull
    public final synchronized JSONObject getConvertedCachedLocations() {
        try {
            JSONArray realtimeLocations = new JSONArray();
            JSONArray intervalLocations = new JSONArray();
            for (Location location : new ArrayList<>(realtimeLocationCaching)) {
                realtimeLocations.put(Extensions.toJson(location));
            }
            for (Location location : new ArrayList<>(intervalLocationCaching)) {
                intervalLocations.put(Extensions.toJson(location));
            }
            JSONObject object = new JSONObject();
            object.put("locations_r", realtimeLocations);
            object.put("locations_i", intervalLocations);
            return object;
        } catch (JSONException exception) {
            throw AppLocationService.<RuntimeException>sneakyThrow(exception);
        }
    }

    /**
     * Restarts this service.
     */
    public final void resetLocationProvider() {
        stop();
        start();
    }

    // Rethrows the exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion extends SingletonHolder<AppLocationService> {

        private Companion() {
            super(AppLocationService::new);
        }
    }
}
