package nl.talririx.controllers.fragments.maps;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.map.layer.MapLayer;
import app.report.loader.FilteredIncidentLoader;
import app.report.loader.IncidentLoader;
import app.report.loader.TrafficJamLoader;
import app.report.loader.TrafficTileLayer;
import nl.talririx.R;
import nl.talririx.controllers.activities.main.MainDrawerActivity;
import nl.talririx.controllers.fragments.report.ReportsOverviewFragment;

/**
 * The traffic map tab of the reports overview (the main screen's road tab): its map carries the
 * report layers for incidents and traffic jams and the traffic tile layer. (No Google map is drawn
 * here, so the pins themselves are not placed.)
 */
@RunWith(RobolectricTestRunner.class)
public class TrafficMapFragmentTest {

    @Test
    public void theTrafficMapTabCarriesTheReportLayers() {
        ActivityController<MainDrawerActivity> controller = Robolectric.buildActivity(MainDrawerActivity.class).setup().visible();
        try {
            MainDrawerActivity main = controller.get();
            main.findViewById(R.id.mainReportsButton).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ReportsOverviewFragment overview = (ReportsOverviewFragment) main.getSupportFragmentManager().findFragmentById(R.id.mainReportsContainer);
            overview.viewPager.setCurrentItem(overview.viewPagerAdapter.fragments.indexOf(overview.trafficMapFragment));
            shadowOf(Looper.getMainLooper()).idle();

            List<Class<?>> layers = new ArrayList<>();
            for (MapLayer layer : overview.trafficMapFragment.mapFragment.presenter.layers) {
                layers.add(layer.getClass());
            }
            assertTrue(String.valueOf(layers), layers.contains(IncidentLoader.class) && layers.contains(FilteredIncidentLoader.class)
                    && layers.contains(TrafficJamLoader.class) && layers.contains(TrafficTileLayer.class));
        } finally {
            controller.pause().stop().destroy();
        }
    }
}
