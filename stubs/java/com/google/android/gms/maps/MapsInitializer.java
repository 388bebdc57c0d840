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
 * CameraUpdateFactory and BitmapDescriptorFactory work. This one hands them plain factories whose
 * updates and marker icons only carry what was asked for (a position, a zoom, bounds; a resource,
 * a file, a hue, a bitmap). No map is drawn: a SupportMapFragment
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
            com.google.android.gms.maps.model.BitmapDescriptorFactory.zza(new Icons());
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

    /** Each marker icon is the source it names, wrapped as the client library expects. */
    private static final class Icons implements com.google.android.gms.internal.maps.zze {
        @Override public IObjectWrapper zza(int resourceId) { return ObjectWrapper.wrap(resourceId); }
        @Override public IObjectWrapper zza(String assetName) { return ObjectWrapper.wrap(assetName); }
        @Override public IObjectWrapper zzb(String fileName) { return ObjectWrapper.wrap(fileName); }
        @Override public IObjectWrapper zzi() { return ObjectWrapper.wrap(0f); }
        @Override public IObjectWrapper zza(float hue) { return ObjectWrapper.wrap(hue); }
        @Override public IObjectWrapper zza(android.graphics.Bitmap bitmap) { return ObjectWrapper.wrap(bitmap); }
        @Override public IObjectWrapper zzc(String path) { return ObjectWrapper.wrap(path); }
        @Override public IBinder asBinder() { return null; }
    }
}
