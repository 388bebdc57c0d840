package nl.talririx.services.standoutwindows;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Configuration;
import android.location.Location;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.vtrafic.app.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import nl.talririx.controllers.activities.main.MainDrawerActivity;
import nl.talririx.controllers.activities.report.ReportActivity;
import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.fmcore.data.model.reports.BaseReportType;
import nl.talririx.fmcore.data.model.reports.DistanceValidationMap;
import app.locale.LocaleWrapper;
import h.a.c.k.speed.SpeedManager;
import nl.talririx.fmcore.service.event.SubscriptionManager;
import app.inarea.AreaReportManager;
import app.utils.AppUtils;
import app.alert.DistanceFormatter;
import app.alert.OrientationUtils;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import app.alerts.AppPreferences;
import app.alerts.ColorUtils;
import app.alerts.OverlayController;
import app.overlay.OverlayRunnable;
import app.overlay.ReportOverlayUpdater;
import app.util.logging.LogHelper;
import app.language2.LanguageManager;
import nl.talririx.models.data.preferences.AppPreference;
import nl.talririx.validators.DashboardReportsValidator;
import nl.talririx.views.overlay.menu.OverlayMenu;

import wei.mark.standout.StandOutWindow;
import wei.mark.standout.ui.Window;

import org.jetbrains.anko.AsyncKt;

