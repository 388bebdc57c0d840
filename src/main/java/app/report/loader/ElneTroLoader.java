/*
 * Keeps a map report layer filled with ElneTro reports from the shared ReportDataManager. onStart
 * subscribes to the average-speed-checks cache and loads once, and each cache emission or onUpdate
 * call repeats the same reload; onDestroy unsubscribes everything held by the dispatcher.
 */
package app.report.loader;

import android.content.Context;

import app.core.map.layer.ReportLayer;
import app.map.markers.MapController;
import app.alert.PreferenceKeys;
import app.data.manager.ReportDataManager;
import app.data.manager.ReportDataManagerImpl;
import app.utils.LoggerProvider;

import nl.talririx.fmcore.data.model.reports.ElneTro;

public class ElneTroLoader extends ReportLayer<ElneTro> {

    /**
     * Shared manager from getInstance, queried with the layer's reportKey on every reload.
     */
    public ReportDataManager repository;

    public ElneTroLoader(Context context, MapController mapProvider) {
        super(context, mapProvider, PreferenceKeys.signalTraject, 1);
        repository = ReportDataManagerImpl.getInstance(context);
    }

    @Override
    public void onDestroy() {
        dispatcher.unsubscribeAll();
    }

    @Override
    public void onStart() {
        super.onStart();
        addListener(LoggerProvider.appUtils.getAvgSpeedChecksCache().subscribe(ignored -> {
            reload();
        }));
        reload();
    }

    /**
     * Refetches the whole list and replaces the layer's reports; the dbID given to onUpdate is not
     * used to narrow the query.
     */
    public void reload() {
        setReports(repository.getAvgSpeedChecks(reportKey));
    }

    @Override
    public void onUpdate(Integer dbID) {
        reload();
    }

}
