package app.mapbox.callbacks;

import android.location.Location;

import nl.talririx.controllers.fragments.mapbox.MapboxMapFragment;

import app.map.mapbox.MapboxMapController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Bound reference to MapboxMapFragment.onLocationUpdate. The fragment passed to the constructor is
 * the receiver that every invoke acts on.
 */
public final class LocationUpdateReference extends FunctionReference implements Function1 {
    public LocationUpdateReference(MapboxMapFragment mapboxMapFragment) {
        super(1, mapboxMapFragment);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(MapboxMapFragment.class);
    }

    @Override
    public final String getName() {
        return "onLocationUpdate";
    }

    /**
     * The descriptor must match the referenced method: one Location argument and a void return.
     */
    @Override
    public final String getSignature() {
        return "onLocationUpdate(Landroid/location/Location;)V";
    }

    @Override
    public Unit invoke(Object location$) {
        Location location = (Location) location$;
        MapboxMapFragment mapboxMapFragment = (MapboxMapFragment) this.receiver;
        // Start following the user on the first location fix, unless that is switched off
        if (mapboxMapFragment.getUserLocation() == null && !mapboxMapFragment.getUserInteractedWithMap()) {
            MapboxMapController mapboxMapController = mapboxMapFragment.mapController;
            if (mapboxMapController != null) {
                mapboxMapController.startFollowingUser();
            }
        }
        // This is stored after the check, so only the first fix (while userLocation is still null)
        // can start following.
        mapboxMapFragment.setUserLocation(location);
        return Unit.INSTANCE;
    }
}
