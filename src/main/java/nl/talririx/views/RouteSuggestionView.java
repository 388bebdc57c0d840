package nl.talririx.views;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

import shared.app.popup.HmpKeySelector;
import shared.app.popup.RoadOccurrence;
import app.config.AppConfig;
import app.utils.AppUtils;
import app.model.enums.DestinationGroup;
import app.navigation.routeparts.RouteAnalyzer;
import app.cache.destination.DestinationRepository;
import nl.talririx.fmcore.service.event.EventBus;
import nl.talririx.fmcore.service.event.SubscriptionManager;
import app.route.callbacks.RouteCalculationCallback;
import app.navigation.directions.NavigationController;
import shared.app.core.service.launch.NavigationLauncher;
import app.hmp.SharedHmpSelector;
import app.route2.RouteServiceImpl;
import app.drivemode.view.WorkDestinationLambda;
import app.drivemode.view.NightmodeTextColorSetter;
import app.drivemode.view.RouteSuggestionLocationHandler;
import app.drivemode.view.InternetStatusSubscriber;
import app.drivemode.view.RouteSuggestionEventCallback;
import app.drivemode.view.SubscribeDestinationsAction;
import app.status.GPSConnectionManager;
import nl.talririx.fmcore.models.eventbuses.AppEventBus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import nl.talririx.R;
import nl.talririx.fmcore.data.model.StringParam;
import ch.hsr.geohash.GeoHash;
import nl.talririx.fmcore.models.data.destinations.Destination;
import nl.talririx.fmcore.models.data.requests.CalculateRouteRequest;
import nl.talririx.fmcore.models.enums.CalculateRouteResponse;
import nl.talririx.fmcore.service.roadinfo.model.Hmp;
import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.models.data.PopupMovementState;
import nl.talririx.models.data.base.BaseBottomPopupTimer;
import nl.talririx.models.data.talnelio.PointOfInterest;
import nl.talririx.models.enums.State;
import nl.talririx.models.eventbuses.InformationStateBus;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.sequences.Sequence;

import unnamed.RoadComparator;
import unnamed.RoadFilters;

