package app.ui.parking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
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
import nl.talririx.controllers.activities.parking.ParkingActivity;
import nl.talririx.services.parking.Parking4411Api;
import nl.talririx.services.parking.ParkingStandIn;

/**
 * The drawer's parking row: while the configuration switches parking on, the main screen's drawer
 * has it, and a tap opens the parking screens: a signed-in driver's parking home.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuParkingViewHolderTest {

    @Test
    public void theDrawersParkingRowOpensParking() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceKeys.parkingEnabled.set(context, true);
        Parking4411Api.INSTANCE.saveOAuthToken(context, new ParkingStandIn().register());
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
        assertEquals(ParkingActivity.class.getName(), opened.getComponent().getClassName());
        ParkingActivity parking = Robolectric.buildActivity(ParkingActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ParkingHomeFragment", ParkingStandIn.shownName(parking));
        Parking4411Api.INSTANCE.saveOAuthToken(context, null);
    }
}
