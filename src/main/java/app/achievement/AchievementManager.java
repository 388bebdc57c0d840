package app.achievement;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.function.ToIntFunction;

import com.vtrafic.app.R;

import app.alert.PreferenceKeys;
import app.alerts.AlertNotifications;
import app.client.ui.notification.NotificationHelpers;

import app.singleton.SingletonHolder;
import nl.talririx.fmcore.data.model.achievement.Achievement;
import nl.talririx.fmcore.data.model.achievement.ScoreAchievement;

/**
 * Holds the user's achievements (one for each user counter; the icons name them), one shared
 * instance built from the application context.
 */
public final class AchievementManager {
    public static final SingletonHolder<AchievementManager> companion = new SingletonHolder<>(AchievementManager::new);
    /** The same holder, under the name of the Kotlin companion object. */
    public static final SingletonHolder<AchievementManager> Companion = companion;

    public final Context context;
    public final List<Achievement> achievements = new ArrayList<>();
    /**
     * Set after the statistics were fetched: true when they replace the local session's progress.
     */
    public boolean clearSession;

    public AchievementManager(Context context) {
        this.context = context;
        // one achievement a counter the app keeps (kilometres are stored in metres)
        add("10k", R.string.achievement_10k, R.string.achievement_10k_text, R.string.achievement_10k_done, R.drawable.ic_achievement_10k, 10000,
                c -> (int) (PreferenceKeys.userKilometersDriven.getFloat(c) / 1000));
        add("netherlands", R.string.achievement_netherlands, R.string.achievement_netherlands_text, R.string.achievement_netherlands_done, R.drawable.ic_achievement_netherlands, 12,
                c -> provincesVisited(c, "NL-"));
        add("belgium", R.string.achievement_belgium, R.string.achievement_belgium_text, R.string.achievement_belgium_done, R.drawable.ic_achievement_belgium, 11,
                c -> provincesVisited(c, "BE-"));
        add("tourist", R.string.achievement_tourist, R.string.achievement_tourist_text, R.string.achievement_tourist_done, R.drawable.ic_achievement_tourist, 5,
                c -> PreferenceKeys.userVisitedCountries.get(c).size());
        add("navigator", R.string.achievement_navigator, R.string.achievement_navigator_text, R.string.achievement_navigator_done, R.drawable.ic_achievement_navigator, 10,
                PreferenceKeys.userFinishedNavigation::getInt);
        add("fanatic", R.string.achievement_fanatic, R.string.achievement_fanatic_text, R.string.achievement_fanatic_done, R.drawable.ic_achievement_fanatic, 7,
                PreferenceKeys.userUsedAppConsecutivelyTop::getInt);
        add("pro", R.string.achievement_pro, R.string.achievement_pro_text, R.string.achievement_pro_done, R.drawable.ic_achievement_pro, 1,
                c -> PreferenceKeys.userWasPro.getBoolean(c) ? 1 : 0);
        add("traffic_driver", R.string.achievement_traffic_driver, R.string.achievement_traffic_driver_text, R.string.achievement_traffic_driver_done, R.drawable.ic_achievement_traffic_driver, 10,
                PreferenceKeys.userTimesInTraffic::getInt);
        add("spotter", R.string.achievement_spotter, R.string.achievement_spotter_text, R.string.achievement_spotter_done, R.drawable.ic_achievement_spotter, 10,
                PreferenceKeys.userTimesSpotted::getInt);
        add("fine_avoider", R.string.achievement_fine_avoider, R.string.achievement_fine_avoider_text, R.string.achievement_fine_avoider_done, R.drawable.ic_achievement_fine_avoider, 10,
                PreferenceKeys.userAvoidedSpeeding::getInt);
    }

    /**
     * Records the date each achievement is first reached and tells the user once, with a notification
     * (while achievement notifications are on in the settings) whose tap opens the achievements.
     */
    public void checkAchievements(Context context) {
        for (Achievement achievement : achievements) {
            if (!achievement.isAchieved(context)) {
                continue;
            }
            achievement.setAchievedDate(context);
            if (!achievement.isNotificationShown(context)) {
                achievement.setNotificationShown(context, true);
                if (PreferenceKeys.achievementNotificationsEnabled.get(context)) {
                    NotificationHelpers.getHelper(context).notificationManager.notify(achievement.getId().hashCode(), AlertNotifications.achievementNotification(context, achievement));
                }
            }
        }
    }

    private void add(String id, int nameRes, int descriptionRes, int achievedMessageRes, int iconRes, int achievedScore, ToIntFunction<Context> currentScore) {
        achievements.add(new ScoreAchievement(id, nameRes, descriptionRes, achievedMessageRes, iconRes, achievedScore, currentScore));
    }

    /** The provinces (region codes from CountryDetector, e.g. NL-UT) of one country that the user has been in. */
    private static int provincesVisited(Context context, String countryPrefix) {
        int count = 0;
        for (String code : PreferenceKeys.userVisitedProvinces.get(context)) {
            if (code.startsWith(countryPrefix)) {
                count++;
            }
        }
        return count;
    }

    public static AchievementManager getInstance(Context context) {
        return companion.getInstance(context);
    }

    public void setClearSession(boolean clearSession) {
        this.clearSession = clearSession;
    }
}
