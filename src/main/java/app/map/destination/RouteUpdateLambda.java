/*
 * Background work started by doAsync for each route event. It always queues a clear of the
 * destination pin on the UI thread first, then, for any state other than 7 and 8, reads the
 * route's end location. When both coordinates exist, a DestinationPinLambda posts the pin draw, so
 * states 7 and 8 and routes without an end location leave the map without a pin.
 */
package app.map.destination;

import com.google.android.gms.maps.model.LatLng;

import app.navigation.routeparts.RouteAnalyzer;
import app.utils.AppUtils;

import nl.talririx.fmcore.data.routes.BaseRoute;
import nl.talririx.fmcore.models.eventbuses.RouteEvent;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RouteUpdateLambda extends Lambda implements kotlin.jvm.functions.Function1 {
    public final DestinationOverlay.OverlayListener listener;
    public final RouteEvent event;

    public RouteUpdateLambda(DestinationOverlay.OverlayListener listener, RouteEvent event) {
        super(1);
        this.listener = listener;
        this.event = event;
    }

    @Override
    public Object invoke(Object arg) {
        LatLng endLocation;
        org.jetbrains.anko.AnkoAsyncContext receiver = (org.jetbrains.anko.AnkoAsyncContext) arg;
        if (receiver != null) {
            // The clear is queued before any draw, so an older pin never stays next to a new one.
            org.jetbrains.anko.AsyncKt.uiThread(receiver, new ClearDestinationLambda(this));
            switch (this.event.getRouteState()) {
                case 7:
                case 8:
                    break;
                default:
                    RouteAnalyzer talririxRoute = this.event.getTalririxRoute();
                    Double longitude = null;
                    // A missing analyzer or route gives a null end location, and ifNotNull then
                    // skips drawing.
                    if (talririxRoute != null && talririxRoute.route != null) {
                        BaseRoute route = talririxRoute.route;
                        endLocation = route.getEndLocation();
                    } else {
                        endLocation = null;
                    }

                    // Both coordinates stay null together, so ifNotNull either gets two values or
                    // none.
                    Double latitude = endLocation != null ? endLocation.latitude : null;
                    if (endLocation != null) {
                        longitude = endLocation.longitude;
                    }

                    AppUtils.ifNotNull(latitude, longitude, new DestinationPinLambda(this, receiver));
            }

            return Unit.INSTANCE;
        } else {
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        }
    }
}
