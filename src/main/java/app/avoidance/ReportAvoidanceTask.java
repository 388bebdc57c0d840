package app.avoidance;

import android.content.Context;
import android.location.Location;
import android.os.SystemClock;

import com.google.android.gms.maps.model.LatLng;

import app.alerts.PreferenceKeys;
import app.inarea.AreaReportManager;
import app.location.LocationBusHub;
import app.navigation.directions.NavigationController;
import app.navigation.routeparts.RouteAnalyzer;
import app.route2.RouteServiceImpl;
import app.singleton.SingletonHolder;
import app.state.RouteIds;
import app.tasks.BaseTask;
import app.utils.AppUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.fmcore.data.model.reports.Incident;
import nl.talririx.fmcore.data.model.reports.ReportAvoidanceInfo;
import nl.talririx.fmcore.data.model.reports.TrafficJam;
import nl.talririx.fmcore.data.routes.BaseRoute;
import nl.talririx.fmcore.models.eventbuses.RouteBus;
import nl.talririx.fmcore.models.eventbuses.RouteEvent;

@kotlin.Metadata(d1 = "\0\u0088\u0001\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0002\u0010\t\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010 \n\u0002\b\u0005\u0018\0 42\u00020\u0001:\u000234B\u000f\b\u0002\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0010\u0010\"\u001a\u00020#2\u0006\u0010$\u001a\u00020\u000fH\u0002J \u0010%\u001a\u00020&2\u0006\u0010'\u001a\u00020\u000f2\u0006\u0010(\u001a\u00020)2\u0006\u0010*\u001a\u00020+H\u0002J\b\u0010,\u001a\u00020#H\u0002J\b\u0010-\u001a\u00020&H\u0002J\u001c\u0010.\u001a\u00020#2\u0006\u0010(\u001a\u00020)2\f\u0010/\u001a\b\u0012\u0004\u0012\u00020\u001800J\b\u00101\u001a\u00020#H\u0016J\b\u00102\u001a\u00020#H\u0016R&\u0010\u0005\u001a\u001a\u0012\b\u0012\u00060\u0007R\u00020\u00000\u0006j\f\u0012\b\u0012\u00060\u0007R\u00020\0`\bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\t\u0010\nR\u0014\u0010\u000b\u001a\b\u0012\u0004\u0012\u00020\r0\fX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0010\u0010\u000e\u001a\u0004\u0018\u00010\u000fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u001b\u0010\u0010\u001a\u00020\u00118BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0014\u0010\u0015\u001a\u0004\b\u0012\u0010\u0013R\u001e\u0010\u0016\u001a\u0012\u0012\u0004\u0012\u00020\u00180\u0017j\b\u0012\u0004\u0012\u00020\u0018`\u0019X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0010\u0010\u001a\u001a\u0004\u0018\u00010\u0018X\u0082\u000e\u00a2\u0006\u0002\n\0R*\u0010\u001b\u001a\u001e\u0012\u0004\u0012\u00020\u001d\u0012\u0004\u0012\u00020\u001e0\u001cj\u000e\u0012\u0004\u0012\u00020\u001d\u0012\u0004\u0012\u00020\u001e`\u001fX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010 \u001a\b\u0012\u0004\u0012\u00020!0\fX\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u00065", d2 = {"Lnl/talririx/tasks/distance/ReportAvoidanceTask;",
        "Lnl/talririx/fmcore/service/task/BaseTask;", "context", "Landroid/content/Context;",
        "(Landroid/content/Context;)V", "avoidanceReports", "Ljava/util/HashSet;",
        "Lnl/talririx/tasks/distance/ReportAvoidanceTask$AvoidanceReport;", "Lkotlin/collections/HashSet;",
        "getContext", "()Landroid/content/Context;", "incidentsInAreaManager",
        "Lnl/talririx/fmcore/service/inarea/ReportsInAreaManager;",
        "Lnl/talririx/fmcore/data/model/reports/Incident;", "lastKnownUserLocation", "Landroid/location/Location;",
        "navigationService", "Lnl/talririx/fmcore/interfaces/navigation/NavigationManager;", "getNavigationService",
        "()Lnl/talririx/fmcore/interfaces/navigation/NavigationManager;", "navigationService$delegate",
        "Lkotlin/Lazy;", "pointsDrivenWhileAvoiding", "Ljava/util/ArrayList;",
        "Lcom/google/android/gms/maps/model/LatLng;", "Lkotlin/collections/ArrayList;", "routeDestinationWhileAvoiding",
        "spamFilter", "Ljava/util/HashMap;", "", "", "Lkotlin/collections/HashMap;", "trafficJamsInAreaManager",
        "Lnl/talririx/fmcore/data/model/reports/TrafficJam;", "checkForAvoidanceReports", "", "location",
        "checkIfShouldRerouteForReport", "", "userLocation", "report",
        "Lnl/talririx/fmcore/data/model/reports/BaseReport;", "reportAvoidanceInfo",
        "Lnl/talririx/fmcore/data/model/reports/ReportAvoidanceInfo;", "checkWhichReportsUserAvoided",
        "isUserEligibleForReward", "onUserWantsToAvoidReport", "pathToAvoid", "", "start", "stop", "AvoidanceReport",
        "Companion", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public final class ReportAvoidanceTask extends BaseTask
{
    public static final Companion Companion = new Companion(null);
    public LatLng routeDestination;
    public Location lastKnownUserLocation;
    public final Context context;
    public final kotlin.Lazy navigationService$delegate;
    public final AreaReportManager<Incident> incidentsInAreaManager;
    public final AreaReportManager<TrafficJam> trafficJamsInAreaManager;
    public final HashMap<String, Long> spamFilter;
    public final HashSet<AvoidanceReport> avoidanceReports;
    public final ArrayList<LatLng> pointsDrivenWhileAvoiding;
    
    public ReportAvoidanceTask(final Context context, final kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this.context = context;
        this.navigationService$delegate = kotlin.LazyKt.lazy(new NavigationServiceLoader(this));
        this.incidentsInAreaManager = new AreaReportManager<Incident>(5);
        this.trafficJamsInAreaManager = new AreaReportManager<TrafficJam>(5);
        this.spamFilter = new HashMap<String, Long>();
        this.avoidanceReports = new HashSet<AvoidanceReport>();
        this.pointsDrivenWhileAvoiding = new ArrayList<LatLng>();
    }
    
    public final void onUserWantsToAvoidReport(final BaseReport report, final List<LatLng> pathToAvoid) {
        // mask 8: "passed" takes its default value
        this.avoidanceReports.add(new AvoidanceReport(report, pathToAvoid, new Date(), false, 8));
        final RouteAnalyzer currentRouteAnalyzer = RouteServiceImpl.Companion.getInstance(this.context).getActiveRoute();
        final BaseRoute route = ((currentRouteAnalyzer != null) ? currentRouteAnalyzer.route : null);
        this.routeDestination = ((route != null) ? route.getEndLocation() : null);
    }
    
    @Override
    public void start() {
        this.subscribe(LocationBusHub.getBus25M().subscribe(new rx.functions.Action1() {
            @Override
            public void call(final Object obj) {
                final Location location = (Location) obj;
                if ((PreferenceKeys.socratesRerouteEnabled.isEnabled(ReportAvoidanceTask.this.context) || PreferenceKeys.extraSocratesAmsterdam.isEnabled(ReportAvoidanceTask.this.context))
                        && ((NavigationController) ReportAvoidanceTask.this.navigationService$delegate.getValue()).getCurrentRoute() != null) {
                    org.jetbrains.anko.AsyncKt.doAsync(ReportAvoidanceTask.this,  null,  new AvoidanceCheckJob(ReportAvoidanceTask.this, location));
                }
                if (!ReportAvoidanceTask.this.avoidanceReports.isEmpty()) {
                    ReportAvoidanceTask.this.pointsDrivenWhileAvoiding.add(AppUtils.toLatLng(location));
                    ReportAvoidanceTask.this.lastKnownUserLocation = location;
                }
            }
        }));
        this.subscribe(AppUtils.getTrafficJamsCache().subscribe(new rx.functions.Action1() {
            @Override
            public void call(final Object obj) {
                final Map trafficJamMap = (Map) obj;
                AreaReportManager.updateReports$default(ReportAvoidanceTask.this.trafficJamsInAreaManager,
                        AppUtils.removeDisabledReports$default(AppUtils.filterByCountries(trafficJamMap, RouteIds.getAllIds()), ReportAvoidanceTask.this.context, false, 2),
                        null, 2);
            }
        }));
        this.subscribe(AppUtils.getIncidentsCache().subscribe(new ReportMapHandler<>(0, this)));
        this.subscribe(AppUtils.getRoadWorksCache().subscribe(new ReportMapHandler<>(1, this)));
        this.subscribe(RouteBus.getBusUpdated().subscribe(new rx.functions.Action1() {
            @Override
            public void call(final Object obj) {
                if (((RouteEvent) obj).getRouteState() == 8) {
                    ReportAvoidanceTask.this.spamFilter.clear();
                }
            }
        }));
    }
    
    @Override
    public void stop() {
        this.subscriptions.unsubscribeAll();
        this.spamFilter.clear();
        final boolean empty = this.avoidanceReports.isEmpty();
        boolean checkAvoided;
        if (empty || this.pointsDrivenWhileAvoiding.isEmpty()) {
            checkAvoided = false;
        }
        else if (this.pointsDrivenWhileAvoiding.size() >= 20) {
            checkAvoided = true;
        }
        else {
            final Boolean onPathLatLng = app.core.extensions.ExtensionsKt.applyIfBothNonNull(this.routeDestination, this.lastKnownUserLocation, RouteDestinationCheck.INSTANCE);
            boolean nearDestination = false;
            if (onPathLatLng != null) {
                nearDestination = onPathLatLng;
            }
            checkAvoided = nearDestination;
        }
        if (!checkAvoided) {
            this.avoidanceReports.clear();
            this.pointsDrivenWhileAvoiding.clear();
            this.lastKnownUserLocation = null;
        }
        else {
            org.jetbrains.anko.AsyncKt.doAsync(this,  null,  new AvoidanceNotifier(this));
        }
    }
    
    public final synchronized boolean checkIfShouldRerouteForReport(final Location userLocation, final BaseReport report, final ReportAvoidanceInfo reportAvoidanceInfo) {
        boolean shouldReroute = false;
        final Long lastRerouteAt = this.spamFilter.get(report.getId());
        // Skip reports that triggered a reroute within the last five minutes
        if (lastRerouteAt != null && Math.abs(SystemClock.elapsedRealtime() - lastRerouteAt) <= TimeUnit.MINUTES.toMillis(5L)) {
            return false;
        }
        final RouteAnalyzer currentRoute = ((NavigationController) this.navigationService$delegate.getValue()).getCurrentRoute();
        if (currentRoute != null) {
            final boolean onRoute = AppUtils.isOnRoute(report, currentRoute);
            final float distanceTo = userLocation.distanceTo(report.getLocation());
            int n2 = reportAvoidanceInfo.getMinSignalM();
            final int signalM = reportAvoidanceInfo.getSignalM();
            final int distanceM = (int)distanceTo;
            if (onRoute && n2 <= distanceM && signalM >= distanceM) {
                n2 = 1;
            }
            else {
                n2 = 0;
            }
            shouldReroute = (n2 != 0);
            if (shouldReroute) {
                final Map<String, Long> spamFilter = this.spamFilter;
                final String id = report.getId();
                String filterKey;
                if (id != null) {
                    filterKey = id;
                }
                else {
                    filterKey = "";
                }
                spamFilter.put(filterKey, SystemClock.elapsedRealtime());
            }
            return shouldReroute;
        }
        return false;
    }
    
    public final class AvoidanceReport
    {
        public final BaseReport report;
        public final List<LatLng> pathToAvoid;
        public final Date passedAt;
        public boolean passed;
        
        public AvoidanceReport(final BaseReport report, final List pathToAvoid, final Date passedAt, boolean passed, final int defaultsMask) {
            if ((defaultsMask & 8) != 0) {
                passed = false;
            }
            this.report = report;
            this.pathToAvoid = pathToAvoid;
            this.passedAt = passedAt;
            this.passed = passed;
        }
        
        // Two avoidance reports are equal when their report ids are the same
        @Override
        public boolean equals(final Object o) {
            final AvoidanceReport avoidanceReport = (AvoidanceReport)(!(o instanceof AvoidanceReport) ? null : o);
            return avoidanceReport != null && (this.report.getId() == null ? avoidanceReport.report.getId() == null : this.report.getId().equals(avoidanceReport.report.getId()));
        }
        
        @Override
        public int hashCode() {
            final String id = this.report.getId();
            int hashCode;
            if (id != null) {
                hashCode = id.hashCode();
            }
            else {
                hashCode = 0;
            }
            return hashCode;
        }
    }
    
    public static final class Companion extends SingletonHolder<ReportAvoidanceTask>
    {
        public Companion(final kotlin.jvm.internal.DefaultConstructorMarker marker) {
            super(CompanionFactory.instance);
        }
    }
}
