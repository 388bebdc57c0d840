/*
 * Shows a report alert card on the dashboard that reacts to two event streams, notification events
 * and real-time locations, both subscribed when the view is attached and dropped when it is
 * detached. Each event updates the shared currentReport, currentNotificationInfo or
 * currentLocation fields and then calls updateViews, which either hides the card, slides it out,
 * or fills it and slides it in. Nothing changes until a first location has arrived. The slide
 * animators are built lazily on first use, and child views are found through an id cache.
 */
package nl.talririx.views.alerts.v2.dashboard;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.location.Location;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.alerts.AppVariant;
import app.alerts.ColorUtils;
import app.elbenia.ElbeNiaManager;
import app.alert2.AppNotificationServiceProvider;
import app.base.shared.gesture.SwipeGestureListener;
import app.model.enums.UserCountries;
import app.eventbus.Subscriptions;
import app.location.LocationBusHub;
import app.alert.CalendarUtil;
import app.log.LogExtensionsKt;
import app.alerts.notification.NotificationInfo;
import app.alerts.animation.AlertClickListener;
import app.alerts.animation.AlertFadeInUpdateListener;
import app.alerts.animation.AlertFadeOutUpdateListener;
import app.alerts.animation.AlertHideAnimatorListener;
import app.alerts.animation.AlertShowAnimatorListener;
import app.alerts.animation.ReportLocationLambda;

import java.util.HashMap;

import androidx.core.view.GestureDetectorCompat;

import nl.talririx.R;
import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.fmcore.models.eventbuses.AppNotificationBus;
import nl.talririx.fmcore.models.eventbuses.NotificationEvent;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.views.CircleBackgroundImageView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import unnamed.DashboardAlertClickListener;

public final class DashboardAlertView extends RelativeLayout {
    /**
     * Dismisses whatever report is current through the notification service provider; if no report
     * is set, running it does nothing. updateViews cancels any pending run of it before hiding or
     * sliding out.
     */
    public final Runnable closeRunnable = new Runnable() {
        @Override
        public final void run() {
            DashboardAlertView view = DashboardAlertView.this;
            BaseReport report = view.currentReport;
            if (report != null) {
                AppNotificationServiceProvider.getInstance(view.getContext()).dismissReport(report);
            }
        }
    };
    /**
     * Starts true: while it stays true, updateViews only hides the view and new-report events are
     * dropped before they touch any state.
     */
    public boolean forceHidden = true;
    /**
     * Stays null until the first real-time location arrives, and updateViews does nothing while it
     * is null.
     */
    public Location currentLocation;
    public NotificationInfo currentNotificationInfo;
    public BaseReport currentReport;
    /**
     * Holds both bus subscriptions made in onAttachedToWindow so onDetachedFromWindow can cancel
     * them together.
     */
    public final Subscriptions subscriptions = new Subscriptions();
    public final GestureDetectorCompat swipeGesture = new GestureDetectorCompat(getContext(), new SwipeGestureListener(false));
    public final kotlin.Lazy exitAnimator$delegate;
    public final kotlin.Lazy enterAnimator$delegate;
    /**
     * Created on first lookup and keyed by view id.
     */
    public HashMap _$_findViewCache;
    
    /**
     * If the report is new, exactly one of rateButton and verifyButtons is shown, chosen by
     * isWelreNix, and verifyContainer is hidden. Otherwise verifyContainer is shown only when
     * hasPassedUser is true and the report is rateable, and is left as it was in every other case.
     * The three click listeners are rebound on every call, each tagged with its own code for
     * DashboardAlertClickListener.
     */
    public static final void updateRateButtons(DashboardAlertView view, NotificationInfo notificationInfo, boolean hasPassedUser) {
        if (notificationInfo.isNewReport) {
            if (notificationInfo.report.isWelreNix()) {
                Button button = (Button) view.findCachedViewById(R.id.rateButton);
                button.setVisibility(View.VISIBLE);
                LinearLayout layout = (LinearLayout) view.findCachedViewById(R.id.verifyButtons);
                layout.setVisibility(View.GONE);
            } else {
                Button button = (Button) view.findCachedViewById(R.id.rateButton);
                button.setVisibility(View.GONE);
                LinearLayout layout = (LinearLayout) view.findCachedViewById(R.id.verifyButtons);
                layout.setVisibility(View.VISIBLE);
            }
            FrameLayout layout = (FrameLayout) view.findCachedViewById(R.id.verifyContainer);
            layout.setVisibility(View.GONE);
        } else if (hasPassedUser && notificationInfo.report.isReportRateable()) {
            FrameLayout layout = (FrameLayout) view.findCachedViewById(R.id.verifyContainer);
            layout.setVisibility(View.VISIBLE);
        }
        ((ImageButton) view.findCachedViewById(R.id.verifyPositiveButton)).setOnClickListener(new DashboardAlertClickListener(0, view));
        ((ImageButton) view.findCachedViewById(R.id.verifyNegativeButton)).setOnClickListener(new DashboardAlertClickListener(1, view));
        ((Button) view.findCachedViewById(R.id.rateButton)).setOnClickListener(new DashboardAlertClickListener(2, view));
    }
    
