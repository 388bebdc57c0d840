package app.navigation.directions;

import app.route.callbacks.RouteCalculationCallback;
import app.navigation.routeparts.RouteAnalyzer;

import nl.talririx.fmcore.models.data.requests.CalculateRouteRequest;

/**
 * Contract for a navigation session: its lifecycle, the active route, route calculation and spoken
 * announcements.
 */
public interface NavigationController {

    void start();
    void pause();
    void finish();
    boolean isNavigating();
    boolean isOffRoute();
    boolean isRunning();
    RouteAnalyzer getCurrentRoute();
    void setCurrentRoute(RouteAnalyzer routeAnalyzer);
    void addRoute(RouteAnalyzer routeAnalyzer);
    void startRoute(RouteAnalyzer routeAnalyzer, int routeNumber);
    void recalculate();
    /**
     * The two flags mark a recalculated route and a request the user started.
     */
    void calculateRoute(CalculateRouteRequest route, RouteCalculationCallback callback, boolean isRecalculatedRoute, boolean userInitiated);
    /** Drops the route calculation still under way, if any: its answer is no longer wanted. */
    void stopRouteCalculation();
    /** The route suggestion has closed: a calculation still under way for it is no longer wanted. */
    void onSuggestionClosed();
    String getStatusText();
    void setMuted(boolean muted);
    void announce(String text);
}
