package nl.talririx.controllers.fragments.settings.advanced.general;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.vtrafic.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.alerts.PreferenceKeys;
import nl.talririx.controllers.activities.settings.SettingsActivity;
import nl.talririx.controllers.activities.settings.SettingsPath;
import nl.talririx.views.settings.SettingsNormalLayout;

@RunWith(RobolectricTestRunner.class)
public class SettingsExtraFunctionsFragmentTest {

    /** Advanced -> extra functions: the bumpy-road row unlocks with its code, then its switch turns detection on. */
    @Test
    public void unlockedBumpyRoadDetectionCanBeTurnedOn() {
        SettingsActivity activity = SettingsPath.open(R.id.homeAdvanced, R.id.extraFunctions);

        SettingsPath.tap(activity.findViewById(R.id.bumpyRoadDetection));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etCode)).setText("7420");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(PreferenceKeys.extraLockedBumpyroad.getBoolean(activity));

        // Back on the page, the row's switch is free.
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.extraFunctions).findViewById(R.id.mainLayout).performClick();
        ShadowLooper.idleMainLooper();
        SettingsNormalLayout bumpyRoad = activity.findViewById(R.id.bumpyRoadDetection);
        bumpyRoad.toggle.performClick();
        assertTrue(PreferenceKeys.bumpmeisterEnabled.getBoolean(activity));
    }
}
