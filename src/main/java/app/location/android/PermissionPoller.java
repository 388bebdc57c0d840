package app.location.android;

import java.util.TimerTask;

import app.log.LogUtil;

import s0.v.c.v;

/**
 * Timer task that retries starting location updates until both permission checks return 0, then
 * cancels itself.
 */
public final class PermissionPoller extends TimerTask {
    public final v permissionWarned;
    public final AndroidLocationProvider provider;

    public PermissionPoller(v permissionWarned, AndroidLocationProvider provider) {
        super();
        this.permissionWarned = permissionWarned;
        this.provider = provider;
    }

    @Override
    public void run() {
        AndroidLocationProvider provider = this.provider;
        boolean permissionGranted;
        if (m1.i.b.a.a(provider.context, "android.permission.ACCESS_FINE_LOCATION") == 0
                && m1.i.b.a.a(provider.context, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
            x1.d.a.b.a(provider.context, new LocationUpdatesStarter(provider));
            permissionGranted = true;
        } else {
            permissionGranted = false;
        }
        if (permissionGranted) {
            // Cancelling stops further runs, so updates are requested only once.
            cancel();
        } else {
            v permissionWarned = this.permissionWarned;
            // The flag is cleared after logging, so each time it is set true, only one failed run
            // logs the error.
            if (permissionWarned.a) {
                permissionWarned.a = false;
                LogUtil.logError(null,
                        "[AndroidLocationProvider] Can't start location manager since location permission isn't accepted yet.",
                        null, 1);
            }
        }
    }
}
