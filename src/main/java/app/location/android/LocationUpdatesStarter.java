/*
 * Registers the provider as the listener for both GPS and network location updates on its location
 * manager. A registration that fails is logged rather than thrown.
 */
package app.location.android;

import android.content.Context;
import android.location.LocationManager;

import app.log.LogUtil;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class LocationUpdatesStarter extends Lambda<Unit> implements kotlin.jvm.functions.Function1<Context, Unit> {
    public final AndroidLocationProvider provider;

    public LocationUpdatesStarter(AndroidLocationProvider provider) {
        super(1);
        this.provider = provider;
    }

    @Override
    public Unit invoke(Context ctx) {
        // Zero minimum time and zero minimum distance ask for every fix the source produces. The
        // GPS request has its own try block, so if it throws, the network request below still runs
        // and a device without GPS still gets network fixes.
        try {
            AndroidLocationProvider.getLocationManager(provider).requestLocationUpdates(
                    LocationManager.GPS_PROVIDER,
                    0L,
                    0F,
                    provider);
        } catch (Exception e) {
            LogUtil.logException(null, "[AndroidLocationProvider] Exception requesting GPS_PROVIDER location updates: " + e.getMessage(), e, 1);
        }

        try {
            AndroidLocationProvider.getLocationManager(provider).requestLocationUpdates(
                    LocationManager.NETWORK_PROVIDER,
                    0L,
                    0F,
                    provider);
        } catch (Exception e) {
            LogUtil.logException(null, "[AndroidLocationProvider] Exception requesting NETWORK_PROVIDER location updates: " + e.getMessage(), e, 1);
        }
        return Unit.INSTANCE;
    }
}
