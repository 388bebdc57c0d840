/*
 * Runs as the body of an Anko background task. For each environmental zone held by
 * EnvironmentalZoneObject, it calls RouteZoneFilter.clipRouteToZone on the captured route. It then
 * hands a ZoneWarningUpdater to the UI thread, and that updater reads route.paths.
 */
package app.route.parking;

import app.alert.RouteZoneFilter;
import app.geo.EnvironmentalZone;
import app.navigation.routeparts.RouteAnalyzer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import nl.talririx.controllers.fragments.route.RouteSelectFragment;
import nl.talririx.fmcore.models.data.zone.EnvironmentalZoneObject;

import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;

public final class EnvironmentalZoneLoader extends Lambda implements Function1 {
    public final RouteSelectFragment fragment;
    public final RouteAnalyzer route;
    public EnvironmentalZoneLoader(RouteSelectFragment fragment, RouteAnalyzer route) {
        super(1);
        this.fragment = fragment;
        this.route = route;
    }

    public final void invoke(AnkoAsyncContext<RouteSelectFragment> asyncContext) {
        for (Object element$iv : EnvironmentalZoneObject.INSTANCE.getEnvironmentalZones()) {
            EnvironmentalZone zone = (EnvironmentalZone) element$iv;
            RouteZoneFilter.clipRouteToZone(route, zone);
        }

        // Posting through uiThread keeps the view work on the main thread, and it starts only
        // after every zone has been processed.
        AsyncKt.uiThread(asyncContext, new ZoneWarningUpdater(this));
    }

    /**
     * Generic Function1 entry point: it casts the argument and returns Unit, as Kotlin callers
     * expect.
     */
    @Override
    public Object invoke(Object value) {
        this.invoke((AnkoAsyncContext<RouteSelectFragment>)value);
        return Unit.INSTANCE;
    }
}
