package nl.talririx.earlywarning.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.UUID;

import nl.talririx.earlywarning.model.EarlyWarningNotification;
import nl.talririx.earlywarning.ui.EarlyWarningAlertActivity;

/** Shows an early warning, as a notification or as the full-screen alert. */
public final class EarlyWarningUtils {
    public static final EarlyWarningUtils INSTANCE = new EarlyWarningUtils();

    /** Identifies this app's session to the early-warning server. */
    private final UUID earlyWarningIdentifier = UUID.randomUUID();

    private EarlyWarningUtils() {
    }

    public UUID getEarlyWarningIdentifier() {
        return earlyWarningIdentifier;
    }

    public static void showNotification(Context context, EarlyWarningNotification notification, String notificationChannelId) {
        EarlyWarningNotificationManagerUtils.sendNotification(context, notification, notificationChannelId);
    }

    /**
     * Opens the alert screen for the warning. From an activity, a screenshot of it becomes the
     * blurred background; without one (null) the screen opens in a new task.
     */
    public static void startEarlyWarningAlertActivity(Activity activity, Context context, EarlyWarningNotification notification) {
        Intent intent = new Intent(context, EarlyWarningAlertActivity.class);
        intent.putExtra(EarlyWarningAlertActivity.EXTRA_EARLYWARNING_NOTIFICATION, notification);
        if (activity != null) {
            intent.putExtra(EarlyWarningAlertActivity.EXTRA_TOOK_SCREENSHOT, EarlyWarningScreenshotUtils.INSTANCE.takeScreenshot(activity));
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
