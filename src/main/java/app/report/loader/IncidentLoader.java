/*
 * Loads roadwork reports into a map report layer and passes them through removeDisabledReports
 * before setReports. A reload happens when onStart runs, on each road-works cache emission and on
 * every onUpdate call. onDestroy unsubscribes the dispatcher.
 */
package app.report.loader;

import android.content.Context;

import app.core.map.layer.ReportLayer;
import app.map.markers.MapController;
import app.alert.PreferenceKeys;
import app.data.manager.ReportDataManager;
import app.data.manager.ReportDataManagerImpl;
import app.utils.LoggerProvider;

import nl.talririx.fmcore.data.model.reports.Incident;

public class IncidentLoader extends ReportLayer<Incident> {

    public ReportDataManager repository;

    public IncidentLoader(Context context, MapController mapProvider) {
        super(context, mapProvider, PreferenceKeys.signalIncidentTypeRoadWorks, 2);
        repository = ReportDataManagerImpl.getInstance(context);
    }

    @Override
    public void onDestroy() {
        dispatcher.unsubscribeAll();
    }

    @Override
    public void onStart() {
        super.onStart();
        addListener(LoggerProvider.appUtils.getRoadWorksCache().subscribe(ignored -> {
            reload();
        }));
        reload();
    }

    /**
     * Uses the same filter arguments (false, 2) as FilteredIncidentLoader. Unlike that class, it
     * hands the repository list over without copying it and removes no incident types.
     */
    public void reload() {
        setReports(LoggerProvider.appUtils.removeDisabledReports(repository.getRoadworks(reportKey), context, false, 2));
    }

    @Override
    public void onUpdate(Integer dbID) {
        reload();
    }

}
