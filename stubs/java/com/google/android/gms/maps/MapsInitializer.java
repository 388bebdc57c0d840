package com.google.android.gms.maps;

import android.content.Context;
import android.os.IBinder;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Stand-in for the start of the Google Maps renderer, which Google Play services holds (its maps
 * module: not served, and it does not run on a desktop JVM). On a device, initialize() loads the
 * renderer from Play services and hands its factories to the client library, so that
 * CameraUpdateFactory works. This one hands CameraUpdateFactory a plain factory whose updates only
 * carry what was asked for (a position, a zoom, bounds). No map is drawn: a SupportMapFragment
 * still finds no renderer, shows its "Play services" notice and never calls onMapReady.
 */
public final class MapsInitializer {

    private static boolean initialized;

    private MapsInitializer() {
    }

    /** Returns 0 (ConnectionResult.SUCCESS), as on a device with Play services. */
    public static synchronized int initialize(Context context) {
        if (context == null) {
            throw new NullPointerException("Context is null");
        }
        if (!initialized) {
            CameraUpdateFactory.zza(new CameraUpdates());
            initialized = true;
        }
        return 0;
    }

    /** Each update is the value it describes, wrapped as the client library expects. */
    private static final class CameraUpdates implements ICameraUpdateFactoryDelegate {
        @Override public IObjectWrapper zoomIn() { return ObjectWrapper.wrap(1f); }
        @Override public IObjectWrapper zoomOut() { return ObjectWrapper.wrap(-1f); }
        @Override public IObjectWrapper scrollBy(float x, float y) { return ObjectWrapper.wrap(new float[]{x, y}); }
        @Override public IObjectWrapper zoomTo(float zoom) { return ObjectWrapper.wrap(zoom); }
        @Override public IObjectWrapper zoomBy(float amount) { return ObjectWrapper.wrap(amount); }
        @Override public IObjectWrapper zoomByWithFocus(float amount, int x, int y) { return ObjectWrapper.wrap(amount); }
        @Override public IObjectWrapper newCameraPosition(CameraPosition position) { return ObjectWrapper.wrap(position); }
        @Override public IObjectWrapper newLatLng(LatLng target) { return ObjectWrapper.wrap(target); }
        @Override public IObjectWrapper newLatLngZoom(LatLng target, float zoom) {
            return ObjectWrapper.wrap(CameraPosition.fromLatLngZoom(target, zoom));
        }
        @Override public IObjectWrapper newLatLngBounds(LatLngBounds bounds, int padding) { return ObjectWrapper.wrap(bounds); }
        @Override public IObjectWrapper newLatLngBoundsWithSize(LatLngBounds bounds, int width, int height, int padding) {
            return ObjectWrapper.wrap(bounds);
        }
        @Override public IBinder asBinder() { return null; }
    }
}
