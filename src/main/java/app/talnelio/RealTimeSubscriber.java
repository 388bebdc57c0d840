package app.talnelio;

import android.location.Location;

import app.state.LocationHistory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Hands this session's first fix (LocationHistory.lastBearingLocation, set by the location service
 * before it sends the fix on) to the prediction, then drops its own subscription. The bus replays its
 * last fix, of an earlier session, at once: that one is passed over.
 */
public final class RealTimeSubscriber implements Action1<Location> {
    public final TalneLioService service;
    public final Function1<Location, Unit> callback;
    public final Ref.ObjectRef subscription;

    public RealTimeSubscriber(TalneLioService service, Function1<Location, Unit> callback, Ref.ObjectRef subscription) {
        this.service = service;
        this.callback = callback;
        this.subscription = subscription;
    }

    @Override
    public void call(Location location) {
        Location first = LocationHistory.lastBearingLocation;
        if (first == null) {
            return;
        }
        Subscription own = (Subscription) subscription.element;
        if (own != null) {
            service.removeSubscription(own);
            own.unsubscribe();
        }
        callback.invoke(first);
    }
}
