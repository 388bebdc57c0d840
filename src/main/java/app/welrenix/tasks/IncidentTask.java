package app.welrenix.tasks;

import android.content.Context;
import android.location.Location;

import app.alert.AlertUtil;
import app.config.AppConfig;
import app.eventbus.EventObservable;
import app.inarea.AreaReportManager;
import app.location.LocationBusHub;
import app.log.LogUtil;
import app.singleton.SingletonHolder;
import app.tasks.BaseTask;
import app.utils.LoggerProvider;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import nl.talririx.fmcore.data.model.reports.Incident;
import nl.talririx.fmcore.data.model.reports.IncidentType;
import nl.talririx.fmcore.data.model.reports.PassedReportsHelper;
import nl.talririx.fmcore.models.eventbuses.RoadClosureValidationBus;

import org.slf4j.Logger;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Reflection;

/**
 * Task used to check the GPS location with reports
 */
@kotlin.Metadata(
	  d1 = "\0T\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010#\n\u0002\u0018\u0002\n\0\n\u0002\u0010\"\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\b\n\u0002\u0010\b\n\0\n\u0002\u0010\u000b\n\u0002\b\u0007\u0018\0 '2\u00020\u0001:\u0001'B\u000f\b\u0002\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u001a\u0010\u0012\u001a\u00020\u00132\u0006\u0010\u0014\u001a\u00020\u000f2\b\u0010\u0015\u001a\u0004\u0018\u00010\u0016H\u0002J\u001a\u0010\u0017\u001a\u00020\u00132\u0006\u0010\u0018\u001a\u00020\u000f2\b\u0010\u0015\u001a\u0004\u0018\u00010\u0016H\u0002J\u0010\u0010\u0019\u001a\u00020\u00132\u0006\u0010\u0014\u001a\u00020\u000fH\u0002J\u0010\u0010\u001a\u001a\u00020\u00132\u0006\u0010\u001b\u001a\u00020\u0007H\u0002J\b\u0010\u001c\u001a\u00020\u0013H\u0016J\b\u0010\u001d\u001a\u00020\u0013H\u0016J\f\u0010\u001e\u001a\u00020\u001f*\u00020\u0007H\u0002J(\u0010 \u001a\u00020!*\u00020\u00072\u0006\u0010\u0014\u001a\u00020\u000f2\b\u0010\u000e\u001a\u0004\u0018\u00010\u000f2\b\u0010\u0015\u001a\u0004\u0018\u00010\u0016H\u0002J(\u0010\"\u001a\u00020!*\u00020\u00072\u0006\u0010\u0014\u001a\u00020\u000f2\b\u0010\u000e\u001a\u0004\u0018\u00010\u000f2\b\u0010\u0015\u001a\u0004\u0018\u00010\u0016H\u0002J\u001e\u0010#\u001a\u00020!*\u00020\u00072\u0006\u0010\u0014\u001a\u00020\u000f2\b\u0010\u0015\u001a\u0004\u0018\u00010\u0016H\u0002J\u0014\u0010$\u001a\u00020!*\u00020\u00072\u0006\u0010\u0014\u001a\u00020\u000fH\u0002J\f\u0010%\u001a\u00020!*\u00020\u0007H\u0002J\f\u0010&\u001a\u00020!*\u00020\u0007H\u0002R2\u0010\u0005\u001a&\u0012\f\u0012\n \b*\u0004\u0018\u00010\u00070\u0007 \b*\u0012\u0012\f\u0012\n \b*\u0004\u0018\u00010\u00070\u0007\u0018\u00010\t0\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\n\u0010\u000bR\u0014\u0010\f\u001a\b\u0012\u0004\u0012\u00020\u00070\rX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0010\u0010\u000e\u001a\u0004\u0018\u00010\u000fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0010\u001a\u00020\u0011X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006(",
	  d2 = {"Lnl/talririx/fmcore/service/task/distance/IncidentTask;",
			"Lnl/talririx/fmcore/service/task/BaseTask;", "context", "Landroid/content/Context;",
			"(Landroid/content/Context;)V", "activeIncidents", "", "Lnl/talririx/fmcore/data/model/reports/Incident;",
			"kotlin.jvm.PlatformType", "", "getContext", "()Landroid/content/Context;",
			"incidentsInAreaManager", "Lnl/talririx/fmcore/service/inarea/ReportsInAreaManager;",
			"previousLocation", "Landroid/location/Location;", "recentlyActiveIncidents", "Lnl/talririx/fmcore/data/model/reports/PassedReportsHelper;", "checkForIncidentsThatAreActive", "", "location", "currentRoad", "", "checkIfActiveIncidentsAreStillActive", "userLocation", "onLocationUpdate", "setIncidentActive", "incident", "start", "stop", "getSecondsRadius", "", "isUserDrivingTowards", "", "isUserDrivingTowardsCitrusmeister", "isUserDrivingTowardsOrIsInside", "isUserInsideGPSPath", "shouldBeCheckedForUser", "shouldUserBeNotified",
			"Companion", "fmcore_release"},
	  mv = {1, 1, 16}
)
public final class IncidentTask extends BaseTask {
    public final Set<Incident> activeIncidents;
    public final PassedReportsHelper recentlyActiveIncidents;
    public Location previousLocation;
    public final AreaReportManager<Incident> incidentsInAreaManager;
    public final Context context;
    public static final Companion Companion = new Companion(null);

