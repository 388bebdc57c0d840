package app.cache.destination.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.roads.RoadList;
import nl.talririx.fmcore.service.roadinfo.model.RoadNL;

@RunWith(RobolectricTestRunner.class)
public class RoadCacheTest {

    /**
     * The favorite roads kept in the preferences ("A2~A12") are read back from the bundled roads
     * database in name order, and a road is found by the start of its name.
     */
    @Test
    public void favoriteRoadsAndSearchComeFromTheRoadsDatabase() {
        Application app = RuntimeEnvironment.getApplication();
        new app.data.database.RoadDatabase(app).copyFromAssets();
        RoadCache cache = new RoadCache(app);
        cache.nlFavorites.set(app, "A2~A12");

        RoadList<RoadNL> favorites = cache.getNlFavoriteRoads();

        assertEquals(Arrays.asList("A12", "A2"), favorites.getNames());
        assertTrue(favorites.hasName("A2"));
        assertEquals("A12", cache.searchNlRoads("A1").name);
    }
}
