package app.avoidance;

import android.content.Context;
import android.location.Location;
import android.os.SystemClock;

import landeto.cits.sdk.core.model.request.VehicleInfo;
import landeto.cits.sdk.core.model.response.parking.tripadvice.ParkingsTripAdvice;

import com.google.android.gms.maps.model.LatLng;

import app.alerts.CitsHelper;
import app.util.logging.LogHelper;
import app.licenseplate.NavigationState;
import app.tasks.BaseTask;
import app.location.LocationBusHub;
import app.eventbus.EventObservable;
import app.utils.AppUtils;
import app.navigation.routeparts.RouteAnalyzer;
import app.cits.CitsUtilKt;
import app.cits2.CitsManager;
import app.state.LocationHistory;
import app.singleton.SingletonHolder;
import app.route2.RouteServiceImpl;

import java.util.List;

import nl.talririx.fmcore.models.eventbuses.RouteBus;
import nl.talririx.fmcore.models.eventbuses.RouteEvent;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

@kotlin.Metadata(d1 = "\0B\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\t\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\0 \u00182\u00020\u0001:\u0001\u0018B\u000f\b\u0002\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0010\u0010\u000f\u001a\u00020\u00102\u0006\u0010\u0011\u001a\u00020\u0012H\u0002J\u0010\u0010\u0013\u001a\u00020\u00102\u0006\u0010\u0014\u001a\u00020\u0015H\u0002J\b\u0010\u0016\u001a\u00020\u0010H\u0016J\b\u0010\u0017\u001a\u00020\u0010H\u0016R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\bR\u000e\u0010\t\u001a\u00020\nX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\fX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\r\u001a\u00020\u000eX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u0019", d2 = {"Lnl/talririx/tasks/distance/ParkingGuidanceTask;",
        "Lnl/talririx/fmcore/service/task/BaseTask;", "context", "Landroid/content/Context;",
        "(Landroid/content/Context;)V", "citsManager", "Lnl/talririx/fmcore/managers/cits/CitsManager;",
        "getContext", "()Landroid/content/Context;", "lastGuidanceCheck", "", "routeService",
        "Lnl/talririx/services/route/AppRouteServiceImpl;", "routeStopLogged", "", "checkForParkingGuidance", "",
        "location", "Landroid/location/Location;", "onRouteEvent", "routeEvent",
        "Lnl/talririx/fmcore/models/eventbuses/RouteEvent;", "start", "stop", "Companion",
        "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public final class ParkingGuidanceTask extends BaseTask {

    public static final Companion companion = new Companion(null);

    public final CitsManager citsManager;

    public final Context context;

    public long lastGuidanceCheck;

    public final RouteServiceImpl routeService;

    public boolean routeStopLogged;


    public ParkingGuidanceTask(Context context, kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        this.context = context;
        this.routeService = RouteServiceImpl.Companion.getInstance(context);
        this.citsManager = CitsManager.Companion.getInstance(this.context);
        this.lastGuidanceCheck = -1L;
    }

    @Override
    public void start() {
        EventObservable locationBus = LocationBusHub.getBus25M();

        final class LocationCheckHandler extends FunctionReference implements kotlin.jvm.functions.Function1 {
            @Override
            public Object invoke(Object p1) {
                Location location = (Location) p1;
                if (location == null) {
                    Intrinsics.checkNotNullParameter(null, "p1");
                    throw null;
                }
                ParkingGuidanceTask receiver = (ParkingGuidanceTask) this.receiver;
                if (receiver == null) {
                    throw null;
                }
                kotlin.Pair lastLocationPair = NavigationState.lastLocationPair;
                if (lastLocationPair != null) {
                    ParkingsTripAdvice tripAdvice = NavigationState.parkingTripAdvice;
                    if (tripAdvice != null) {
                        RouteAnalyzer activeRoute = receiver.routeService.getActiveRoute();
                        if (activeRoute != null) {
                            List<LatLng> gpsPath = activeRoute.getGpsPath();
                            if (gpsPath != null) {
                                float distance = location.distanceTo((Location) lastLocationPair.getFirst());
                                if (distance <= 10000L && Math.abs(SystemClock.elapsedRealtime() - receiver.lastGuidanceCheck) >= 60000L) {
                                    Context context = receiver.context;
                                    StringBuilder message;
                                    (message = new StringBuilder()).append("Polling parking advices because distance to destination is ");
                                    message.append(Math.round((int) distance / 50.0) * 50);
                                    message.append(" meters");
                                    LogHelper.logParkingGuidance(context, message.toString());
                                    receiver.lastGuidanceCheck = SystemClock.elapsedRealtime();
                                    CitsManager citsManager = receiver.citsManager;
                                    VehicleInfo vehicleInfo = CitsHelper.buildVehicleInfo(receiver.context);
                                    Intrinsics.checkExpressionValueIsNotNull(vehicleInfo, "CitsUtil.getVehicleInfo(context)");
                                    citsManager.getParkingsTripAdvice(gpsPath, vehicleInfo, new AdviceResponseHandler(receiver, tripAdvice));
                                }
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }

            LocationCheckHandler(ParkingGuidanceTask receiver) {
                super(1, receiver);
            }

            @Override
            public final String getName() {
                return "checkForParkingGuidance";
            }

            @Override
            public final kotlin.reflect.KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(ParkingGuidanceTask.class);
            }

            @Override
            public final String getSignature() {
                return "checkForParkingGuidance(Landroid/location/Location;)V";
            }
        }
        LocationCheckHandler locationCheckHandler = new LocationCheckHandler(this);
        this.subscribe(locationBus.subscribe(new SubscriberAction(locationCheckHandler)));
        EventObservable routeBus = RouteBus.getBusUpdated();

        final class RouteEventHandler extends FunctionReference implements kotlin.jvm.functions.Function1 {
            @Override
            public Object invoke(Object p1) {
                RouteEvent routeEvent = (RouteEvent) p1;
                if (routeEvent == null) {
                    Intrinsics.checkNotNullParameter(null, "p1");
                    throw null;
                }

                ParkingGuidanceTask receiver = (ParkingGuidanceTask) this.receiver;

                if (receiver == null) {
                    throw null;
                }

                switch (routeEvent.getRouteState()) {
                    case 7:
                    case 8:
                        if (!receiver.routeStopLogged) {
                            Location lastLocation = LocationHistory.lastLocation;
                            ParkingsTripAdvice tripAdvice = NavigationState.parkingTripAdvice;

                            if (tripAdvice != null) {
                                Location advisedLocation = CitsUtilKt.getLocation(tripAdvice);
                                if (advisedLocation != null) {
                                    float distanceToParking = advisedLocation.distanceTo(lastLocation);

                                    LogHelper.logParkingGuidance(receiver.context, "Route stopped with parking advice active. Distance from user to parking advice location " + Math.round((int) distanceToParking / 25.0) * 25 + " meters and last user location: " + AppUtils.locationToString(lastLocation) + '$');
                                }
                            }

                            receiver.routeStopLogged = true;
                        }
                        break;
                    case 3:
                        receiver.routeStopLogged = false;
                        break;
                }

                return Unit.INSTANCE;
            }

            RouteEventHandler(ParkingGuidanceTask receiver) {
                super(1, receiver);
            }

            @Override
            public final String getName() {
                return "onRouteEvent";
            }

            @Override
            public final kotlin.reflect.KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(ParkingGuidanceTask.class);
            }

            @Override
            public final String getSignature() {
                return "onRouteEvent(Lnl/talririx/fmcore/models/eventbuses/RouteEvent;)V";
            }
        }

        RouteEventHandler routeEventHandler = new RouteEventHandler(this);
        this.subscribe(routeBus.subscribe(new SubscriberAction(routeEventHandler)));
    }

    @Override
    public void stop() {
        this.subscriptions.unsubscribeAll();
    }

    public static final class Companion extends SingletonHolder<ParkingGuidanceTask> {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            super(ParkingGuidanceTaskFactory.instance);
        }
    }
}
