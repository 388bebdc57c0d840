/*
 * Takes the end coordinates, which AppUtils.ifNotNull passes only when both are present, and posts
 * a DrawDestinationLambda carrying them to the UI thread through the async receiver.
 */
package app.map.destination;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class DestinationPinLambda extends Lambda implements Function2 {
    public final org.jetbrains.anko.AnkoAsyncContext receiver;
    public final RouteUpdateLambda overlay;

    public DestinationPinLambda(RouteUpdateLambda overlay, org.jetbrains.anko.AnkoAsyncContext receiver) {
        super(2);
        this.overlay = overlay;
        this.receiver = receiver;
    }

    @Override
    public Object invoke(Object latitudeArg, Object longitudeArg) {
        // The arguments arrive untyped, so they are unboxed through Number.
        double lat = ((Number) latitudeArg).doubleValue();
        double lng = ((Number) longitudeArg).doubleValue();
        return org.jetbrains.anko.AsyncKt.uiThread(this.receiver, new DrawDestinationLambda(this, lat, lng));
    }
}