    public IncidentTask(Context context, DefaultConstructorMarker marker) {
        this.context = context;
        this.activeIncidents = Collections.synchronizedSet(new HashSet<>());
        this.recentlyActiveIncidents = new PassedReportsHelper(0L, 1, null);
        this.incidentsInAreaManager = new AreaReportManager<>(5);
    }

    @Override
    public void start() {
        EventObservable locationBus = LocationBusHub.getBus25M();
        LocationUpdateFunction locationUpdateFunction = new LocationUpdateFunction(this);
        this.subscribe(locationBus.subscribe(new ActionAdapter(locationUpdateFunction)));
        this.subscribe(LoggerProvider.AppUtils.getIncidentsCache().subscribe(new ReportsCallback(0, this)));
        this.subscribe(LoggerProvider.AppUtils.getRoadWorksCache().subscribe(new ReportsCallback(1, this)));
    }

    @Override
    public void stop() {
        this.subscriptions.unsubscribeAll();
    }

    public final synchronized void checkIfActiveIncidentsAreStillActive(Location userLocation, String currentRoad) {
        float radius = AlertUtil.INSTANCE.getCloseFullscreenRadius(this.context, userLocation.getSpeed());
        Iterable<Incident> incidents = this.activeIncidents;
        Intrinsics.checkExpressionValueIsNotNull(incidents, "activeIncidents");
        ArrayList<Incident> incidentsToRemove = new ArrayList<>();
        synchronized (this.activeIncidents) {
            Iterator<Incident> iterator = incidents.iterator();

            while(iterator.hasNext()) {
                Incident incident = iterator.next();
                Intrinsics.checkExpressionValueIsNotNull(incident, "it");
                boolean stillActive = this.isUserDrivingTowardsOrIsInside(incident, userLocation, currentRoad)
                        || !AppConfig.getDetectionConfig().useAlternativeDetection()
                        && incident.getLocation() != null
                        && !(userLocation.distanceTo(incident.getLocation()) > radius);
                if(!stillActive) {
                    incidentsToRemove.add(incident);
                }
            }
        }

        for (Incident incidentToRemove : incidentsToRemove) {
            Logger logger = LogUtil.defaultLogger();
            String format = "[SIGNAL] [SERVICE] [STOP] Incident id: %s | Type: %s Location %s";
            Object[] args = new Object[]{incidentToRemove.getId(), incidentToRemove.getIncidentType(),
                    LoggerProvider.AppUtils.locationToString(incidentToRemove.getLocation())};
            String message = String.format(format, Arrays.copyOf(args, 3));
            Intrinsics.checkExpressionValueIsNotNull(message, "java.lang.String.format(format, *args)");
            LogUtil.logInfo(logger, message);
            Intrinsics.checkExpressionValueIsNotNull(incidentToRemove, "incidentToRemove");
            if(this.shouldUserBeNotified(incidentToRemove)) {
                AppConfig.getIncidentSignaller().setIncidentActive(this.context, incidentToRemove, false);
            }

            this.activeIncidents.remove(incidentToRemove);
            if(incidentToRemove.getIncidentType() == IncidentType.ROAD_CLOSURE) {
                EventObservable roadClosureBus = RoadClosureValidationBus.INSTANCE.getBusRoadClosureValidation();
                RoadClosureValidationBus.Event event = new RoadClosureValidationBus.Event(incidentToRemove, false);
                roadClosureBus.subject.onNext(event);
            }
        }

    }

