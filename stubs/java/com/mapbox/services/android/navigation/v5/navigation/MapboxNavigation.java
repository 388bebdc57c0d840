// Stand-in for the navigation SDK's MapboxNavigation, with the members the app calls. The served SDK (0.26) drives
// its location engine through the old location-engine class, which the served core library (2.0) has made an
// interface (the app's engines implement that interface), and its route engine is native code (see
// com.mapbox.navigator.Navigator). This one takes the app's engines: while navigating it requests their updates,
// hands each fix to the navigator and gives the progress listeners the route progress that the SDK's route
// processor builds from the navigator's status; it tells the event listeners when navigation starts and stops.
// It raises no milestone, off-route or faster-route events of its own.
package com.mapbox.services.android.navigation.v5.navigation;

import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.mapbox.android.core.location.LocationEngine;
import com.mapbox.android.core.location.LocationEngineCallback;
import com.mapbox.android.core.location.LocationEngineRequest;
import com.mapbox.android.core.location.LocationEngineResult;
import com.mapbox.api.directions.v5.models.DirectionsRoute;
import com.mapbox.navigator.Navigator;
import com.mapbox.services.android.navigation.v5.milestone.MilestoneEventListener;
import com.mapbox.services.android.navigation.v5.navigation.camera.Camera;
import com.mapbox.services.android.navigation.v5.navigation.camera.SimpleCamera;
import com.mapbox.services.android.navigation.v5.offroute.OffRouteListener;
import com.mapbox.services.android.navigation.v5.route.FasterRoute;
import com.mapbox.services.android.navigation.v5.route.FasterRouteListener;
import com.mapbox.services.android.navigation.v5.routeprogress.ProgressChangeListener;
import com.mapbox.services.android.navigation.v5.routeprogress.RouteProgress;

import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MapboxNavigation {
    private final Context context;
    private final String accessToken;
    private final MapboxNavigationOptions options;
    private final MapboxNavigator navigator = new MapboxNavigator(new Navigator());
    private final NavigationRouteProcessor processor = new NavigationRouteProcessor();
    private final List<ProgressChangeListener> progressChangeListeners = new CopyOnWriteArrayList<>();
    private final List<NavigationEventListener> navigationEventListeners = new CopyOnWriteArrayList<>();
    private final List<MilestoneEventListener> milestoneEventListeners = new CopyOnWriteArrayList<>();
    private final List<OffRouteListener> offRouteListeners = new CopyOnWriteArrayList<>();
    private final List<FasterRouteListener> fasterRouteListeners = new CopyOnWriteArrayList<>();
    private LocationEngine locationEngine;
    private FasterRoute fasterRouteEngine;
    private Camera cameraEngine = new SimpleCamera();
    private DirectionsRoute route;

    private final LocationEngineCallback<LocationEngineResult> locationCallback = new LocationEngineCallback<LocationEngineResult>() {
        @Override
        public void onSuccess(LocationEngineResult result) {
            Location location = result == null ? null : result.getLastLocation();
            if (location != null) onLocation(location);
        }

        @Override
        public void onFailure(Exception exception) {
        }
    };

    public MapboxNavigation(Context context, String accessToken, MapboxNavigationOptions options) {
        this.context = context;
        this.accessToken = accessToken;
        this.options = options;
    }

    public void setLocationEngine(LocationEngine locationEngine) {
        if (route != null && this.locationEngine != null) this.locationEngine.removeLocationUpdates(locationCallback);
        this.locationEngine = locationEngine;
        if (route != null) requestLocationUpdates();
    }

    public LocationEngine getLocationEngine() {
        return locationEngine;
    }

    public void startNavigation(DirectionsRoute directionsRoute) {
        boolean running = route != null;
        if (running && locationEngine != null) locationEngine.removeLocationUpdates(locationCallback);
        route = directionsRoute;
        navigator.updateRoute(directionsRoute.toJson());
        requestLocationUpdates();
        if (!running) {
            for (NavigationEventListener listener : navigationEventListeners) listener.onRunning(true);
        }
    }

    public void stopNavigation() {
        if (route == null) return;
        if (locationEngine != null) locationEngine.removeLocationUpdates(locationCallback);
        route = null;
        for (NavigationEventListener listener : navigationEventListeners) listener.onRunning(false);
    }

    private void requestLocationUpdates() {
        if (locationEngine != null) {
            locationEngine.requestLocationUpdates(new LocationEngineRequest.Builder(1000).build(), locationCallback, Looper.getMainLooper());
        }
    }

    private void onLocation(Location location) {
        DirectionsRoute current = route;
        if (current == null) return;
        navigator.updateLocation(location);
        RouteProgress progress = processor.buildNewRouteProgress(navigator.retrieveStatus(new Date(), 0L), current);
        for (ProgressChangeListener listener : progressChangeListeners) listener.onProgressChange(location, progress);
    }

    DirectionsRoute getRoute() {
        return route;
    }

    public void addProgressChangeListener(ProgressChangeListener listener) {
        if (!progressChangeListeners.contains(listener)) progressChangeListeners.add(listener);
    }

    public void removeProgressChangeListener(ProgressChangeListener listener) {
        progressChangeListeners.remove(listener);
    }

    public void addNavigationEventListener(NavigationEventListener listener) {
        if (!navigationEventListeners.contains(listener)) navigationEventListeners.add(listener);
    }

    public void addMilestoneEventListener(MilestoneEventListener listener) {
        if (!milestoneEventListeners.contains(listener)) milestoneEventListeners.add(listener);
    }

    public void addOffRouteListener(OffRouteListener listener) {
        if (!offRouteListeners.contains(listener)) offRouteListeners.add(listener);
    }

    public void addFasterRouteListener(FasterRouteListener listener) {
        if (!fasterRouteListeners.contains(listener)) fasterRouteListeners.add(listener);
    }

    public void setFasterRouteEngine(FasterRoute fasterRouteEngine) {
        this.fasterRouteEngine = fasterRouteEngine;
    }

    public FasterRoute getFasterRouteEngine() {
        return fasterRouteEngine;
    }

    public void setCameraEngine(Camera cameraEngine) {
        this.cameraEngine = cameraEngine;
    }

    public Camera getCameraEngine() {
        return cameraEngine;
    }
}
