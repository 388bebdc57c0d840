package app.alerts;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import nl.talririx.services.standoutwindows.OverlayStandOutWindow;
import wei.mark.standout.StandOutWindow;

/**
 * Shows and hides the floating overlay window (a StandOut window service).
 */
public final class OverlayController {

    public static final OverlayController INSTANCE = new OverlayController();

    private OverlayController() {
    }

    /**
     * Shows the overlay when the user switched it on and the app may draw over other apps.
     */
    public static void startOverlayIfEnabled(Context context) {
        boolean mayDraw = Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(context);
        if (mayDraw && Boolean.TRUE.equals(AppPreferences.getBoolean(context, AppPreferences.showOverlay))) {
            INSTANCE.startOverlay(context);
        }
    }

    public void startOverlay(Context context) {
        StandOutWindow.show(context, OverlayStandOutWindow.class, StandOutWindow.DEFAULT_ID);
    }

    public void stopOverlay(Context context) {
        StandOutWindow.closeAll(context, OverlayStandOutWindow.class);
    }
}
