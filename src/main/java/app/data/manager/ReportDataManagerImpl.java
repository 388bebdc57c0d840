/*
 * Builds the single ReportDataManager on first request, holding the application context, and fills
 * its service fields and listeners set in init_. The service fields stay null until init_ runs,
 * and the last service is only created when AppVariant.isFeatureDisabled() returns false.
 */
package app.data.manager;

import android.content.Context;

import app.cache.destination.dao.ContextWelreNixStore;
import app.alerts.AppVariant;
import elnetro.data.ElneTroDataService;
import app.police.hotspots.PoliceHotspotDataService;
import h.a.c.g.c.roadworks.RoadWorksDataService;
import app.data.fmdata.TrafficDataService;
import h.a.c.g.c.traveltimes.TravelTimesDataService;

public final class ReportDataManagerImpl extends ReportDataManager {
    public Context appContext;

    public static ReportDataManagerImpl instance_;

    public ReportDataManagerImpl(Context context) {
        appContext = context;
    }

    public static ReportDataManagerImpl getInstance_(Context context) {
        if (instance_ == null) {
            // Clear the static notifier while the instance is built and restore it afterwards
            org.androidannotations.api.view.OnViewChangedNotifier previous = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(null);
            // instance_ is assigned before init_, so a service whose base constructor calls
            // getInstance_ during init_ gets this instance instead of building another.
            instance_ = new ReportDataManagerImpl(context.getApplicationContext());
            instance_.init_();
            org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previous);
        }
        return instance_;
    }

    public static ReportDataManagerImpl getInstance(Context context) {
        return getInstance_(context);
    }

    void init_() {
        new ContextWelreNixStore(appContext);
        this.context = appContext;
        speedTrapManager = TrafficDataService.Companion.getInstance(context);
        incidentManager = PoliceHotspotDataService.Companion.getInstance(context);
        travelTimeManager = RoadWorksDataService.Companion.getInstance(context);
        trafficJamManager = TravelTimesDataService.Companion.getInstance(context);

        listeners.add(speedTrapManager);
        listeners.add(incidentManager);
        listeners.add(travelTimeManager);
        listeners.add(trafficJamManager);

        // When the feature is disabled, policeHotspotManager stays null and is neither started nor
        // notified.
        if (!AppVariant.isFeatureDisabled()) {
            policeHotspotManager = ElneTroDataService.companion.getInstance(context);
            listeners.add(policeHotspotManager);
        }
    }
}
