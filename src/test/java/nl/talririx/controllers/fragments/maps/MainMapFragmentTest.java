package nl.talririx.controllers.fragments.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.vtrafic.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.alerts.PreferenceKeys;

import nl.talririx.controllers.activities.main.MainDrawerActivity;
import nl.talririx.controllers.activities.parking.onboarding.ParkingOnboardingActivity;
import nl.talririx.services.parking.Parking4411BusKt;
import nl.talririx.services.parking.Parking4411Update;
import nl.talririx.services.parking.model.common.Parking4411Session;
import nl.talririx.views.parking.Parking4411MapButton;
import nl.talririx.views.parking.ParkingMapLayout;

/**
 * The main screen's map: the configuration's map fragment under the main map screen, with the
 * parking views over it; the parking views follow the active session that the parking service
 * publishes, and the parking button then opens parking at the zone map.
 */
@RunWith(RobolectricTestRunner.class)
public class MainMapFragmentTest {

    @Test
    public void theMainMapCarriesTheParkingViewsAndTheyFollowTheActiveSession() {
        PreferenceKeys.parkingEnabled.set(RuntimeEnvironment.getApplication(), true);
        MainDrawerActivity main = Robolectric.buildActivity(MainDrawerActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment screen = main.getSupportFragmentManager().findFragmentById(R.id.mainMapContainer);
        assertTrue(screen instanceof MainMapFragment);
        Fragment map = screen.getChildFragmentManager().findFragmentById(R.id.mainMapFragmentContainer);
        assertEquals("MapboxMapFragment", map.getClass().getSimpleName());
        // what the map fragment looks up through its parent
        ParkingMapLayout parking = map.getParentFragment().getView().findViewById(R.id.parkingMapLayout);
        assertTrue(parking.findViewById(R.id.parkingButton) instanceof Parking4411MapButton);

        Parking4411Session session = new Parking4411Session();
        try {
            Parking4411BusKt.getBus4411Update().emit(new Parking4411Update(true, session, null));
            shadowOf(Looper.getMainLooper()).idle();
            assertSame(session, parking.activeParkingSession);
            assertEquals(View.VISIBLE, parking.getVisibility());
            View button = parking.findViewById(R.id.parkingButton);
            assertEquals(View.VISIBLE, button.getVisibility());
            button.performClick();
            Intent opened = shadowOf(main).getNextStartedActivity();
            assertEquals(ParkingOnboardingActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals("OpenParkingLocationFragment", opened.getAction());
        } finally {
            Parking4411BusKt.getBus4411Update().emit(new Parking4411Update(false, null, null));
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(null, parking.activeParkingSession);
    }
}
