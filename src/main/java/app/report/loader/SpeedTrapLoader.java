/*
 * Fills a map report layer with speed traps from the shared ReportDataManager, keyed by reportKey.
 * reload runs on start, on every speed-traps cache emission and on each onUpdate, replacing all
 * reports at once. onDestroy unsubscribes the dispatcher.
 */
package app.report.loader;

import android.content.Context;

import app.alert.PreferenceKeys;
import app.data.manager.ReportDataManager;
import app.data.manager.ReportDataManagerImpl;
import app.core.map.layer.ReportLayer;
import app.map.markers.MapController;
import app.utils.LoggerProvider;

import nl.talririx.fmcore.data.model.reports.SpeedTrap;

public class SpeedTrapLoader extends ReportLayer<SpeedTrap> {

    /**
     * Field initializer that reads the inherited context field; it runs after the super
     * constructor returns.
     */
    public ReportDataManager repository = ReportDataManagerImpl.getInstance(context);

    public SpeedTrapLoader(Context context, MapController mapProvider) {
        super(context, mapProvider, PreferenceKeys.signalFlitser, 0);
    }

    @Override
    public void onDestroy() {
        dispatcher.unsubscribeAll();
    }

    @Override
    public void onStart() {
        super.onStart();
        addListener(LoggerProvider.appUtils.getSpeedTrapsCache().subscribe(ignored -> {
            reload();
        }));
        reload();
    }

    public void reload() {
        setReports(repository.getSpeedTraps(reportKey));
    }

    @Override
    public void onUpdate(Integer dbID) {
        reload();
    }

}
