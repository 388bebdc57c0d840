/*
 * Adapts the app's real-time location bus to Mapbox's location engine. Each requested callback
 * gets its own bus subscription, which is kept in a map keyed by the callback so it can be
 * cancelled later. Incoming fixes pass through LocationSubscriber, which keeps a stable bearing
 * while stationary and posts each fix to the main thread through DispatchLocationRunnable. The
 * current bearing and speed are shared by all subscribers.
 */
package app.location.mapbox;

import android.app.PendingIntent;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import nl.talririx.fmcore.service.event.SubscriptionManager;
import app.location.LocationBusHub;
import app.log.LogUtil;
import app.state.LocationHistory;

import com.mapbox.android.core.location.LocationEngine;
import com.mapbox.android.core.location.LocationEngineCallback;
import com.mapbox.android.core.location.LocationEngineRequest;
import com.mapbox.android.core.location.LocationEngineResult;

import java.util.HashMap;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Bridge between the real-time location bus and a Mapbox {@link LocationEngine}.
 *
 * Location updates are posted to the main thread before they reach the callbacks.
 */
public final class MapboxLocationEngine implements LocationEngine {

    /**
     * Last bearing seen while moving. It starts at 0, so a stationary fix that arrives before any
     * moving fix gets bearing 0.
     */
    public float currentBearing;
    public float currentSpeed;
    public final SubscriptionManager subscriptionManager = new SubscriptionManager();
    public final HashMap<LocationEngineCallback<LocationEngineResult>, Subscription> callbacks = new HashMap<>();
    public final Handler uiHandler = new Handler(Looper.getMainLooper());

    @Override
    public void getLastLocation(LocationEngineCallback<LocationEngineResult> callback) {
        // When no location has been recorded, the callback is never invoked, neither with success
        // nor with failure.
        Location lastLocation = LocationHistory.lastLocation;
        if (lastLocation != null) {
            callback.onSuccess(LocationEngineResult.create(lastLocation));
        }
    }

    @Override
    public void removeLocationUpdates(LocationEngineCallback<LocationEngineResult> callback) {
        Subscription subscription = callbacks.get(callback);
        if (subscription != null) {
            subscription.unsubscribe();
        }
        // Removing a callback that was never registered does nothing.
        callbacks.remove(callback);
    }

    @Override
    public void requestLocationUpdates(LocationEngineRequest request, LocationEngineCallback<LocationEngineResult> callback,
            Looper looper) {
        Subscription subscription = LocationBusHub.getBusRealTime().subscribe(new LocationSubscriber(callback));
        subscriptionManager.subscriptions.add(subscription);
        // Registering the same callback again replaces its map entry and unsubscribes the older
        // subscription, so each callback receives a single stream.
        Subscription previous = callbacks.put(callback, subscription);
        if (previous != null) {
            previous.unsubscribe();
        }
    }

    final class LocationSubscriber implements Action1<Location> {
        final LocationEngineCallback<LocationEngineResult> callback;

        LocationSubscriber(LocationEngineCallback<LocationEngineResult> callback) {
            this.callback = callback;
        }

        @Override
        public void call(Location location) {
            // Example: a fix moving at 5 m/s with bearing 90 stores 90. A following fix at speed 0
            // is rewritten to bearing 90 before it is dispatched, and the stored bearing stays 90.
            currentSpeed = location.getSpeed();

            // Keep the last known bearing while standing still.
            if (currentSpeed == 0F) {
                location.setBearing(currentBearing);
            }
            float newBearing = location.getBearing();
            if (currentSpeed != 0F) {
                currentBearing = newBearing;
            }

            uiHandler.post(new DispatchLocationRunnable(this, location));
        }
    }

    /**
     * The PendingIntent variants only log; they add and remove no subscriptions.
     */
    @Override
    public void removeLocationUpdates(PendingIntent pendingIntent) {
        LogUtil.log("Removed...");
    }

    @Override
    public void requestLocationUpdates(LocationEngineRequest request, PendingIntent pendingIntent) {
        LogUtil.log("Requested...");
    }
}
