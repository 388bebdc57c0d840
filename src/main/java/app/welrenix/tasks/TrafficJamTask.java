package app.welrenix.tasks;

import android.content.Context;
import android.location.Location;

import landeto.cits.sdk.core.model.enums.monitoring.UseCase;
import landeto.cits.sdk.core.model.request.MonitoringAlert;
import landeto.cits.sdk.core.model.request.MonitoringEvent;

import com.google.android.gms.maps.model.LatLng;

import app.config.AppConfig;
import app.state.AvgSpeedState;
import app.state.DirectionState;
import app.state.DriveSession;
import app.state.LocationHistory;
import app.state.RouteIds;
import app.alert.AlertUtil;
import app.alert.PreferenceKeys;
import app.time.CitsAlertSender;
import app.log.LogUtil;
import app.utils.AlertManager;
import app.utils.LoggerProvider;
import app.inarea.AreaReportManager;
import app.location.LocationBusHub;
import app.tasks.BaseTask;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import nl.talririx.fmcore.data.model.reports.TrafficJam;

@kotlin.Metadata(d1 = "\0J\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0007\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0005\b\u0016\u0018\0 \u001c2\u00020\u0001:\u0001\u001cB\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J$\u0010\u000f\u001a\u0004\u0018\u00010\f2\u0006\u0010\u0010\u001a\u00020\u00112\u0006\u0010\u0012\u001a\u00020\u00132\b\u0010\u0014\u001a\u0004\u0018\u00010\u0015H\u0002J$\u0010\u0016\u001a\u0004\u0018\u00010\f2\u0006\u0010\u0010\u001a\u00020\u00112\u0006\u0010\u0012\u001a\u00020\u00132\b\u0010\u0014\u001a\u0004\u0018\u00010\u0015H\u0002J\u0010\u0010\u0017\u001a\u00020\u00182\u0006\u0010\u0010\u001a\u00020\u0011H\u0003J\b\u0010\u0019\u001a\u00020\u0018H\u0016J\b\u0010\u001a\u001a\u00020\u0018H\u0016J&\u0010\u001b\u001a\u00020\n*\u00020\f2\u0006\u0010\u0010\u001a\u00020\u00112\u0006\u0010\u0012\u001a\u00020\u00132\b\u0010\u0014\u001a\u0004\u0018\u00010\u0015H\u0002R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\bR\u000e\u0010\t\u001a\u00020\nX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u000b\u001a\u0004\u0018\u00010\fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0014\u0010\r\u001a\b\u0012\u0004\u0012\u00020\f0\u000eX\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u001d",
        d2 = {"Lnl/talririx/fmcore/service/task/distance/TrafficJamTask;",
                "Lnl/talririx/fmcore/service/task/BaseTask;", "context", "Landroid/content/Context;",
                "(Landroid/content/Context;)V", "alertManager", "Lnl/talririx/fmcore/config/interfaces/AlertManager;",
                "getContext", "()Landroid/content/Context;", "currentTrafficJamDoubleCheck", "", "currentlyActiveTrafficJam",
                "Lnl/talririx/fmcore/data/model/reports/TrafficJam;",
                "trafficJamsInAreaManager", "Lnl/talririx/fmcore/service/inarea/ReportsInAreaManager;",
                "checkForActiveTrafficJam", "location", "Landroid/location/Location;", "userBearing", "",
                "currentRoad", "", "checkIfCurrentTrafficJamIsStillActive", "onLocationUpdate", "", "start",
                "stop", "isActive", "Companion", "fmcore_release"}, mv = {1, 1, 16})
public class TrafficJamTask extends BaseTask {
    public static final TrafficJamTask.Companion Companion = new TrafficJamTask.Companion(null);
    public final AlertManager alertManager;
    public TrafficJam currentJam;
    // When true, a jam that no longer matches is kept for one more update before it is dropped
    public boolean doubleCheck;
    public final Context context;
    public final AreaReportManager<TrafficJam> jamsInAreaManager;

    public TrafficJamTask(Context context) {
        super();
        this.context = context;
        this.alertManager = AppConfig.getAlertManager();
        this.jamsInAreaManager = new AreaReportManager<>(5);
        this.doubleCheck = true;
    }

    public static final void handleLocation(TrafficJamTask task, Location location) {
        task.handleLocation(location);
    }

