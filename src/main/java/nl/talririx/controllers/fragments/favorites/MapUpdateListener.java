/*
 * Receives report-map emissions from the data bus for a FavoriteRoadsFragment. The index picks the
 * target field: 0 stores the map as allIncidents and 1 as allRoadWorks. Each call then queues a
 * debounced list refresh.
 */
package nl.talririx.controllers.fragments.favorites;

import rx.functions.Action1;

import java.util.List;
import java.util.Map;

import nl.talririx.fmcore.data.model.reports.Incident;

/**
 * The owner is stored as Object and cast to FavoriteRoadsFragment on every call.
 */
public final class MapUpdateListener<T> implements Action1 {
    public final int index;
    public final Object owner;

    @Override
    public final void call(Object map) {
        int i = this.index;
        if (i != 0) {
            if (i != 1) {
                // Any index other than 0 or 1 ends in a NullPointerException from throw null.
                throw null;
            } else {
                Map<Integer, List<Incident>> incidentMap = (Map<Integer, List<Incident>>) map;

                FavoriteRoadsFragment fav = (FavoriteRoadsFragment)owner;
                fav.allRoadWorks = incidentMap;
                FavoriteRoadsFragment.queueUpdate((FavoriteRoadsFragment)owner);
                return;
            }
        } else {
            Map<Integer, List<Incident>> incidentMap = (Map<Integer, List<Incident>>) map;

            FavoriteRoadsFragment fav = (FavoriteRoadsFragment)owner;
            fav.allIncidents = incidentMap;
            FavoriteRoadsFragment.queueUpdate((FavoriteRoadsFragment)owner);
            return;
        }
    }

    public MapUpdateListener(int i, Object obj) {
        this.index = i;
        this.owner = obj;
    }
}