    public static final void showThanksMessage(DashboardAlertView view) {
        LinearLayout layout = (LinearLayout) view.findCachedViewById(R.id.thanksContainer);
        layout.setVisibility(View.VISIBLE);
        // The title is replaced only during the Christmas period and only outside the white-label
        // variant; otherwise the layout's own title stays.
        if (CalendarUtil.isChristmasPeriod() && !AppVariant.isWhiteLabelVariant()) {
            ((NightmodeTextView) view.findCachedViewById(R.id.thanksTitle)).setText(com.vtrafic.app.R.string.christmas_ho_ho_hoppa);
        }
        Context context = view.getContext();
        ElbeNiaManager.Companion.getInstance(context).playSoundForVerification();
        // The message text is fetched again from ColorUtils on each call rather than kept.
        TextView messageView = (NightmodeTextView) view.findCachedViewById(R.id.thanksMessage);
        messageView.setText(ColorUtils.getThanksMessage(view.getContext()));
    }
    
    /**
     * Three outcomes once a location is known: forceHidden hides the view at once with no
     * animation; a cleared notification runs the exit animator; otherwise the card is filled from
     * the report. Example: an event that clears currentNotificationInfo, with a location already
     * held, cancels closeRunnable and starts the slide-down.
     */
    public static final void updateViews(DashboardAlertView view) {
        NotificationInfo notificationInfo = view.currentNotificationInfo;
        Location location = view.currentLocation;
        if (location != null) {
            LogExtensionsKt.logDebug(view, new StringBuilder().append("Force hidden ").append(view.forceHidden).toString());
            if (view.forceHidden) {
                view.removeCallbacks(view.closeRunnable);
                view.setVisibility(View.GONE);
                view.setClickable(false);
                view.setFocusable(false);
                // Clears the status-bar flag explicitly, which also repeats what
                // setVisibility(GONE) does.
                view.setSystemUiVisibility(0);
            } else if (notificationInfo == null) {
                view.removeCallbacks(view.closeRunnable);
                ((Animator) view.exitAnimator$delegate.getValue()).start();
            } else {
                if (notificationInfo.isNewReport) {
                    view.resetViews();
                    // 8 is View.GONE, so the slide-in runs only when the card is not already on
                    // screen; a new report on a visible card just has its contents refreshed.
                    if (view.getVisibility() == 8) {
                        ((ValueAnimator) view.enterAnimator$delegate.getValue()).start();
                    }
                } else {
                    view.setVisibility(View.VISIBLE);
                    view.setClickable(true);
                    view.setFocusable(true);
                }
                BaseReport report = notificationInfo.report;
                ((CircleBackgroundImageView) view.findCachedViewById(R.id.reportIcon)).setImageResource(report.getLargeIcon());
                TextView titleView = (NightmodeTextView) view.findCachedViewById(R.id.reportTitle);
                Context context = view.getContext();
                titleView.setText(report.reportTitleText(context));
                view.findCachedViewById(R.id.closeButton).setOnClickListener(new AlertClickListener(view));
                // Hands the info and the current location to ReportLocationLambda through Anko's
                // doAsync, so that work runs off the main thread after the title and icon are set.
                org.jetbrains.anko.AsyncKt.doAsync(view,  null,  new ReportLocationLambda(view, notificationInfo, location));
            }
        }
    }
    
    /**
     * Static entry point for callers that hold the view rather than calling the instance method.
     */
    public static final void resetViews(DashboardAlertView view) {
        view.resetViews();
    }
    
    /**
     * Hides both the verify and the thanks areas so a new report never shows rating or thanks
     * state left from the previous one.
     */
    public final void resetViews() {
        FrameLayout verifyContainer = (FrameLayout) findCachedViewById(R.id.verifyContainer);
        verifyContainer.setVisibility(View.GONE);
        LinearLayout thanksContainer = (LinearLayout) findCachedViewById(R.id.thanksContainer);
        thanksContainer.setVisibility(View.GONE);
    }
    
