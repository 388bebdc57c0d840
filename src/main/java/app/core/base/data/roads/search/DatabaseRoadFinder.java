package app.core.base.data.roads.search;

import android.content.Context;

import java.util.ArrayList;

import app.cache.destination.dao.RoadDatabase;
import app.data.database.RoadBeDatabase;

import nl.talririx.fmcore.service.roadinfo.model.RoadBE;

/**
 * Searches the local Belgian road database (the only one that holds the coordinates of both ends).
 */
public final class DatabaseRoadFinder implements RoadFinder {
    private final RoadDatabase roadDatabase = new RoadDatabase();

    public DatabaseRoadFinder(Context context) {
        roadDatabase.context = context.getApplicationContext();
        roadDatabase.beHelper = new RoadBeDatabase(roadDatabase.context);
    }

    @Override
    public ArrayList<RoadBE> findRoads(String name) {
        return roadDatabase.searchBeRoads(name);
    }
}
