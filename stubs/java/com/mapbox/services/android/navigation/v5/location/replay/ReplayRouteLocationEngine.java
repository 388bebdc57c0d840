// Stand-in for the navigation SDK's route replay engine. The served SDK (0.26) builds its copy on the
// older location-engine class, which the served core library (2.0) has made an interface; this one
// implements that interface. It walks the assigned route's geometry once a second at the set speed.
package com.mapbox.services.android.navigation.v5.location.replay;

import android.app.PendingIntent;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.mapbox.android.core.location.LocationEngine;
import com.mapbox.android.core.location.LocationEngineCallback;
import com.mapbox.android.core.location.LocationEngineRequest;
import com.mapbox.android.core.location.LocationEngineResult;
import com.mapbox.api.directions.v5.models.DirectionsRoute;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.turf.TurfConstants;
import com.mapbox.turf.TurfMeasurement;

public class ReplayRouteLocationEngine implements LocationEngine {

    private static final long INTERVAL_MS = 1000;

    private int speedKmh = 100;
    private LineString line;
    private double travelledKm;
    private Location last;
    private LocationEngineCallback<LocationEngineResult> callback;
    private Handler handler;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (callback == null || line == null) {
                return;
            }
            double lengthKm = TurfMeasurement.length(line, TurfConstants.UNIT_KILOMETERS);
            Point here = TurfMeasurement.along(line, Math.min(travelledKm, lengthKm), TurfConstants.UNIT_KILOMETERS);
            Point ahead = TurfMeasurement.along(line, Math.min(travelledKm + 0.001, lengthKm), TurfConstants.UNIT_KILOMETERS);
            Location location = new Location("replay");
            location.setLatitude(here.latitude());
            location.setLongitude(here.longitude());
            location.setBearing((float) ((TurfMeasurement.bearing(here, ahead) + 360) % 360));
            location.setSpeed(speedKmh / 3.6f);
            location.setTime(System.currentTimeMillis());
            last = location;
            callback.onSuccess(LocationEngineResult.create(location));
            if (travelledKm < lengthKm) {
                travelledKm += speedKmh * INTERVAL_MS / 3_600_000.0;
                handler.postDelayed(this, INTERVAL_MS);
            }
        }
    };

    public void updateSpeed(int speedKmh) {
        this.speedKmh = speedKmh;
    }

    public void assign(DirectionsRoute route) {
        line = LineString.fromPolyline(route.geometry(), 6);
        travelledKm = 0;
    }

    @Override
    public void getLastLocation(LocationEngineCallback<LocationEngineResult> callback) {
        if (last != null) {
            callback.onSuccess(LocationEngineResult.create(last));
        }
    }

    @Override
    public void requestLocationUpdates(LocationEngineRequest request, LocationEngineCallback<LocationEngineResult> callback, Looper looper) {
        removeLocationUpdates(this.callback);
        this.callback = callback;
        handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        handler.post(step);
    }

    @Override
    public void requestLocationUpdates(LocationEngineRequest request, PendingIntent pendingIntent) {
    }

    @Override
    public void removeLocationUpdates(LocationEngineCallback<LocationEngineResult> callback) {
        if (handler != null) {
            handler.removeCallbacks(step);
        }
        this.callback = null;
    }

    @Override
    public void removeLocationUpdates(PendingIntent pendingIntent) {
    }
}
