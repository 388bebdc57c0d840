/*
 * Tracks driving statistics from location buses between onStart and onStop. onStart loads the
 * stored records and then subscribes to two buses. Real-time fixes go through LocationSpeedAction
 * into checkTopSpeed and checkZeroToHundred. Consecutive fixes from the getBus25M bus add distance
 * and time to TripTracker and to stored totals. Each new record is written to preferences and
 * emitted on a StatisticsBus, while the sent* values, reset on each start, decide when AlertPlayer
 * gets an update; onStop drops the previous fix and all subscriptions.
 */
package app.statistics;

import app.service.BaseService;

import android.content.Context;
import android.location.Location;
import android.os.SystemClock;

import app.alert.PreferenceKeys;
import app.location.LocationBusHub;
import app.trip.updates.AlertPlayer;
import app.trip.updates.KmDrivenUpdater;
import app.trip.updates.TimeDrivenUpdater;
import app.trip.updates.TopSpeedSetter;
import app.trip.updates.TopSprintSetter;
import app.trip.updates.TripTracker;

import java.util.concurrent.TimeUnit;

import nl.talririx.fmcore.models.eventbuses.StatisticsBus;

import rx.Subscription;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * This service keeps track of all the car and driving statistics set by the user.
 */
public final class UserStatisticsService extends BaseService {

    /**
     * Best top speed stored so far, loaded in onStart; static, so it is shared by every instance
     * and by the background threads running the checks.
     */
    public static int highestSpeed;
    /**
     * Best speed already passed to AlertPlayer since the last onStart, which resets it to 0, so
     * the alert follows the current run rather than the stored record.
     */
    public static int sentHighestSpeed;
    /**
     * Fastest stored 0 to 100 km/h time in milliseconds; -1 means no record, and
     * checkZeroToHundred treats any value below 2 as a one-minute limit.
     */
    public static long zeroToHundredMillis = -1L;
    /**
     * Fastest time already passed to AlertPlayer since the last onStart; -1 until one is sent.
     */
    public static long sentZeroToHundredMillis = -1L;

    /**
     * Last fix from the getBus25M bus, the start point of the next distance step; null before the
     * first fix and after onStop.
     */
    public Location previousLocation;
    public boolean zeroToHundredStarted;
    public final Context context;
    /**
     * elapsedRealtime of the latest 0 km/h reading while zeroToHundredStarted is true, otherwise
     * -1.
     */
    public long zeroToHundredStartTime;
    public final String name;

    public UserStatisticsService(Context context) {
        super();
        this.context = context;
        zeroToHundredStartTime = -1L;
        name = "StatisticsService";
    }

