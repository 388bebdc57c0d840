package nl.talririx.controllers.fragments.evnotro.pairing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.vtrafic.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import nl.talririx.controllers.activities.main.MainDrawerActivity;

/** J8: closing the last pairing screen ends the flow and returns to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class EvnoTroPairingConnectedFragmentTest {

    @Test
    public void closeReturnsToMainScreen() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EvnoTroPairingConnectedFragment fragment = new EvnoTroPairingConnectedFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        fragment.requireView().findViewById(R.id.fmOnePairingCloseButton).performClick();

        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainDrawerActivity.class.getName(), next.getComponent().getClassName());
    }
}
