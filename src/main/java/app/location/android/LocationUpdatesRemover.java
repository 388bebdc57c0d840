/*
 * Stops location delivery by unregistering the provider, as listener, from the location manager it
 * exposes. This undoes the GPS and network registrations that LocationUpdatesStarter makes.
 */
package app.location.android;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class LocationUpdatesRemover extends Lambda<Unit> implements kotlin.jvm.functions.Function1<Context, Unit> {
    public final AndroidLocationProvider provider;

    public LocationUpdatesRemover(AndroidLocationProvider provider) {
        super(1);
        this.provider = provider;
    }

    @Override
    public Unit invoke(Context context) {
        AndroidLocationProvider.getLocationManager(provider).removeUpdates(provider);
        return Unit.INSTANCE;
    }
}
