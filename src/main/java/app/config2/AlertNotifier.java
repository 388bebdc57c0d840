/*
 * Routes alert requests to the Android side. Each method first rejects a null context or report,
 * then mostly hands off to the notification service from
 * AppNotificationServiceProvider.getInstance(context). That service holds the alerted reports list
 * and the active ElneTro and TrafficJam objects that the getters read. Sounds go through
 * AppAudioManager, and settings come from AppPreferences and PreferenceKeys. showAlertActivity
 * pushes the early warning on a bus first, then picks a notification, an activity or sound and
 * vibration from the app's background flag and its boolean argument.
 */
package app.config2;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;

import app.alert2.AppNotificationService;
import app.alert2.AppNotificationServiceProvider;
import app.alerts.AlertNotifications;
import app.alerts.AppPreferences;
import app.alerts.PreferenceKeys;
import app.audio.AppAudioManager;
import app.model.enums.AlertSound;
import app.utils.AlertNotifierApi;
import app.utils.AppUtils;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import nl.talririx.TalririxApplication;
import nl.talririx.controllers.activities.earlywarnings.EarlyWarningsAlertActivity;
import nl.talririx.fmcore.data.model.reports.ElneTro;
import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.fmcore.data.model.reports.TrafficJam;
import nl.talririx.fmcore.models.data.earlywarnings.EarlyWarning;
import nl.talririx.fmcore.models.eventbuses.AlertedReport;

/**
 * Android implementation of {@link AlertNotifierApi}
 */
public final class AlertNotifier implements AlertNotifierApi {

    /**
     * Shared single instance; the class has no fields of its own, so every call reads its state
     * from the service and the preference stores.
     */
    public static final AlertNotifier instance = new AlertNotifier();

    /**
     * Passes true as the flag that showReport takes from its shouldPopup argument, so an added
     * report is handled as one allowed to pop up.
     */
    @Override
    public void addReport(Context context,
                          BaseReport baseReport) {
        if (context == null) {
            // checkNotNullParameter throws a NullPointerException naming the parameter when given
            // null, so the throw null after it is never reached; every parameter check in this
            // class works this way.
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        if (baseReport == null) {
            Intrinsics.checkNotNullParameter(null, "baseReport");
            throw null;
        }

        AppNotificationServiceProvider.getInstance(context).handleReport(baseReport, true);
    }

    @Override
    public void playTooFastSound(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }

        // The stored preference value itself is passed to the audio manager as the sound to play,
        // so changing the setting changes the sound on the next call.
        String soundWhenTooFast = AppPreferences.getString(context, AppPreferences.elnetroTooFast);
        AppAudioManager audioManager = AppAudioManager.Companion.getInstance(context);
        // Throws IllegalStateException if the preference lookup gave null; by then the audio
        // manager has already been fetched, but nothing has played.
        Intrinsics.checkExpressionValueIsNotNull(soundWhenTooFast, "soundWhenTooFast");

        audioManager.playSound(soundWhenTooFast, null);
    }

    /**
     * Same hand-off as addReport, except the caller decides through shouldPopup whether the report
     * may pop up.
     */
    @Override
    public void showReport(Context context,
                           BaseReport baseReport,
                           boolean shouldPopup) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        if (baseReport == null) {
            Intrinsics.checkNotNullParameter(null, "baseReport");
            throw null;
        }

        AppNotificationServiceProvider.getInstance(context).handleReport(baseReport, shouldPopup);
    }

    @Override
    public boolean isFeatureEnabled(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }

        // Read on each call with nothing cached here, so a changed setting takes effect on the
        // next call.
        return PreferenceKeys.enableCustomSpokenWarnings.getBoolean(context);
    }

    @Override
    public List<AlertedReport> getActiveAlertedReports(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }

        AppNotificationService appNotificationService = AppNotificationServiceProvider.getInstance(context);
        // The message strings in these checks only end up in the exception text when the service
        // or the list is null.
        Intrinsics.checkExpressionValueIsNotNull(appNotificationService, "AppNotificationService_.getInstance_(context)");

        List<AlertedReport> activeAlertedReports = appNotificationService.getAlertedReports();
        Intrinsics.checkExpressionValueIsNotNull(activeAlertedReports, "AppNotificationService_.\u2026ext).activeAlertedReports");

        // Returns the service's list as handed out by getAlertedReports, after checking it is not
        // null.
        return activeAlertedReports;
    }

    /**
     * The call below is the same as showReport(context, baseReport, false).
     */
    @Override
    public void removeReport(Context context,
                             BaseReport baseReport) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        if (baseReport == null) {
            Intrinsics.checkNotNullParameter(null, "baseReport");
            throw null;
        }

        // Ends the report as the service does on a report's end: it leaves the alerts and a
        // REMOVED event goes out.
        AppNotificationServiceProvider.getInstance(context).handleReport(baseReport, false);
    }

    @Override
    public void clearAlerts(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }

        AppNotificationServiceProvider.getInstance(context).vibrateForAlert();
    }

    @Override
    public ElneTro getElneTro(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }

        AppNotificationService appNotificationService = AppNotificationServiceProvider.getInstance(context);
        Intrinsics.checkExpressionValueIsNotNull(appNotificationService, "AppNotificationService_.getInstance_(context)");

        // Read from the service field at call time; nothing is cached in this class.
        return appNotificationService.activeElneTro;
    }

    @Override
    public void showAlertActivity(Context context,
                                  EarlyWarning earlyWarning,
                                  boolean disableWhenForeground) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        // Published before the null check, so the bus gets a value on every call, whether a
        // warning is being set or cleared.
        EarlyWarningsAlertActivity.busEarlyWarning.onNext(earlyWarning);

        if (earlyWarning != null) {
            // In background, a notification is posted whatever disableWhenForeground is. In
            // foreground, the activity opens only when disableWhenForeground is true. Example:
            // foreground with false shows nothing and, because the sound block below also needs
            // the flag, plays nothing.
            boolean inBackground = TalririxApplication.inBackground;

            if (inBackground) {
                Notification notification = AlertNotifications.earlyWarningNotification(context, earlyWarning);
                // 27804 is the notification id of the early warning alert
                AppNotificationServiceProvider.getInstance(context).showNotification(notification, 27804);
            } else if (disableWhenForeground) {
                // Opens EarlyWarningsAlertActivity without extras; the activity gets the warning
                // through the bus value published above.
                Intent intent = new Intent(context, EarlyWarningsAlertActivity.class);

                // FLAG_ACTIVITY_NEW_TASK, needed when starting from a non-activity context
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                context.startActivity(intent);
            }

            // Independent of the background check: with the flag true, sound, vibration and the
            // event log happen in background and foreground alike.
            if (disableWhenForeground) {
                AppAudioManager.Companion.getInstance(context).playSound(AlertSound.STILSTAAND_VOERTUIG.fileName, null);

                AppNotificationServiceProvider.getInstance(context).vibrateForAlert();

                AppUtils.logFlurryEventNoParams("Signal-ImpactAttenuator");
            }

        } else {
            // Same id the background branch posts with, so clearing the warning removes that
            // notification.
            AppNotificationServiceProvider.getInstance(context).cancelNotification(27804);
        }
    }

    @Override
    public TrafficJam getTrafficJam(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }

        AppNotificationService appNotificationService = AppNotificationServiceProvider.getInstance(context);
        Intrinsics.checkExpressionValueIsNotNull(appNotificationService, "AppNotificationService_.getInstance_(context)");

        // Like getElneTro, read from the service at call time.
        return appNotificationService.activeTrafficJam;
    }
}
