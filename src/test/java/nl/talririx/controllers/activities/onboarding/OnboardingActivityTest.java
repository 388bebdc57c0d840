package nl.talririx.controllers.activities.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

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

    /** Turning the phone while the account choice (new user or log in) is open keeps the app running, and the choice closes. */
    @Test
    public void accountChoiceSurvivesARotation() {
        PreferenceKeys.finishedTutorial1.set(org.robolectric.RuntimeEnvironment.getApplication(), false);
        ActivityController<OnboardingActivity> controller = Robolectric.buildActivity(OnboardingActivity.class).setup();
        shadowOf(controller.get().getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        ((CheckBox) controller.get().findViewById(R.id.fcdCheckBox)).setChecked(true);
        for (int i = 0; i < 2; i++) {
            controller.get().findViewById(R.id.continueButton).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        controller.get().findViewById(R.id.fragmentOnboardingEndAccountButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("no account choice", controller.get().getSupportFragmentManager().findFragmentByTag("BaseBottomSheet"));

        RuntimeEnvironment.setQualifiers("+land");
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("BaseBottomSheet"));
    }
}
