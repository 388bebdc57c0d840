package nl.talririx.fmcore.models.eventbuses

import app.navigation.routeparts.RouteAnalyzer
import nl.talririx.fmcore.models.enums.AlternativeRouteState

/** A faster route found during navigation, and by how many minutes it is faster. */
class AlternativeRouteEvent(val route: RouteAnalyzer, val state: AlternativeRouteState, val minutesFaster: Int)
