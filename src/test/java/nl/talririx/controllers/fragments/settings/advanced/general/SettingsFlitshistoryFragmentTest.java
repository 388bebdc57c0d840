package nl.talririx.controllers.fragments.settings.advanced.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.vtrafic.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import app.model.enums.UserCountries;
import nl.talririx.controllers.activities.settings.SettingsActivity;
import nl.talririx.controllers.activities.settings.SettingsPath;
import nl.talririx.views.CountryPickerView;

/** The speed-trap history (needs stubs/servers/speedcams.py). */
@RunWith(RobolectricTestRunner.class)
public class SettingsFlitshistoryFragmentTest {

    /** Advanced -> speed-trap history: today's list of the picked country holds a trap reported today. */
    @Test
    public void todaysReportedTrapIsListed() throws Exception {
        SettingsActivity activity = SettingsPath.open(R.id.homeAdvanced, R.id.welreNixHistory);
        NavController navController = Navigation.findNavController(activity, R.id.navHostSettingsFragment);
        assertEquals(R.id.settingsFlitshistoryFragment, navController.getCurrentDestination().getId());
        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.navHostSettingsFragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        Integer country = ((SettingsFlitshistoryFragment) page).selectedUserCountry;

        String road = "A" + (System.nanoTime() % 1000);
        String report = "addReport&deviceid=test&type_id=3&lat=52.1&long=5.1&road=" + road
                + "&value=&direction=0&lanes=0&country_code=" + UserCountries.getCountryCode(country);
        String args = Base64.encodeToString(report.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        try (InputStream in = new URL("http://127.0.0.1:18006/service/" + args).openStream(); Scanner answer = new Scanner(in, "UTF-8")) {
            assertEquals("true", answer.next());
        }

        CountryPickerView picker = activity.findViewById(R.id.countryPickerView);
        picker.selectionListener.onCountrySelected(country);
        RecyclerView list = activity.findViewById(R.id.speedTrapList);
        boolean listed = false;
        long end = System.currentTimeMillis() + 10000;
        while (!listed && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            list.measure(1000, 20000);
            list.layout(0, 0, 1000, 20000);
            java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
            list.findViewsWithText(found, road, android.view.View.FIND_VIEWS_WITH_TEXT);
            listed = !found.isEmpty();
        }
        assertTrue("the reported trap is not in the history", listed);
    }
}
