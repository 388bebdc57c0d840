package nl.talririx.controllers.activities.route;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.mapbox.api.directions.v5.models.DirectionsRoute;
import com.mapbox.mapboxsdk.maps.MapView;

import app.config.AppConfig;
import app.map.mapbox.MapboxMapController;
import app.navigation.routeparts.RouteAnalyzer;
import app.route.walking.callbacks.SettingsWhenHostFragment;
import app.route.walking.callbacks.WalkingRouteCallback;
import app.route.walking.callbacks.WalkingRouteRunnable;
import app.map.controller.MapController;
import nl.talririx.fmcore.models.data.requests.CalculateRouteRequest;

import com.vtrafic.app.R;

/**
 * The walk from a parking to the destination on a static map: both places are framed first, then
 * the walking route from the directions service is drawn (or both places stay framed when none
 * comes back).
 */
public class WalkingRouteActivity extends AppCompatActivity {
    public static final String EXTRA_FROM = "from";
    public static final String EXTRA_TO = "to";

    public MapboxMapController presenter;
    public MapView mapView;

    /** Opens the walk from [from] (the parking) to [to] (the destination). */
    public static Intent intent(Context context, Location from, Location to) {
        return new Intent(context, WalkingRouteActivity.class).putExtra(EXTRA_FROM, from).putExtra(EXTRA_TO, to);
    }

    public static MapboxMapController getPresenter(WalkingRouteActivity activity) {
        return activity.presenter;
    }

    /** Draws the route's walking path. */
    public static void showRoute(WalkingRouteActivity activity, RouteAnalyzer route) {
        Object nativeRoute = route.route != null ? route.route.getNativeRoute() : null;
        if (nativeRoute instanceof DirectionsRoute) {
            activity.presenter.drawRoute((DirectionsRoute) nativeRoute);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_walking_route);
        final Location from = getIntent().getParcelableExtra(EXTRA_FROM);
        final Location to = getIntent().getParcelableExtra(EXTRA_TO);
        presenter = new MapboxMapController(this, null, 2);
        presenter.setMapMode(MapController.MapMode.STATIC);
        mapView = findViewById(R.id.walkingRouteMapView);
        presenter.mapView = mapView;
        mapView.onCreate(savedInstanceState);
        mapView.onStart();
        final SettingsWhenHostFragment owner = new SettingsWhenHostFragment(this);
        mapView.getMapAsync(mapboxMap -> {
            presenter.onMapReady(mapboxMap);
            if (from == null || to == null) {
                return;
            }
            new WalkingRouteRunnable(owner, from, to).run();
            AppConfig.getRouteApi(this).calculateRoute(
                    new CalculateRouteRequest(from.getLatitude(), from.getLongitude(), to.getLatitude(), to.getLongitude(), null, null, null, "walking", 48, null),
                    new WalkingRouteCallback(owner, from, to));
        });
        presenter.start();
    }

    @Override
    protected void onDestroy() {
        presenter.stop();
        mapView.onStop();
        mapView.onDestroy();
        super.onDestroy();
    }
}
