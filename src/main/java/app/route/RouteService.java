package app.route;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;

import app.alert.NavigationLogKt;
import app.alert.PreferenceKeys;
import app.log.LogUtil;
import app.data.manager.ReportDataManager;
import app.data.manager.ReportDataManagerImpl;
import app.navigation.routeparts.RouteAnalyzer;
import app.route.markers.DestinationReachedListener;
import app.route.callbacks.RouteCalculationCallback;
import app.service2.AppService;
import app.config.AppConfig;
import app.utils.LoggerProvider;
import app.service.BaseService;
import app.eventbus.EventObservable;
import app.country.CountryDetector;
import app.state.LocationHistory;
import app.state.RouteState;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import nl.talririx.fmcore.models.data.destinations.Destination;
import nl.talririx.fmcore.models.data.requests.CalculateRouteRequest;
import nl.talririx.fmcore.models.enums.CalculateRouteResponse;
import nl.talririx.fmcore.models.enums.RouteStates;
import nl.talririx.fmcore.models.eventbuses.RouteBus;
import nl.talririx.fmcore.models.eventbuses.RouteEvent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base service that calculates routes and starts them for navigation.
 * It can restore a recently active route when it is started again.
 */
public abstract class RouteService extends BaseService implements DestinationReachedListener {
    public final Context context;
    public CountryDetector countryDetectorService;
    public ReportDataManager reportDataManager;
    public final Handler handler;
    public final AppService routeProxy;
    public final ExecutorService executor;
    public final String name;

    public RouteService(Context context) {
        super();
        this.context = context;
        this.countryDetectorService = CountryDetector.Companion.getInstance(context);
        this.reportDataManager = ReportDataManagerImpl.getInstance(this.context);
        this.handler = new Handler(Looper.getMainLooper());
        this.routeProxy = new AppService(this.context, this);
        this.executor = Executors.newSingleThreadExecutor();
        this.name = "RouteService";
    }

    /**
     * Returns the currently active route, if any.
     */
    public final RouteAnalyzer getActiveRoute() {
        return AppConfig.getRouteManager(this.context).getCurrentRoute();
    }

    /**
     * Store and keep track of current active route information so we can restore the state when the app is opened again later.
     */
    public final void saveCurrentRouteInfoOnAutoClose() {
        final RouteAnalyzer activeRoute = this.getActiveRoute();
        if (activeRoute != null) {
            final LatLng endLocation = activeRoute.route.getEndLocation();
            final long currentTimeMillis = System.currentTimeMillis();
            // Expected arrival: now plus the route duration with 20% margin
            final long eta = TimeUnit.SECONDS.toMillis((long) (activeRoute.route.getDurationInSeconds() * 1.2)) + currentTimeMillis;
            final JSONObject jsonObject = new JSONObject();
            try {
                final JSONArray jsonArray = new JSONArray();
                jsonObject.put("destination", jsonArray.put(endLocation.latitude).put(endLocation.longitude));
                jsonObject.put("eta", eta);
                jsonObject.put("toName", activeRoute.getEndAddress());
            } catch (Exception ex) {
                // Whatever was collected so far is still stored
            }
            // Whatever object was built is written, even a partial one. If "destination" or "eta"
            // is missing, parsing in onStart throws JSONException and the entry is then cleared.
            PreferenceKeys.lastRouteInfo.set(this.context, jsonObject.toString());
        }
    }

    @Override
    public String getName() {
        return this.name;
    }

    /**
     * Restores a stored route whose expected arrival has not passed yet by calculating it again
     * from the last known location. The stored route information is cleared afterwards.
     */
    @Override
    public void onStart() {
        final String value = PreferenceKeys.lastRouteInfo.get(this.context);
        // The entry is read only when a last location exists. Without one, the value stays stored
        // for a later start, because the clearing below sits inside this branch.
        if (!TextUtils.isEmpty(value) && LocationHistory.lastLocation != null) {
            try {
                final JSONObject jsonObject = new JSONObject(value);
                final JSONArray jsonArray = jsonObject.getJSONArray("destination");
                String toName;
                // The destination name is optional and defaults to an empty name.
                if (jsonObject.has("toName")) {
                    toName = jsonObject.getString("toName");
                }
                else {
                    toName = "";
                }
                final long eta = jsonObject.getLong("eta");
                final Calendar now = Calendar.getInstance();
                final Calendar arrival = Calendar.getInstance();
                arrival.setTimeInMillis(eta);
                // Only a route whose expected arrival is still in the future is recalculated. An
                // expired entry is just dropped.
                if (now.before(arrival)) {
                    final double latitude = LocationHistory.lastLocation.getLatitude();
                    final Location lastLocation = LocationHistory.lastLocation;
                    final double longitude = lastLocation.getLongitude();
                    // Index 0 is latitude and index 1 is longitude, in the order
                    // saveCurrentRouteInfoOnAutoClose writes them.
                    final double destinationLatitude = jsonArray.getDouble(0);
                    final double destinationLongitude = jsonArray.getDouble(1);
                    this.calculateRoutes(new CalculateRouteRequest(latitude, longitude, destinationLatitude, destinationLongitude, "", toName, null, null, 192, null), new RouteResultHandler(this));
                }
            }
            catch (JSONException ex) {}
            // The entry is cleared whether the route was recalculated, expired or malformed, so
            // each stored route is tried at most once.
            PreferenceKeys.lastRouteInfo.set(this.context, "");
        }
    }

