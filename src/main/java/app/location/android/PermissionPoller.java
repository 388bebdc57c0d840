/*
 * A timer task that checks on each run whether both fine and coarse location permissions are
 * granted. Once they are, it starts location updates on the UI thread and cancels itself so it
 * stops polling. Until then, it may log a warning, controlled by a shared flag.
 */
package app.location.android;

import java.util.TimerTask;

import app.log.LogUtil;

import kotlin.jvm.internal.Ref;

public final class PermissionPoller extends TimerTask {
    public final Ref.BooleanRef permissionWarned;
    public final AndroidLocationProvider provider;

    public PermissionPoller(Ref.BooleanRef permissionWarned, AndroidLocationProvider provider) {
        super();
        this.permissionWarned = permissionWarned;
        this.provider = provider;
    }

    @Override
    public void run() {
        AndroidLocationProvider provider = this.provider;
        boolean permissionGranted;
        // checkSelfPermission returns 0 for a granted permission, so both permissions must be
        // granted before updates start.
        if (androidx.core.content.ContextCompat.checkSelfPermission(provider.getContext(), "android.permission.ACCESS_FINE_LOCATION") == 0
                && androidx.core.content.ContextCompat.checkSelfPermission(provider.getContext(), "android.permission.ACCESS_COARSE_LOCATION") == 0) {
            org.jetbrains.anko.AsyncKt.runOnUiThread(provider.getContext(), new LocationUpdatesStarter(provider));
            permissionGranted = true;
        } else {
            permissionGranted = false;
        }
        if (permissionGranted) {
            cancel();
        } else {
            Ref.BooleanRef permissionWarned = this.permissionWarned;
            // The shared flag is cleared after logging, so repeated denied runs log only once
            // unless the flag is set to true again elsewhere.
            if (permissionWarned.element) {
                permissionWarned.element = false;
                LogUtil.logException(null,
                        "[AndroidLocationProvider] Can't start location manager since location permission isn't accepted yet.",
                        null, 1);
            }
        }
    }
}
