package nl.talririx.bluetooth.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import nl.talririx.R;

/** J10: the device test screen lists the status and opens the alarm tester. */
@RunWith(RobolectricTestRunner.class)
public class EvnoTroTestActivityTest {

    @Test
    public void alarmEntryOpensTheAlarmTester() {
        EvnoTroTestActivity activity = Robolectric.buildActivity(EvnoTroTestActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.mainListView);
        shadowOf(list).populateItems();
        assertEquals(2, list.getCount());

        list.performItemClick(list.getChildAt(1), 1, 1);
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(EvnoTroTestAlarmActivity.class.getName(), started.getComponent().getClassName());
        Robolectric.buildActivity(EvnoTroTestAlarmActivity.class, started).setup();
    }

    /** Play with the counts still empty sends nothing, and the alarm tester stays open. */
    @Test
    public void playWithEmptyCountsKeepsTheTesterOpen() {
        EvnoTroTestAlarmActivity alarm = Robolectric.buildActivity(EvnoTroTestAlarmActivity.class).setup().get();
        alarm.findViewById(R.id.fm1Play).performClick();
        assertFalse(alarm.isFinishing());
    }
}