    private final synchronized void handleLocation(Location location) {
        if (PreferenceKeys.filemeldingenEnabled.getBoolean(this.context)) {
            if (location.hasBearing()) {
                String currentRoad = DirectionState.label;
                float userBearing = location.getBearing();
                TrafficJam currentJam = this.currentJam;
                TrafficJam activeJam;
                boolean shouldAlert;
                TrafficJam result;
                if (currentJam != null) {
                    shouldAlert = this.isUserInJam(currentJam, location, userBearing, currentRoad);
                    if (shouldAlert) {
                        this.doubleCheck = true;
                        activeJam = currentJam;
                    } else if (!this.doubleCheck) {
                        this.doubleCheck = true;
                        activeJam = (TrafficJam)null;
                    } else {
                        this.doubleCheck = false;
                        activeJam = currentJam;
                    }
                } else {
                    activeJam = null;
                }

                if (activeJam == null) {
                    Iterator iterator = this.jamsInAreaManager.getReportsInArea(location).iterator();

                    while(true) {
                        if (iterator.hasNext()) {
                            Object candidate = iterator.next();
                            if (!this.isUserInJam((TrafficJam)candidate, location, userBearing, currentRoad)) {
                                continue;
                            }

                            result = (TrafficJam)candidate;
                        } else {
                            result = null;
                        }
                        break;
                    }
                } else {
                    result = activeJam;
                }

                TrafficJam nextJam;
                if (result != null) {
                    this.alertManager.setTrafficJamAlert(this.context, result, true);
                    DriveSession.wasInTrafficJam = true;
                    Companion.logSignal(Companion, location, result, true);
                    nextJam = result;
                } else {
                    nextJam = result;
                    if (currentJam != null) {
                        this.alertManager.setTrafficJamAlert(this.context, currentJam, false);
                        Companion.logSignal(Companion, location, currentJam, false);
                        nextJam = result;
                    }
                }

                this.currentJam = nextJam;
                if (!AvgSpeedState.active && nextJam != null) {
                    CitsAlertSender sender = CitsAlertSender.INSTANCE;
                    Context context = this.context;
                    Location lastLocation = LocationHistory.lastLocation;
                    if (lastLocation != null) {
                        Location jamLocation = result.getLocation();
                        if (jamLocation != null) {
                            Float jamBearing = result.getBearingBetweenPoint1And2();
                            sender.sendAlert(context, UseCase.TRAFFIC_JAM, new MonitoringEvent(result.getId(), jamLocation, System.currentTimeMillis(), jamBearing != null ? Integer.valueOf((int) jamBearing.floatValue()) : null), new MonitoringAlert(null, lastLocation, System.currentTimeMillis(), null, 9, null));
                        }
                    }
                }

                AvgSpeedState.active = nextJam != null;
            }
        }
    }

    public final boolean isUserInJam(TrafficJam jam, Location location, float userBearing, String currentRoad) {
        boolean active;
        if (AppConfig.getFeatureFlags().isEnabled()) {
            AlertUtil alertUtil = AlertUtil.INSTANCE;
            List<LatLng> gpsPath = jam.getGpsPath();
            AlertUtil.Result state;
            // Only a gps path with at least two points can be matched
            if (gpsPath != null && gpsPath.size() > 1) {
                float distance;
                if (alertUtil.isSameRoad(jam.getRoad(), currentRoad)
                        && (distance = location.distanceTo(jam.getStartLocation())) >= 250.0F
                        && distance <= 3000.0F
                        && alertUtil.isBearingInRange(jam, location, userBearing, 60.0F)) {
                    state = new AlertUtil.Result(true, distance);
                } else {
                    state = new AlertUtil.Result(false, 0.0F, 2);
                }
            } else {
                state = new AlertUtil.Result(false, 0.0F, 2);
            }
            active = state.active;
        } else {
            active = AlertUtil.isActiveReportWithGpsPath$default(AlertUtil.INSTANCE, jam, location, userBearing, currentRoad, Integer.valueOf(AppConfig.getSettings().getRadius(this.context)), null, 0.0F, 96).isActive;
        }

        return active;
    }

    @Override
    public void start() {
        subscribe(LocationBusHub.getBus50M().subscribe(new TrafficJamCallback(this)));
        subscribe(LoggerProvider.AppUtils.getTriggerTrafficJamsCache().subscribe(new rx.functions.Action1<Object>() {
            @Override
            public final void call(Object value) {
                org.jetbrains.anko.AsyncKt.doAsync(TrafficJamTask.this,  null,  receiver -> {
                    Location lastLocation = LocationHistory.lastLocation;
                    if (lastLocation != null) {
                        TrafficJamTask.handleLocation(TrafficJamTask.this, lastLocation);
                    }
                    return kotlin.Unit.INSTANCE;
                });
            }
        }));
        subscribe(LoggerProvider.AppUtils.getTrafficJamsCache().subscribe(new rx.functions.Action1() {
            @Override
            public void call(Object value) {
                Map map = (Map) value;
                final AreaReportManager<TrafficJam> manager = TrafficJamTask.this.jamsInAreaManager;
                AreaReportManager.updateReports$default(manager, LoggerProvider.AppUtils.filterByCountries(map, RouteIds.getAllIds()), null, 2);
            }
        }));
    }

    @Override
    public void stop() {
        this.subscriptions.unsubscribeAll();
    }

    static final class TrafficJamCallback implements rx.functions.Action1 {
        final TrafficJamTask task;

        TrafficJamCallback(TrafficJamTask task) {
            this.task = task;
        }

        @Override
        public void call(Object value) {
            Location location = (Location) value;
            org.jetbrains.anko.AsyncKt.doAsync(task,  null,  new TrafficJamLocationAction(this, location));
        }
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }

        public static final void logSignal(Companion companion, Location location, TrafficJam jam, boolean start) {
            if (AppConfig.getFeatureFlags().isEnabled()) {
                if (start && !AvgSpeedState.active) {
                    LogUtil.logInfo(LogUtil.defaultLogger(), "[SIGNAL] [SERVICE] [START] Traffic jam id: " + jam.getId() + " | " + "Distance: " + location.distanceTo(jam.getStartLocation()) + " | GpsPath: " + jam.getGpsPath() + " | " + "Location: " + LoggerProvider.AppUtils.locationToString(location));
                } else if (!start) {
                    LogUtil.logInfo(LogUtil.defaultLogger(), "[SIGNAL] [SERVICE] [STOP FINISH] Traffic jam id: " + jam.getId() + " | " + "Gps path: " + jam.getGpsPath() + "\n Location " + LoggerProvider.AppUtils.locationToString(location));
                }
            }

        }
    }
}