@Metadata(d1 = "\0\u00ea\u0001\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010!\n\u0002\u0018\u0002\n\0\n\u0002\u0010 \n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0007\n\u0002\b\n\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0010\u000e\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\b\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0014\n\u0002\u0010\u001e\n\u0002\u0018\u0002\n\u0002\b\t\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\0 \u0087\u00012\u00020\u00012\u0012\u0012\b\u0012\u00060\u0003R\u00020\u0004\u0012\u0004\u0012\u00020\u00050\u0002:\u0002\u0087\u0001B\u0005\u00a2\u0006\u0002\u0010\u0006J\b\u00107\u001a\u00020\u0005H\u0002J\b\u00108\u001a\u00020\u0005H\u0002J\b\u00109\u001a\u00020\u0005H\u0002J\u0018\u0010:\u001a\u00020\u00052\u0006\u0010;\u001a\u00020\u00132\u0006\u0010<\u001a\u00020=H\u0016J\n\u0010>\u001a\u0004\u0018\u00010\u0019H\u0002J\n\u0010?\u001a\u0004\u0018\u00010 H\u0002J\n\u0010@\u001a\u0004\u0018\u00010\bH\u0002J\n\u0010A\u001a\u0004\u0018\u00010%H\u0002J\b\u0010B\u001a\u00020\u0013H\u0016J\b\u0010C\u001a\u00020DH\u0016J\u0010\u0010E\u001a\u00020\u00132\u0006\u0010;\u001a\u00020\u0013H\u0016J\n\u0010F\u001a\u0004\u0018\u00010\u0019H\u0002J\b\u0010G\u001a\u00020\u0013H\u0002J\b\u0010H\u001a\u00020\u0013H\u0002J\b\u0010I\u001a\u00020JH\u0002J\u0010\u0010K\u001a\u00020L2\u0006\u0010M\u001a\u00020NH\u0002J\u001c\u0010O\u001a\u00060PR\u00020\u00012\u0006\u0010Q\u001a\u00020\u00132\u0006\u0010R\u001a\u00020SH\u0016J\u0010\u0010T\u001a\u00020U2\u0006\u0010;\u001a\u00020\u0013H\u0017J\u0010\u0010V\u001a\u00020D2\u0006\u0010;\u001a\u00020\u0013H\u0016J\u0010\u0010W\u001a\u00020D2\u0006\u0010X\u001a\u00020\u000bH\u0002J\u0015\u0010Y\u001a\u00020\u00052\n\u0010Z\u001a\u00060\u0003R\u00020\u0004H\u0096\u0002J\u0018\u0010[\u001a\u00020\u00112\u0006\u0010;\u001a\u00020\u00132\u0006\u0010R\u001a\u00020SH\u0016J\u0012\u0010\\\u001a\u00020\u00052\b\u0010]\u001a\u0004\u0018\u00010^H\u0016J,\u0010_\u001a\u00020\u00052\u0006\u0010;\u001a\u00020\u00132\b\u0010R\u001a\u0004\u0018\u00010S2\b\u0010`\u001a\u0004\u0018\u00010\u00192\u0006\u0010a\u001a\u00020bH\u0016J\u001a\u0010c\u001a\u00020\u00112\u0006\u0010;\u001a\u00020\u00132\b\u0010R\u001a\u0004\u0018\u00010SH\u0016J\b\u0010d\u001a\u00020\u0005H\u0002J\b\u0010e\u001a\u00020\u0005H\u0002J\b\u0010f\u001a\u00020\u0005H\u0002J\b\u0010g\u001a\u00020\u0005H\u0002J\u0010\u0010h\u001a\u00020\u00052\u0006\u0010R\u001a\u00020SH\u0002J \u0010i\u001a\u00020\u00052\u0006\u0010j\u001a\u00020\u00112\u0006\u0010k\u001a\u00020\u00132\u0006\u0010l\u001a\u00020\u0013H\u0002J\u0010\u0010m\u001a\u00020\u00052\u0006\u0010X\u001a\u00020\u000bH\u0002J\u001f\u0010m\u001a\u00020\u00052\u0006\u0010X\u001a\u00020\u000b2\b\u0010n\u001a\u0004\u0018\u000102H\u0002\u00a2\u0006\u0002\u0010oJ\b\u0010p\u001a\u00020\u0005H\u0002J\u0012\u0010q\u001a\u00020\u00052\b\u0010r\u001a\u0004\u0018\u00010\u0019H\u0002J\u0010\u0010s\u001a\u00020\u00052\u0006\u0010t\u001a\u00020=H\u0002J\u0016\u0010u\u001a\u00020\u00052\f\u0010v\u001a\b\u0012\u0004\u0012\u00020x0wH\u0002J\u0012\u0010y\u001a\u00020\u00052\b\u0010'\u001a\u0004\u0018\u00010\u000bH\u0002J\u001a\u0010z\u001a\u00020\u00052\b\u0010$\u001a\u0004\u0018\u00010%2\u0006\u0010'\u001a\u00020\u000bH\u0002J\u0016\u0010{\u001a\u00020\u00052\f\u0010|\u001a\b\u0012\u0004\u0012\u00020\u000b0\rH\u0002J\u0018\u0010}\u001a\u00020\u00052\u0006\u0010~\u001a\u00020\u00132\u0006\u0010\u007f\u001a\u00020\u0013H\u0002J\u0013\u0010\u0080\u0001\u001a\u00020\u00052\b\u0010\u0081\u0001\u001a\u00030\u0082\u0001H\u0002J\u0011\u0010\u0083\u0001\u001a\u00020\u00052\u0006\u0010X\u001a\u00020\u000bH\u0002J\u0013\u0010\u0084\u0001\u001a\u00020\u00052\b\u0010\u0085\u0001\u001a\u00030\u0086\u0001H\u0002R\u0010\u0010\u0007\u001a\u0004\u0018\u00010\bX\u0082\u000e\u00a2\u0006\u0002\n\0R2\u0010\t\u001a&\u0012\f\u0012\n \f*\u0004\u0018\u00010\u000b0\u000b \f*\u0012\u0012\f\u0012\n \f*\u0004\u0018\u00010\u000b0\u000b\u0018\u00010\r0\nX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u000e\u001a\u00020\u000fX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0010\u001a\u00020\u0011X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0012\u001a\u00020\u0013X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0014\u001a\u0004\u0018\u00010\u0015X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0016\u001a\u0004\u0018\u00010\u0017X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0018\u001a\u0004\u0018\u00010\u0019X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u001a\u001a\u0004\u0018\u00010\bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u001b\u001a\u00020\u0011X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u001c\u001a\u00020\u0013X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u001d\u001a\u0004\u0018\u00010\u0019X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u001e\u001a\u0004\u0018\u00010\u0019X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u001f\u001a\u0004\u0018\u00010 X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010!\u001a\u0004\u0018\u00010 X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\"\u001a\u0004\u0018\u00010\bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010#\u001a\u0004\u0018\u00010\bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010$\u001a\u0004\u0018\u00010%X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010&\u001a\u0004\u0018\u00010%X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010'\u001a\u0004\u0018\u00010\u000bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0014\u0010(\u001a\b\u0012\u0004\u0012\u00020\u000b0)X\u0082\u0004\u00a2\u0006\u0002\n\0R2\u0010*\u001a&\u0012\f\u0012\n \f*\u0004\u0018\u00010\u000b0\u000b \f*\u0012\u0012\f\u0012\n \f*\u0004\u0018\u00010\u000b0\u000b\u0018\u00010\r0\nX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010+\u001a\u00020,X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010-\u001a\u00020\u0019X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010.\u001a\u00020\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010/\u001a\u000200X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u00101\u001a\u000202X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u00103\u001a\u000202X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u00104\u001a\u00020\u0011X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u00105\u001a\u00020\u0011X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u00106\u001a\u00020\u0011X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u0088\u0001", d2 = {"Lnl/talririx/services/standoutwindows/OverlayStandOutWindow;",
        "Lwei/mark/standout/StandOutWindow;", "Lkotlin/Function1;",
        "Lnl/talririx/fmcore/managers/speed/SpeedManager$Result;",
        "Lnl/talririx/fmcore/managers/speed/SpeedManager;", "", "()V", "currentSpeedTextView",
        "Lnl/talririx/fmcore/views/nightmode/NightmodeTextView;", "currentlyActiveReports", "",
        "Lnl/talririx/fmcore/data/model/reports/BaseReport;", "kotlin.jvm.PlatformType", "",
        "distanceValidationMap", "Lnl/talririx/fmcore/data/model/reports/DistanceValidationMap;", "isInitialized",
        "", "lastKnownMaxSpeed", "", "lastKnownUserLocation", "Landroid/location/Location;", "linearLayout",
        "Landroid/widget/LinearLayout;", "mainOverlay", "Landroid/view/View;", "maxSpeedTextView",
        "overlayIsHorizontal", "overlayViewId", "reportContainer", "reportContainerAlt", "reportIconContainer",
        "Landroid/widget/ImageView;", "reportIconContainerAlt", "reportSubtitleTextView", "reportSubtitleTextViewAlt",
        "reportTitleTextView", "Landroid/widget/TextView;", "reportTitleTextViewAlt", "reportToShowAhead",
        "reportsInAreaManager", "Lnl/talririx/fmcore/service/inarea/ReportsInAreaManager;", "reportsToShowAhead",
        "reportsValidator", "Lnl/talririx/validators/DashboardReportsValidator;", "speedContainer", "speedManager",
        "subscriptionManager", "Lnl/talririx/fmcore/service/event/SubscriptionManager;", "touchX", "", "touchY",
        "userIsDragging", "viewIsOnBottomSide", "viewIsOnRightSide", "addSubscriptions", "checkIfViewOutOfBounds",
        "chooseMostRelevantReportToShow", "createAndAttachView", "id", "frameLayout", "Landroid/widget/FrameLayout;",
        "getActiveReportContainer", "getActiveReportIconContainer", "getActiveReportSubtitleTextView",
        "getActiveReportTitleTextView", "getAppIcon", "getAppName", "", "getFlags", "getInActiveActiveReportContainer",
        "getLastXPos", "getLastYPos", "getLocaleContext", "Landroid/content/ContextWrapper;",
        "getOnClickGestureDetector", "Landroidx/core/view/GestureDetectorCompat;", "context",
        "Landroid/content/Context;", "getParams", "Lwei/mark/standout/StandOutWindow$StandOutLayoutParams;", "i",
        "window", "Lwei/mark/standout/ui/Window;", "getPersistentNotification", "Landroid/app/Notification;",
        "getPersistentNotificationChannelId", "getReportTitle", "report", "invoke", "result", "onClose",
        "onConfigurationChanged", "newConfig", "Landroid/content/res/Configuration;", "onMove", "view", "event",
        "Landroid/view/MotionEvent;", "onShow", "openMainDrawerActivity", "openMenu", "openReportActivity",
        "restoreViewToLastLocation", "saveCurrentLocation", "saveLastPosition", "isPortrait", "x", "y",
        "setNormalDistanceToReport", "distanceToReport",
        "(Lnl/talririx/fmcore/data/model/reports/BaseReport;Ljava/lang/Float;)V", "setOverlayOrientation",
        "setUpMenu", "openMenuView", "setUpViews", "parent", "updateActiveReports", "activeReports", "",
        "Lnl/talririx/fmcore/models/eventbuses/AlertedReport;", "updateCurrentlyShownReport",
        "updateReportContainer", "updateReportsInArea", "reports", "updateViewLocationProperties", "screenWidth",
        "screenHeight", "updateViewsForElneTro", "elneTro",
        "Lnl/talririx/fmcore/data/model/reports/ElneTro;", "updateViewsForStaticReport",
        "updateViewsForTrafficJam", "trafficJam", "Lnl/talririx/fmcore/data/model/reports/TrafficJam;", "Companion",
        "app_prodExampleRelease"}, mv = {1, 1, 16})
