package nl.talririx.controllers.activities.achievements;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.vtrafic.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ui.list.ListItem;
import nl.talririx.controllers.activities.main.MainDrawerActivity;
import nl.talririx.fmcore.models.eventbuses.StatisticsBus;
import nl.talririx.models.listitems.menu.MenuListItem;

/** Achievements: the drawer's row opens the screen, which shows the driving statistics as they change. */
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
}
