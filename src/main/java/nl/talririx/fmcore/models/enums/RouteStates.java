package nl.talririx.fmcore.models.enums;

/** The route states posted on the route bus, by number. */
public final class RouteStates {
    public static final int ROUTE_STARTING = 0;
    public static final int ROUTE_STOPPED = 1;
    public static final int ROUTE_STARTED = 3;
    public static final int ROUTE_FAILED = 8;

    private RouteStates() {
    }

    public static String name(int routeState) {
        switch (routeState) {
            case ROUTE_STARTING:
                return "ROUTE_STARTING";
            case ROUTE_STOPPED:
                return "ROUTE_STOPPED";
            case ROUTE_STARTED:
                return "ROUTE_STARTED";
            case ROUTE_FAILED:
                return "ROUTE_FAILED";
            default:
                return "STATE_" + routeState;
        }
    }
}