public final class OverlayStandOutWindow extends StandOutWindow implements Function1<SpeedManager.Result, Unit> {
    public static boolean isRunning;
    public final SubscriptionManager subscriptionManager = new SubscriptionManager();
    public final AreaReportManager<BaseReport> reportsInAreaManager = new AreaReportManager<>(4);
    public final DashboardReportsValidator reportsValidator = new DashboardReportsValidator();
    public final List<BaseReport> reportsToShowAhead = Collections.synchronizedList(new ArrayList());
    public final List<BaseReport> currentlyActiveReports = Collections.synchronizedList(new ArrayList());
    public final DistanceValidationMap distanceValidationMap = new DistanceValidationMap();
    public final SpeedManager speedManager = new SpeedManager();
    public BaseReport currentlyShownReport;
    public NightmodeTextView currentSpeedTextView;
    public boolean isInitialized;
    public Location lastKnownUserLocation;
    public View mainOverlay;
    public NightmodeTextView maxSpeedTextView;
    public boolean overlayIsHorizontal;
    public int overlayViewId = -1;
    public ImageView reportIconContainer;
    public ImageView reportIconContainerAlt;
    public View reportContainer;
    public View reportContainerAlt;
    public TextView reportTitleTextView;
    public TextView reportTitleTextViewAlt;
    public NightmodeTextView reportSubtitleTextView;
    public NightmodeTextView reportSubtitleTextViewAlt;
    public View speedContainer;
    public float touchX;
    public float touchY;
    public boolean userIsDragging;
    public boolean viewIsOnBottomSide;
    public boolean viewIsOnRightSide;
    public static final Companion Companion = new Companion(null);
    public static final AppPreference<Integer> xPosPercentagePortrait = new AppPreference<>("pref_overlay_x_pos_percentage_por", 0);
    public static final AppPreference<Integer> yPosPercentagePortrait = new AppPreference<>("pref_overlay_y_pos_percentage_por", 0);
    public static final AppPreference<Integer> xPosPercentageLandscape = new AppPreference<>("pref_overlay_x_pos_percentage_land", 0);
    public static final AppPreference<Integer> yPosPercentageLandscape = new AppPreference<>("pref_overlay_y_pos_percentage_land", 0);