@Metadata(d1 = "\0\u00b4\u0001\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\n\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010!\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0007\u0018\0 U2\u00020\u00012\u00020\u0002:\u0002UVB\u001b\b\u0007\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u0012\n\b\u0002\u0010\u0005\u001a\u0004\u0018\u00010\u0006\u00a2\u0006\u0002\u0010\u0007J\u0010\u0010=\u001a\u00020-2\u0006\u00105\u001a\u000206H\u0002J\u0010\u0010>\u001a\u00020-2\u0006\u0010?\u001a\u00020\u001aH\u0016J\u0006\u0010@\u001a\u00020-J(\u0010A\u001a\u00020-2\u0006\u0010B\u001a\u00020C2\u0016\u0010D\u001a\u0012\u0012\u0004\u0012\u00020\u00130Ej\b\u0012\u0004\u0012\u00020\u0013`FH\u0002J\"\u0010G\u001a\u00020-2\b\u0010H\u001a\u0004\u0018\u00010I2\u000e\u0010J\u001a\n\u0012\u0004\u0012\u00020L\u0018\u00010KH\u0016J&\u0010M\u001a\u00020-2\b\u0010H\u001a\u0004\u0018\u00010I2\b\u0010N\u001a\u0004\u0018\u00010C2\b\u0010O\u001a\u0004\u0018\u00010PH\u0016J,\u0010Q\u001a\u00020-2\b\u0010H\u001a\u0004\u0018\u00010I2\u000e\u0010R\u001a\n\u0012\u0004\u0012\u00020C\u0018\u00010K2\b\u0010O\u001a\u0004\u0018\u00010PH\u0016J\u0018\u0010S\u001a\u00020-2\u0006\u0010T\u001a\u00020\u001d2\u0006\u0010\f\u001a\u00020\rH\u0002R\u000e\u0010\b\u001a\u00020\tX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\u000bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u001c\u0010\f\u001a\u0004\u0018\u00010\rX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000e\u0010\u000f\"\u0004\b\u0010\u0010\u0011R\u000e\u0010\u0012\u001a\u00020\u0013X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001a\u0010\u0014\u001a\b\u0012\u0004\u0012\u00020\u00160\u00158VX\u0096\u0004\u00a2\u0006\u0006\u001a\u0004\b\u0017\u0010\u0018R\u000e\u0010\u0019\u001a\u00020\u001aX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u001b\u001a\u00020\u001aX\u0082\u000e\u00a2\u0006\u0002\n\0R\u001c\u0010\u001c\u001a\u0004\u0018\u00010\u001dX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001e\u0010\u001f\"\u0004\b \u0010!R\u000e\u0010\"\u001a\u00020#X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010$\u001a\u00020%8VX\u0096\u0004\u00a2\u0006\u0006\u001a\u0004\b&\u0010'R\u000e\u0010(\u001a\u00020)X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010*\u001a\u00020\u001aX\u0082\u000e\u00a2\u0006\u0002\n\0R\u001a\u0010+\u001a\b\u0012\u0004\u0012\u00020-0,8VX\u0096\u0004\u00a2\u0006\u0006\u001a\u0004\b.\u0010/R\u0014\u00100\u001a\u00020\u001a8VX\u0096\u0004\u00a2\u0006\u0006\u001a\u0004\b1\u00102R\u000e\u00103\u001a\u000204X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0010\u00105\u001a\u0004\u0018\u000106X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001e\u00107\u001a\u000608R\u00020\0X\u0096\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b9\u0010:\"\u0004\b;\u0010<\u00a8\u0006W", d2 = {"Lnl/talririx/views/RouteSuggestionView;", "Lnl/talririx/fmcore/interfaces/listeners/route/CalculateRouteListener;", "Lnl/talririx/views/BaseBottomPopupView;", "context", "Landroid/content/Context;", "attrs", "Landroid/util/AttributeSet;", "(Landroid/content/Context;Landroid/util/AttributeSet;)V", "amountOfNavigationRequests", "", "calculateRouteHandler", "Landroid/os/Handler;", "destination", "Lnl/talririx/fmcore/models/data/destinations/Destination;", "getDestination", "()Lnl/talririx/fmcore/models/data/destinations/Destination;", "setDestination", "(Lnl/talririx/fmcore/models/data/destinations/Destination;)V", "destinationName", "", "eventBus", "Lnl/talririx/fmcore/service/event/EventBus;", "Lnl/talririx/models/data/PopupMovementState;", "getEventBus", "()Lnl/talririx/fmcore/service/event/EventBus;", "hasBeenShownBefore", "", "hasInternetConnection", "location", "Landroid/location/Location;", "getLocation", "()Landroid/location/Location;", "setLocation", "(Landroid/location/Location;)V", "navigationService", "Lnl/talririx/fmcore/interfaces/navigation/NavigationManager;", "rootViewLayout", "Landroid/view/View;", "getRootViewLayout", "()Landroid/view/View;", "routeService", "Lnl/talririx/services/route/AppRouteServiceImpl;", "shouldBeInitialized", "slideUpCallback", "Lkotlin/Function0;", "", "getSlideUpCallback", "()Lkotlin/jvm/functions/Function0;", "startTimerAutomatic", "getStartTimerAutomatic", "()Z", "subscriptionManager", "Lnl/talririx/fmcore/service/event/SubscriptionManager;", "suggestedPOI", "Lnl/talririx/models/data/talnelio/PointOfInterest;", "timer", "Lnl/talririx/views/RouteSuggestionView$MyTimer;", "getTimer", "()Lnl/talririx/views/RouteSuggestionView$MyTimer;", "setTimer", "(Lnl/talririx/views/RouteSuggestionView$MyTimer;)V", "calculateRoute", "destroy", "animate", "init", "initLabels", "fastestRoute", "Lnl/talririx/fmcore/data/routes/fm/TalririxRoute;", "viaString", "Ljava/util/ArrayList;", "Lkotlin/collections/ArrayList;", "onPOIsCalculated", "response", "Lnl/talririx/fmcore/models/enums/CalculateRouteResponse;", "appPOIs", "", "Lnl/talririx/fmcore/models/data/pois/AppPOI;", "onRerouteCalculated", "route", "request", "Lnl/talririx/fmcore/models/data/requests/CalculateRouteRequest;", "onRoutesCalculated", "routes", "sendCalculationRequest", "currentLocation", "Companion", "MyTimer", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public final class RouteSuggestionView extends BaseBottomPopupView implements RouteCalculationCallback {
    public boolean hasInternetConnection;
    public boolean hasBeenShownBefore;
    public PointOfInterest suggestedPOI;
    public int amountOfNavigationRequests;
    public Location location;
    public Destination destination;
    public HashMap viewCache;
    public final SubscriptionManager subscriptionManager = new SubscriptionManager();
    public final RouteServiceImpl routeService;
    public final NavigationController navigationService;
    public boolean shouldBeInitialized;
    public MyTimer timer;
    public final Handler calculateRouteHandler;

    public final class MyTimer extends BaseBottomPopupTimer {
        public boolean finished;
        public float elapsedTime;
        public final float durationMillis;

        public MyTimer(float durationMillis, long countDownInterval) {
            super((long) durationMillis, countDownInterval);
            this.durationMillis = durationMillis;
        }

        @Override
        public void onFinish() {
            this.finished = true;
            RouteSuggestionView.this.navigationService.onSuggestionClosed();
            RouteSuggestionView.this.dismiss();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            float duration = this.durationMillis;
            float remaining = millisUntilFinished;
            this.elapsedTime = duration - remaining;
            SimpleProgressBar simpleProgressBar = (SimpleProgressBar) RouteSuggestionView.this.findViewCached(R.id.progressbar);
            float total = this.durationMillis;
            simpleProgressBar.setProgressRange(total - remaining, total);
        }

        @Override
        public void startTimer() {
            if (isRunning()) {
                return;
            }
            setRunning(true);
            SimpleProgressBar simpleProgressBar = (SimpleProgressBar) RouteSuggestionView.this.findViewCached(R.id.progressbar);
            simpleProgressBar.setVisibility(View.VISIBLE);
            ((SimpleProgressBar) RouteSuggestionView.this.findViewCached(R.id.progressbar)).setProgressRange(0.0f, this.durationMillis);
            start();
        }

        @Override
        public void stopTimer() {
            if (isRunning()) {
                cancel();
                setRunning(false);
                SimpleProgressBar simpleProgressBar = (SimpleProgressBar) RouteSuggestionView.this.findViewCached(R.id.progressbar);
                simpleProgressBar.setVisibility(View.INVISIBLE);
            }
        }
    }

    public RouteSuggestionView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, com.vtrafic.app.R.layout.view_route_suggestion);
        this.routeService = RouteServiceImpl.Companion.getInstance(context);
        this.navigationService = AppConfig.getRouteManager(context);
        this.shouldBeInitialized = true;
        this.timer = new MyTimer(20000.0F, 10L);
        this.calculateRouteHandler = new Handler();
    }

    // Default-argument constructor: bit 2 of the mask means no attributes were passed
    public RouteSuggestionView(Context context, AttributeSet attributeSet, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet);
    }

    public RouteSuggestionView(Context context) {
        this(context, null, 2, null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        init();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.subscriptionManager.unsubscribeAll();
        this.calculateRouteHandler.removeCallbacksAndMessages(null);
        this.shouldBeInitialized = true;
    }

    /**
     * Listens, once after each automatic close of the app, for the predicted destination, the
     * internet state and the app's events.
     */
    public final void init() {
        if (!this.shouldBeInitialized || isInEditMode()) {
            return;
        }
        this.shouldBeInitialized = false;
        this.subscriptionManager.subscriptions.add(AppEventBus.busGlobalEvent().subscribe(new RouteSuggestionEventCallback(this)));
        this.subscriptionManager.subscriptions.add(GPSConnectionManager.internetConnectionBus().subscribe(new InternetStatusSubscriber(this)));
        new SubscribeDestinationsAction(this).invoke();
    }

    /** Shows the suggestion for the chosen destination; once it has slid up, the route is asked for. */
    public final void requestRoute() {
        slideUp();
    }

    public static final void calculateRoute(RouteSuggestionView routeSuggestionView, PointOfInterest pointOfInterest) {
        Context context = routeSuggestionView.getContext();
        DestinationRepository repository = new DestinationRepository(context);
        repository.findDestinationByDestinationGroup(DestinationGroup.HOME.databaseEnum, new WorkDestinationLambda(routeSuggestionView, repository, pointOfInterest));
    }

    public static final void sendCalculationRequest(RouteSuggestionView routeSuggestionView, Location location, Destination destination) {
        Double destinationLatitude = destination.getDestinationLatitude();
        Double destinationLongitude = destination.getDestinationLongitude();
        CalculateRouteRequest calculateRouteRequest = new CalculateRouteRequest(location.getLatitude(), location.getLongitude(), destinationLatitude != null ? destinationLatitude.doubleValue() : 0.0d, destinationLongitude != null ? destinationLongitude.doubleValue() : 0.0d, "", destination.getLocationName(), null, null, 192, null);
        int destinationGroupEnum = destination.getDestinationGroupEnum();
        if (destinationGroupEnum == DestinationGroup.WORK.databaseEnum) {
            routeSuggestionView.getContext().getString(com.vtrafic.app.R.string.common_work);
            calculateRouteRequest.setDestinationItemId(1);
        } else if (destinationGroupEnum == DestinationGroup.HOME.databaseEnum) {
            routeSuggestionView.getContext().getString(com.vtrafic.app.R.string.common_home);
            calculateRouteRequest.setDestinationItemId(0);
        } else {
            return;
        }
        calculateRouteRequest.setRouteName(destination.getLocationName());
        routeSuggestionView.routeService.calculateRoutes(calculateRouteRequest, routeSuggestionView);
    }

    public View findViewCached(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public BaseBottomPopupTimer getTimer() {
        return this.timer;
    }

    @Override
    public boolean getStartTimerAutomatic() {
        return false;
    }

    @Override
    public Function0<Unit> getSlideUpCallback() {
        return new CalculateRouteAction();
    }

    @Override
    public View getRootViewLayout() {
        NightmodeConstraintLayout nightmodeConstraintLayout = (NightmodeConstraintLayout) findViewCached(R.id.routeSuggestionRootView);
        return nightmodeConstraintLayout;
    }

    @Override
    public EventBus<PopupMovementState> getEventBus() {
        return InformationStateBus.getBusInformationState();
    }

    @Override
    public void onDismiss(boolean animate) {
        super.onDismiss(animate);
        this.subscriptionManager.unsubscribeAll();
        this.calculateRouteHandler.removeCallbacksAndMessages(null);
        if (this.timer.finished) {
            return;
        }
        AppUtils.INSTANCE.logFlurryEventWithParams("popup - route suggestion - dismissed", new StringParam[]{new StringParam("dismissed_after", String.valueOf((int) (this.timer.elapsedTime / 1000)))});
    }

    @Override
    public void onRouteCalculated(CalculateRouteResponse response, RouteAnalyzer routeAnalyzer, CalculateRouteRequest request) {
    }

    @Override
    public void onRoutesCalculated(CalculateRouteResponse response, List<RouteAnalyzer> list, CalculateRouteRequest request) {
        if (list == null || list.size() <= 0) {
            int i = this.amountOfNavigationRequests;
            // Retry the calculation a limited number of times before giving up
            if (i < 2) {
                this.amountOfNavigationRequests = i + 1;
                this.calculateRouteHandler.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        RouteSuggestionView routeSuggestionView = RouteSuggestionView.this;
                        PointOfInterest pointOfInterest = routeSuggestionView.suggestedPOI;
                        if (pointOfInterest != null) {
                            RouteSuggestionView.calculateRoute(routeSuggestionView, pointOfInterest);
                        }
                    }
                }, 2000L);
            } else {
                NavigationController navigationController = this.navigationService;
                navigationController.stopRouteCalculation();
                navigationController.onSuggestionClosed();
                dismiss();
            }
        } else {
            final RouteAnalyzer routeAnalyzer = list.get(0);
            Iterable eventualResult = SharedHmpSelector.getInstance(routeAnalyzer.appContext).loadHmps(kotlin.collections.CollectionsKt.toHashSet(routeAnalyzer.fineGeoHashes));
            ArrayList routeHmps = new ArrayList();
            for (GeoHash geoHash : routeAnalyzer.fineGeoHashes) {
                ArrayList hmpsAtGeoHash = new ArrayList();
                for (Object t : eventualResult) {
                    Hmp hmp = (Hmp) t;
                    if (Intrinsics.areEqual(GeoHash.fromGeohashString(hmp.getGeohash()), geoHash)) {
                        hmpsAtGeoHash.add(t);
                    }
                }
                routeHmps.addAll(hmpsAtGeoHash);
            }
            Sequence hmpSequence = kotlin.collections.CollectionsKt.asSequence((Iterable) routeHmps);
            HmpKeySelector selector = HmpKeySelector.INSTANCE;
            LinkedHashMap hmpsByRoad = new LinkedHashMap();
            // Group the distinct HMPs on the route by their road label
            Iterator hmpIterator = kotlin.sequences.SequencesKt.distinctBy(hmpSequence, selector).iterator();
            while (hmpIterator.hasNext()) {
                Object next = hmpIterator.next();
                String roadInfoLabel = ((Hmp) next).code;
                Object roadHmps = hmpsByRoad.get(roadInfoLabel);
                if (roadHmps == null) {
                    roadHmps = new ArrayList();
                    hmpsByRoad.put(roadInfoLabel, roadHmps);
                }
                ((List) roadHmps).add(next);
            }
            ArrayList typeAOccurrences = new ArrayList();
            ArrayList typeNOccurrences = new ArrayList();
            int roadIndex = 0;
            for (Map.Entry entry : (Set<Map.Entry>) hmpsByRoad.entrySet()) {
                if (AppUtils.INSTANCE.isTypeA((String) entry.getKey())) {
                    Object key = entry.getKey();
                    typeAOccurrences.add(new RoadOccurrence((String) key, ((Collection) entry.getValue()).size(), roadIndex));
                } else if (AppUtils.INSTANCE.isTypeN((String) entry.getKey())) {
                    Object key2 = entry.getKey();
                    typeNOccurrences.add(new RoadOccurrence((String) key2, ((Collection) entry.getValue()).size(), roadIndex));
                }
                roadIndex++;
            }
            List typeARoads = kotlin.sequences.SequencesKt.toMutableList(kotlin.sequences.SequencesKt.filter(kotlin.collections.CollectionsKt.asSequence((Iterable) typeAOccurrences), RoadFilters.TYPE_A_FILTER));
            List typeNRoads = kotlin.sequences.SequencesKt.toMutableList(kotlin.sequences.SequencesKt.filter(kotlin.collections.CollectionsKt.asSequence((Iterable) typeNOccurrences), RoadFilters.TYPE_N_FILTER));
            ArrayList selectedRoads = new ArrayList();
            if (typeARoads.size() == 3) {
                for (Object road : typeARoads) {
                    selectedRoads.add(road);
                }
            } else if (typeARoads.size() > 3) {
                // Drop the least frequent road until three remain
                while (typeARoads.size() > 3) {
                    Iterator it = typeARoads.iterator();
                    Object smallest;
                    if (!it.hasNext()) {
                        smallest = null;
                    } else {
                        smallest = it.next();
                        if (it.hasNext()) {
                            int smallestCount = ((RoadOccurrence) smallest).count;
                            do {
                                Object next = it.next();
                                int nextCount = ((RoadOccurrence) next).count;
                                if (smallestCount > nextCount) {
                                    smallest = next;
                                    smallestCount = nextCount;
                                }
                            } while (it.hasNext());
                        }
                    }
                    typeARoads.remove(smallest);
                }
                for (Object road : typeARoads) {
                    selectedRoads.add(road);
                }
            } else if (typeARoads.size() <= 2) {
                for (Object road : typeARoads) {
                    selectedRoads.add(road);
                }
            }
            ArrayList viaLabels = new ArrayList();
            if (selectedRoads.size() == 3) {
                Iterator labelIterator = selectedRoads.iterator();
                while (labelIterator.hasNext()) {
                    viaLabels.add(((RoadOccurrence) labelIterator.next()).label);
                }
            } else {
                if (typeNRoads.size() > 1) {
                    kotlin.collections.CollectionsKt.sortWith(typeNRoads, new RoadComparator(0));
                }
                while (selectedRoads.size() < 3 && (!typeNRoads.isEmpty())) {
                    selectedRoads.add(typeNRoads.remove(0));
                }
                Iterator sortedIterator = kotlin.collections.CollectionsKt.sortedWith((Iterable) selectedRoads, (Comparator) new RoadComparator(1)).iterator();
                while (sortedIterator.hasNext()) {
                    viaLabels.add(((RoadOccurrence) sortedIterator.next()).label);
                }
            }
            ShimmerFrameLayout viaShimmer = (ShimmerFrameLayout) findViewCached(R.id.routeSuggestionViaTvShimmer);
            viaShimmer.setVisibility(View.GONE);
            if (viaLabels.isEmpty()) {
                ((NightmodeTextView) findViewCached(R.id.routeSuggestionViaTv)).setVisibility(View.GONE);
                View fillerView = findViewCached(R.id.routeSuggestionFiller);
                fillerView.setVisibility(View.VISIBLE);
            } else {
                NightmodeTextView viaText = (NightmodeTextView) findViewCached(R.id.routeSuggestionViaTv);
                viaText.setVisibility(View.VISIBLE);
                viaText.setText(viaText.getContext().getString(com.vtrafic.app.R.string.common_via, kotlin.collections.CollectionsKt.joinToString(viaLabels, ", ", "", "", -1, "...", null)));
                View fillerView = findViewCached(R.id.routeSuggestionFiller);
                fillerView.setVisibility(View.GONE);
            }
            ShimmerFrameLayout etaShimmer = (ShimmerFrameLayout) findViewCached(R.id.routeSuggestionETATvShimmer);
            etaShimmer.setVisibility(View.GONE);
            NightmodeTextView etaText = (NightmodeTextView) findViewCached(R.id.routeSuggestionETATv);
            etaText.setVisibility(View.VISIBLE);
            Context context = etaText.getContext();
            etaText.setText(AppUtils.INSTANCE.getRouteTimeShortText(routeAnalyzer, context));
            Context context2 = etaText.getContext();
            org.jetbrains.anko.AsyncKt.doAsync(routeAnalyzer, null, new app.ui.animation.TrafficJamDelayHandler(routeAnalyzer, context2, new NightmodeTextColorSetter(etaText)));
            getRootViewLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    RouteSuggestionView.this.routeService.startRoute(routeAnalyzer);
                    NavigationLauncher launcher = NavigationLauncher.INSTANCE;
                    launcher.launch(RouteSuggestionView.this.getContext());
                    RouteSuggestionView.this.dismiss();
                    AppUtils.INSTANCE.logFlurryEventNoParams("popup - route suggestion - start route pressed");
                }
            });
            this.timer.startTimer();
        }
        EventBus busInformationState = InformationStateBus.getBusInformationState();
        PopupMovementState state = new PopupMovementState(State.LOADED, 0, 2, null);
        busInformationState.subject.onNext(state);
    }

    public final class CalculateRouteAction extends Lambda<Unit> implements Function0<Unit> {
        public CalculateRouteAction() {
            super(0);
        }

        /** The popup this action belongs to. */
        public RouteSuggestionView getView() {
            return RouteSuggestionView.this;
        }

        @Override
        public Unit invoke() {
            RouteSuggestionView routeSuggestionView = RouteSuggestionView.this;
            AppUtils.INSTANCE.applyIfBothNonNull(routeSuggestionView.location, routeSuggestionView.destination, new RouteSuggestionLocationHandler(this));
            RouteSuggestionView.this.hasBeenShownBefore = true;
            return Unit.INSTANCE;
        }
    }
}
