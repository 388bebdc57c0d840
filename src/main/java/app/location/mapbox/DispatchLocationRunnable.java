/*
 * Hands one location to a subscriber's Mapbox callback as a success result. MapboxLocationEngine
 * posts it to its main-thread handler, so the callback runs there.
 */
package app.location.mapbox;

import android.location.Location;

import com.mapbox.android.core.location.LocationEngineResult;

public final class DispatchLocationRunnable implements Runnable {
    public final MapboxLocationEngine.LocationSubscriber subscriber;
    public final Location location;

    public DispatchLocationRunnable(MapboxLocationEngine.LocationSubscriber subscriber, Location location) {
        this.subscriber = subscriber;
        this.location = location;
    }

    @Override
    public final void run() {
        subscriber.callback.onSuccess(LocationEngineResult.create(location));
    }
}
