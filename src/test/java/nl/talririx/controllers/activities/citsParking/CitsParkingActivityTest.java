package nl.talririx.controllers.activities.citsParking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.widget.TextView;

import com.vtrafic.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.HashMap;

import nl.talririx.controllers.activities.settings.SettingsActivity;
import nl.talririx.fmcore.models.data.cits.CitsParking;

@RunWith(RobolectricTestRunner.class)
public class CitsParkingActivityTest {

    /**
     * A tapped off-street parking opens its details: name, free spaces and address; "Vehicle
     * settings" opens the vehicle settings page of the settings screen.
     */
    @Test
    public void showsTheParkingAndOpensTheVehicleSettings() {
        Application app = RuntimeEnvironment.getApplication();
        Location location = new Location("test");
        location.setLatitude(52.09);
        location.setLongitude(5.11);
        CitsParking parking = new CitsParking("p1", "Central garage", "NL", "Stationsplein 1", 12, 100, 80, 5,
                location, true, true, new HashMap<>(), new ArrayList<>(), 0, 0, 0, 0, 0, 0);
        Intent intent = new Intent(app, CitsParkingActivity_.class).putExtra("mCitsParking", parking);
        CitsParkingActivity activity = Robolectric.buildActivity(CitsParkingActivity_.class, intent).setup().get();

        assertEquals("Central garage", ((TextView) activity.findViewById(R.id.txtParkingTitle)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.txtFreeParkingSpaces)).getText().toString().contains("12"));
        assertEquals("Stationsplein 1", ((TextView) activity.findViewById(R.id.txtAddress)).getText().toString());

        activity.vehicleSettingsButton.performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("cits_parking_key", false));
    }
}
