/*
 * Shared Kotlin function that writes a LatLng as "(latitude,longitude)". For example, latitude
 * 52.1 and longitude 4.3 give "(52.1,4.3)". It is the transform used when a route's GPS path is
 * joined for logging, and a null argument throws.
 */
package app.route2;

import com.google.android.gms.maps.model.LatLng;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Formats a LatLng as "(latitude,longitude)".
 */
public final class LatLngFormatter extends Lambda<String> implements kotlin.jvm.functions.Function1<LatLng, String> {
    public static final LatLngFormatter INSTANCE = new LatLngFormatter();

    @Override
    public String invoke(LatLng it) {
        if (it == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        return (new StringBuilder()).append('(').append(it.latitude).append(',').append(it.longitude).append(')').toString();
    }

    public LatLngFormatter() {
        // Arity 1 matches Function1.
        super(1);
    }
}
