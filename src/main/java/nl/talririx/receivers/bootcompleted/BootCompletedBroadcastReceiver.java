package nl.talririx.receivers.bootcompleted;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.alerts.AppVariant;
import app.alerts.PreferenceKeys;
import app.util.logging.LogHelper;
import app.notification.NotificationsKt;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import nl.talririx.models.enums.CitrusVariant;
import nl.talririx.services.autostart.AutoStartDetectionService;
import nl.talririx.services.colruyt.ColruytBaselineMeasurementService;

@Metadata(d1 = "\0 \n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\0 \t2\u00020\u0001:\u0001\tB\u0005\u00a2\u0006\u0002\u0010\u0002J\u0018\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\bH\u0016\u00a8\u0006\n", d2 = {"Lnl/talririx/receivers/bootcompleted/BootCompletedBroadcastReceiver;", "Landroid/content/BroadcastReceiver;", "()V", "onReceive", "", "context", "Landroid/content/Context;", "intent", "Landroid/content/Intent;", "Companion", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public final class BootCompletedBroadcastReceiver extends BroadcastReceiver {
    public static final String logTag = BootCompletedBroadcastReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        } else if (intent != null) {
            LogHelper.LOG.info(logTag, "Intent received: " + intent);
            if (intent.getAction() != null) {
                if (AppVariant.getCitrusVariant() == CitrusVariant.COLRUYT_BASELINE_MEASUREMENT) {
                    ColruytBaselineMeasurementService.start(context);
                } else {
                    if (PreferenceKeys.motionAutoStart.getBoolean(context) || PreferenceKeys.fmOneAutoStart.getBoolean(context)) {
                        AutoStartDetectionService.Companion.startIfEnabled(context);
                        LogHelper.LOG.info(logTag, "Enabling motion sensor...");
                    }
                    if (AppVariant.isMainVariant()) {
                        NotificationsKt.scheduleMauNotification(context, Long.valueOf(System.currentTimeMillis()));
                    }
                }
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "intent");
            throw null;
        }
    }
}
