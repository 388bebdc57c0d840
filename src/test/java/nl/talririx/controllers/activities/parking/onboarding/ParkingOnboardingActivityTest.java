package nl.talririx.controllers.activities.parking.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import androidx.fragment.app.Fragment;

import com.vtrafic.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import static nl.talririx.services.parking.ParkingStandIn.shown;

import app.alerts.PreferenceKeys;
import nl.talririx.controllers.activities.parking.register.ParkingRegisterActivity;

/**
 * Parking onboarding of a driver without a parking account: the introduction, then the pricing
 * with the transaction cost of the settings, then on to registering.
 */
@RunWith(RobolectricTestRunner.class)
public class ParkingOnboardingActivityTest {

    @Test
    public void introductionThenPricingThenRegistration() {
        // The introduction's confetti asks for frames without end; frames come only as the clock moves.
        ShadowChoreographer.setPaused(true);
        ParkingOnboardingActivity activity = Robolectric.buildActivity(ParkingOnboardingActivity.class).setup().get();
        PreferenceKeys.parkingTransactionCost.putInt(activity, 35);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ParkingOnboardingIntroductionFragment", shown(activity).getClass().getSimpleName());

        activity.findViewById(R.id.continueBtn).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Fragment pricing = shown(activity);
        assertEquals("ParkingOnboardingPricingFragment", pricing.getClass().getSimpleName());
        String description = ((TextView) pricing.getView().findViewById(R.id.descriptionTv)).getText().toString();
        assertTrue(description, description.contains("0.35") || description.contains("0,35"));

        activity.findViewById(R.id.continueBtn).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ParkingRegisterActivity.class.getName(), next.getComponent().getClassName());
    }
}