    public static final void checkViewBoundsFromCompanion(OverlayStandOutWindow overlayStandOutWindow) {
        overlayStandOutWindow.checkIfViewOutOfBounds();
    }

    public static final View getActiveReportContainerFromCompanion(OverlayStandOutWindow overlayStandOutWindow) {
        return overlayStandOutWindow.getActiveReportContainer();
    }

    // Returns the report container that is not used for the current overlay position.
    public static final View getInactiveReportContainerFromCompanion(OverlayStandOutWindow overlayStandOutWindow) {
        return overlayStandOutWindow.overlayIsHorizontal
                ? overlayStandOutWindow.viewIsOnRightSide ? overlayStandOutWindow.reportContainerAlt : overlayStandOutWindow.reportContainer
                : overlayStandOutWindow.viewIsOnBottomSide ? overlayStandOutWindow.reportContainerAlt : overlayStandOutWindow.reportContainer;
    }

    public static final void openMainDrawerActivity(OverlayStandOutWindow overlayStandOutWindow) {
        overlayStandOutWindow.startActivity(new Intent(overlayStandOutWindow, MainDrawerActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static final void openMenuFromCompanion(OverlayStandOutWindow overlayStandOutWindow) {
        overlayStandOutWindow.openMenu();
    }

    public static final void openReportActivity(OverlayStandOutWindow overlayStandOutWindow) {
        overlayStandOutWindow.startActivity(new Intent(overlayStandOutWindow.getApplicationContext(), ReportActivity.class).setFlags(268468224));
    }

    public static final void restoreViewToLastLocationFromCompanion(OverlayStandOutWindow overlayStandOutWindow) {
        overlayStandOutWindow.restoreViewToLastLocation();
    }

    // Calls the superclass touch handling and always consumes the event.
    public static final boolean handleTouchFromCompanion(OverlayStandOutWindow overlayStandOutWindow, int id, Window window, View view, MotionEvent motionEvent) {
        overlayStandOutWindow.superHandleTouch(id, window, view, motionEvent);
        return true;
    }

    public final void updateCurrentlyShownReport() {
        BaseReport report;
        BaseReport baseReport;
        if (this.lastKnownUserLocation != null) {
            if (!this.currentlyActiveReports.isEmpty()) {
                List<BaseReport> activeReportList = this.currentlyActiveReports;
                Intrinsics.checkExpressionValueIsNotNull(activeReportList, "currentlyActiveReports");
                report = kotlin.collections.CollectionsKt.last(activeReportList);
            } else {
                report = null;
            }
            if (report == null) {
                if (!this.reportsToShowAhead.isEmpty()) {
                    List<BaseReport> reportsAhead = this.reportsToShowAhead;
                    Intrinsics.checkExpressionValueIsNotNull(reportsAhead, "reportsToShowAhead");
                    baseReport = kotlin.collections.CollectionsKt.first(reportsAhead);
                } else {
                    baseReport = null;
                }
                report = baseReport;
            }
        } else {
            report = null;
        }
        this.currentlyShownReport = report;
        if (!this.userIsDragging) {
            AsyncKt.runOnUiThread(this, new ReportOverlayUpdater(this, report));
        }
    }

    public final NightmodeTextView getActiveReportSubtitleTextView() {
        if (this.overlayIsHorizontal) {
            if (this.viewIsOnRightSide) {
                return this.reportSubtitleTextView;
            }
            return this.reportSubtitleTextViewAlt;
        } else if (this.viewIsOnBottomSide) {
            return this.reportSubtitleTextView;
        } else {
            return this.reportSubtitleTextViewAlt;
        }
    }

    public final TextView getActiveReportTitleTextView() {
        if (this.overlayIsHorizontal) {
            if (this.viewIsOnRightSide) {
                return this.reportTitleTextView;
            }
            return this.reportTitleTextViewAlt;
        } else if (this.viewIsOnBottomSide) {
            return this.reportTitleTextView;
        } else {
            return this.reportTitleTextViewAlt;
        }
    }

    @Override
    public Unit invoke(SpeedManager.Result result) {
        Intrinsics.checkParameterIsNotNull(result, "result");
        if (this.isInitialized) {
            int ordinal = result.speedType.ordinal();
            if (ordinal == 0) {
                NightmodeTextView nightmodeTextView = this.currentSpeedTextView;
                if (nightmodeTextView != null) {
                    Integer speed = result.speed;
                    nightmodeTextView.setText(speed != null ? String.valueOf(speed.intValue()) : "0");
                }
                NightmodeTextView nightmodeTextView2 = this.currentSpeedTextView;
                if (nightmodeTextView2 != null) {
                    nightmodeTextView2.overrideTextColor = result.speedColor;
                    nightmodeTextView2.invalidate();
                }
            } else if (ordinal == 1) {
                if (result.speed == null) {
                    NightmodeTextView nightmodeTextView3 = this.maxSpeedTextView;
                    if (nightmodeTextView3 != null) {
                        nightmodeTextView3.setVisibility(View.GONE);
                    }
                } else {
                    NightmodeTextView nightmodeTextView4 = this.maxSpeedTextView;
                    if (nightmodeTextView4 != null) {
                        nightmodeTextView4.setVisibility(View.VISIBLE);
                    }
                    NightmodeTextView nightmodeTextView5 = this.maxSpeedTextView;
                    if (nightmodeTextView5 != null) {
                        nightmodeTextView5.setText(String.valueOf(result.speed));
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    public final int getLastXPos() {
        Integer xPos;
        if (OrientationUtils.isPortrait(this)) {
            Integer portraitXPos = AppPreferences.getInt(this, xPosPercentagePortrait);
            Intrinsics.checkExpressionValueIsNotNull(portraitXPos, "AppPreferences.getIntege…AST_X_POS_PERCENTAGE_POR)");
            xPos = portraitXPos;
        } else {
            Integer landscapeXPos = AppPreferences.getInt(this, xPosPercentageLandscape);
            Intrinsics.checkExpressionValueIsNotNull(landscapeXPos, "AppPreferences.getIntege…ST_X_POS_PERCENTAGE_LAND)");
            xPos = landscapeXPos;
        }
        return xPos.intValue();
    }

    public final int getLastYPos() {
        Integer yPos;
        if (OrientationUtils.isPortrait(this)) {
            Integer portraitYPos = AppPreferences.getInt(this, yPosPercentagePortrait);
            Intrinsics.checkExpressionValueIsNotNull(portraitYPos, "AppPreferences.getIntege…AST_Y_POS_PERCENTAGE_POR)");
            yPos = portraitYPos;
        } else {
            Integer landscapeYPos = AppPreferences.getInt(this, yPosPercentageLandscape);
            Intrinsics.checkExpressionValueIsNotNull(landscapeYPos, "AppPreferences.getIntege…ST_Y_POS_PERCENTAGE_LAND)");
            yPos = landscapeYPos;
        }
        return yPos.intValue();
    }

    public final ContextWrapper getLocaleContext() {
        LocaleWrapper localeWrapper = LanguageManager.instance;
        Context applicationContext = getApplicationContext();
        Intrinsics.checkExpressionValueIsNotNull(applicationContext, "applicationContext");
        return localeWrapper.wrapWithLocale(applicationContext);
    }

    public final synchronized void openMenu() {
        if (getWindow(this.overlayViewId) == null) {
        } else {
            Window window = getWindow(this.overlayViewId);
            ContextWrapper localeContext = getLocaleContext();
            boolean isHorizontal = this.overlayIsHorizontal;
            Intrinsics.checkExpressionValueIsNotNull(window, "window");
            int windowX = window.getLayoutParams().x;
            int windowY = window.getLayoutParams().y;
            View view = this.mainOverlay;
            int measuredWidth = view != null ? view.getMeasuredWidth() : 0;
            View view2 = this.mainOverlay;
            int measuredHeight = view2 != null ? view2.getMeasuredHeight() : 0;
            final class MenuActionListener extends Lambda<Unit> implements Function1<OverlayMenu.Action, Unit> {
                @Override
                public Unit invoke(OverlayMenu.Action action) {
                    Intrinsics.checkParameterIsNotNull(action, "it");
                    int ordinal = action.ordinal();
                    if (ordinal == 0) {
                        OverlayStandOutWindow.openMainDrawerActivity(OverlayStandOutWindow.this);
                    } else if (ordinal == 1) {
                        OverlayStandOutWindow.openReportActivity(OverlayStandOutWindow.this);
                    } else if (ordinal == 2) {
                        OverlayStandOutWindow overlayStandOutWindow = OverlayStandOutWindow.this;
                        overlayStandOutWindow.overlayIsHorizontal = !overlayStandOutWindow.overlayIsHorizontal;
                        AppPreferences.setBoolean(overlayStandOutWindow.getApplicationContext(), AppPreferences.showOverlayHor, Boolean.valueOf(overlayStandOutWindow.overlayIsHorizontal));
                        OverlayController.INSTANCE.stopOverlay(overlayStandOutWindow);
                        new Handler().postDelayed(new OverlayRunnable(overlayStandOutWindow), 500);
                    } else if (ordinal == 3) {
                        OverlayStandOutWindow.this.closeAll();
                    }
                    return Unit.INSTANCE;
                }

                public MenuActionListener() {
                    super(1);
                }
            }
            new OverlayMenu(localeContext, isHorizontal, windowX, windowY, measuredWidth, measuredHeight, new MenuActionListener()).show();
        }
    }

    public final void restoreViewToLastLocation() {
        if (!this.userIsDragging) {
            try {
                Window window = getWindow(this.overlayViewId);
                if (window != null) {
                    window.setLayoutParams(new StandOutWindow.StandOutLayoutParams(this.overlayViewId, StandOutLayoutParams.WRAP_CONTENT, StandOutLayoutParams.WRAP_CONTENT, getLastXPos(), getLastYPos()));
                    checkIfViewOutOfBounds();
                }
            } catch (Exception e) {
                LogHelper.LOG.error("[OverlayStandOutWindow] Exception handling move action " + e);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        if (getWindow(this.overlayViewId) != null) {
            Window window = getWindow(this.overlayViewId);
            Intrinsics.checkExpressionValueIsNotNull(window, "window");
            window.setLayoutParams(new StandOutWindow.StandOutLayoutParams(this.overlayViewId, StandOutLayoutParams.WRAP_CONTENT, StandOutLayoutParams.WRAP_CONTENT, getLastXPos(), getLastYPos()));
            checkIfViewOutOfBounds();
        }
    }

    @Override
    public String getAppName() {
        String appName = getLocaleContext().getString(R.string.app_name);
        Intrinsics.checkExpressionValueIsNotNull(appName, "getLocaleContext().getString(R.string.app_name)");
        return appName;
    }

    // Keeps the overlay inside the screen and records on which side its speed view sits.
    public final void checkIfViewOutOfBounds() {
        Window window = getWindow(this.overlayViewId);
        if (window != null) {
            StandOutLayoutParams layoutParams = window.getLayoutParams();
            if (layoutParams != null && window.getLayoutParams() != null) {
                Context applicationContext = getApplicationContext();
                Intrinsics.checkExpressionValueIsNotNull(applicationContext, "applicationContext");
                int screenWidth = AppUtils.INSTANCE.getScreenWidth(applicationContext);
                if (window.getLayoutParams().x < 0) {
                    window.setLayoutParams(new StandOutWindow.StandOutLayoutParams(this.overlayViewId, StandOutLayoutParams.WRAP_CONTENT, StandOutLayoutParams.WRAP_CONTENT, 0, window.getLayoutParams().y));
                } else {
                    int width = window.getLayoutParams().x + window.getWidth();
                    if (width > screenWidth) {
                        window.setLayoutParams(new StandOutWindow.StandOutLayoutParams(this.overlayViewId, StandOutLayoutParams.WRAP_CONTENT, StandOutLayoutParams.WRAP_CONTENT, screenWidth - window.getWidth(), window.getLayoutParams().y));
                    }
                }
                Context applicationContext2 = getApplicationContext();
                Intrinsics.checkExpressionValueIsNotNull(applicationContext2, "applicationContext");
                int screenHeight = AppUtils.INSTANCE.getScreenHeight(applicationContext2) - ColorUtils.getStatusBarHeight(getApplicationContext());
                if (window.getLayoutParams().y < 0) {
                    window.setLayoutParams(new StandOutWindow.StandOutLayoutParams(this.overlayViewId, StandOutLayoutParams.WRAP_CONTENT, StandOutLayoutParams.WRAP_CONTENT, window.getLayoutParams().x, 0));
                } else {
                    int height = window.getLayoutParams().y + window.getHeight();
                    if (height > screenHeight) {
                        window.setLayoutParams(new StandOutWindow.StandOutLayoutParams(this.overlayViewId, StandOutLayoutParams.WRAP_CONTENT, StandOutLayoutParams.WRAP_CONTENT, window.getLayoutParams().x, screenHeight - window.getHeight()));
                    }
                }
                updateViewLayout(this.overlayViewId, window.getLayoutParams());
                int[] location = new int[2];
                View speedContainerView = this.speedContainer;
                if (speedContainerView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("speedContainer");
                    throw null;
                }
                speedContainerView.getLocationOnScreen(location);
                int centerX = location[0] + (speedContainerView.getWidth() / 2);
                int centerY = location[1] + (speedContainerView.getHeight() / 2);
                this.viewIsOnRightSide = centerX >= screenWidth / 2;
                this.viewIsOnBottomSide = centerY >= screenHeight / 2;
            }
        }
    }

    public final View getActiveReportContainer() {
        if (this.overlayIsHorizontal) {
            if (this.viewIsOnRightSide) {
                return this.reportContainer;
            }
            return this.reportContainerAlt;
        } else if (this.viewIsOnBottomSide) {
            return this.reportContainer;
        } else {
            return this.reportContainerAlt;
        }
    }

    public final void setNormalDistanceToReport(BaseReport baseReport, Float distanceToReport) {
        TextView activeReportSubtitleTextView = getActiveReportSubtitleTextView();
        if (activeReportSubtitleTextView != null && activeReportSubtitleTextView.getCurrentTextColor() == ContextCompat.getColor(getApplicationContext(), R.color.warning_color)) {
            NightmodeTextView activeReportSubtitleTextView2 = getActiveReportSubtitleTextView();
            if (activeReportSubtitleTextView2 != null) {
                activeReportSubtitleTextView2.overrideTextColor = null;
                activeReportSubtitleTextView2.invalidate();
            }
        }
        Float distance = distanceToReport == null ? this.lastKnownUserLocation != null ? Float.valueOf(this.lastKnownUserLocation.distanceTo(baseReport.getLocation())) : null : distanceToReport;
        if (distance != null) {
            int roundedDistance = ((int) ((distance.floatValue()) / 25) * 25);
            TextView activeReportSubtitleTextView3 = getActiveReportSubtitleTextView();
            if (activeReportSubtitleTextView3 != null) {
                activeReportSubtitleTextView3.setText(roundedDistance > 50 ? this.overlayIsHorizontal ? DistanceFormatter.formatDistance(getLocaleContext(), roundedDistance, false, false, false, 28) : DistanceFormatter.formatDistance(getLocaleContext(), roundedDistance, false, true, false, 16) : getLocaleContext().getString(R.string.right_now) + "\n");
            }
        }
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public Notification getPersistentNotification(int id) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "FMCore-Base");
        builder.setSmallIcon(R.drawable.status_icon_overlay);
        builder.setColor(ContextCompat.getColor(this, R.color.primaryColor));
        builder.setSubText(getLocaleContext().getString(R.string.common_overlay));
        builder.setContentTitle(getLocaleContext().getString(R.string.overlay_active));
        builder.setContentText(getLocaleContext().getString(R.string.action_close));
        builder.setContentIntent(PendingIntent.getService(this, 0, new Intent(this, OverlayStandOutWindow.class).putExtra("id", id).setAction("CLOSE"), PendingIntent.FLAG_UPDATE_CURRENT));
        builder.setWhen(System.currentTimeMillis());
        Notification notification = builder.build();
        Intrinsics.checkExpressionValueIsNotNull(notification, "builder.build()");
        return notification;
    }

    public final String getReportTitle(BaseReport report) {
        if (report.isIncident()) {
            return report.incident().getIncidentType().getLocalizedName(getLocaleContext());
        }
        if (report.isTrafficJam()) {
            String delayTitle = getLocaleContext().getString(R.string.common_minutes_delay,
                    String.valueOf(report.trafficJam().getActualDelayOnActiveRoute(getLocaleContext())));
            Intrinsics.checkExpressionValueIsNotNull(delayTitle, "getLocaleContext().getSt\u2026aleContext()).toString())");
            return delayTitle;
        }
        BaseReportType reportType = report.getReportType();
        if (reportType != null) {
            String typeString = reportType.getTypeString(getLocaleContext());
            if (typeString != null) {
                return typeString;
            }
        }
        return "";
    }

    @Override
    public int getAppIcon() {
        return R.drawable.status_icon_overlay;
    }

    /** The overlay: the speed views and, on both sides of them, a report container (one shown at a time). */
    @Override
    public void createAndAttachView(int id, android.widget.FrameLayout frameLayout) {
        this.overlayViewId = id;
        this.overlayIsHorizontal = Boolean.TRUE.equals(AppPreferences.getBoolean(this, AppPreferences.showOverlayHor));
        View parent = View.inflate(getLocaleContext(), this.overlayIsHorizontal ? R.layout.view_overlay_horizontal : R.layout.view_overlay_vertical, frameLayout);
        this.mainOverlay = parent.findViewById(R.id.overlay_main);
        this.speedContainer = parent.findViewById(R.id.overlay_speed_container);
        this.currentSpeedTextView = parent.findViewById(R.id.overlay_current_speed);
        this.maxSpeedTextView = parent.findViewById(R.id.overlay_max_speed);
        this.reportContainer = parent.findViewById(R.id.overlay_report_container);
        this.reportContainerAlt = parent.findViewById(R.id.overlay_report_container_alt);
        this.reportIconContainer = parent.findViewById(R.id.overlay_report_icon);
        this.reportIconContainerAlt = parent.findViewById(R.id.overlay_report_icon_alt);
        this.reportTitleTextView = parent.findViewById(R.id.overlay_report_title);
        this.reportTitleTextViewAlt = parent.findViewById(R.id.overlay_report_title_alt);
        this.reportSubtitleTextView = parent.findViewById(R.id.overlay_report_subtitle);
        this.reportSubtitleTextViewAlt = parent.findViewById(R.id.overlay_report_subtitle_alt);
        this.mainOverlay.setOnTouchListener(new app.overlay.OverlayTouchListener(new androidx.core.view.GestureDetectorCompat(this, new android.view.GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        }), this.mainOverlay, this));
        this.isInitialized = true;
    }

    @Override
    public StandOutLayoutParams getParams(int id, Window window) {
        return new StandOutLayoutParams(id, StandOutLayoutParams.WRAP_CONTENT, StandOutLayoutParams.WRAP_CONTENT, getLastXPos(), getLastYPos());
    }

    /** A move ends with the new place saved, as a share of the screen, for the orientation in use. */
    @Override
    public void onMove(int id, Window window, View view, MotionEvent event) {
        this.userIsDragging = event.getAction() == MotionEvent.ACTION_MOVE;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            boolean portrait = OrientationUtils.isPortrait(this);
            AppPreferences.setInt(this, portrait ? xPosPercentagePortrait : xPosPercentageLandscape, window.getLayoutParams().x);
            AppPreferences.setInt(this, portrait ? yPosPercentagePortrait : yPosPercentageLandscape, window.getLayoutParams().y);
            checkIfViewOutOfBounds();
            updateCurrentlyShownReport();
        }
    }

    @Override
    public boolean onShow(int id, Window window) {
        isRunning = true;
        this.subscriptionManager.add(nl.talririx.fmcore.models.eventbuses.AppNotificationBus.getBusAlertedReports().subscribe(new app.overlay.AlertedReportsListener(this)));
        this.subscriptionManager.add(app.location.LocationBusHub.getBusRealTime().subscribe(new app.overlay.OverlayLocationListener(this)));
        // The reports ahead are looked up again every 250 m, as on the dashboard.
        this.subscriptionManager.add(app.location.LocationBusHub.getBus250M().subscribe(location -> new app.overlay.ShowReportsAction(this).invoke()));
        this.subscriptionManager.add(nl.talririx.fmcore.models.eventbuses.AppEventBus.busGlobalEvent().subscribe(new app.overlay.GlobalEventListener(this)));
        this.speedManager.start(this, getApplicationContext());
        return false;
    }

    @Override
    public boolean onClose(int id, Window window) {
        isRunning = false;
        this.isInitialized = false;
        this.subscriptionManager.unsubscribe();
        this.speedManager.subscriptionManager.unsubscribe();
        return false;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    private boolean superHandleTouch(int id, Window window, View view, MotionEvent event) {
        return super.onTouchHandleMove(id, window, view, event);
    }
}
