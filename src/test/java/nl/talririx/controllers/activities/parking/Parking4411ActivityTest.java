package nl.talririx.controllers.activities.parking;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.vtrafic.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import nl.talririx.services.parking.Parking4411BusKt;
import nl.talririx.services.parking.Parking4411Update;

/** The parking screen: once turning the phone has replaced it, the old screen gets no parking updates. */
@RunWith(RobolectricTestRunner.class)
public class Parking4411ActivityTest {

    @Test
    public void aScreenReplacedByARotationGetsNoMoreUpdates() {
        ActivityController<Parking4411Activity> screen = Robolectric.buildActivity(Parking4411Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), Parking4411Activity.class).setAction("OpenParkingDisabledFragment")).setup();
        Parking4411Activity old = screen.get();
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        View oldSearch = old.findViewById(R.id.searchButton);
        oldSearch.setVisibility(View.VISIBLE);

        // An update hides the search button of a screen that shows no parking map.
        Parking4411BusKt.getBus4411Update().emit(new Parking4411Update(false, null, null));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, screen.get().<View>findViewById(R.id.searchButton).getVisibility());
        assertEquals(View.VISIBLE, oldSearch.getVisibility());
    }
}
