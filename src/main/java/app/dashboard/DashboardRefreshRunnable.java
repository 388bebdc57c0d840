package app.dashboard;

import android.content.Context;

import java.util.List;
import java.util.Map;

import app.alerts.WelreNixRequest;
import app.inarea.AreaReportManager;
import app.location.LocationBusHub;
import app.utils.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import nl.talririx.controllers.fragments.dashboard.DashboardFragment;
import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.fmcore.service.event.EventBus;
import rx.subscriptions.CompositeSubscription;

public final class DashboardRefreshRunnable implements Runnable {
    public final DashboardFragment fragment;

    public DashboardRefreshRunnable(DashboardFragment dashboardFragment) {
        this.fragment = dashboardFragment;
    }

    /**
     * Each run requests a single dashboard update and never reschedules itself.
     */
    @Override // java.lang.Runnable
    public final void run() {
        DashboardFragment.requestUpdate(this.fragment);
    }

    /**
     * Keeps the dashboard's area reports up to date: each report cache update puts the reports of
     * the current countries in the area manager under the cache's group, then calls onUpdate; so
     * does each load of the stored speed cams around the location.
     */
    public static void register(Context context, CompositeSubscription subscriptions, AreaReportManager<BaseReport> reportsInArea, Function0<Unit> onUpdate) {
        subscribeGroup(AppUtils.getSpeedTrapsCache(), "speedtraps", subscriptions, reportsInArea, onUpdate);
        subscribeGroup(AppUtils.getIncidentsCache(), "incidents", subscriptions, reportsInArea, onUpdate);
        subscribeGroup(AppUtils.getRoadWorksCache(), "roadworks", subscriptions, reportsInArea, onUpdate);
        subscribeGroup(AppUtils.getPoliceHotspotsCache(), "hotspots", subscriptions, reportsInArea, onUpdate);
        subscribeGroup(AppUtils.getAvgSpeedChecksCache(), "avgspeedchecks", subscriptions, reportsInArea, onUpdate);
        subscribeGroup(AppUtils.getTrafficJamsCache(), "trafficjams", subscriptions, reportsInArea, onUpdate);
        // The fixed speed cams come from the stored speed-cam database, around the location.
        WelreNixRequest speedCams = new WelreNixRequest(context, reportsInArea, onUpdate);
        speedCams.load();
        subscriptions.add(LocationBusHub.getBus250M().subscribe(location -> speedCams.load()));
    }

    private static <M extends Map<Integer, ? extends List<? extends BaseReport>>> void subscribeGroup(EventBus<M> cache, String group, CompositeSubscription subscriptions, AreaReportManager<BaseReport> reportsInArea, Function0<Unit> onUpdate) {
        subscriptions.add(cache.subscribe(reportsByCountry -> {
            reportsInArea.updateReports(AppUtils.<BaseReport>filterByCountries(reportsByCountry, app.state.RouteIds.getAllIds()), group);
            onUpdate.invoke();
        }));
    }
}
