package nl.talririx.controllers.activities.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.alert.PreferenceKeys;
import nl.talririx.R;
import nl.talririx.controllers.activities.main.MainDrawerActivity;

@RunWith(RobolectricTestRunner.class)
public class OnboardingActivityTest {

    @Test
    public void onboardingGoesFromPrivacyThroughPermissionToTheMainScreen() {
        PreferenceKeys.finishedTutorial1.set(org.robolectric.RuntimeEnvironment.getApplication(), false);
        OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        NavController nav = ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHostOnboardingFragment)).getNavController();
        assertEquals(R.id.onboardingPrivacyFragment, nav.getCurrentDestination().getId());

        ((CheckBox) activity.findViewById(R.id.fcdCheckBox)).setChecked(true);
        activity.findViewById(R.id.continueButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.onboardingLocationPermissionFragment, nav.getCurrentDestination().getId());
        assertTrue(app.alerts.PreferenceKeys.newPolicyAccepted.getBoolean(activity));

        activity.findViewById(R.id.continueButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.onboardingEndFragment, nav.getCurrentDestination().getId());
        assertTrue("the tutorial is not marked finished", PreferenceKeys.finishedTutorial1.get(activity));

        activity.findViewById(R.id.fragmentOnboardingEndSkipButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("skip opened nothing", next);
        assertEquals(MainDrawerActivity.class.getName(), next.getComponent().getClassName());
    }
}
