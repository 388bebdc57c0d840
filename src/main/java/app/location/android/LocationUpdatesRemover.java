package app.location.android;

import android.content.Context;

import s0.o;
import s0.v.c.l;

public final class LocationUpdatesRemover extends l implements s0.v.b.l<Context, o> {
    public final AndroidLocationProvider provider;

    public LocationUpdatesRemover(AndroidLocationProvider provider) {
        super(1);
        this.provider = provider;
    }

    @Override
    public o invoke(Context p1) {
        // Removes the GPS and network updates together, since both registered this provider.
        AndroidLocationProvider.getLocationManager(provider).removeUpdates(provider);
        return o.a;
    }
}