    /**
     * Stops the RouteService. Route listeners are notified first,
     * then the active route is cleared and finally all pending handler callbacks are removed.
     */
    @Override
    public void onStop() {
        // Listeners are notified before the active route is cleared, because the posted event
        // carries getActiveRoute().
        this.notifyRouteListeners(1);
        AppConfig.getRouteManager(this.context).pause();
        // A null token removes every pending callback and message on this main-thread handler.
        this.handler.removeCallbacksAndMessages(null);
    }

    /**
     * Start an active route for navigation.
     *
     * @param route The route that should be set as the active route
     */
    public void startRoute(final RouteAnalyzer route) {
        // This event still carries the previous active route, since it is sent before the new one
        // is set.
        this.notifyRouteListeners(0);
        AppConfig.getRouteManager(this.context).addRoute(route);
        // Sent after setting the route, so the event carries the new route and RouteState is
        // marked active.
        this.notifyRouteListeners(3);
        NavigationLogKt.logNavigationPath(this.context, route, true);
    }

    /**
     * Requests the calculation of routes.
     *
     * @param routeRequest Request which needs to be calculated.
     * @param listener     Callback to process the response of the request
     */
    public final void calculateRoutes(final CalculateRouteRequest routeRequest, final RouteCalculationCallback listener) {
        AppConfig.getRouteManager(this.context).calculateRoute(routeRequest, listener, false, true);
    }

    /**
     * Calculates a route from the current location to the first of the given destinations.
     * It will auto start the route once calculated.
     *
     * @param destinations The destinations of which the first one is used
     */
    public final void startRouteFromDestinationList(final List<Destination> destinations) {
        // An empty list, a destination without a location or an unknown current location leads to
        // no calculation and no notification.
        if (!destinations.isEmpty()) {
            final Destination destination = destinations.get(0);
            final Location currentLocation = LoggerProvider.Companion.getCurrentLocation(this.context);
            if (destination.getLocation() != null && currentLocation != null) {
                final double latitude = currentLocation.getLatitude();
                final double longitude = currentLocation.getLongitude();
                final Location destinationLocation = destination.getLocation();
                final double destinationLatitude = destinationLocation.getLatitude();
                final CalculateRouteRequest calculateRouteRequest = new CalculateRouteRequest(latitude, longitude, destinationLatitude, destination.getLocation().getLongitude(), "", destination.getLocationName(), null, null, 192, null);
                // The destination ID is narrowed to int, so values outside the int range wrap.
                calculateRouteRequest.setDestinationItemId((int) destination.getDestinationID());
                calculateRouteRequest.setRouteName(destination.getLocationName());
                this.calculateRoutes(calculateRouteRequest, new RouteCalculationCallback() {
                    @Override
                    public void onRoutesCalculated(final CalculateRouteResponse calculateRouteResponse, final List<RouteAnalyzer> routes, final CalculateRouteRequest request) {
                        // Only the first calculated route is started. A successful response with
                        // no routes is handled like a failure.
                        if (CalculateRouteResponse.SUCCESS == calculateRouteResponse) {
                            if (routes.size() > 0) {
                                RouteService.this.startRoute(routes.get(0));
                                return;
                            }
                        }
                        // Failure state; notifyRouteListeners marks the route inactive.
                        RouteService.this.notifyRouteListeners(8);
                    }

                    @Override
                    public void onRouteCalculated(final CalculateRouteResponse calculateRouteResponse, final RouteAnalyzer routeAnalyzer, final CalculateRouteRequest request) {
                    }
                });
            }
        }
    }

    /**
     * Has the map show the active route again (posted as started on the route bus) and fetches the
     * reports again, so that a route or report set from outside appears on the map.
     */
    public final void refresh() {
        this.notifyRouteListeners(3);
        this.reportDataManager.refresh();
    }

    /**
     * Posts the given route state together with the active route on the route bus.
     * A started route marks the route state active, a failed one inactive.
     */
    public final void notifyRouteListeners(final int routeState) {
        // States other than these two leave RouteState unchanged.
        if (routeState == 3) {
            RouteState.setRouteActive(true);
        } else if (routeState == 8) {
            RouteState.setRouteActive(false);
        }
        LogUtil.requireLabelAndMessage("RouteDebug", "Send route notification to route listeners with state " + RouteStates.name(routeState));
        final EventObservable busUpdated = RouteBus.getBusUpdated();
        // The event carries whatever route is active at the moment of the call, which may be null.
        final RouteEvent event = new RouteEvent(this.getActiveRoute(), routeState, null, 4, null);
        busUpdated.emit(event);
    }
}
