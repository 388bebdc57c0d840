package app.map.destination;

import s0.v.b.p;
import s0.v.c.l;

/**
 * Arguments come as latitude, then longitude, in the order DrawDestinationLambda expects.
 */
public final class DestinationPinLambda extends l implements p<Double, Double, Boolean> {
    public final x1.d.a.a receiver;
    public final RouteUpdateLambda overlay;

    public DestinationPinLambda(RouteUpdateLambda overlay, x1.d.a.a receiver) {
        super(2);
        this.overlay = overlay;
        this.receiver = receiver;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        // A null argument throws here on unboxing.
        double lat = ((Number) o).doubleValue();
        double lng = ((Number) o1).doubleValue();
        return x1.d.a.b.a(this.receiver, new DrawDestinationLambda(this, lat, lng));
    }
}
