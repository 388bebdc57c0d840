/*
 * Feeds a report layer with incidents that first pass removeDisabledReports and then lose every
 * SLOWING_DOWN_TRAFFIC entry. Reloads run on start, on each incidents-cache emission and on
 * onUpdate, and onDestroy unsubscribes the dispatcher. Unlike the sibling loaders, it passes null
 * instead of a preference key to the base layer.
 */
package app.report.loader;

import android.content.Context;

import app.core.map.layer.ReportLayer;
import app.map.markers.MapController;
import app.utils.LoggerProvider;
import app.data.manager.ReportDataManager;
import app.data.manager.ReportDataManagerImpl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import nl.talririx.fmcore.data.model.reports.Incident;
import nl.talririx.fmcore.data.model.reports.IncidentType;

public class FilteredIncidentLoader extends ReportLayer<Incident> {

    /**
     * Field initializers run after the super constructor returns, so this reads the inherited
     * context field.
     */
    public ReportDataManager repository = ReportDataManagerImpl.getInstance(context);

    public FilteredIncidentLoader(Context context, MapController mapProvider) {
        super(context, mapProvider, null, 1);
    }

    @Override
    public void onDestroy() {
        dispatcher.unsubscribeAll();
    }

    @Override
    public void onStart() {
        super.onStart();
        addListener(LoggerProvider.appUtils.getIncidentsCache().subscribe(ignored -> {
            reload();
        }));
        reload();
    }

    public void reload() {
        // The repository result is copied into a new ArrayList, so removeDisabledReports receives
        // a fresh list rather than the one the repository returned.
        List<Incident> filteredReports = LoggerProvider.appUtils.removeDisabledReports(new ArrayList<>(repository.getIncidents(reportKey)), context, false, 2);

        // Removal goes through the iterator so the list can shrink while it is walked; calling
        // filteredReports.remove inside a for-each loop would throw
        // ConcurrentModificationException.
        Iterator<Incident> incidentIter = filteredReports.iterator();
        while (incidentIter.hasNext()) {
            Incident incident = incidentIter.next();
            // Calling equals on the constant means a null incident type cannot throw, and such
            // incidents stay in the list.
            if (IncidentType.SLOWING_DOWN_TRAFFIC.equals(incident.getIncidentType())) {
                incidentIter.remove();
            }
        }

        setReports(filteredReports);
    }

    @Override
    public void onUpdate(Integer dbID) {
        reload();
    }

}
