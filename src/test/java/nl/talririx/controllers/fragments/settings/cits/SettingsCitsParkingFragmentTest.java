package nl.talririx.controllers.fragments.settings.cits;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.vtrafic.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import android.widget.LinearLayout;
import android.widget.TextView;

import app.alerts.AppPreferences;
import app.singleton.Singletons;
import app.vehicleprofile.VehicleProfileManager;
import nl.talririx.fmcore.data.model.vehicle.VehicleType;
import nl.talririx.views.settings.SettingsNormalLayout;
import nl.talririx.controllers.activities.settings.SettingsActivity;
import nl.talririx.controllers.activities.settings.SettingsPath;
import nl.talririx.views.settings.SettingsEditTextLayout;

@RunWith(RobolectricTestRunner.class)
public class SettingsCitsParkingFragmentTest {

    /**
     * The parking details screen opens the settings with cits_parking_key: the vehicle settings
     * page stores a typed height, refuses text that is no positive number, and shows the trailer
     * weight once the trailer is switched on.
     */
    @Test
    public void vehicleDimensionsAndTrailerAreStored() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class).putExtra("cits_parking_key", true);
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        SettingsEditTextLayout height = activity.findViewById(R.id.vehicleHeight);
        height.editText.setText("high");
        height.findViewById(R.id.btnSave).performClick();
        assertEquals(Integer.valueOf(0), AppPreferences.getInt(activity, AppPreferences.vehicleHeight));
        height.editText.setText("310");
        height.findViewById(R.id.btnSave).performClick();
        assertEquals(Integer.valueOf(310), AppPreferences.getInt(activity, AppPreferences.vehicleHeight));
        assertEquals(310, height.value);

        boolean trailer = AppPreferences.getBoolean(activity, AppPreferences.vehicleTrailer);
        activity.findViewById(R.id.vehicleTrailer).findViewById(R.id.mainLayout).performClick();
        assertEquals(!trailer, AppPreferences.getBoolean(activity, AppPreferences.vehicleTrailer));
        assertEquals(trailer ? View.GONE : View.VISIBLE, activity.findViewById(R.id.trailerWeight).getVisibility());
    }

    /**
     * The vehicle type row of the parking vehicle settings opens the vehicle types; picking the truck
     * makes the truck profile the current one, stores the type and shows it back on the row.
     */
    @Test
    public void aPickedVehicleTypeBecomesTheCurrentProfile() {
        Singletons.reset(VehicleProfileManager.Companion, VehicleProfileManager.class);
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class).putExtra("cits_parking_key", true);
            SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
            ShadowLooper.idleMainLooper();
            SettingsPath.tap(activity.findViewById(R.id.vehicleType));

            LinearLayout types = activity.findViewById(R.id.vehicleTypeList);
            SettingsNormalLayout truck = (SettingsNormalLayout) types.getChildAt(1);
            assertEquals(activity.getString(R.string.vehicle_type_truck), ((TextView) truck.findViewById(R.id.txtPrimary)).getText().toString());
            SettingsPath.tap(truck);

            assertEquals(VehicleType.TRUCK, VehicleProfileManager.getInstance(activity).currentVehicleProfile.getVehicleType());
            assertEquals("TRUCK", AppPreferences.getString(activity, AppPreferences.vehicleType));
            TextView value = activity.findViewById(R.id.vehicleType).findViewById(R.id.txtValue);
            assertEquals(activity.getString(R.string.vehicle_type_truck), value.getText().toString());
        } finally {
            Singletons.reset(VehicleProfileManager.Companion, VehicleProfileManager.class);
        }
    }
}
