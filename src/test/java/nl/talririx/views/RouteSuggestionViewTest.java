package nl.talririx.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.location.GpsFix;
import app.cache.destination.SavedDestinations;
import app.model.enums.DestinationGroup;
import app.state.LocationHistory;
import app.status.GPSConnectionManager;
import app.status.InternetStatus;
import nl.talririx.R;
import nl.talririx.controllers.activities.main.MainDrawerActivity;
import nl.talririx.models.data.talnelio.PointOfInterest;
import nl.talririx.models.eventbuses.RouteSuggestionBus;

/**
 * Driving away with a saved home and work: when the destination prediction names a place near the
 * saved work address, the main screen's route suggestion slides up for "Work" and asks for the route.
 */
@RunWith(RobolectricTestRunner.class)
public class RouteSuggestionViewTest {

    @After
    public void clearPrediction() {
        RouteSuggestionBus.getBusTalneLio().subject.onNext(null);
        LocationHistory.lastLocation = null;
    }

    @Test
    public void predictedWorkDestinationShowsTheSuggestion() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SavedDestinations.save(context, SavedDestinations.destination("Domplein, Utrecht", 52.0907, 5.1214, DestinationGroup.HOME),
                SavedDestinations.destination("Zuidas, Amsterdam", 52.3380, 4.8720, DestinationGroup.WORK));

        MainDrawerActivity main = Robolectric.buildActivity(MainDrawerActivity.class).setup().get();
        RouteSuggestionView suggestion = main.findViewById(R.id.routeSuggestionView);
        assertEquals(View.GONE, suggestion.getVisibility());

        Location driving = GpsFix.at(52.0907, 5.1214);
        driving.setSpeed(50 / 3.6f);
        LocationHistory.lastLocation = driving;
        GPSConnectionManager.internetConnectionBus().emit(InternetStatus.INTERNET);
        Location work = new Location("poi");
        work.setLatitude(52.3385);
        work.setLongitude(4.8725);
        RouteSuggestionBus.getBusTalneLio().emit(new PointOfInterest(7, work, 200.0));

        for (long end = System.currentTimeMillis() + 10000; suggestion.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals("the suggestion did not show", View.VISIBLE, suggestion.getVisibility());
        TextView name = suggestion.findViewById(R.id.routeSuggestionDestinationTv);
        assertEquals(context.getString(com.vtrafic.app.R.string.common_work), name.getText().toString());
        assertEquals("Zuidas, Amsterdam", suggestion.destination.getLocationName());

        // once it is up, it asks for the route to work
        for (int i = 0; i < 20 && !suggestion.hasBeenShownBefore; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("the suggestion did not ask for the route", suggestion.hasBeenShownBefore);

        // the route's answer reaches the view on the main thread and shows the travel time
        TextView travelTime = suggestion.findViewById(R.id.routeSuggestionETATv);
        for (long end = System.currentTimeMillis() + 10000; travelTime.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals("the route's answer did not reach the suggestion", View.VISIBLE, travelTime.getVisibility());
        assertFalse(travelTime.getText().toString().isEmpty());
        suggestion.timer.stopTimer();
    }

}
