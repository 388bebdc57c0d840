package nl.talririx.controllers.activities.citsParking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.view.View;
import android.widget.TextView;

import com.vtrafic.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;

import app.alerts.AppPreferences;
import nl.talririx.controllers.activities.settings.SettingsActivity;
import nl.talririx.fmcore.models.data.cits.CitsParking;
import nl.talririx.views.settings.SettingsEditTextLayout;

@RunWith(RobolectricTestRunner.class)
public class CitsParkingActivityTest {

    /**
     * A tapped off-street parking opens its details: name, free spaces and address; "Vehicle
     * settings" opens the vehicle settings page of the settings screen, and a car made 2.40 m wide
     * there no longer fits the parking's 2.20 m: back on the details, the warning shows.
     */
    @Test
    public void showsTheParkingAndOpensTheVehicleSettings() {
        Application app = RuntimeEnvironment.getApplication();
        Location location = new Location("test");
        location.setLatitude(52.09);
        location.setLongitude(5.11);
        CitsParking parking = new CitsParking("p1", "Central garage", "NL", "Stationsplein 1", 12, 100, 80, 5,
                location, true, true, new HashMap<>(), new ArrayList<>(), 0, 0, 0, 220, 0, 0);
        Intent intent = new Intent(app, CitsParkingActivity_.class).putExtra("mCitsParking", parking);
        AppPreferences.setInt(app, AppPreferences.vehicleWidth, 180);
        ActivityController<CitsParkingActivity_> screen = Robolectric.buildActivity(CitsParkingActivity_.class, intent).setup();
        CitsParkingActivity activity = screen.get();
        assertEquals(View.GONE, activity.errorDialog.getVisibility());

        assertEquals("Central garage", ((TextView) activity.findViewById(R.id.txtParkingTitle)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.txtFreeParkingSpaces)).getText().toString().contains("12"));
        assertEquals("Stationsplein 1", ((TextView) activity.findViewById(R.id.txtAddress)).getText().toString());

        activity.vehicleSettingsButton.performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("cits_parking_key", false));

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        SettingsEditTextLayout width = settings.findViewById(R.id.vehicleWidth);
        width.editText.setText("240");
        width.findViewById(R.id.btnSave).performClick();
        screen.pause().resume();
        assertEquals(View.VISIBLE, activity.errorDialog.getVisibility());
        // entry and exit, once each
        assertEquals(2, activity.openingHoursContent.getChildCount());
    }
}