    @java.lang.Override()
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Skips bus subscriptions in the layout editor, where those buses are not wanted.
        if (isInEditMode()) {
            return;
        }
        Subscriptions notificationSubscriptions = this.subscriptions;
        rx.Subscription notificationSubscription = AppNotificationBus.getBusNotificationEvent().subscribe(new rx.functions.Action1() {
            @Override
            public void call(Object o) {
                NotificationEvent event = (NotificationEvent) o;
                // The ordinal picks the path: 0 stores a fresh NotificationInfo unless forceHidden
                // is set; 1 and 2 are ignored unless they concern currentReport, then 1 swaps the
                // updated report into the current info and 2 clears the info. Any path that does
                // not return updates currentReport and redraws.
                int ordinal = event.getNotificationType().ordinal();
                if (ordinal != 0) {
                    if ((ordinal == 1 || ordinal == 2) && !Intrinsics.areEqual(event.getReport(), DashboardAlertView.this.currentReport)) {
                        return;
                    }
                    if (ordinal != 1) {
                        if (ordinal == 2 && Intrinsics.areEqual(event.getReport(), DashboardAlertView.this.currentReport)) {
                            DashboardAlertView.this.currentNotificationInfo = null;
                        }
                    } else if (Intrinsics.areEqual(event.getReport(), DashboardAlertView.this.currentReport)) {
                        NotificationInfo notificationInfo = DashboardAlertView.this.currentNotificationInfo;
                        if (notificationInfo != null) {
                            notificationInfo.report = event.getReport();
                        }
                    }
                } else {
                    DashboardAlertView view = DashboardAlertView.this;
                    if (view.forceHidden) {
                        return;
                    }
                    view.currentNotificationInfo = new NotificationInfo(event.getReport(), true, 0.0F, 4);
                }
                // Runs for every event that was not dropped above, so currentReport always follows
                // the last accepted event.
                DashboardAlertView.this.currentReport = event.getReport();
                DashboardAlertView.updateViews(DashboardAlertView.this);
            }
        });
        notificationSubscriptions.subscriptions.add(notificationSubscription);
        Subscriptions locationSubscriptions = this.subscriptions;
        rx.Subscription locationSubscription = LocationBusHub.getBusRealTime().subscribe(new rx.functions.Action1() {
            @Override
            public void call(Object o) {
                // Each real-time location replaces the stored one and triggers a full redraw
                // through updateViews.
                Location location = (Location) o;
                DashboardAlertView view = DashboardAlertView.this;
                view.currentLocation = location;
                DashboardAlertView.updateViews(view);
            }
        });
        locationSubscriptions.subscriptions.add(locationSubscription);
    }
    
    @java.lang.Override()
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels both bus subscriptions so events stop reaching a view that is no longer on
        // screen.
        subscriptions.unsubscribeAll();
    }
    
    @java.lang.Override()
    public boolean onTouchEvent(@org.jetbrains.annotations.Nullable()
    android.view.MotionEvent event) {
        // A recognised swipe closes the alert
        if (swipeGesture.onTouchEvent(event)) {
            findCachedViewById(R.id.closeButton).callOnClick();
        }
        LogExtensionsKt.logDebug(this, "Touch event");
        // The event always goes on to the superclass, whether or not a swipe was seen.
        return super.onTouchEvent(event);
    }
    
    @java.lang.Override()
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Hide the status bar while the alert is visible
        setSystemUiVisibility(visibility == 0 ? 4 : 0);
    }
    
    public View findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        // A miss stores null under the id, and because the stored null reads back as a miss,
        // findViewById runs again on the next call for that id.
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }
    
    public DashboardAlertView(@org.jetbrains.annotations.Nullable()
    android.content.Context context, @org.jetbrains.annotations.Nullable()
    android.util.AttributeSet attrs) {
        super(context, attrs);
        // Inflates the card's layout into this view, so every findCachedViewById lookup searches
        // this layout.
        View.inflate(getContext(), com.vtrafic.app.R.layout.view_alert_v2_dashboard, this);
        // Slides the view down out of sight
        final class ExitAnimatorFactory extends Lambda<ObjectAnimator> implements kotlin.jvm.functions.Function0<ObjectAnimator> {
            @Override
            public ObjectAnimator invoke() {
                // measure(0, 0) uses unspecified specs, giving a height even while the view is
                // GONE; the height is read only once because the lazy keeps this animator.
                // Example: a 120 px card slides from translationY 0 to 120 in 200 ms.
                DashboardAlertView.this.measure(0, 0);
                RelativeLayout layout = DashboardAlertView.this;
                ObjectAnimator animator = ObjectAnimator.ofFloat(layout, "translationY",
                        new float[]{0.0F, layout.getMeasuredHeight()});
                animator.setDuration(200L);
                animator.addUpdateListener(new AlertFadeOutUpdateListener(DashboardAlertView.this));
                animator.addListener(new AlertHideAnimatorListener(DashboardAlertView.this));
                return animator;
            }

            public ExitAnimatorFactory() {
                super(0);
            }
        }
        exitAnimator$delegate = kotlin.LazyKt.lazy(new ExitAnimatorFactory());
        // Slides the view up into sight
        final class EnterAnimatorFactory extends Lambda<ObjectAnimator> implements kotlin.jvm.functions.Function0<ObjectAnimator> {
            @Override
            public ObjectAnimator invoke() {
                // Mirrors the exit animator: translationY runs from the measured height back to 0
                // in 200 ms, with fade-in and show listeners attached.
                DashboardAlertView.this.measure(0, 0);
                RelativeLayout layout = DashboardAlertView.this;
                ObjectAnimator animator = ObjectAnimator.ofFloat(layout, "translationY",
                        new float[]{layout.getMeasuredHeight(), 0.0F});
                animator.setDuration(200L);
                animator.addUpdateListener(new AlertFadeInUpdateListener(DashboardAlertView.this));
                animator.addListener(new AlertShowAnimatorListener(DashboardAlertView.this));
                return animator;
            }

            public EnterAnimatorFactory() {
                super(0);
            }
        }
        enterAnimator$delegate = kotlin.LazyKt.lazy(new EnterAnimatorFactory());
    }
}
