package app.core.base.data.roads.search;

import java.util.ArrayList;

import nl.talririx.fmcore.service.roadinfo.model.RoadBE;

/**
 * Finds the roads, with the coordinates of both ends, whose name starts with a search term.
 */
public interface RoadFinder {
    ArrayList<RoadBE> findRoads(String name);
}
