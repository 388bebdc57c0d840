package nl.talririx.controllers.fragments.settings.advanced;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.vtrafic.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import app.alerts.AppPreferences;
import nl.talririx.controllers.activities.settings.SettingsActivity;
import nl.talririx.controllers.activities.settings.SettingsPath;

@RunWith(RobolectricTestRunner.class)
public class SettingsAdvancedFragmentTest {

    /** Advanced -> speed traps -> "when": the picked lead time is stored and the page closes. */
    @Test
    public void pickedLeadTimeOfSpeedTrapsIsStored() {
        SettingsActivity activity = SettingsPath.open(R.id.homeAdvanced, R.id.speedTrap, R.id.signalWhen);
        NavController navController = Navigation.findNavController(activity, R.id.navHostSettingsFragment);
        assertEquals(R.id.settingsWhenFragment, navController.getCurrentDestination().getId());

        ArrayList<View> found = new ArrayList<>();
        activity.findViewById(R.id.whenList).findViewsWithText(found, activity.getString(R.string.settings_signal_seconds, 10), View.FIND_VIEWS_WITH_TEXT);
        View row = found.get(0);
        while (!(row instanceof nl.talririx.views.settings.SettingsNormalLayout)) {
            row = (View) row.getParent();
        }
        SettingsPath.tap(row);

        assertEquals(Integer.valueOf(10), AppPreferences.getInt(activity, AppPreferences.signalSpeedTrapSeconds));
        assertEquals(R.id.settingsSignalFragment, navController.getCurrentDestination().getId());
    }

    /** Advanced: the C-ITS traffic-light rows, shown and wired only in internal builds, don't show in this one. */
    @Test
    public void citsRowsAreHidden() {
        SettingsActivity activity = SettingsPath.open(R.id.homeAdvanced);
        for (int row : new int[]{R.id.citsHeader, R.id.citsForceAllVRIs, R.id.citsVRISpeedAdviceEnabled, R.id.citsVRIWaitingMotivationEnabled}) {
            assertEquals(View.GONE, activity.findViewById(row).getVisibility());
        }
    }

    /**
     * Advanced -> forced traffic-light movement (the row that C-ITS internal builds show and join):
     * the page lists the movements, and a picked one is stored.
     */
    @Test
    public void forcedTrafficLightMovementIsStored() {
        SettingsActivity activity = SettingsPath.open(R.id.homeAdvanced);
        NavController navController = Navigation.findNavController(activity, R.id.navHostSettingsFragment);
        Fragment advanced = activity.getSupportFragmentManager().findFragmentById(R.id.navHostSettingsFragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        new NavigationClickListener(16, advanced).onClick(advanced.getView().findViewById(R.id.citsForceAllVRIs));
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.settingsCitsForceAllVRIsFragment, navController.getCurrentDestination().getId());

        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.navHostSettingsFragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        ArrayList<View> found = new ArrayList<>();
        page.getView().findViewsWithText(found, "Protected", View.FIND_VIEWS_WITH_TEXT);
        View row = found.get(0);
        while (!(row instanceof nl.talririx.views.settings.SettingsNormalLayout)) {
            row = (View) row.getParent();
        }
        SettingsPath.tap(row);

        assertEquals("PROTECTED", AppPreferences.getString(activity, AppPreferences.citsForceAllVris));
        assertEquals(R.id.settingsAdvancedFragment, navController.getCurrentDestination().getId());
    }
}
