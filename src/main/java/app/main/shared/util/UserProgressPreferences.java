package app.main.shared.util;

import java.util.Collections;
import java.util.Set;

import app.phoneid.prefs.PrefValue;

/**
 * The signed-in user's progress kept on the device: level, points, trips and distance, overall and
 * for the current week. Logging out puts them back to these defaults.
 */
public final class UserProgressPreferences {
    public static final PrefValue<Set<String>> unlockedItems = new PrefValue<>("pref_progress_unlocked_items", Collections.<String>emptySet());
    public static final PrefValue<Integer> currentLevel = new PrefValue<>("pref_progress_current_level", 1);
    public static final PrefValue<Integer> displayedLevel = new PrefValue<>("pref_progress_displayed_level", 1);
    public static final PrefValue<Integer> currentPoints = new PrefValue<>("pref_progress_current_points", 0);
    public static final PrefValue<Long> lastUpdateTime = new PrefValue<>("pref_progress_last_update_time", -1L);
    public static final PrefValue<Integer> pendingPoints = new PrefValue<>("pref_progress_pending_points", 0);
    public static final PrefValue<Boolean> levelUpShown = new PrefValue<>("pref_progress_level_up_shown", false);
    public static final PrefValue<Integer> tripCount = new PrefValue<>("pref_progress_trip_count", 0);
    public static final PrefValue<Float> totalDistance = new PrefValue<>("pref_progress_total_distance", 0.0F);
    public static final PrefValue<Set<String>> visitedAreas = new PrefValue<>("pref_progress_visited_areas", Collections.<String>emptySet());
    public static final PrefValue<Integer> weeklyTripCount = new PrefValue<>("pref_progress_weekly_trip_count", 0);
    public static final PrefValue<Integer> weeklyPoints = new PrefValue<>("pref_progress_weekly_points", 0);
    public static final PrefValue<Float> weeklyDistance = new PrefValue<>("pref_progress_weekly_distance", 0.0F);
    public static final PrefValue<Long> weekStartTime = new PrefValue<>("pref_progress_week_start_time", 0L);

    private UserProgressPreferences() {
    }
}