    public final boolean shouldUserBeNotified(Incident incident) {
        return incident.getShouldSignal() && incident.shouldBeVisibleToUser();
    }

    public final boolean isUserDrivingTowardsOrIsInside(Incident incident, Location location, String currentRoad) {
        if(AppConfig.getDetectionConfig().useAlternativeDetection()) {
            Location previousLocation = this.previousLocation;
            Location incidentLocation = incident.getLocation();
            if(incidentLocation != null) {
                AlertUtil alertUtil = AlertUtil.INSTANCE;
                float currentLocationBearing = location.getBearing();
                Float bearing1 = incident.getBearing1();
                Float bearing2 = incident.getBearing2();
                String incidentRoadName = incident.getRoad();
                if(alertUtil.isBearingDifferenceValid(currentLocationBearing, bearing1, bearing2, 90.0F)) {
                    float incidentDistance = location.distanceTo(incidentLocation);
                    if(!(incidentDistance < 250.0F) && !(incidentDistance > 3000.0F)
                            && alertUtil.isCurrentLocationInRange(location, currentLocationBearing, incidentLocation,
                            incidentDistance,
                            previousLocation != null
                                    ? Math.min(LoggerProvider.AppUtils.angleDifference(Float.valueOf(currentLocationBearing),
                                    Float.valueOf(previousLocation.getBearing())), 30.0F)
                                    : 0.0F)
                            && (alertUtil.areRoadsEqual(incidentRoadName, currentRoad) || incidentDistance <= 500)) {
                        return true;
                    }
                }
            }
        } else {
            Location previousLocation = this.previousLocation;
            Location incidentLocation = incident.getLocation();
            // Mask 512: the last parameter takes its default value
            boolean drivingTowards = incidentLocation != null
                    ? AlertUtil.isDrivingTowards$default(AlertUtil.INSTANCE, location, location.getBearing(),
                    incidentLocation, previousLocation != null ? Float.valueOf(previousLocation.getBearing()) : null,
                    incident.getBearing1(), incident.getBearing2(),
                    Integer.valueOf(IncidentType.ROADWORKS == incident.getIncidentType()
                            ? AppConfig.getRoadworksSettings().getRoadworksSecondsRadius(this.context) : 20),
                    null, currentRoad, 0.0F, 512)
                    : false;
            if(drivingTowards) {
                return true;
            }

            List<LatLng> gpsPath = incident.getGpsPath();
            if(gpsPath != null && gpsPath.size() > 1
                    && LoggerProvider.AppUtils.isOnPathAndDirection(location, gpsPath, 0.0, null, 6)) {
                return true;
            }
        }

        return false;
    }

	public static final class Companion extends SingletonHolder<IncidentTask> {
		public Companion(DefaultConstructorMarker marker) {
			super(new IncidentTaskFactory());
		}
	}

	final class LocationUpdateFunction extends kotlin.jvm.internal.FunctionReference implements kotlin.jvm.functions.Function1 {
		LocationUpdateFunction(IncidentTask task) {
			super(1, task);
		}

		@Override
		public final String getName() {
			return "onLocationUpdate";
		}

		@Override
		public final kotlin.reflect.KDeclarationContainer getOwner() {
			return Reflection.getOrCreateKotlinClass(IncidentTask.class);
		}

		@Override
		public final String getSignature() {
			return "onLocationUpdate(Landroid/location/Location;)V";
		}

		@Override
		public Object invoke(Object value) {
			Location location = (Location)value;
			IncidentTask task = (IncidentTask)this.receiver;
			org.jetbrains.anko.AsyncKt.doAsync(task,  null,  new IncidentCheckAction(task, location));
			return kotlin.Unit.INSTANCE;
		}
	}
}
