/*
 * Builds the app's Android notifications. Report alerts ask the driver to rate a report, alongside
 * a persistent "running" entry and one-off notices for logout, parking, avoided reports,
 * auto-close, country changes, achievements, GPS quality and end of life. Report alerts start from
 * reportNotificationBuilder, which fills icons, default text, LED, tap intent and a custom
 * collapsed layout. Type-specific methods then override title and text, add rating actions and
 * optionally call applyVibration. Most methods return a built Notification for the caller to post,
 * but fmOneConnectionNotification posts or cancels its own. The static counters requestCodeCounter
 * and achievementRequestCounter are shared mutable state, advanced on each use so PendingIntents
 * get distinct request codes.
 */
package app.alerts;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.widget.RemoteViews;

import com.vtrafic.app.R;

import app.licenseplate.LicensePlateFormatter;
import app.base2.BaseHelper;
import app.language2.LanguageManager;
import app.model.enums.UserCountries;
import app.state.DriveSession;
import app.state.LocationHistory;
import app.state.RouteIds;
import app.utils.AppUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationCompat;

import nl.talririx.controllers.activities.earlywarnings.EarlyWarningsAlertActivity;
import nl.talririx.controllers.activities.endoflife.VTrafficEndOfLifeActivity;
import nl.talririx.controllers.activities.launcher.LauncherActivity;
import nl.talririx.controllers.activities.main.MainDrawerActivity;
import nl.talririx.controllers.activities.report.ReportDetailsActivity;
import nl.talririx.fmcore.data.model.StringParam;
import nl.talririx.fmcore.data.model.achievement.Achievement;
import nl.talririx.fmcore.data.model.reports.ElneTro;
import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.fmcore.data.model.reports.BaseReportType;
import nl.talririx.fmcore.data.model.reports.Incident;
import nl.talririx.fmcore.data.model.reports.WelreNix;
import nl.talririx.fmcore.data.model.reports.SpeedTrap;
import nl.talririx.fmcore.data.model.reports.TrafficJam;
import nl.talririx.fmcore.models.data.cits.CitsLaneClosed;
import nl.talririx.fmcore.models.data.earlywarnings.EarlyWarning;
import nl.talririx.fmcore.models.data.reports.EarlyWarningReport;
import nl.talririx.models.enums.AutoCloseSource;
import nl.talririx.models.enums.CitrusVariant;
import nl.talririx.models.enums.VTrafficState;
import nl.talririx.services.parking.model.common.Parking4411Session;
import nl.talririx.services.rating.RatingService;

/**
 * Every field and method is static, so callers use the class directly. Each method's Context
 * serves both for resource lookups and for creating PendingIntents.
 */
public final class AlertNotifications {
    public static final AlertNotifications INSTANCE = null;
    /**
     * Opaque blue (red 17, green 109, blue 202) used for the notification LED in
     * reportNotificationBuilder.
     */
    public static final int ledColor = Color.argb(255, 17, 109, 202);
    /**
     * Platform vibration pattern of alternating off/on durations: wait 0 ms, then vibrate 5000 ms.
     * It is used only when the long-vibration preference is on.
     */
    public static final long[] vibratePattern = {0L, 5000L};

    public static final BaseHelper launchRouter = new BaseHelper();
    /**
     * Request-code source for PendingIntents, read with post-increment, so the first intent gets
     * 589 and the next 590. Distinct codes stop PendingIntents with equal Intents from resolving
     * to the same object or, with FLAG_CANCEL_CURRENT, cancelling one another.
     */
    public static int requestCodeCounter = 589;
    /**
     * Separate counter used only by the achievement "see" action. It starts at 240 and advances by
     * one per achievement notification.
     */
    public static int achievementRequestCounter = 240;

    /**
     * Rating prompt for a speed trap. It starts from reportNotificationBuilder and sets the title
     * to "<speed trap label> <road> - <city>" and the text to a still-here question. It then adds
     * Yes, No and Close actions that hand RatingService the values 1, 2 and 3 together with the
     * caller's type. Unlike the other rating prompts it also sets the speed-trap colour and
     * maximum priority.
     */
    public static final Notification speedTrapNotification(Context context, SpeedTrap speedTrap, int type, boolean vibrate) {
        // A null context or report ends in a NullPointerException naming the parameter, before
        // anything is built; the other builders open with the same checks.
        if (context == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        if (speedTrap == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "speedTrap");
            throw null;
        }
        // The base builder supplies icons, LED, auto-cancel, the ReportDetailsActivity tap intent
        // and the custom layout, and the lines below then overwrite title and text.
        NotificationCompat.Builder builder = reportNotificationBuilder(context, speedTrap);
        // If getRoad() or getCity() returns null, string concatenation inserts the literal text
        // "null" into the title.
        builder.setContentTitle(context.getString(R.string.common_speed_trap) + " " + speedTrap.getRoad() + " - " + speedTrap.getCity());
        builder.setContentText(context.getString(R.string.common_is_the_speed_trap_still_here));
        // This new BigTextStyle replaces the one reportNotificationBuilder set, so the expanded
        // view shows the question rather than the short description.
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(context.getString(R.string.common_is_the_speed_trap_still_here));
        builder.setStyle(bigTextStyle);
        builder.setColor(context.getColor(R.color.report_type_speed_cam));
        // Each of the three actions takes its own request code, so one call advances
        // requestCodeCounter by three (for example 589, 590, 591) and the three PendingIntents
        // stay distinct.
        builder.addAction(R.drawable.ic_action_good, context.getString(R.string.action_yes), RatingService.createRatingIntent(context, speedTrap, 1, type, requestCodeCounter++));
        builder.addAction(R.drawable.ic_action_bad, context.getString(R.string.action_no), RatingService.createRatingIntent(context, speedTrap, 2, type, requestCodeCounter++));
        builder.addAction(R.drawable.ic_action_cancel, context.getString(R.string.action_close), RatingService.createRatingIntent(context, speedTrap, 3, type, requestCodeCounter++));
        // 2 is NotificationCompat.PRIORITY_MAX.
        builder.setPriority(2);
        if (vibrate) {
            applyVibration(context, builder);
        }
        Notification notification = builder.build();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(notification, "createNotificationBuilde\u2026, this)\n        }.build()");
        return notification;
    }