    /**
     * Checks for top speed and stores a new highest value, then checks the 0 - 100 km/h time.
     */
    public static final void checkTopSpeed(UserStatisticsService service, int currentSpeedKmH) {
        // Readings outside 0 to 499 km/h change neither record.
        if (currentSpeedKmH >= 0 && 499 >= currentSpeedKmH) {
            if (currentSpeedKmH > highestSpeed) {
                highestSpeed = currentSpeedKmH;

                PreferenceKeys.fmProHighestSpeed.putInt(service.context, currentSpeedKmH);
                StatisticsBus.getBusHighestSpeedChanged().emit(currentSpeedKmH);
            }

            // Example: with a stored record of 130 and a run reaching 90, the stored record stays,
            // but 90 exceeds sentHighestSpeed 0, so AlertPlayer gets TopSpeedSetter(90).
            if (currentSpeedKmH > sentHighestSpeed) {
                sentHighestSpeed = currentSpeedKmH;

                AlertPlayer.INSTANCE.update(service.context, new TopSpeedSetter(currentSpeedKmH));
            }
        }
        service.checkZeroToHundred(currentSpeedKmH);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void onStart() {

        // Set values
        highestSpeed = PreferenceKeys.fmProHighestSpeed.getInt(context);
        // The record is stored as float seconds, so 7.5 becomes 7500 ms.
        zeroToHundredMillis = (long) (PreferenceKeys.fmProZeroToHundred.getFloatOrDefault(context, null) * 1000L);
        sentHighestSpeed = 0;
        sentZeroToHundredMillis = -1L;

        Subscription realTimeSubscription = LocationBusHub.getBusRealTime().subscribe(new Action1<Location>() {
            @Override
            public void call(Location location) {
                // Each fix is handed to LocationSpeedAction on an Anko background thread, so the
                // checks run off the bus thread.
                org.jetbrains.anko.AsyncKt.doAsync(UserStatisticsService.this,  null,  new LocationSpeedAction(UserStatisticsService.this, location));
            }
        });
        addSubscription(realTimeSubscription);

        // Fixes from this bus are handled on the computation scheduler.
        Subscription laneBusSubscription = LocationBusHub.getBus25M().subscribe(new Action1<Location>() {
            @Override
            public void call(Location currentLocation) {

                // Distance calculation
                Location previousLocation = UserStatisticsService.this.previousLocation;
                if (previousLocation != null) {

                    // Straight-line metres between the two fixes.
                    float distanceDrivenInMeters = currentLocation.distanceTo(previousLocation);

                    TripTracker.distanceMeters += distanceDrivenInMeters;
                    AlertPlayer.INSTANCE.update(context, KmDrivenUpdater.instance);

                    // The stored total is in metres; the bus gets whole kilometres, so 12340 m
                    // gives 12.34, rounded to 12.
                    float totalDistanceInMeters = PreferenceKeys.userKilometersDriven.getFloatOrDefault(context, null) + distanceDrivenInMeters;
                    PreferenceKeys.userKilometersDriven.putFloat(context, totalDistanceInMeters);
                    StatisticsBus.getBusTotalDistanceInKm().emit(kotlin.math.MathKt.roundToInt(totalDistanceInMeters / 1000));

                    // Time driven calculation
                    if (distanceDrivenInMeters > 0) {
                        // Time counts only for a step that moved and whose fix time is later, so
                        // repeated or out-of-order fixes add nothing.
                        if (currentLocation.getTime() > previousLocation.getTime()) {

                            long timeDrivenInMilliseconds = currentLocation.getTime() - previousLocation.getTime();

                            TripTracker.timeDrivenMs += timeDrivenInMilliseconds;
                            AlertPlayer.INSTANCE.update(context, TimeDrivenUpdater.instance);

                            long millisecondsTraveled = PreferenceKeys.journeyMillisecondsTraveled.getLong(context) + timeDrivenInMilliseconds;

                            PreferenceKeys.journeyMillisecondsTraveled.putLong(context, millisecondsTraveled);
                            StatisticsBus.getBusTotalTimeDrivenInMilliseconds().emit(millisecondsTraveled);
                        }
                    }
                }

                // Saved in every case, so the first fix after a start only sets the baseline.
                UserStatisticsService.this.previousLocation = currentLocation;
            }
        }, Schedulers.computation());
        addSubscription(laneBusSubscription);
    }

    @Override
    public void onStop() {

        // Cleared so that the next start does not count the distance between the last fix and the
        // first new one.
        previousLocation = null;

        unsubscribeToAll();
    }

    /**
     * Measures the time from 0 km/h to 100 km/h and stores a new fastest value.
     */
    public final void checkZeroToHundred(int currentSpeedKmH) {

        // Values below 2 ms count as one minute
        long zeroToHundredLimit = zeroToHundredMillis;
        // Example: with no record (-1) the limit becomes 60000 ms, so any run over 2 s and under
        // one minute counts.
        if (zeroToHundredLimit < 2) {
            zeroToHundredLimit = TimeUnit.MINUTES.toMillis(1L);
        }
        long sentZeroToHundredLimit = sentZeroToHundredMillis;
        if (sentZeroToHundredLimit < 2) {
            sentZeroToHundredLimit = TimeUnit.MINUTES.toMillis(1L);
        }

        // elapsedRealtime is monotonic, so changes to the wall clock do not skew the timing.
        long nowMillis = SystemClock.elapsedRealtime();

        if (!this.zeroToHundredStarted && currentSpeedKmH == 0) {

            // When zero km/h is first detected
            this.zeroToHundredStarted = true;
            this.zeroToHundredStartTime = nowMillis;
            return;
        }

        // Another 0 km/h reading restarts the clock, so timing begins at the last standstill.
        if (this.zeroToHundredStarted && currentSpeedKmH == 0) {

            // When 0 km/h is detected in between
            this.zeroToHundredStartTime = nowMillis;
        }

        // A run that has not reached 100 km/h within one minute of the last standstill is
        // abandoned.
        if (this.zeroToHundredStarted && Math.abs(nowMillis - this.zeroToHundredStartTime) > TimeUnit.MINUTES.toMillis(1L)) {
            this.zeroToHundredStarted = false;
            this.zeroToHundredStartTime = -1L;
            return;
        }

        // Example: 0 km/h at 1000 ms and 102 km/h at 8500 ms give 7500 ms; with no record it is
        // stored as 7.5 s, emitted, and sent to AlertPlayer.
        if (this.zeroToHundredStarted && currentSpeedKmH >= 100) {
            long timeNeededForACelerationInMillis = Math.abs(nowMillis - this.zeroToHundredStartTime);

            // Times of 2 s or less are never recorded.
            if (timeNeededForACelerationInMillis > TimeUnit.SECONDS.toMillis(2L) && timeNeededForACelerationInMillis < zeroToHundredLimit) {
                zeroToHundredMillis = timeNeededForACelerationInMillis;

                PreferenceKeys.fmProZeroToHundred.putFloat(context, timeNeededForACelerationInMillis / 1000.0F);
                StatisticsBus.getBusZeroToHundredChanged().emit(timeNeededForACelerationInMillis);
            }

            if (timeNeededForACelerationInMillis > TimeUnit.SECONDS.toMillis(2L) && timeNeededForACelerationInMillis < sentZeroToHundredLimit) {
                sentZeroToHundredMillis = timeNeededForACelerationInMillis;

                AlertPlayer.INSTANCE.update(context, new TopSprintSetter(timeNeededForACelerationInMillis));
            }

            // The run ends once 100 km/h is reached, whether or not a record was set; a new run
            // needs another 0 km/h reading.
            this.zeroToHundredStarted = false;
            this.zeroToHundredStartTime = -1L;
        }
    }
}
