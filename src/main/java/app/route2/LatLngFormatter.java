package app.route2;

import com.google.android.gms.maps.model.LatLng;

import s0.v.c.k;
import s0.v.c.l;

/**
 * Formats a LatLng as "(latitude,longitude)".
 */
public final class LatLngFormatter extends l implements s0.v.b.l<LatLng, String> {
    public static final LatLngFormatter INSTANCE = new LatLngFormatter();

    @Override
    public String invoke(LatLng it) {
        if (it == null) {
            k.a("it");
            throw null;
        }
        // No space is added after the comma. For example, latitude 52.1 and longitude 5.2 give
        // "(52.1,5.2)".
        return (new StringBuilder()).append('(').append(it.latitude).append(',').append(it.longitude).append(')').toString();
    }

    public LatLngFormatter() {
        super(1);
    }
}
