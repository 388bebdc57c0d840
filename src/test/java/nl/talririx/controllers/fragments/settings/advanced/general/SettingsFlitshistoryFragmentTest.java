package nl.talririx.controllers.fragments.settings.advanced.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.vtrafic.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import app.country2.CountryLookup;
import app.location.GpsFix;
import app.state.LocationHistory;
import app.trajectory.speedtrap.SpeedTrapViewHolder;
import nl.talririx.controllers.activities.report.ReportActivity;
import nl.talririx.controllers.activities.settings.SettingsActivity;
import nl.talririx.controllers.activities.settings.SettingsPath;
import nl.talririx.views.CountryPickerView;

/** The speed-trap history (needs stubs/servers/speedcams.py). */
@RunWith(RobolectricTestRunner.class)
public class SettingsFlitshistoryFragmentTest {

    /** A trap reported on the report hub today is listed in advanced -> speed-trap history for its country, at the post reported. */
    @Test
    public void todaysReportedTrapIsListed() throws Exception {
        // the supported countries are read in the background, as at the program's start: the hub places the trap in the Netherlands
        CountryLookup lookup = CountryLookup.getInstance(RuntimeEnvironment.getApplication());
        long end = System.currentTimeMillis() + 10000;
        while (lookup.countries.isEmpty() && System.currentTimeMillis() < end) {
            Thread.yield();
        }
        LocationHistory.lastLocation = GpsFix.at(52.1, 5.1);
        ReportActivity hub;
        try {
            hub = Robolectric.buildActivity(ReportActivity.class).setup().get();
        } finally {
            LocationHistory.lastLocation = null;
        }
        RecyclerView types = hub.findViewById(R.id.reportTypeList);
        types.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        types.layout(0, 0, 1000, 3000);
        // ReportActivity.REPORT_TYPES: the speed trap
        types.findViewHolderForAdapterPosition(9).itemView.performClick();
        ShadowActivity.IntentForResult wizard = shadowOf(hub).getNextStartedActivityForResult();
        // four digits: no other run's road holds this one's name
        String road = "A" + (1000 + System.nanoTime() % 9000);
        // the wizard hands the post in hectometres: 609 for post 60.9
        shadowOf(hub).receiveResult(wizard.intent, Activity.RESULT_OK,
                new Intent().putExtra("reportRoad", road).putExtra("reportSpeedTrap", 609).putExtra("reportDirection", 1));

        SettingsActivity activity = SettingsPath.open(R.id.homeAdvanced, R.id.welreNixHistory);
        NavController navController = Navigation.findNavController(activity, R.id.navHostSettingsFragment);
        assertEquals(R.id.settingsFlitshistoryFragment, navController.getCurrentDestination().getId());
        CountryPickerView picker = activity.findViewById(R.id.countryPickerView);
        RecyclerView list = activity.findViewById(R.id.speedTrapList);
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        boolean listed = false;
        end = System.currentTimeMillis() + 10000;
        for (int round = 0; !listed && System.currentTimeMillis() < end; round++) {
            // the hub sends in the background: ask for the list again now and then
            if (round % 25 == 0) picker.selectionListener.onCountrySelected(hub.countryId);
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            list.measure(1000, 20000);
            list.layout(0, 0, 1000, 20000);
            list.findViewsWithText(found, road, android.view.View.FIND_VIEWS_WITH_TEXT);
            listed = !found.isEmpty();
        }
        assertTrue("the reported trap is not in the history", listed);
        assertEquals("60.9", ((SpeedTrapViewHolder) list.findContainingViewHolder(found.get(0))).hmpView.getText().toString());
    }
}
