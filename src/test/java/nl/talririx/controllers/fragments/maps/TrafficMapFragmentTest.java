package nl.talririx.controllers.fragments.maps;

import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.map.layer.MapLayer;
import app.report.loader.FilteredIncidentLoader;
import app.report.loader.IncidentLoader;
import app.report.loader.TrafficJamLoader;
import app.report.loader.TrafficTileLayer;
import nl.talririx.controllers.fragments.report.RoadTab;

/**
 * The traffic map tab of the reports overview (the main screen's road tab): its map carries the
 * report layers for incidents and traffic jams and the traffic tile layer. (No Google map is drawn
 * here, so the pins themselves are not placed.)
 */
@RunWith(RobolectricTestRunner.class)
public class TrafficMapFragmentTest {

    @Test
    public void theTrafficMapTabCarriesTheReportLayers() {
        try (RoadTab road = new RoadTab()) {
            road.show(road.overview.trafficMapFragment);

            List<Class<?>> layers = new ArrayList<>();
            for (MapLayer layer : road.overview.trafficMapFragment.mapFragment.presenter.layers) {
                layers.add(layer.getClass());
            }
            assertTrue(String.valueOf(layers), layers.contains(IncidentLoader.class) && layers.contains(FilteredIncidentLoader.class)
                    && layers.contains(TrafficJamLoader.class) && layers.contains(TrafficTileLayer.class));
        }
    }
}
