/*
 * Shows police hotspots on a map report layer, reading them from the shared ReportDataManager by
 * reportKey. onStart loads once and reloads on each police-hotspots cache emission, with the load
 * written inline in both places. onDestroy unsubscribes the dispatcher.
 */
package app.report.loader;

import android.content.Context;

import app.core.map.layer.ReportLayer;
import app.map.markers.MapController;
import app.alert.PreferenceKeys;
import app.data.manager.ReportDataManager;
import app.data.manager.ReportDataManagerImpl;
import app.utils.LoggerProvider;

import nl.talririx.fmcore.data.model.reports.PoliceHotspot;

public class PoliceHotspotLoader extends ReportLayer<PoliceHotspot> {

    public ReportDataManager repository;

    public PoliceHotspotLoader(Context context, MapController mapProvider) {
        super(context, mapProvider, PreferenceKeys.fmProHotspotsEnabled, 2);
        repository = ReportDataManagerImpl.getInstance(context);
    }

    @Override
    public void onDestroy() {
        dispatcher.unsubscribeAll();
    }

    @Override
    public void onStart() {
        super.onStart();
        addListener(LoggerProvider.appUtils.getPoliceHotspotsCache().subscribe(ignored -> {
            setReports(repository.getPoliceHotspots(reportKey));
        }));
        setReports(repository.getPoliceHotspots(reportKey));
    }

    /**
     * Does nothing, so database-id updates never reload hotspots; in this class only onStart and
     * cache emissions do.
     */
    @Override
    public void onUpdate(Integer dbID) {}

}
