package app.map.destination;

import com.google.android.gms.maps.model.LatLng;

import app.navigation.routeparts.RouteAnalyzer;
import app.utils.AppUtils;

import nl.talririx.fmcore.data.routes.BaseRoute;
import nl.talririx.fmcore.models.eventbuses.RouteEvent;

import s0.o;
import s0.v.c.k;
import s0.v.c.l;

/**
 * On every route event the pin is cleared first, then redrawn at the route's end unless the state
 * is 7 or 8.
 */
public final class RouteUpdateLambda extends l implements s0.v.b.l<x1.d.a.a<DestinationOverlay>, o> {
    public final DestinationOverlay.OverlayListener listener;
    public final RouteEvent event;

    public RouteUpdateLambda(DestinationOverlay.OverlayListener listener, RouteEvent event) {
        super(1);
        this.listener = listener;
        this.event = event;
    }

    @Override
    public Object invoke(Object o1) {
        LatLng endLocation;
        x1.d.a.a receiver = (x1.d.a.a) o1;
        if (receiver != null) {
            // Clearing before the switch means states 7 and 8, and routes without an end location,
            // leave no pin.
            x1.d.a.b.a(receiver, new ClearDestinationLambda(this));
            switch (this.event.getRouteState()) {
                case 7:
                case 8:
                    break;
                default:
                    RouteAnalyzer talririxRoute = this.event.getTalririxRoute();
                    Double longitude = null;
                    // A missing analyser or route gives no end location.
                    if (talririxRoute != null && talririxRoute.route != null) {
                        BaseRoute route = talririxRoute.route;
                        endLocation = route.getEndLocation();
                    } else {
                        endLocation = null;
                    }

                    // Latitude and longitude are either both null or both set.
                    Double latitude = endLocation != null ? endLocation.latitude : null;
                    if (endLocation != null) {
                        longitude = endLocation.longitude;
                    }

                    AppUtils.ifNotNull(latitude, longitude, new DestinationPinLambda(this, receiver));
            }

            return o.a;
        } else {
            k.a("$receiver");
            throw null;
        }
    }
}
