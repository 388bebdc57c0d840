/*
 * Kotlin function reference bound to a MapboxMapFragment receiver, turning a boxed boolean signal
 * into a call to the fragment's static updateCameraState. The name and signature strings describe
 * the referenced member for Kotlin reflection, with the fragment class as its owner.
 */
package app.mapbox.callbacks;

import nl.talririx.controllers.fragments.mapbox.MapboxMapFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class LandscapeSignalReference extends FunctionReference implements Function1 {
    public LandscapeSignalReference(MapboxMapFragment mapboxMapFragment) {
        super(1, mapboxMapFragment);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(MapboxMapFragment.class);
    }

    @Override
    public final String getName() {
        return "landscapeSignalActive";
    }

    @Override
    public final String getSignature() {
        return "landscapeSignalActive(Z)V";
    }

    @Override
    public Unit invoke(Object arg) {
        Boolean boxedActive = (Boolean) arg;
        // Unboxing throws a NullPointerException if a null value is emitted.
        boolean active = boxedActive;
        MapboxMapFragment.updateCameraState((MapboxMapFragment) this.receiver, active);
        return Unit.INSTANCE;
    }
}
