/*
 * Routes the per-country maps from the incidents and road-works caches into
 * ReportsOverviewFragment, picking the path by kind. Incidents go straight to
 * updateIncidentsOverview, using the selected country's list or an empty one. Road works are
 * split: bumpy-road items are merged into the incidents, and the rest are stored as road works
 * before a debounced refresh is queued.
 */
package nl.talririx.controllers.fragments.report;

import rx.functions.Action1;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import nl.talririx.fmcore.data.model.reports.Incident;
import nl.talririx.fmcore.data.model.reports.IncidentType;

public final class DataLoadCallback<T> implements Action1 {
    // 0: incidents, 1: road works
    public final int kind;
    public final Object target;

    @Override
    public final void call(Object value) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                Map map = (Map) value;
                ReportsOverviewFragment reportsOverviewFragment = (ReportsOverviewFragment) this.target;
                // The int country is boxed for the lookup; a country missing from the map gives
                // null, which becomes an empty list.
                Iterable list = (List) map.get(reportsOverviewFragment.selectedUserCountry);
                if (list == null) {
                    list = new ArrayList();
                }
                // Bumpy roads arrive with the road works but are shown as incidents
                ArrayList bumpyRoads = new ArrayList();
                for (Object next : list) {
                    if (((Incident) next).getIncidentType() == IncidentType.BUMPY_ROAD) {
                        bumpyRoads.add(next);
                    }
                }
                ArrayList roadWorks = new ArrayList();
                for (Object item : list) {
                    // contains uses equals, so any item equal to a bumpy road is left out too.
                    // Example: [A bumpy, B, C bumpy] gives bumpy [A, C] and road works [B].
                    if (!bumpyRoads.contains((Incident) item)) {
                        roadWorks.add(item);
                    }
                }
                // Both this merge and the queue call below schedule a refresh; the 150 ms debounce
                // folds them into one load.
                reportsOverviewFragment.updateIncidentsOverview(bumpyRoads, true);
                reportsOverviewFragment.roadWorksForCurrentCountry = roadWorks;
                reportsOverviewFragment.queueUpdateReportsWithData(false, "roadWorks");
                return;
            }
            throw null;
        }
        Map map = (Map) value;
        ReportsOverviewFragment reportsOverviewFragment = (ReportsOverviewFragment) this.target;
        List incidents = (List) map.get(reportsOverviewFragment.selectedUserCountry);
        reportsOverviewFragment.updateIncidentsOverview(incidents == null ? new ArrayList() : incidents, false);
    }

    public DataLoadCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
