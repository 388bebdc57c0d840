package app.trip.updates;

import android.content.Context;
import android.os.SystemClock;

import app.achievement.AchievementManager;
import app.alert.PreferenceKeys;
import app.config.AppConfig;

import com.google.gson.Gson;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.fmcore.models.data.statistics.StatisticsData;
import nl.talririx.fmcore.models.data.tripdata.TripData;
import nl.talririx.fmcore.models.enums.ReportType;

import unnamed.TripDataUpdater;

/**
 * Keeps the user's session statistics: the session's TripData (PreferenceKeys.sessionTripData) that the
 * updaters of this package change, the totals fetched from the account, the countries and provinces
 * visited and the reports the user spotted; and hands the alerts the report tasks raise to the app's
 * alert notifier. The launcher starts a session on every launch (a startRoute launch once it has
 * looked up its destination); the foreground service's end ends it (SessionTimeUpdater). Each change
 * of a counter has the achievements checked.
 */
public final class AlertPlayer {
    public static final AlertPlayer instance = new AlertPlayer();
    public static final AlertPlayer INSTANCE = instance;
    public static final Companion companion = new Companion();

    private boolean enabled;

    public static final class Companion {
        /**
         * Starts a session: counts it, marks its start for SessionTimeUpdater and counts the day in
         * the streak of days in a row that the app is used.
         */
        public void start(Context context) {
            instance.enabled = true;
            TripTracker.sessionStartMs = SystemClock.elapsedRealtime();
            instance.update(context, TripDataUpdater.INCREMENT_SESSIONS);
            instance.update(context, countDayUsed(context));
        }

        /**
         * A first use or a use on the day after the last one adds to the streak (and to its top),
         * a later day starts it again at 1, a second use on the same day changes nothing. Answers
         * the updater that copies the streak into the session's TripData.
         */
        private static Function1<TripData, Unit> countDayUsed(Context context) {
            long lastUsed = PreferenceKeys.userLastUsedApp.getLong(context);
            PreferenceKeys.userLastUsedApp.putLong(context, System.currentTimeMillis());
            if (lastUsed < 0) {
                return new ConsecutiveDaysUpdater(context);
            }
            LocalDate lastDay = Instant.ofEpochMilli(lastUsed).atZone(ZoneId.systemDefault()).toLocalDate();
            long days = ChronoUnit.DAYS.between(lastDay, LocalDate.now());
            if (days == 1) {
                int current = PreferenceKeys.userUsedAppConsecutivelyCurrent.getInt(context) + 1;
                PreferenceKeys.userUsedAppConsecutivelyCurrent.putInt(context, current);
                if (current > PreferenceKeys.userUsedAppConsecutivelyTop.getInt(context)) {
                    PreferenceKeys.userUsedAppConsecutivelyTop.putInt(context, current);
                }
            } else if (days != 0) {
                PreferenceKeys.userUsedAppConsecutivelyCurrent.putInt(context, 1);
                return TripDataUpdater.RESET_CONSECUTIVE_DAYS;
            }
            return new ConsecutiveDaysUpdater(context);
        }
    }

    public static AlertPlayer getInstance() {
        return instance;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** Applies the updater to the stored session TripData and stores it again. */
    public void update(Context context, Function1<TripData, Unit> updater) {
        TripData tripData = PreferenceKeys.sessionTripData.get(context);
        if (tripData == PreferenceKeys.sessionTripData.defaultValue) {
            // nothing stored yet: the updater changes a copy, not the preference's default itself
            tripData = new Gson().fromJson(new Gson().toJson(tripData), TripData.class);
        }
        updater.invoke(tripData);
        PreferenceKeys.sessionTripData.put(context, tripData);
        AchievementManager.getInstance(context).checkAchievements(context);
    }

    /** As update, once a session runs. */
    public void play(Context context, Function1<TripData, Unit> updater) {
        if (enabled) {
            update(context, updater);
        }
    }

    /** A report the user made was accepted. */
    public void playAlert(Context context, ReportType reportType) {
        PreferenceKeys.userTimesSpotted.putInt(context, PreferenceKeys.userTimesSpotted.getInt(context) + 1);
        AchievementManager.getInstance(context).checkAchievements(context);
    }

    /** The account's totals replace the ones kept on this device. */
    public void setStatistics(Context context, StatisticsData statisticsData) {
        float totalDistanceInMeters = (float) (statisticsData.getTotalDistanceInKm() * 1000);
        PreferenceKeys.userKilometersDriven.putFloat(context, totalDistanceInMeters);
        PreferenceKeys.journeyMillisecondsTraveled.putLong(context, statisticsData.getTotalTimeDrivenInMilliseconds());
        PreferenceKeys.fmProHighestSpeed.putInt(context, statisticsData.getHighestSpeed());
        PreferenceKeys.fmProZeroToHundred.putFloat(context, statisticsData.getZeroToHundred() / 1000f);
        AchievementManager.getInstance(context).checkAchievements(context);
    }

    /** The user signed out: the statistics of the account are dropped from this device. */
    public void reset(Context context) {
        PreferenceKeys.sessionTripData.remove(context);
        PreferenceKeys.userTimesSpotted.remove(context);
        PreferenceKeys.userKilometersDriven.remove(context);
        PreferenceKeys.journeyMillisecondsTraveled.remove(context);
        PreferenceKeys.fmProHighestSpeed.remove(context);
        PreferenceKeys.fmProZeroToHundred.remove(context);
        PreferenceKeys.userVisitedCountries.remove(context);
        PreferenceKeys.userVisitedProvinces.remove(context);
    }

    /** Records the country the user is in as visited. */
    public void setRouteId(Context context, int countryId) {
        addTo(context, PreferenceKeys.userVisitedCountries.get(context), String.valueOf(countryId), true);
    }

    /** Records the province (region code) the user is in as visited. */
    public void setRouteId(Context context, String provinceCode) {
        addTo(context, PreferenceKeys.userVisitedProvinces.get(context), provinceCode, false);
    }

    private static void addTo(Context context, Set<String> visited, String id, boolean countries) {
        if (id == null || visited.contains(id)) {
            return;
        }
        Set<String> updated = new LinkedHashSet<>(visited);
        updated.add(id);
        if (countries) {
            PreferenceKeys.userVisitedCountries.put(context, updated);
        } else {
            PreferenceKeys.userVisitedProvinces.put(context, updated);
        }
        AchievementManager.getInstance(context).checkAchievements(context);
    }

    public static void preDownloadCountryAlerts(Context context, int countryId) {
        instance.setRouteId(context, countryId);
    }

    public static void preDownloadProvinceAlerts(Context context, String provinceCode) {
        instance.setRouteId(context, provinceCode);
    }

    /** A report task announces a report. */
    public void showAlert(Context context, BaseReport report) {
        AppConfig.getInstance().getEarlyWarningNotifier().showReport(context, report, true);
    }

    /** A report task no longer announces a report. */
    public void removeAlert(Context context, BaseReport report) {
        AppConfig.getInstance().getEarlyWarningNotifier().removeReport(context, report);
    }
}