    /**
     * Persistent notification shown while the app runs. In the default variant it carries a title,
     * an "open app" text, the app icon, an Exit action and a tap intent to MainDrawerActivity. For
     * one specific CitrusVariant it shows only a running text, with no title, actions or tap
     * intent. Low priority plus the flags added after building keep it in the shade and stop the
     * user from clearing it.
     */
    public static final Notification ongoingNotification(Context context) {
        if (context == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        // Posts on the base channel, not the alerts channel that the report notifications use.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "FMCore-Base");
        builder.setSmallIcon(R.drawable.permanent_notification_icon);
        if (AppVariant.getCitrusVariant() != CitrusVariant.COLRUYT_BASELINE_MEASUREMENT) {
            builder.setContentTitle(context.getString(R.string.app_name));
            builder.setContentText(context.getString(R.string.common_open_app, context.getString(R.string.app_name)));
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.app_icon));
            String exitLabel = context.getString(R.string.action_exit);
            // Exit sends an implicit broadcast whose action string comes from a resource, so
            // whichever receiver registers that action does the closing. FLAG_CANCEL_CURRENT drops
            // any earlier PendingIntent with the same request code and Intent.
            PendingIntent broadcast = PendingIntent.getBroadcast(context, requestCodeCounter++, new Intent(context.getString(R.string.intent_close_app)), PendingIntent.FLAG_CANCEL_CURRENT);
            builder.addAction(R.drawable.ic_action_cancel, exitLabel, broadcast);
            // The content intent takes the next counter value, so a default-variant call advances
            // requestCodeCounter by two in total.
            int requestCode = requestCodeCounter++;
            if (launchRouter == null) {
                throw null;
            }
            builder.setContentIntent(PendingIntent.getActivity(context, requestCode, new Intent(context, MainDrawerActivity.class), PendingIntent.FLAG_CANCEL_CURRENT));
        } else {
            builder.setContentText(context.getString(R.string.colruyt_pda_running));
        }
        builder.setColor(context.getResources().getColor(R.color.permanent_notification_color));
        long currentTimeMillis = System.currentTimeMillis();
        builder.setWhen(currentTimeMillis);
        // -1 is PRIORITY_LOW, ranking the persistent entry below the alerts, which use
        // PRIORITY_MAX.
        builder.setPriority(-1);
        // The flags are OR-ed into the built Notification rather than requested from the builder;
        // 2 | 32 gives the 34 used below.
        Notification notification = builder.build();
        // FLAG_ONGOING_EVENT | FLAG_NO_CLEAR
        notification.flags |= 34;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(notification, "NotificationCompat.Build\u2026_ONGOING_EVENT)\n        }");
        return notification;
    }

    /**
     * Tells the user they were logged out; tapping opens LauncherActivity with action
     * viewLoginUser. The fixed request code 8305 with FLAG_CANCEL_CURRENT means a second call
     * cancels the PendingIntent from the first and creates a new one.
     */
    public static final Notification loggedOutNotification(Context context) {
        if (context == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        Intent intent = new Intent(context, LauncherActivity.class);
        intent.setAction("viewLoginUser");
        PendingIntent activity = PendingIntent.getActivity(context, 8305, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        // The message goes through the wrapper from LanguageManager.wrapWithLocale, while title
        // and subtext use the unwrapped context, so the two can resolve strings in different
        // locales.
        String message = LanguageManager.instance.wrapWithLocale(context).getString(R.string.warning_user_logged_out);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(message, "LanguageManager.wrapLoca\u2026.warning_user_logged_out)");
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "FMCore-Alerts");
        builder.setSmallIcon(R.drawable.ic_fm_notified);
        builder.setContentTitle(context.getString(R.string.app_name));
        builder.setSubText(context.getString(R.string.app_name));
        builder.setContentText(message);
        builder.setContentIntent(activity);
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(message);
        builder.setStyle(bigTextStyle);
        long currentTimeMillis = System.currentTimeMillis();
        builder.setWhen(currentTimeMillis);
        // Auto-cancel removes the notification when its content intent is tapped.
        builder.setAutoCancel(true);
        builder.setPriority(2);
        builder.setColor(context.getResources().getColor(R.color.permanent_notification_color));
        Notification notification = builder.build();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(notification, "NotificationCompat.Build\u2026_color)\n        }.build()");
        return notification;
    }

    /**
     * Same shape as loggedOutNotification but on the parking channel, with action
     * viewActiveParkingSession, request code 8888 and the driving-detected message. A later call
     * cancels the earlier PendingIntent because of the fixed code and FLAG_CANCEL_CURRENT.
     */
    public static final Notification parkingDrivingNotification(Context context) {
        if (context == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        Intent intent = new Intent(context, LauncherActivity.class);
        intent.setAction("viewActiveParkingSession");
        PendingIntent activity = PendingIntent.getActivity(context, 8888, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        String message = LanguageManager.instance.wrapWithLocale(context).getString(R.string.parking_driving_detected);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(message, "LanguageManager.wrapLoca\u2026parking_driving_detected)");
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "Talririx-Parking");
        builder.setSmallIcon(R.drawable.ic_fm_notified);
        builder.setContentTitle(context.getString(R.string.app_name));
        builder.setSubText(context.getString(R.string.app_name));
        builder.setContentText(message);
        builder.setContentIntent(activity);
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(message);
        builder.setStyle(bigTextStyle);
        long currentTimeMillis = System.currentTimeMillis();
        builder.setWhen(currentTimeMillis);
        builder.setAutoCancel(true);
        builder.setPriority(2);
        builder.setColor(context.getResources().getColor(R.color.permanent_notification_color));
        Notification notification = builder.build();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(notification, "NotificationCompat.Build\u2026_color)\n        }.build()");
        return notification;
    }

    /**
     * Rating prompt for a speed camera. The title is the speed-camera label plus the report's
     * short description, the text asks whether it is still there, and Yes/No/Close pass 1/2/3 with
     * the caller's type to RatingService. It keeps the base builder's colour and default priority,
     * unlike speedTrapNotification, and uses three request codes per call.
     */
    public static final Notification welreNixNotification(Context context, WelreNix welreNix, int type, boolean vibrate) {
        if (context == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        if (welreNix == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "welreNix");
            throw null;
        }
        NotificationCompat.Builder builder = reportNotificationBuilder(context, welreNix);
        builder.setContentTitle(context.getString(R.string.common_speed_cam) + " " + welreNix.getShortDescription(context));
        builder.setContentText(context.getString(R.string.common_welrenix_still_there));
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(context.getString(R.string.common_welrenix_still_there));
        builder.setStyle(bigTextStyle);
        builder.addAction(R.drawable.ic_action_good, context.getString(R.string.action_yes), RatingService.createRatingIntent(context, welreNix, 1, type, requestCodeCounter++));
        builder.addAction(R.drawable.ic_action_bad, context.getString(R.string.action_no), RatingService.createRatingIntent(context, welreNix, 2, type, requestCodeCounter++));
        builder.addAction(R.drawable.ic_action_cancel, context.getString(R.string.action_close), RatingService.createRatingIntent(context, welreNix, 3, type, requestCodeCounter++));
        if (vibrate) {
            applyVibration(context, builder);
        }
        Notification notification = builder.build();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(notification, "createNotificationBuilde\u2026, this)\n        }.build()");
        return notification;
    }

    /**
     * Tells the user they avoided a report. A null report, or one that is neither Incident nor
     * TrafficJam, gets the default avoided title. An Incident uses its localized name with article
     * and a TrafficJam uses the traffic-jam string, both lowercased and formatted into
     * hoppa_you_avoided_report. The description depends on the socratesProRewards preference, and
     * tapping opens LauncherActivity with openSocratesPopup.
     */
    public static final Notification avoidedReportNotification(Context context, BaseReport baseReport) {
        if (context == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        String title;
        if (baseReport == null) {
            title = LanguageManager.instance.wrapWithLocale(context).getString(R.string.hoppa_avoided_default);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(title, "LanguageManager.wrapLoca\u2026ng.hoppa_avoided_default)");
        } else {
            String reportName;
            if (baseReport instanceof Incident) {
                String localizedNameWithArticle = ((Incident) baseReport).getIncidentType().getLocalizedNameWithArticle(context);
                // A null localized name becomes the empty string, which later selects the default
                // title.
                if (localizedNameWithArticle != null) {
                    // Lowercased with the default locale before formatting, so a name such as "An
                    // Accident" appears as "an accident" inside the sentence.
                    reportName = localizedNameWithArticle.toLowerCase();
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(reportName, "(this as java.lang.String).toLowerCase()");
                } else {
                    reportName = "";
                }
            } else if (baseReport instanceof TrafficJam) {
                String trafficJamName = LanguageManager.instance.wrapWithLocale(context).getString(R.string.an_common_traffic_jam);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(trafficJamName, "LanguageManager.wrapLoca\u2026ng.an_common_traffic_jam)");
                reportName = trafficJamName.toLowerCase();
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(reportName, "(this as java.lang.String).toLowerCase()");
            } else {
                reportName = "";
            }
            // An empty name, whether from a null incident name or an unhandled report type,
            // selects the default text instead of a sentence with a blank slot.
            if (reportName.length() > 0) {
                title = LanguageManager.instance.wrapWithLocale(context).getString(R.string.hoppa_you_avoided_report, reportName);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(title, "LanguageManager.wrapLoca\u2026ou_avoided_report, title)");
            } else {
                title = LanguageManager.instance.wrapWithLocale(context).getString(R.string.hoppa_avoided_default);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(title, "LanguageManager.wrapLoca\u2026ng.hoppa_avoided_default)");
            }
        }
        if (context == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        ContextWrapper localizedContext;
        int descriptionRes;
        // A non-empty stored socratesProRewards value selects the award wording; otherwise the
        // plain avoidance description is used. Both come from the locale-wrapped context.
        if (AppUtils.isNotEmpty(PreferenceKeys.socratesProRewards.getStringOrNull(context))) {
            localizedContext = LanguageManager.instance.wrapWithLocale(context);
            descriptionRes = R.string.report_avoidance_award_notification_description;
        } else {
            localizedContext = LanguageManager.instance.wrapWithLocale(context);
            descriptionRes = R.string.report_avoidance_notification_description;
        }
        String description = localizedContext.getString(descriptionRes);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(description, "if (SocratesRewardManage\u2026notification_description)");
        Intent intent = new Intent(context, LauncherActivity.class);
        intent.setAction("openSocratesPopup");
        // With fixed request code 8308 and FLAG_CANCEL_CURRENT, a later avoidance notification
        // cancels this PendingIntent and replaces it.
        PendingIntent activity = PendingIntent.getActivity(context, 8308, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "FMCore-Alerts");
        builder.setSmallIcon(R.drawable.ic_fm_notified);
        builder.setContentTitle(title);
        builder.setSubText(context.getString(R.string.app_name));
        builder.setContentText(description);
        builder.setContentIntent(activity);
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(description);
        builder.setStyle(bigTextStyle);
        long currentTimeMillis = System.currentTimeMillis();
        builder.setWhen(currentTimeMillis);
        builder.setAutoCancel(true);
        builder.setPriority(2);
        builder.setColor(context.getResources().getColor(R.color.permanent_notification_color));
        Notification notification = builder.build();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(notification, "NotificationCompat.Build\u2026_color)\n        }.build()");
        return notification;
    }

    /**
     * Alert for a closed lane, with no rating actions and no vibration. From
     * reportNotificationBuilder its collapsed layout shows the lane-closed icon unless
     * reportMaxSpeed returns more than 0. The title and text are then replaced by the lane-closed
     * title and upcoming message. The builder's ReportDetailsActivity tap intent is replaced by
     * one opening MainDrawerActivity, kept separate from earlier ones by a fresh counter value.
     */
    public static final Notification laneClosedNotification(Context context, CitsLaneClosed citsLaneClosed) {
        if (context == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        if (citsLaneClosed == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "laneClosed");
            throw null;
        }
        NotificationCompat.Builder builder = reportNotificationBuilder(context, (BaseReport) citsLaneClosed);
        builder.setContentTitle(citsLaneClosed.getLaneClosedTitle(context));
        builder.setContentText(citsLaneClosed.getUpcomingMessage(context, true));
        int requestCode = requestCodeCounter++;
        if (launchRouter == null) {
            throw null;
        }
        // Flags 0 ask for neither update nor cancel behaviour; the fresh request code already
        // makes this PendingIntent new on each call.
        builder.setContentIntent(PendingIntent.getActivity(context, requestCode, new Intent(context, MainDrawerActivity.class), 0));
        Notification notification = builder.build();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(notification, "createNotificationBuilde\u2026y), 0))\n        }.build()");
        return notification;
    }

    /**
     * Rating prompt for an incident. The title is the incident type's localized name and the text
     * a confirmation question. Yes/No/Close pass 1/2/3 and the caller's type to RatingService,
     * using three request codes per call.
     */
    public static final Notification incidentNotification(Context context, Incident incident, int type, boolean vibrate) {
        if (context == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        if (incident == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "incident");
            throw null;
        }
        NotificationCompat.Builder builder = reportNotificationBuilder(context, incident);
        builder.setContentTitle(incident.getIncidentType().getLocalizedName(context));
        builder.setContentText(context.getString(R.string.common_klopt_dit));
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(context.getString(R.string.common_klopt_dit));
        builder.setStyle(bigTextStyle);
        builder.addAction(R.drawable.ic_action_good, context.getString(R.string.action_yes), RatingService.createRatingIntent(context, incident, 1, type, requestCodeCounter++));
        builder.addAction(R.drawable.ic_action_bad, context.getString(R.string.action_no), RatingService.createRatingIntent(context, incident, 2, type, requestCodeCounter++));
        builder.addAction(R.drawable.ic_action_cancel, context.getString(R.string.action_close), RatingService.createRatingIntent(context, incident, 3, type, requestCodeCounter++));
        if (vibrate) {
            applyVibration(context, builder);
        }
        Notification notification = builder.build();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(notification, "createNotificationBuilde\u2026, this)\n        }.build()");
        return notification;
    }

    /**
     * Traffic-jam alert that keeps everything reportNotificationBuilder set: type title, short
     * description, custom layout and details tap intent. It only adds vibration when asked, and it
     * adds no rating actions and uses no request codes.
     */
    public static final Notification trafficJamNotification(Context context, TrafficJam trafficJam, int type, boolean vibrate) {
        if (context == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        if (trafficJam == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "trafficJam");
            throw null;
        }
        NotificationCompat.Builder builder = reportNotificationBuilder(context, trafficJam);
        if (vibrate) {
            applyVibration(context, builder);
        }
        Notification notification = builder.build();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(notification, "createNotificationBuilde\u2026, this)\n        }.build()");
        return notification;
    }

    /**
     * Average-speed-check alert built like trafficJamNotification. Its collapsed custom layout
     * shows the check's maximum speed whenever reportMaxSpeed returns more than 0.
     */
    public static final Notification elneTroNotification(Context context, ElneTro elneTro, int type, boolean vibrate) {
        if (context == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        if (elneTro == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "elneTro");
            throw null;
        }
        NotificationCompat.Builder builder = reportNotificationBuilder(context, elneTro);
        if (vibrate) {
            applyVibration(context, builder);
        }
        Notification notification = builder.build();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(notification, "createNotificationBuilde\u2026, this)\n        }.build()");
        return notification;
    }

    /**
     * Posts or removes the connection-failed notification under the fixed id 7711 instead of
     * returning one. It is shown only when showNotification is true and the Bluetooth address
     * preference is set. Otherwise, including showNotification true without an address, any
     * earlier one is cancelled. Posting again with id 7711 replaces the shown entry rather than
     * adding a second.
     */
    public static final void fmOneConnectionNotification(Context context, boolean showNotification) {
        if (context == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        androidx.core.app.NotificationManagerCompat notificationManager = androidx.core.app.NotificationManagerCompat.from(context);
        if (showNotification && PreferenceKeys.fmOneBluetoothAddress.isSet(context)) {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "Talririx-ONE");
            builder.setSmallIcon(R.drawable.ic_fm_one_failed_system_bar);
            builder.setContentTitle(context.getString(R.string.fm_one));
            builder.setContentText(context.getString(R.string.fm_one_autostart_connection_failed));
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.bigText(context.getString(R.string.fm_one_autostart_connection_failed));
            builder.setStyle(bigTextStyle);
            builder.setColor(androidx.core.content.ContextCompat.getColor(context, R.color.red));
            // Try again sends an implicit broadcast whose action is a string resource. The fixed
            // request code 1889 with FLAG_CANCEL_CURRENT replaces the previous retry
            // PendingIntent.
            builder.addAction(R.drawable.ic_refresh_icon, context.getString(R.string.common_try_again), PendingIntent.getBroadcast(context, 1889, new Intent(context.getString(R.string.intent_retry_fm_one_connection)), PendingIntent.FLAG_CANCEL_CURRENT));
            notificationManager.notify(7711, builder.build());
        } else {
            notificationManager.cancel(7711);
        }
    }

    /**
     * Alert for an early-warning report. The title comes from getTitle(context, true), and the
     * text is the free text when hasFreeText() is true, otherwise the short description.
     * reportNotificationBuilder skips its custom layout for EarlyWarningReport, so the standard
     * template shows these fields.
     */
    public static final Notification earlyWarningReportNotification(Context context, EarlyWarningReport earlyWarningReport, int type, boolean vibrate) {
        if (context == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        if (earlyWarningReport == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "earlyWarningReport");
            throw null;
        }
        NotificationCompat.Builder builder = reportNotificationBuilder(context, earlyWarningReport);
        builder.setContentTitle(earlyWarningReport.getTitle(context, true));
        if (earlyWarningReport.hasFreeText()) {
            builder.setContentText(earlyWarningReport.getFreeText());
        } else {
            builder.setContentText(earlyWarningReport.getShortDescription(context));
        }
        if (vibrate) {
            applyVibration(context, builder);
        }
        Notification notification = builder.build();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(notification, "createNotificationBuilde\u2026, this)\n        }.build()");
        return notification;
    }

    /**
     * Notification shown after the app closed itself. Its message is a closing sentence chosen by
     * autoCloseSource, a space, then subTitle. If the drive session recorded passed speed cameras,
     * speed traps or average-speed checks, a second notification listing them by time is attached
     * as a wearable page. An analytics event logs the message, and the main notification offers
     * Restart plus a tap that broadcasts cancelClosedNotification.
     */
    public static final Notification autoCloseNotification(Context context, AutoCloseSource autoCloseSource, String subTitle) {
        if (context == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        if (autoCloseSource == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "autoCloseSource");
            throw null;
        }
        if (subTitle == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "subTitle");
            throw null;
        }
        StringBuilder sb = new StringBuilder();
        String closedText;
        // Only ordinals 0 and 1 are handled; any other AutoCloseSource value throws
        // NoWhenBranchMatchedException, so a new enum constant needs its own case here.
        switch (autoCloseSource.ordinal()) {
            case 0:
                // For ordinal 0, the country of RouteIds.currentId picks the text. Germany and
                // Belgium read the stored overrides uitschakelenText and uitschakelenTextBe, each
                // falling back to its own resource default. Any other country uses the generic
                // resource default directly.
                if (UserCountries.isGermany(RouteIds.currentId)) {
                    String defaultText = context.getString(R.string.config_on_exit_text_default);
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(defaultText, "context.getString(R.stri\u2026fig_on_exit_text_default)");
                    closedText = PreferenceKeys.uitschakelenText.getStringWithDefault(context, defaultText);
                } else if (UserCountries.isBelgium(RouteIds.currentId)) {
                    String defaultText = context.getString(R.string.config_on_exit_be_text_default);
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(defaultText, "context.getString(R.stri\u2026_on_exit_be_text_default)");
                    closedText = PreferenceKeys.uitschakelenTextBe.getStringWithDefault(context, defaultText);
                } else {
                    closedText = context.getString(R.string.config_on_exit_text_default);
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(closedText, "context.getString(R.stri\u2026fig_on_exit_text_default)");
                }
                break;
            case 1:
                closedText = context.getString(R.string.common_bluetooth_closed_new);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(closedText, "context.getString(R.stri\u2026mon_bluetooth_closed_new)");
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Example: closedText "Closed." and subTitle "No movement" give "Closed. No movement". The
        // separating space is added even when subTitle is empty.
        String message = sb.append(closedText).append(' ').append(subTitle).toString();
        ArrayList<Notification> pages = new ArrayList<>();
        // The summary page is built only when at least one of the three DriveSession maps holds an
        // entry.
        if (!DriveSession.passedSpeedCams.isEmpty() || !DriveSession.passedSpeedTraps.isEmpty() || !DriveSession.passedAvgSpeedChecks.isEmpty()) {
            NotificationCompat.Builder summaryBuilder = new NotificationCompat.Builder(context, "FMCore-Alerts");
            summaryBuilder.setColor(androidx.core.content.ContextCompat.getColor(context, R.color.permanent_notification_color));
            summaryBuilder.setContentTitle(context.getString(R.string.passed_reports));
            Map<Long, WelreNix> passedSpeedCams = DriveSession.passedSpeedCams;
            Map<Long, String> passedSpeedTraps = DriveSession.passedSpeedTraps;
            Map<Long, String> passedAvgSpeedChecks = DriveSession.passedAvgSpeedChecks;
            androidx.core.app.NotificationCompat.InboxStyle inboxStyle = new androidx.core.app.NotificationCompat.InboxStyle();
            // Keys are millisecond timestamps. Merging them into a set and sorting ascending lists
            // passes in time order, and a moment present in several maps is visited once.
            java.util.Set<Long> keys = new java.util.HashSet<>();
            keys.addAll(passedSpeedCams.keySet());
            keys.addAll(passedSpeedTraps.keySet());
            keys.addAll(passedAvgSpeedChecks.keySet());
            ArrayList<Long> timestamps = new ArrayList<>(keys);
            kotlin.collections.CollectionsKt.sort(timestamps);
            // HH:mm formats in the device's default time zone, so two passes in the same minute
            // show the same time.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
            for (Number number : timestamps) {
                long longValue = number.longValue();
                // One timestamp can have entries in all three maps, and each found entry adds two
                // lines, in the order camera, trap, average-speed check. Example: a key at 14:05
                // present in the camera and trap maps yields "14:05 <camera label>", its road,
                // "14:05 <trap label>", its road.
                BaseReport welreNix = (WelreNix) passedSpeedCams.get(longValue);
                String speedTrapRoad = (String) passedSpeedTraps.get(longValue);
                String elneTroRoad = (String) passedAvgSpeedChecks.get(longValue);
                String formattedDate = simpleDateFormat.format(new Date(longValue));
                if (welreNix != null) {
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(formattedDate, "formattedDate");
                    String label = context.getString(R.string.common_speed_cam);
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(label, "context.getString(R.string.common_speed_cam)");
                    String road = welreNix.getRoad();
                    // A camera with a null road still gets its header line, followed by an empty
                    // detail line.
                    if (road == null) {
                        road = "";
                    }
                    addStyledLine(inboxStyle, formattedDate, label, road);
                }
                if (speedTrapRoad != null) {
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(formattedDate, "formattedDate");
                    String label = context.getString(R.string.common_speed_trap);
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(label, "context.getString(R.string.common_speed_trap)");
                    addStyledLine(inboxStyle, formattedDate, label, speedTrapRoad);
                }
                if (elneTroRoad != null) {
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(formattedDate, "formattedDate");
                    String label = context.getString(R.string.common_trajectcontrole);
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(label, "context.getString(R.string.common_trajectcontrole)");
                    addStyledLine(inboxStyle, formattedDate, label, elneTroRoad);
                }
            }
            summaryBuilder.setStyle(inboxStyle);
            // The summary is a separate built Notification that is only added here as a wearable
            // page.
            pages.add(summaryBuilder.build());
        }
        // The analytics event records the full message before the main notification is built.
        AppUtils.logFlurryEventWithParams("Automatisch-Afgesloten", new StringParam[]{new StringParam("Message", message)});
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "FMCore-Alerts");
        builder.setContentTitle(context.getString(R.string.common_idle_closed, context.getString(R.string.app_name)));
        builder.setSmallIcon(R.drawable.ic_fm_closed);
        builder.setContentText(message);
        long currentTimeMillis = System.currentTimeMillis();
        builder.setWhen(currentTimeMillis);
        builder.setAutoCancel(true);
        builder.setColor(context.getResources().getColor(R.color.permanent_notification_color));
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(message);
        builder.setStyle(bigTextStyle);
        // Restart launches LauncherActivity. It and the content broadcast below each take one
        // counter value, so a call advances requestCodeCounter by two.
        builder.addAction(R.drawable.ic_action_replay, context.getString(R.string.action_restart), PendingIntent.getActivity(context, requestCodeCounter++, new Intent(context, LauncherActivity.class), PendingIntent.FLAG_CANCEL_CURRENT));
        // Tapping the body sends the implicit broadcast cancelClosedNotification instead of
        // opening an activity.
        builder.setContentIntent(PendingIntent.getBroadcast(context, requestCodeCounter++, new Intent("cancelClosedNotification"), PendingIntent.FLAG_CANCEL_CURRENT));
        builder.setPriority(2);
        androidx.core.app.NotificationCompat.WearableExtender wearableExtender = new androidx.core.app.NotificationCompat.WearableExtender();
        // When nothing was passed the list is empty and no page is added.
        wearableExtender.addPages(pages);
        wearableExtender.extend(builder);
        Notification notification = builder.build();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(notification, "NotificationCompat.Build\u2026Pages))\n        }.build()");
        return notification;
    }

    /**
     * Announces a detected country change. The title names the new country through
     * europe_mode_title, unless newCountry is null or 37, in which case it is the app name. Fully
     * supported countries share one body text, codes 34 and 37 get their own, and others get a
     * default. A null newCountry leaves text null, so the notification has a title but no body.
     */
    public static final Notification countryChangeNotification(Context context, Integer newCountry) {
        String text = null;
        if (context == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "FMCore-Alerts");
        String title;
        if (newCountry != null && newCountry.intValue() != 37) {
            title = context.getString(R.string.europe_mode_title, UserCountries.getCountryDisplayName(newCountry));
            if (title == null) {
                title = context.getString(R.string.app_name);
            }
        } else {
            title = context.getString(R.string.app_name);
        }
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(title, "newCountry?.takeIf { it \u2026String(R.string.app_name)");
        if (newCountry != null) {
            int country = newCountry.intValue();
            // Full support is tested first, so only codes that are not fully supported reach the
            // 34 and 37 branches.
            if (UserCountries.isFullySupported(country)) {
                text = context.getString(R.string.getBeNeLuxFrText);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(text, "context.getString(R.string.getBeNeLuxFrText)");
            } else {
                if (country == 34) {
                    text = context.getString(R.string.swText);
                } else if (country == 37) {
                    // unknownText is formatted with the app name as its argument.
                    text = context.getString(R.string.unknownText, context.getString(R.string.app_name));
                } else {
                    text = context.getString(R.string.defaultText);
                }
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(text, "when (country) {\n       \u2026ltText)\n                }");
            }
        }
        builder.setSmallIcon(R.drawable.ic_fm_notified);
        builder.setContentTitle(title);
        builder.setContentText(text);
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(text);
        builder.setStyle(bigTextStyle);
        builder.setPriority(2);
        builder.setAutoCancel(true);
        builder.setColor(androidx.core.content.ContextCompat.getColor(context, R.color.permanent_notification_color));
        Notification notification = builder.build();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(notification, "NotificationCompat.Build\u2026_color)\n        }.build()");
        return notification;
    }

    /**
     * Notice that a parking session is active, with the formatted licence plate inserted into the
     * localized text. It sets no title and no tap intent; the subtext shows the app name, on the
     * parking channel at maximum priority.
     */
    public static final Notification parkingSessionNotification(Context context, Parking4411Session parking4411Session) {
        if (context == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        if (parking4411Session == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parking4411Session");
            throw null;
        }
        String licensePlate = LicensePlateFormatter.formatLicensePlate(parking4411Session.getDetails().getLicensePlate());
        String message = LanguageManager.instance.wrapWithLocale(context).getString(R.string.parking_action_active_notification_text, licensePlate);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(message, "LanguageManager.wrapLoca\u2026ation_text, licensePlate)");
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "Talririx-Parking");
        builder.setSmallIcon(R.drawable.ic_fm_notified);
        builder.setSubText(context.getString(R.string.app_name));
        builder.setContentText(message);
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(message);
        builder.setStyle(bigTextStyle);
        long currentTimeMillis = System.currentTimeMillis();
        builder.setWhen(currentTimeMillis);
        builder.setAutoCancel(true);
        builder.setPriority(2);
        builder.setColor(context.getResources().getColor(R.color.permanent_notification_color));
        Notification notification = builder.build();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(notification, "NotificationCompat.Build\u2026_color)\n        }.build()");
        return notification;
    }

    /**
     * Alert for a live early warning. Icon and title come from the warning, and the text is the
     * distance from the last known location, or "right now" when no location is known. Tapping
     * starts EarlyWarningsAlertActivity in a new task. Request code 0 with FLAG_CANCEL_CURRENT
     * makes each call cancel the PendingIntent from the previous one.
     */
    public static final Notification earlyWarningNotification(Context context, EarlyWarning earlyWarning) {
        if (context == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        if (earlyWarning == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "earlyWarning");
            throw null;
        }
        Intent intent = new Intent(context, EarlyWarningsAlertActivity.class);
        // Intent.FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a
        // notification.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Location currentLocation = LocationHistory.lastLocation;
        String distanceText;
        // AppUtils.distanceToRounded receives the last location, the warning's location and 25,
        // and its result becomes text inside common_distance_in_x_m. The right_now fallback
        // applies when LocationHistory.lastLocation is null.
        if (currentLocation == null || (distanceText = context.getString(R.string.common_distance_in_x_m, String.valueOf(AppUtils.distanceToRounded(currentLocation, earlyWarning.getLocation(), 25)))) == null) {
            distanceText = context.getString(R.string.right_now);
        }
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(distanceText, "LocationInfo.currentLoca\u2026tring(R.string.right_now)");
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "FMCore-Alerts");
        builder.setSmallIcon(earlyWarning.getIconResource());
        builder.setContentTitle(earlyWarning.getTitle());
        builder.setContentText(distanceText);
        builder.setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT));
        Notification notification = builder.build();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(notification, "NotificationCompat.Build\u2026RRENT))\n        }.build()");
        return notification;
    }

    /**
     * Shared base for report alerts, returned unbuilt so callers can override fields; it has no
     * null checks, so callers pass non-null arguments. The title comes from the report type when
     * one exists, otherwise none is set, and subtext, text and big text all use the short
     * description. Tapping opens ReportDetailsActivity with the report as EXTRA_REPORT, under
     * fixed request code 7389 with FLAG_CANCEL_CURRENT, so each call cancels the previous call's
     * PendingIntent. Reports other than EarlyWarningReport also get a custom collapsed layout.
     */
    public static final NotificationCompat.Builder reportNotificationBuilder(Context context, BaseReport baseReport) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "FMCore-Alerts");
        builder.setSmallIcon(baseReport.getSmallIcon());
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), baseReport.getLargeIcon()));
        builder.setSubText(baseReport.getShortDescription(context));
        BaseReportType reportType = baseReport.getReportType();
        if (reportType != null) {
            builder.setContentTitle(reportType.getTypeString(context));
        }
        builder.setContentText(baseReport.getShortDescription(context));
        long currentTimeMillis = System.currentTimeMillis();
        builder.setWhen(currentTimeMillis);
        // The LED shows the color for 1500 ms on / 5000 ms off; setLights also sets FLAG_SHOW_LIGHTS.
        builder.setLights(ledColor, 1500, 5000);
        builder.setAutoCancel(true);
        builder.setColor(androidx.core.content.ContextCompat.getColor(context, R.color.permanent_notification_color));
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(baseReport.getShortDescription(context));
        builder.setStyle(bigTextStyle);
        Intent intent = new Intent(context, ReportDetailsActivity.class);
        // This putExtra overload needs the report to be Parcelable or Serializable; the receiving
        // activity finds it under the key EXTRA_REPORT.
        intent.putExtra("EXTRA_REPORT", baseReport);
        // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a non-activity context, as
        // happens when a notification is tapped.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        builder.setContentIntent(PendingIntent.getActivity(context, 7389, intent, PendingIntent.FLAG_CANCEL_CURRENT));
        RemoteViews remoteViews = null;
        // Early-warning reports keep the standard template; every other report gets the custom
        // layout.
        if (!(baseReport instanceof EarlyWarningReport)) {
            RemoteViews simpleViews = new RemoteViews(context.getPackageName(), R.layout.view_report_notification_simple);
            // The first match wins: a positive max speed shows the speed text, otherwise a
            // CitsLaneClosed shows the lane icon, otherwise the icon container shows the large
            // icon. Visibility 0 is View.VISIBLE. Example: a camera with max speed 80 makes the
            // speed view visible with the text "80".
            if (reportMaxSpeed(baseReport) > 0) {
                simpleViews.setViewVisibility(R.id.reportMaxSpeed, 0);
                simpleViews.setTextViewText(R.id.reportMaxSpeed, String.valueOf(reportMaxSpeed(baseReport)));
            } else if (baseReport instanceof CitsLaneClosed) {
                simpleViews.setViewVisibility(R.id.laneClosedIcon, 0);
            } else {
                simpleViews.setViewVisibility(R.id.reportIconContainer, 0);
                simpleViews.setImageViewResource(R.id.reportIcon, baseReport.getLargeIcon());
            }
            // reportTitleText fills the title view whichever branch ran above.
            simpleViews.setTextViewText(R.id.reportTitle, baseReport.reportTitleText(context));
            remoteViews = simpleViews;
        }
        if (remoteViews != null) {
            builder.setContent(remoteViews);
        }
        return builder;
    }

    /** The speed limit a report shows: a speed camera's or an average-speed check's; 0 for other reports. */
    private static int reportMaxSpeed(BaseReport report) {
        // The 0 for other reports sends reportNotificationBuilder to the lane-closed or icon
        // branch; a camera whose max speed is 0 takes that branch too.
        if (report.isWelreNix()) return report.welreNix().getMaxSpeed();
        if (report.isElneTro()) return report.elneTro().getMaxSpeed();
        return 0;
    }

    /**
     * Congratulates the user on an achievement. The text is "<name> - <achieved message>" from the
     * locale-wrapped context, and the large icon is the achievement's drawable drawn into a bitmap
     * at its intrinsic size. Both the tap and the See action open LauncherActivity with
     * viewAchievements. The tap uses fixed code 8306 and the action the next
     * achievementRequestCounter value, so they remain separate PendingIntents.
     */
    public static final Notification achievementNotification(Context context, Achievement achievement) {
        Bitmap bitmap = null;
        if (context == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        if (achievement == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "achievement");
            throw null;
        }
        Intent intent = new Intent(context, LauncherActivity.class);
        intent.setAction("viewAchievements");
        PendingIntent activity = PendingIntent.getActivity(context, 8306, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        String message = LanguageManager.instance.wrapWithLocale(context).getString(achievement.getNameRes()) + " - "
                + LanguageManager.instance.wrapWithLocale(context).getString(achievement.getAchievedMessageRes());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "FMCore-Alerts");
        builder.setSmallIcon(R.drawable.ic_fm_notified);
        // When getDrawable returns null, bitmap stays null and no large icon is set.
        Drawable drawable = context.getDrawable(achievement.getIconRes());
        if (drawable != null) {
            bitmap = androidx.core.graphics.drawable.DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null);
        }
        builder.setLargeIcon(bitmap);
        builder.setContentTitle(LanguageManager.instance.wrapWithLocale(context).getString(R.string.hoppa_achievement));
        builder.setSubText(context.getString(R.string.app_name));
        builder.setContentText(message);
        builder.setContentIntent(activity);
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(message);
        builder.setStyle(bigTextStyle);
        long currentTimeMillis = System.currentTimeMillis();
        builder.setWhen(currentTimeMillis);
        builder.setAutoCancel(true);
        builder.addAction(R.drawable.ic_trophy, context.getString(R.string.action_see), PendingIntent.getActivity(context, achievementRequestCounter++, new Intent(context, LauncherActivity.class).setAction("viewAchievements"), PendingIntent.FLAG_CANCEL_CURRENT));
        builder.setPriority(2);
        builder.setColor(context.getResources().getColor(R.color.permanent_notification_color));
        Notification notification = builder.build();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(notification, "NotificationCompat.Build\u2026_color)\n        }.build()");
        return notification;
    }

    /**
     * Warns about poor GPS reception. The notified icon serves as the small icon and, drawn into a
     * bitmap, as the large icon. There is no tap intent and no priority set, and auto-cancel is
     * on.
     */
    public static final Notification badGpsNotification(Context context) {
        Bitmap bitmap = null;
        if (context == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "FMCore-Alerts");
        builder.setSmallIcon(R.drawable.ic_fm_notified);
        Drawable drawable = context.getDrawable(R.drawable.ic_fm_notified);
        if (drawable != null) {
            bitmap = androidx.core.graphics.drawable.DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null);
        }
        builder.setLargeIcon(bitmap);
        builder.setContentTitle(context.getString(R.string.bad_gps_title));
        builder.setContentText(context.getString(R.string.bad_gps_description));
        long currentTimeMillis = System.currentTimeMillis();
        builder.setWhen(currentTimeMillis);
        builder.setAutoCancel(true);
        builder.setColor(androidx.core.content.ContextCompat.getColor(context, R.color.permanent_notification_color));
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(context.getString(R.string.bad_gps_description));
        builder.setStyle(bigTextStyle);
        Notification notification = builder.build();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(notification, "NotificationCompat.Build\u2026_color)\n        }.build()");
        return notification;
    }

    /**
     * End-of-life notice. The VTrafficState ordinal picks the message: ordinal 2 gets
     * notification_1 and any other ordinal gets notification_2. Tapping opens
     * VTrafficEndOfLifeActivity with the extra fromNotification set to true, under fixed request
     * code 6781. The title is a literal string, not a resource, so it does not change with the
     * language.
     */
    public static final Notification endOfLifeNotification(Context context, VTrafficState vTrafficState) {
        Bitmap bitmap = null;
        if (context == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        if (vTrafficState == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "state");
            throw null;
        }
        String message;
        if (vTrafficState.ordinal() != 2) {
            message = context.getString(R.string.v_traffic_end_of_life_notification_2);
        } else {
            message = context.getString(R.string.v_traffic_end_of_life_notification_1);
        }
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(message, "when (state) {\n         \u2026notification_2)\n        }");
        Intent intent = new Intent(context, VTrafficEndOfLifeActivity.class);
        intent.putExtra("fromNotification", true);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "FMCore-Alerts");
        builder.setSmallIcon(R.drawable.app_icon);
        Drawable drawable = context.getDrawable(R.drawable.app_icon);
        if (drawable != null) {
            bitmap = androidx.core.graphics.drawable.DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null);
        }
        builder.setLargeIcon(bitmap);
        builder.setContentTitle("RoadPartner \ud83e\udd1d SpeedAlert");
        builder.setContentText(message);
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(message);
        builder.setStyle(bigTextStyle);
        long currentTimeMillis = System.currentTimeMillis();
        builder.setWhen(currentTimeMillis);
        builder.setContentIntent(PendingIntent.getActivity(context, 6781, intent, PendingIntent.FLAG_CANCEL_CURRENT));
        builder.setAutoCancel(true);
        builder.setColor(androidx.core.content.ContextCompat.getColor(context, R.color.permanent_notification_color));
        Notification notification = builder.build();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(notification, "NotificationCompat.Build\u2026_color)\n        }.build()");
        return notification;
    }

    // Adds a bold "time label" line followed by an italic detail line
    public static final void addStyledLine(androidx.core.app.NotificationCompat.InboxStyle inboxStyle, String time, String label, String detail) {
        // Only the time is bold, because the span covers 0 to time.length(). For time "14:05" and
        // a label, characters 0 to 4 are bold and the space and label stay regular. StyleSpan(1)
        // is Typeface.BOLD and StyleSpan(2) is Typeface.ITALIC, and each call adds two inbox
        // lines.
        SpannableString header = new SpannableString(time + " " + label);
        header.setSpan(new StyleSpan(1), 0, time.length(), 0);
        inboxStyle.addLine(header);
        SpannableString body = new SpannableString(detail);
        // The italic span covers the whole detail; for an empty detail it spans 0 to 0 and the
        // line is blank.
        body.setSpan(new StyleSpan(2), 0, body.length(), 0);
        inboxStyle.addLine(body);
    }

    /**
     * Sets vibration from two preferences. With signalVibrate off the builder is left unchanged.
     * With it on, signalVibrateLong chooses vibratePattern (0 ms wait, 5000 ms vibration) or the
     * system default vibration.
     */
    public static final void applyVibration(Context context, NotificationCompat.Builder builder) {
        Boolean shouldVibrateShort = AppPreferences.getBoolean(context, AppPreferences.signalVibrate);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(shouldVibrateShort, "shouldVibrateShort(context)");
        if (shouldVibrateShort.booleanValue()) {
            Boolean shouldVibrateLong = AppPreferences.getBoolean(context, AppPreferences.signalVibrateLong);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(shouldVibrateLong, "shouldVibrateLong(context)");
            if (shouldVibrateLong.booleanValue()) {
                builder.setVibrate(vibratePattern);
            } else {
                // 2 is DEFAULT_VIBRATE, and setDefaults replaces the builder's whole defaults mask
                // with it.
                builder.setDefaults(2);
            }
        }
    }
}
