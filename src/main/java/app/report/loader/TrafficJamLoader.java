/*
 * Keeps a map report layer filled with traffic jams from the shared ReportDataManager, keyed by
 * reportKey. reload runs on start, on each traffic-jams cache emission and on every onUpdate call.
 * onDestroy unsubscribes the dispatcher.
 */
package app.report.loader;

import android.content.Context;

import app.alert.PreferenceKeys;
import app.data.manager.ReportDataManager;
import app.data.manager.ReportDataManagerImpl;
import app.core.map.layer.ReportLayer;
import app.map.markers.MapController;
import app.utils.LoggerProvider;

import nl.talririx.fmcore.data.model.reports.TrafficJam;

public class TrafficJamLoader extends ReportLayer<TrafficJam> {

    public ReportDataManager repository;

    public TrafficJamLoader(Context context, MapController mapProvider) {
        super(context, mapProvider, PreferenceKeys.filemeldingenEnabled, 1);
        repository = ReportDataManagerImpl.getInstance(context);
    }

    @Override
    public void onDestroy() {
        dispatcher.unsubscribeAll();
    }

    @Override
    public void onStart() {
        super.onStart();
        addListener(LoggerProvider.appUtils.getTrafficJamsCache().subscribe(ignored -> {
            reload();
        }));
        reload();
    }

    /**
     * Each call refetches the full list and replaces the layer's reports; the dbID given to
     * onUpdate does not narrow the query.
     */
    public void reload() {
        setReports(repository.getTrafficJams(reportKey));
    }

    @Override
    public void onUpdate(Integer dbID) {
        reload();
    }

}
