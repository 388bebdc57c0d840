package nl.talririx.controllers.activities.achievements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

import com.vtrafic.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import app.trip.updates.AlertPlayer;
import app.ui.list.ListItem;
import nl.talririx.controllers.activities.launcher.LauncherActivity;
import nl.talririx.controllers.activities.main.MainDrawerActivity;
import nl.talririx.fmcore.models.eventbuses.StatisticsBus;
import nl.talririx.models.listitems.menu.MenuListItem;

/** Achievements: the drawer's row opens the screen, which shows the driving statistics as they change, each achievement's progress and the dialog of one newly reached. */
@RunWith(RobolectricTestRunner.class)
public class AchievementsActivityTest {

    @Test
    public void drawerRowOpensTheAchievementsWithTheLiveHighestSpeed() {
        MainDrawerActivity main = Robolectric.buildActivity(MainDrawerActivity.class).setup().get();
        for (ListItem item : main.menuAdapter.items) {
            if (item instanceof MenuListItem && ((MenuListItem) item).getTitle() == R.string.settings_achievements) {
                main.onListItemClicked(item);
            }
        }
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AchievementsActivity.class.getName(), next.getComponent().getClassName());

        AchievementsActivity activity = Robolectric.buildActivity(AchievementsActivity.class, next).setup().get();
        StatisticsBus.getBusHighestSpeedChanged().emit(123);
        shadowOf(Looper.getMainLooper()).idle();

        TextView highestSpeed = activity.findViewById(R.id.achievementsHighestSpeed);
        assertEquals(activity.getString(R.string.achievements_speed_value, 123), highestSpeed.getText().toString());
    }

    @Test
    public void achievementsShowTheProgressOfTheUsersCounters() {
        Context context = RuntimeEnvironment.getApplication();
        // the country detector records each Dutch province the user drives in
        for (String province : new String[]{"NL-GR", "NL-FR", "NL-DR", "NL-NH", "NL-FL", "NL-OV", "NL-ZH", "NL-UT", "NL-GE", "NL-ZE", "NL-NB", "NL-LI"}) {
            AlertPlayer.preDownloadProvinceAlerts(context, province);
        }
        AlertPlayer.instance.playAlert(context, null);

        // the dialog of the achievement reached throws confetti, which asks for frames without end; frames come only as the clock moves
        ShadowChoreographer.setPaused(true);
        AchievementsActivity activity = Robolectric.buildActivity(AchievementsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.achievementsList);
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 4000);

        assertEquals(10, list.getAdapter().getItemCount());
        Map<String, String> progress = new HashMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            progress.put(((TextView) row.findViewById(R.id.achievementTitle)).getText().toString(),
                    ((TextView) row.findViewById(R.id.achievementProgressText)).getText().toString());
        }
        assertEquals("12/12", progress.get(activity.getString(R.string.achievement_netherlands)));
        assertEquals("0/11", progress.get(activity.getString(R.string.achievement_belgium)));
        assertEquals("1/10", progress.get(activity.getString(R.string.achievement_spotter)));
    }

    @Test
    public void reachingAnAchievementNotifiesOnceAndTheTapOpensTheAchievements() {
        Context context = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 11; i++) {
            // a report the user made was accepted
            AlertPlayer.instance.playAlert(context, null);
        }

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("one notification for the spotter achievement", 1, shadowOf(manager).getAllNotifications().size());
        Intent tap = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(LauncherActivity.class.getName(), tap.getComponent().getClassName());

        // the launcher hands the notification's action on to the main screen
        MainDrawerActivity main = Robolectric.buildActivity(MainDrawerActivity.class, new Intent(context, MainDrawerActivity.class).setAction(tap.getAction())).setup().get();
        Intent achievements = shadowOf(main).getNextStartedActivity();
        assertEquals(AchievementsActivity.class.getName(), achievements.getComponent().getClassName());

        // the achievements screen shows the reached achievement's dialog (with confetti, see above), once
        ShadowChoreographer.setPaused(true);
        int shown = ShadowDialog.getShownDialogs().size();
        Robolectric.buildActivity(AchievementsActivity.class, achievements).setup();
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(context.getString(R.string.achievement_spotter), ((TextView) dialog.findViewById(R.id.dialogAchievementTitle)).getText().toString());
        dialog.findViewById(R.id.dialogAchievementNextButton).performClick();
        assertFalse(dialog.isShowing());
        Robolectric.buildActivity(AchievementsActivity.class, achievements).setup();
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
    }
}
