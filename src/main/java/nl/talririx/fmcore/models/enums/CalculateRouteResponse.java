package nl.talririx.fmcore.models.enums;

/** The outcome of a route calculation. */
public enum CalculateRouteResponse {
    SUCCESS,
    ERROR_NO_ROUTES_FOUND,
    ROUTE_IS_OUTSIDE_BENELUX_WITHOUT_NAVIGATION,
    ERROR_OTHER
}
