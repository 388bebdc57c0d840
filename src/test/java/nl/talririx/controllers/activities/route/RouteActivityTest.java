package nl.talririx.controllers.activities.route;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vtrafic.app.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cache.destination.SavedDestinations;
import app.model.enums.DestinationGroup;
import nl.talririx.fmcore.models.data.destinations.Destination;

/** Destination search as the route screen opens it: the suggestions are home, work and the recent searches. */
@RunWith(RobolectricTestRunner.class)
public class RouteActivityTest {

    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(String.valueOf(((TextView) view).getText()));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void searchScreenSuggestsHomeWorkAndRecentSearches() throws Exception {
        Destination recent = new Destination();
        recent.setLocationName("Erasmusbrug, Rotterdam");
        recent.setDestinationLatitude(51.9094);
        recent.setDestinationLongitude(4.4868);
        recent.setDestinationGroupEnum(DestinationGroup.OTHER.databaseEnum);
        SavedDestinations.save(RuntimeEnvironment.getApplication(), recent);

        RouteActivity activity = Robolectric.buildActivity(RouteActivity.class, new Intent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView results = activity.findViewById(R.id.resultsList);
        results.measure(0, 0);
        results.layout(0, 0, 1080, 4000);
        List<String> shown = new ArrayList<>();
        texts(results, shown);
        assertTrue(shown.toString(), shown.contains(activity.getString(R.string.route_add_home_address)));
        assertTrue(shown.toString(), shown.contains(activity.getString(R.string.route_add_work_address)));
        assertTrue(shown.toString(), shown.contains("Erasmusbrug, Rotterdam"));
    }
}
