/*
 * Names three states of a faster alternative route: found, accepted or declined.
 */
package nl.talririx.fmcore.models.enums;

public enum AlternativeRouteState {
    FASTER_ROUTE_FOUND,
    FASTER_ROUTE_ACCEPTED,
    FASTER_ROUTE_DECLINED
}
