package app.viewholder.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.appnexus.opensdk.BannerAdView;
import com.vtrafic.app.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.alerts.PreferenceKeys;
import app.country.CountryDetector;
import app.model.enums.UserCountries;
import app.state.RouteIds;
import nl.talririx.controllers.fragments.report.RoadTab;

/**
 * Banner ads in the report lists: once the trial is over (an install older than a week, as under
 * Robolectric), the reports overview's list carries an ad row whose banner asks a Dutch user's ad
 * (the placements of the configuration's Dutch tags), with the strip sizes and the 15-minute refresh.
 */
@RunWith(RobolectricTestRunner.class)
public class AdBannerViewHolderTest {

    @Test
    public void reportListShowsABannerThatRequestsItsAd() throws Exception {
        // a phone that has been on for a while: a banner loads at most once per 15 minutes of uptime
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(16));
        // a user in the Netherlands; the configuration download stores the placements by country
        CountryDetector detector = (CountryDetector) CountryDetector.Companion.getInstance(RuntimeEnvironment.getApplication());
        int country = RouteIds.currentId;
        detector.setCurrentCountry(UserCountries.NETHERLANDS);
        PreferenceKeys.dfptagsAndroidNl.putString(RuntimeEnvironment.getApplication(), "{\"primary\":\"nl-primary\",\"secondary\":\"nl-secondary\"}");
        try (RoadTab road = new RoadTab()) {
            RecyclerView list = road.overview.trafficJamsReportFragment.getView().findViewById(R.id.baseRecyclerView);
            // the user opens the jams tab; its list is built in the background from the report caches
            road.show(road.overview.trafficJamsReportFragment);
            BannerAdView banner = null;
            // lists built before the tab was open carry a banner that loads nothing: wait for the open tab's list
            for (long end = System.currentTimeMillis() + 10000; (banner == null || banner.getAdSizes().isEmpty()) && System.currentTimeMillis() < end; Thread.sleep(50)) {
                shadowOf(Looper.getMainLooper()).idle();
                list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 600, 3000);
                for (int i = 0; i < list.getChildCount(); i++) {
                    if (list.getChildAt(i) instanceof BannerAdView) banner = (BannerAdView) list.getChildAt(i);
                }
            }
            assertNotNull("no ad row in the report list", banner);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(900000, banner.getAutoRefreshInterval());
            assertTrue("the banner asked for no ad", banner.getAdSizes().size() >= 2);
            assertEquals(320, banner.getAdSizes().get(0).width());
            assertTrue(banner.getPlacementID(), banner.getPlacementID().startsWith("nl-"));
        } finally {
            detector.setCurrentCountry(country);
            PreferenceKeys.dfptagsAndroidNl.putString(RuntimeEnvironment.getApplication(), "");
        }
    }
}
