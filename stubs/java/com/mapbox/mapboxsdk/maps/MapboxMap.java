package com.mapbox.mapboxsdk.maps;

import android.graphics.PointF;

import com.mapbox.android.gestures.MoveGestureDetector;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.location.LocationComponent;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.mapboxsdk.style.sources.Source;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Mapbox Maps SDK for Android (renderer, not runnable on a desktop JVM):
 * the map of a MapView: its camera (moves at once and tells the camera listeners, as an animation
 * that ends at once), padding, style and location component. Taps and drags on the MapView reach
 * the click, move and camera listeners; a tap finds the point features of the asked layers drawn
 * within 24 pixels.
 */
public final class MapboxMap {

    private static final float TAP_RADIUS = 24f;

    private final MapView mapView;

    private final Projection projection = new Projection(this);

    private final LocationComponent locationComponent = new LocationComponent();

    private final List<OnMapClickListener> mapClickListeners = new ArrayList<>();

    private final List<OnMoveListener> moveListeners = new ArrayList<>();

    private final List<OnCameraMoveStartedListener> cameraMoveStartedListeners = new ArrayList<>();

    private final List<OnCameraMoveListener> cameraMoveListeners = new ArrayList<>();

    private final List<OnCameraIdleListener> cameraIdleListeners = new ArrayList<>();

    private CameraPosition cameraPosition = new CameraPosition(new LatLng(), 0, 0, 0);

    private final int[] padding = new int[4];

    private Style style;

    MapboxMap(MapView mapView) {
        this.mapView = mapView;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        changeCamera(update, OnCameraMoveStartedListener.REASON_API_ANIMATION, null);
    }

    public void animateCamera(CameraUpdate update) {
        changeCamera(update, OnCameraMoveStartedListener.REASON_API_ANIMATION, null);
    }

    public void animateCamera(CameraUpdate update, int durationMs) {
        changeCamera(update, OnCameraMoveStartedListener.REASON_API_ANIMATION, null);
    }

    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        changeCamera(update, OnCameraMoveStartedListener.REASON_API_ANIMATION, callback);
    }

    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        changeCamera(update, OnCameraMoveStartedListener.REASON_API_ANIMATION, callback);
    }

    private void changeCamera(CameraUpdate update, int reason, CancelableCallback callback) {
        for (OnCameraMoveStartedListener listener : new ArrayList<>(cameraMoveStartedListeners)) {
            listener.onCameraMoveStarted(reason);
        }
        cameraPosition = update.getCameraPosition(this);
        for (OnCameraMoveListener listener : new ArrayList<>(cameraMoveListeners)) {
            listener.onCameraMove();
        }
        if (callback != null) {
            callback.onFinish();
        }
        for (OnCameraIdleListener listener : new ArrayList<>(cameraIdleListeners)) {
            listener.onCameraIdle();
        }
    }

    public void setPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
    }

    public int[] getPadding() {
        return padding.clone();
    }

    public float getWidth() {
        return mapView.getWidth();
    }

    public float getHeight() {
        return mapView.getHeight();
    }

    public Projection getProjection() {
        return projection;
    }

    public Style getStyle() {
        return style;
    }

    public void setStyle(Style.Builder builder, Style.OnStyleLoaded callback) {
        style = builder.build();
        if (callback != null) {
            callback.onStyleLoaded(style);
        }
    }

    public LocationComponent getLocationComponent() {
        return locationComponent;
    }

    public List<Feature> queryRenderedFeatures(PointF point, String... layerIds) {
        List<Feature> found = new ArrayList<>();
        if (style == null) {
            return found;
        }
        for (String layerId : layerIds) {
            Layer layer = style.getLayer(layerId);
            Source source = layer != null ? style.getSource(layer.getSourceId()) : null;
            FeatureCollection collection = source instanceof GeoJsonSource ? ((GeoJsonSource) source).getFeatureCollection() : null;
            if (collection == null || collection.features() == null) {
                continue;
            }
            for (Feature feature : collection.features()) {
                if (feature.geometry() instanceof Point) {
                    Point p = (Point) feature.geometry();
                    PointF screen = projection.toScreenLocation(new LatLng(p.latitude(), p.longitude()));
                    if (Math.hypot(screen.x - point.x, screen.y - point.y) <= TAP_RADIUS) {
                        found.add(feature);
                    }
                }
            }
        }
        return found;
    }

    void tap(LatLng point) {
        for (OnMapClickListener listener : new ArrayList<>(mapClickListeners)) {
            if (listener.onMapClick(point)) {
                return;
            }
        }
    }

    void drag(final LatLng newTarget, MoveGestureDetector detector) {
        for (OnMoveListener listener : new ArrayList<>(moveListeners)) {
            listener.onMoveBegin(detector);
        }
        final CameraPosition current = cameraPosition;
        changeCamera(new CameraUpdate() {
            @Override
            public CameraPosition getCameraPosition(MapboxMap map) {
                return new CameraPosition(newTarget, current.zoom, current.tilt, current.bearing);
            }
        }, OnCameraMoveStartedListener.REASON_API_GESTURE, null);
        for (OnMoveListener listener : new ArrayList<>(moveListeners)) {
            listener.onMove(detector);
            listener.onMoveEnd(detector);
        }
    }

    public void addOnMapClickListener(OnMapClickListener listener) {
        mapClickListeners.add(listener);
    }

    public void removeOnMapClickListener(OnMapClickListener listener) {
        mapClickListeners.remove(listener);
    }

    public void addOnMoveListener(OnMoveListener listener) {
        moveListeners.add(listener);
    }

    public void addOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        cameraMoveStartedListeners.add(listener);
    }

    public void addOnCameraMoveListener(OnCameraMoveListener listener) {
        cameraMoveListeners.add(listener);
    }

    public void addOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListeners.add(listener);
    }

    public interface CancelableCallback {

        void onCancel();

        void onFinish();
    }

    public interface OnMapClickListener {

        boolean onMapClick(LatLng point);
    }

    public interface OnMoveListener {

        void onMoveBegin(MoveGestureDetector detector);

        void onMove(MoveGestureDetector detector);

        void onMoveEnd(MoveGestureDetector detector);
    }

    public interface OnCameraMoveStartedListener {

        int REASON_API_GESTURE = 1;

        int REASON_DEVELOPER_ANIMATION = 2;

        int REASON_API_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnCameraMoveListener {

        void onCameraMove();
    }

    public interface OnCameraIdleListener {

        void onCameraIdle();
    }
}
