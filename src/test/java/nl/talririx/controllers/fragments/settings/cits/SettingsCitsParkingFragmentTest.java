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

import app.alerts.AppPreferences;
import nl.talririx.controllers.activities.settings.SettingsActivity;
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
}
