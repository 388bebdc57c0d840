package app.main.shared.util;

import java.util.Set;

import app.alert.PreferenceKeys;
import app.phoneid.prefs.PrefValue;

/**
 * The signed-in user's counters that the achievements and statistics read (PreferenceKeys' user_*
 * values, the highest speed, 0-100 time and time driven), under the names that logging out uses to
 * put them back to their defaults.
 */
public final class UserProgressPreferences {
    public static final PrefValue<Set<String>> unlockedItems = PreferenceKeys.userVisitedCountries;
    public static final PrefValue<Integer> currentLevel = PreferenceKeys.userUsedAppConsecutivelyCurrent;
    public static final PrefValue<Integer> displayedLevel = PreferenceKeys.userUsedAppConsecutivelyTop;
    public static final PrefValue<Integer> currentPoints = PreferenceKeys.userFinishedNavigation;
    public static final PrefValue<Long> lastUpdateTime = PreferenceKeys.userLastUsedApp;
    public static final PrefValue<Integer> pendingPoints = PreferenceKeys.userTimesInTraffic;
    public static final PrefValue<Boolean> levelUpShown = PreferenceKeys.userWasPro;
    public static final PrefValue<Integer> tripCount = PreferenceKeys.userTimesSpotted;
    public static final PrefValue<Float> totalDistance = PreferenceKeys.userKilometersDriven;
    public static final PrefValue<Set<String>> visitedAreas = PreferenceKeys.userVisitedProvinces;
    public static final PrefValue<Integer> weeklyTripCount = PreferenceKeys.userAvoidedSpeeding;
    public static final PrefValue<Integer> weeklyPoints = PreferenceKeys.fmProHighestSpeed;
    public static final PrefValue<Float> weeklyDistance = PreferenceKeys.fmProZeroToHundred;
    public static final PrefValue<Long> weekStartTime = PreferenceKeys.journeyMillisecondsTraveled;

    private UserProgressPreferences() {
    }
}
