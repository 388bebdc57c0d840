package app.ui.parking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.vtrafic.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.alerts.PreferenceKeys;
import nl.talririx.controllers.activities.main.MainDrawerActivity;
import nl.talririx.controllers.activities.parking.touring.Parking4411ActivityOld;

/**
 * The drawer's parking row: while the configuration switches parking on, the main screen's drawer
 * has it, and a tap opens parking as this variant (partner-nav) decides.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuParkingViewHolderTest {

    @Test
    public void theDrawersParkingRowOpensParking() {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceKeys.parkingEnabled.set(context, true);
        MainDrawerActivity main = Robolectric.buildActivity(MainDrawerActivity.class).setup().get();
        main.drawerList.measure(0, 0);
        main.drawerList.layout(0, 0, 1000, 4000);
        View row = null;
        for (int i = 0; i < main.drawerList.getChildCount(); i++) {
            TextView title = main.drawerList.getChildAt(i).findViewById(R.id.listItemMenuTitle);
            if (title != null && main.getString(R.string.menu_parking).contentEquals(title.getText())) {
                row = main.drawerList.getChildAt(i);
            }
        }
        assertNotNull("no parking row in the drawer", row);
        assertNotNull(row.findViewById(R.id.activeParkingSessionTime));

        row.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(Parking4411ActivityOld.class.getName(), opened.getComponent().getClassName());
    }
}
