/*
 * Map layer that draws the user's car marker and an optional parked-car marker, and steers the
 * camera. onStart subscribes to real-time locations and drive-state changes, loads the zoom and
 * follow-north preferences, and listens for changes to them. Each location slides the marker and,
 * while following, recomputes the camera from the shared following, followNorth, preferredZoom and
 * driveState fields. onPause undoes the subscriptions, the preference listener and the map-loaded
 * callback, and removes the car marker.
 */
package app.map;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Handler;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.vtrafic.app.R;

import app.alerts.AppVariant;
import app.alerts.PreferenceKeys;
import app.main.common.TextUtil;
import app.welrenix.animation.SmoothMarkerMover;
import app.map.tiles.MercatorMath;
import app.ui.listeners.GeoMath;
import app.utils.AppUtils;
import app.location.LocationBusHub;
import app.state.DriveSession;
import app.state.LocationHistory;
import app.log.LogUtil;
import app.map.markers.MapController;
import app.map.layer.MapLayer;
import app.ui.toggle.ToggleListener;

import java.util.ArrayList;
import java.util.List;

import nl.talririx.fmcore.models.enums.DriveState;
import nl.talririx.fmcore.models.eventbuses.DriveStateBus;
import nl.talririx.fmcore.views.map.MapFollowNorthButton;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Contains the user's current location, handles the movement of the camera, etc.
 */
