package nl.talririx.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.alerts.PreferenceKeys;
import nl.talririx.R;
import nl.talririx.controllers.activities.main.MainDrawerActivity;
import nl.talririx.controllers.activities.parking.onboarding.ParkingOnboardingActivity;
import nl.talririx.services.parking.Parking4411Api;
import nl.talririx.services.parking.Parking4411BusKt;
import nl.talririx.services.parking.Parking4411Update;
import nl.talririx.services.parking.model.common.Parking4411Session;

/**
 * The parking panel over the main screen's map: while the parking service reports an active
 * session, the panel shows it and its button opens parking; when the session ends, the panel goes.
 */
@RunWith(RobolectricTestRunner.class)
public class Parking4411DashboardViewTest {

    @After
    public void noSession() {
        Parking4411BusKt.getBus4411Update().emit(new Parking4411Update(false, null, null));
    }

    @Test
    public void activeSessionShowsThePanel() {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceKeys.parkingEnabled.set(context, true);
        MainDrawerActivity main = Robolectric.buildActivity(MainDrawerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Parking4411DashboardView panel = main.findViewById(R.id.parkingDashboardView);
        assertEquals(View.GONE, panel.getVisibility());

        String start = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date());
        Parking4411Session session = Parking4411Api.INSTANCE.getGson().fromJson("{\"id\": 7, \"time_start\": \"" + start + "\"}", Parking4411Session.class);
        Parking4411BusKt.getBus4411Update().emit(new Parking4411Update(true, session, null));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(View.VISIBLE, panel.findViewById(R.id.activeParkingSessionContainer).getVisibility());

        // Its button opens parking at the zone map (a driver who is not signed in starts the onboarding first).
        panel.findViewById(R.id.goToParkingSessionButton).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ParkingOnboardingActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("OpenParkingLocationFragment", opened.getAction());

        Parking4411BusKt.getBus4411Update().emit(new Parking4411Update(false, null, null));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, panel.getVisibility());
    }
}