public class DriveCameraOverlay extends MapLayer implements GoogleMap.OnMapLoadedCallback, SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Subtracted from preferredZoom when idle, so the idle camera sits further out: the default
     * 16.5 becomes 14.5, or 11 for the road-club variant.
     */
    public static final float zoomOffset = AppVariant.isRoadClubVariant() ? 5.5f : 2f;
    private static final float defaultPreferredZoom = 16.5f;
    /**
     * Whether the camera tracks each location; setFollowing reports changes to listeners.
     */
    public boolean following = true;
    public boolean followNorth = true;
    public List<ToggleListener> listeners = new ArrayList<>();
    public Marker carMarker;
    public Marker parkedMarker;
    public DriveState driveState = DriveState.defaultState();

    /**
     * Latest non-null location from updateCarMarker, reused when following resumes or the follow
     * mode changes.
     */
    public Location lastLocation = null;
    /**
     * Map size in pixels, used by moveCamera to fit the jump bounds and to size the driving
     * padding.
     */
    public float mapHeight = 0f, mapWidth = 0f;
    /**
     * Last camera zoom from onCameraChange; it picks the icon when a new car marker is created.
     */
    public float currentZoom = 20f;
    /**
     * The first camera update is applied instantly; later ones animate.
     */
    public boolean firstCameraMove = true;
    public float preferredZoom = defaultPreferredZoom;

    public DriveCameraOverlay(Context context, MapController mapController) {
        super(context, mapController, 0f);
    }

    /**
     * Toggle the camera following around the user's current location
     */
    public void setFollowing(boolean newValue) {
        // The session flag is stored even when the value is unchanged, so onStart can restore the
        // mode.
        DriveSession.shouldFollowUser = newValue;
        if (newValue && lastLocation != null) {
            moveCamera(lastLocation);
        }
        // Leaving follow mode drops the bottom padding that driving mode adds.
        if (!newValue) {
            mapHolder.paddingsByKey.remove("MyLocationOverlay");
            mapHolder.updatePadding();
        }
        // Listeners hear only real changes; setting true twice notifies once.
        if (newValue != following) {
            following = newValue;
            notifyListeners();
        }
    }

    /**
     * Moves the camera based on the given location
     *
     * @param location with new location data
     */
    public final void moveCamera(Location location) {
        CameraPosition.Builder b = CameraPosition.builder();
        float bearing;
        // A jump is taken only while driving or after having driven, when the map holder's last
        // location is more than 150 m from the new one. Otherwise the camera centres on the new
        // location.
        if (mapHolder.lastLocation != null && driveState.isDrivingOrHasDriven() && mapHolder.lastLocation.distanceTo(location) > 150) {
            /* User has moved a lot, do a camera jump */

            // Get the bearing
            bearing = AppUtils.INSTANCE.trueBearingTo(location, mapHolder.lastLocation);

            // Create rectangle for update
            LatLngBounds latLngBounds = LatLngBounds.builder()
                    .include(AppUtils.INSTANCE.toLatLng(location))
                    .include(AppUtils.INSTANCE.toLatLng(mapHolder.lastLocation))
                    .build();

            // Calculate zoom level
            int width = (int) this.mapWidth;
            int height = (int) this.mapHeight;
            LatLng northeast = latLngBounds.northeast;
            LatLng southwest = latLngBounds.southwest;
            // Fits both points on screen. The latitude span is taken in Mercator radians as a
            // fraction of pi, and the longitude span as a fraction of 360 degrees, adding 360 when
            // the box crosses the antimeridian: from 179 to -179 gives 2/360.
            double latFraction = (MercatorMath.latitudeToMercatorRadians(northeast.latitude) - MercatorMath.latitudeToMercatorRadians(southwest.latitude)) / Math.PI;
            double lngDiff = northeast.longitude - southwest.longitude;
            double lngFraction = (lngDiff < 0 ? (lngDiff + 360) : lngDiff) / 360;
            // Zoom at which each fraction fills the screen height or width with 256-pixel tiles.
            double latZoom = MercatorMath.zoomLevel(height, 256, latFraction);
            double lngZoom = MercatorMath.zoomLevel(width, 256, lngFraction);
            // Takes the tighter fit, caps it at 21, backs off 2.5 levels, then caps at 15 below.
            // For example, fits of 14 and 16 give 11.5.
            double finalZoom = Math.min(Math.min(latZoom, lngZoom), 21) - 2.5D;

            b.zoom((float) Math.min(finalZoom, 15.0d));
            b.tilt(45);
            b.target(latLngBounds.getCenter());
            b.bearing(bearing);

            // Update padding for map, and disable compass
            mapHolder.paddingsByKey.remove("MyLocationOverlay");
            mapHolder.updatePadding();
            mapHolder.setCompassEnabled(false);
        } else {
            // Speed is in m/s, so multiplying by 3.6 gives km/h. Only the part above 50 km/h
            // counts, capped at 80, so 100 km/h gives 50 and a zoom-out of 1.25 levels when not
            // following north.
            float baseAngleOffset = Math.min(80f, Math.max(0, ((location.getSpeed() * 3.6f) - 50)));
            float angleOffset = followNorth ? 0f : baseAngleOffset * 0.025f;

            b.target(new LatLng(location.getLatitude(), location.getLongitude()));
            // Any other drive state leaves bearing, tilt and zoom unset in the builder.
            switch (driveState) {
                case IDLE:
                    if (followNorth) {
                        b.bearing(0);
                    } else {
                        b.bearing(location.getBearing());
                    }
                    b.tilt(0);
                    b.zoom(preferredZoom - zoomOffset);
                    // Update padding for map
                    mapHolder.paddingsByKey.remove("MyLocationOverlay");
                    mapHolder.updatePadding();
                    mapHolder.setCompassEnabled(true);
                    break;
                case IDLE_WHILE_DRIVING:
                case DRIVING:
                    if (followNorth) {
                        b.bearing(0);
                        mapHolder.paddingsByKey.remove("MyLocationOverlay");
                        mapHolder.updatePadding();
                    } else {
                        b.bearing(location.getBearing());
                        b.tilt(45);
                        // Move the user towards the bottom of the map
                        mapHolder.putPadding("MyLocationOverlay", 0, (int) (mapHeight - (mapHeight / 2f)), 0, 0);
                    }
                    // With follow-north, angleOffset is 0, so the full preferred zoom is used.
                    b.zoom(preferredZoom - angleOffset);
                    mapHolder.setCompassEnabled(false);
                    break;
                default:
            }
        }

        // Any exception from the camera call is swallowed; if the instant move throws,
        // firstCameraMove stays true.
        try {
            if (firstCameraMove) {
                mapHolder.moveCamera(CameraUpdateFactory.newCameraPosition(b.build()));
                firstCameraMove = false;
            } else {
                // Animated over 150 ms, the same duration as the marker slide in updateCarMarker.
                mapHolder.animateCamera(CameraUpdateFactory.newCameraPosition(b.build()), 150);
            }
        } catch (Exception e) {
            // Suppress exception.
        }
    }

    @Override
    public void onRefresh() {
        // Drops subscriptions and the car marker so the next location recreates it, and resets
        // following without notifying listeners or changing the session flag.
        dispatcher.unsubscribeAll();
        if (carMarker != null) carMarker.remove();
        carMarker = null;
        following = true;
    }

    @Override
    public void onPause() {
        dispatcher.unsubscribeAll();
        if (carMarker != null) carMarker.remove();
        carMarker = null;
        // Undoes the registration from onStart; parkedMarker stays on the map.
        PreferenceManager.getDefaultSharedPreferences(context).unregisterOnSharedPreferenceChangeListener(this);
        mapHolder.mapLoadedCallbacks.remove(this);
    }

    @Override
    public void onStart() {

        // Runs before the subscriptions, so a known lastLocation can move the camera at once.
        setFollowing(DriveSession.shouldFollowUser);

        addListener(LocationBusHub.getBusRealTime().subscribe(this::updateCarMarker, AndroidSchedulers.mainThread()));
        addListener(DriveStateBus.getBusDriveStateChanged().subscribe(this::onDriveStateChanged));

        preferredZoom = PreferenceKeys.userBaseZoomLevel.getFloat(context);
        // valueOf throws if the stored string names no FollowMode constant.
        followNorth = MapFollowNorthButton.FollowMode.valueOf(PreferenceKeys.mapFollowStateNew.getString(context))
                .equals(MapFollowNorthButton.FollowMode.FOLLOW_NORTH);
        PreferenceManager.getDefaultSharedPreferences(context)
                .registerOnSharedPreferenceChangeListener(this);

        // When the map is not ready, this layer waits in mapLoadedCallbacks, and onPause removes
        // it from there.
        if (mapHolder.googleMap != null) {
            onMapLoaded();
        } else {
            mapHolder.mapLoadedCallbacks.add(this);
        }

        updateParkedMarker(driveState, true);
    }

    public final synchronized void notifyListeners() {
        for (ToggleListener listener : listeners)
            listener.onToggled(following);
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // The flat icon is chosen only while driving or after having driven at zoom 12 or more,
        // and the icon is reset on every camera change.
        if (carMarker != null) {
            try {
                if (driveState.isDrivingOrHasDriven() && cameraPosition.zoom >= 12) {
                    carMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.gps_position_fm_flat));
                } else {
                    carMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.gps_position_low_zoom_level));
                }
            } catch (Exception e) {
                LogUtil.logError("BitmapDescriptorFactory not initialized yet..");
            }
            carMarker.setAnchor(0.5f, 0.5f);
        }
        currentZoom = cameraPosition.zoom;
    }

    @Override
    public void onZoomLevelChanged(Integer newValue) {
    }

    @Override
    public void onMapLoaded() {
        if (carMarker != null) carMarker.remove();
        carMarker = null;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPrefs, String key) {
        // A zoom change applies at the next camera move, while a follow-mode change moves the
        // camera at once when following.
        if (PreferenceKeys.userBaseZoomLevel.key.equals(key)) {
            preferredZoom = PreferenceKeys.userBaseZoomLevel.getFloat(context);
        } else if (PreferenceKeys.mapFollowStateNew.key.equals(key)) {
            followNorth = MapFollowNorthButton.FollowMode.valueOf(PreferenceKeys.mapFollowStateNew.getString(context))
                    .equals(MapFollowNorthButton.FollowMode.FOLLOW_NORTH);
            if (following && lastLocation != null) moveCamera(lastLocation);
        }
    }

    public void updateCarMarker(Location location) {
        // Null locations are ignored and leave lastLocation unchanged.
        if (location == null) return;

        lastLocation = location;

        if (carMarker == null) {
            try {
                // A failed addMarker is logged and leaves carMarker null, so the next location
                // tries again.
                carMarker = addMarker(new MarkerOptions()
                        .position(new LatLng(location.getLatitude(), location.getLongitude()))
                        .icon(BitmapDescriptorFactory.fromResource((driveState.isDrivingOrHasDriven() && currentZoom >= 12) ? R.drawable.gps_position_fm_flat : R.drawable.gps_position_low_zoom_level))
                        .anchor(0.5f, 0.5f)
                        .flat(true)
                        .rotation(location.getBearing()));
            } catch (Exception e) {
                LogUtil.logError("Exception marker: " + e);
                carMarker = null;
            }

        } else {
            // Add smooth transition on the move marker
            GeoMath.MarkerProjection mProjection = new GeoMath.MarkerProjection();
            LatLng latLngNew = new LatLng(location.getLatitude(), location.getLongitude());
            LatLng latLngOld = carMarker.getPosition();
            Handler handler = new Handler();
            long start = SystemClock.uptimeMillis();
            AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
            float durationInMs = 150.0f;
            // Handler binds to the calling thread's looper, which is the main thread for the
            // real-time subscription. The mover eases the marker from its current position to the
            // new one over 150 ms, while the rotation is set at once.
            handler.post(new SmoothMarkerMover(start, durationInMs, interpolator, carMarker, mProjection, latLngOld, latLngNew, handler));
            carMarker.setRotation(location.getBearing());
        }

        // The camera follows the new location whether the marker was just created or is still
        // sliding.
        if (following) moveCamera(lastLocation);
    }

    public final void onDriveStateChanged(DriveState newState) {
        // Repeated states are ignored, so the parked marker is rebuilt only on a real change,
        // using the live location.
        if (!newState.equals(driveState)) {
            driveState = newState;
            updateParkedMarker(newState, false);
        }
    }

    public final void updateParkedMarker(DriveState driveState, boolean fromPrefs) {
        // Only the main and road-club variants show a parked marker.
        if (!AppVariant.isMainVariant() && !AppVariant.isRoadClubVariant()) return;
        // The old marker is removed for every state, so a switch to driving clears it.
        if (parkedMarker != null) parkedMarker.remove();
        parkedMarker = null;
        // Both idle states show the pin. fromPrefs, used from onStart, reads the stored strings;
        // state changes read LocationHistory.
        if (driveState == DriveState.IDLE || driveState == DriveState.IDLE_WHILE_DRIVING) {
            Double lat = null;
            Double lng = null;
            if (fromPrefs) {
                String latS = app.alert.PreferenceKeys.lastKnownLatS.getString(context);
                String lngS = app.alert.PreferenceKeys.lastKnownLngS.getString(context);
                if (!TextUtil.isEmpty(latS) && !TextUtil.isEmpty(lngS)) {
                    lat = Double.parseDouble(latS);
                    lng = Double.parseDouble(lngS);
                }
            } else if (LocationHistory.lastLocation != null) {
                lat = LocationHistory.lastLocation.getLatitude();
                lng = LocationHistory.lastLocation.getLongitude();
            }
            if (lat != null && lng != null) {
                try {
                    parkedMarker = addMarker(new MarkerOptions()
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_my_parked_location))
                            .title(context.getString(R.string.last_parking_place))
                            .draggable(false)
                            .position(new LatLng(lat, lng)));
                } catch (Exception e) {
                    // The parked marker is optional; ignore failures.
                }
            }
        }
    }
}
