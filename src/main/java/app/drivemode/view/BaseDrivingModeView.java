/*
 * Drives the speed overlay of the driving screen: a current-speed badge, a maximum-speed badge, a
 * no-limit image, a speed-advice arrow, a popup button and two side panels that slide. Subclasses
 * supply the child views through the abstract getters, and the constructor inflates their layout
 * first. When the view is attached it hands itself to SpeedManager.start and subscribes to the
 * GPS, route, drive-state and information buses. Each SpeedManager.Result that reaches invoke
 * refreshes one badge, the advice arrow and the visibility of the speed views. The subscribers
 * change gpsAvailable or driveState and then call forceUpdate so that invoke runs again, and
 * detaching cancels every subscription.
 */
package app.drivemode.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.alerts.AppVariant;
import app.cits.ViewAnimationsKt;
import h.a.c.k.speed.SpeedManager;
import app.eventbus.Subscriptions;
import app.status.GPSConnectionManager;
import app.model.enums.SlideDirection;
import app.state.DirectionState;
import app.state.RouteState;

import nl.talririx.R;
import nl.talririx.fmcore.models.enums.DriveState;
import nl.talririx.fmcore.models.eventbuses.DriveStateBus;
import nl.talririx.fmcore.models.eventbuses.RouteBus;
import nl.talririx.fmcore.views.SpeedAdviceImageView;
import nl.talririx.fmcore.views.nightmode.NightmodeRelativeLayout;
import nl.talririx.models.eventbuses.InformationStateBus;
import nl.talririx.models.eventbuses.RouteViewFullyVisibleBus;
import nl.talririx.views.MaxSpeedTextView;
import nl.talririx.views.RouteView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseDrivingModeView extends NightmodeRelativeLayout implements Function1 {
    /**
     * Holds the bus subscriptions added in onAttachedToWindow, so that onDetachedFromWindow can
     * cancel them together.
     */
    public final Subscriptions subscriptions = new Subscriptions();
    /**
     * Supplies the currentSpeed and maxSpeed pair that the advice arrow is redrawn from, and the
     * subscribers call forceUpdate on it.
     */
    public final SpeedManager speedAdviceState = new SpeedManager();
    /**
     * Written by GpsStateSubscriber; while false, every result hides the speed badges.
     */
    public boolean gpsAvailable = true;
    /**
     * Starts as IDLE, so the badges stay hidden until DriveStateSubscriber delivers another state.
     */
    public DriveState driveState = DriveState.IDLE;
    /**
     * Stays false until the constructor has wired its views; until then invoke and
     * updateVisibility return without touching any view.
     */
    public boolean ready;

    /**
     * Resolves a child by resource id; invoke uses it for the maxSpeed, noLimit and currentSpeed
     * views.
     */
    public abstract View findCachedView(int i);

    public abstract MaxSpeedTextView getCurrentSpeedView();

    public abstract ImageView getPopupButton();

    public abstract MaxSpeedTextView getMaxSpeedView();

    public abstract ImageView getNoLimitImage();

    public abstract ViewGroup getSlideLeftLayout();

    public abstract RouteView getSlideRightLayout();

    public abstract SpeedAdviceImageView getSpeedAdviceView();

    /**
     * Hook for subclasses: returning true makes every result hide the speed badges and the
     * no-limit image.
     */
    public boolean shouldHide() {
        return false;
    }

    public BaseDrivingModeView(Context context, int layoutRes, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Layout layoutRes is inflated into this view before any child getter is used.
        View.inflate(context, layoutRes, this);
        // The arrow drawables are set before the first update, so the advice view can draw
        // whichever direction it shows.
        SpeedAdviceImageView speedAdviceView = getSpeedAdviceView();
        Number down = com.vtrafic.app.R.drawable.down;
        speedAdviceView.arrowUp = androidx.core.content.ContextCompat.getDrawable(speedAdviceView.getContext(), com.vtrafic.app.R.drawable.up);
        if (down != null) {
            speedAdviceView.arrowDown = speedAdviceView.getContext().getDrawable(down.intValue());
        }
        SpeedManager speedManager = this.speedAdviceState;
        // Draws the advice arrow from the state's current values before any result has arrived.
        speedAdviceView.update(speedManager.currentSpeed, speedManager.maxSpeed);
        // Must be set before forceUpdate below, otherwise invoke would return early and ignore the
        // forced result.
        this.ready = true;
        getPopupButton().setOnClickListener(new NavigateOnClickListener(this));
        this.speedAdviceState.forceUpdate();
        getSpeedAdviceView().subscribe();
    }

    public BaseDrivingModeView(Context context, int layoutRes, AttributeSet attributeSet, int defaultsMask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Bit 4 of defaultsMask means no attribute set is passed.
        this(context, layoutRes, (defaultsMask & 4) != 0 ? null : attributeSet);
    }

    public BaseDrivingModeView(Context context, int layoutRes) {
        // Mask 4 makes the delegate constructor pass a null attribute set.
        this(context, layoutRes, null, 4, null);
    }

    /**
     * invoke calls this after each handled result, so both the day and the night background end up
     * transparent unless a subclass overrides it.
     */
    public void changeBackground() {
        setDayTimeBackgroundColor(android.R.color.transparent);
        setNightTimeBackgroundColor(android.R.color.transparent);
    }

    /** The background of the current and maximum speed badges (a colour resource). */
    public void setSpeedBackgroundColor(int colorRes) {
        // The colour resource is resolved once and the same colour goes to both badges.
        int color = androidx.core.content.ContextCompat.getColor(getContext(), colorRes);
        getCurrentSpeedView().setBackgroundColor(color);
        getMaxSpeedView().setBackgroundColor(color);
    }

    /** The text colour of the speed badges (a colour resource), by day and by night. */
    public void setSpeedTextColor(int colorRes) {
        // The resource id goes unresolved to both the day and the night setter, so a badge keeps
        // the same text colour in both modes.
        for (MaxSpeedTextView speedView : new MaxSpeedTextView[]{getCurrentSpeedView(), getMaxSpeedView()}) {
            speedView.setDayTimeTextColor(colorRes);
            speedView.setNightTimeTextColor(colorRes);
        }
    }

    @Override
    public Object invoke(Object obj) {
        SpeedManager.Result result = (SpeedManager.Result) obj;
        Number visibility = null;
        // A null result fails the Kotlin parameter check and throws.
        if (result == null) {
            Intrinsics.checkNotNullParameter(null, "result");
            throw null;
        } else if (this.ready) {
            // Ordinal 0 carries the current speed, ordinal 1 the maximum speed.
            int ordinal = result.speedType.ordinal();
            // GONE is the fallback for the no-limit image in the visibility block below.
            int hiddenVisibility = View.GONE;
            if (ordinal != 0) {
                if (ordinal == 1) {
                    MaxSpeedTextView maxSpeedView = (MaxSpeedTextView) findCachedView(R.id.maxSpeed);
                    maxSpeedView.update(result);
                    // When DirectionState.flag is set, the max badge becomes INVISIBLE, keeping
                    // its layout space, and the no-limit image below is shown; otherwise the badge
                    // keeps its visibility and the image is GONE.
                    maxSpeedView.setVisibility(DirectionState.flag ? View.INVISIBLE : maxSpeedView.getVisibility());
                    ImageView noLimitImage = (ImageView) findCachedView(R.id.noLimit);
                    Intrinsics.checkExpressionValueIsNotNull(noLimitImage, "noLimit");
                    noLimitImage.setVisibility(DirectionState.flag ? View.VISIBLE : View.GONE);
                }
            } else {
                ((MaxSpeedTextView) findCachedView(R.id.currentSpeed)).update(result);
            }
            // The advice arrow is redrawn on every result, whichever badge the result updated.
            SpeedAdviceImageView speedAdviceView = getSpeedAdviceView();
            SpeedManager speedManager = this.speedAdviceState;
            speedAdviceView.update(speedManager.currentSpeed, speedManager.maxSpeed);
            // Refreshes the popup button on every result as well.
            updateVisibility();
            // The first matching condition chooses GONE; when none matches, visibility stays null
            // and the badges keep what the earlier steps set.
            if (shouldHide()) {
                visibility = View.GONE;
            } else if (!this.gpsAvailable) {
                visibility = View.GONE;
            } else if (this.driveState == DriveState.IDLE) {
                visibility = View.GONE;
            }
            if (visibility != null) {
                int speedVisibility = visibility.intValue();
                getCurrentSpeedView().setVisibility(speedVisibility);
                getMaxSpeedView().setVisibility(speedVisibility);
                // visibility can only be GONE at this point, so the test fails and the no-limit
                // image also gets hiddenVisibility, which is GONE.
                getNoLimitImage().setVisibility(speedVisibility != View.GONE && DirectionState.flag ? speedVisibility : hiddenVisibility);
            }
            changeBackground();
            return Unit.INSTANCE;
        } else {
            // Before the constructor sets ready, results are dropped without touching any view.
            return Unit.INSTANCE;
        }
    }

    /**
     * Moves the left panel out to the left and the route view out to the right.
     */
    public final void slideOut() {
        ViewAnimationsKt.animateSlide(getSlideLeftLayout(), SlideDirection.SLIDE_OUT_LEFT, true, 0, null);
        ViewAnimationsKt.animateSlide(getSlideRightLayout(), SlideDirection.SLIDE_OUT_RIGHT, true, 0, null);
    }

    public final void slideIn() {
        ViewGroup slideLeftLayout = getSlideLeftLayout();
        // The panels are made VISIBLE before they slide in, so a panel that was hidden before the
        // slide is shown while it moves.
        slideLeftLayout.setVisibility(View.VISIBLE);
        ViewAnimationsKt.animateSlide(slideLeftLayout, SlideDirection.SLIDE_IN_LEFT, true, 0, null);
        RelativeLayout slideRightLayout = getSlideRightLayout();
        slideRightLayout.setVisibility(View.VISIBLE);
        ViewAnimationsKt.animateSlide(slideRightLayout, SlideDirection.SLIDE_IN_RIGHT, true, 0, null);
    }

    /**
     * Shows the popup button only when all three hold: a partner-nav variant, an idle drive state
     * and no active route. Example: the variant matches and the state is idle, but
     * RouteState.routeActive is true, so the button is GONE and false is published.
     */
    public void updateVisibility() {
        if (this.ready) {
            int popupVisibility = View.VISIBLE;
            if (!(AppVariant.isPartnerNavVariant() && this.driveState.isIdle() && !RouteState.routeActive)) {
                popupVisibility = View.GONE;
            }
            getPopupButton().setVisibility(popupVisibility);
            // Every refresh publishes whether the button is visible, including repeats of the same
            // value.
            RouteViewFullyVisibleBus.busRouteViewVisible().subject.onNext(Boolean.valueOf(popupVisibility == View.VISIBLE));
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // In the layout editor, no SpeedManager or bus subscription is started.
        if (!isInEditMode()) {
            SpeedManager speedManager = this.speedAdviceState;
            Context context = getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            speedManager.start(this, context);
            // Each bus subscription is added to subscriptions, so the detach handler can cancel
            // all four.
            this.subscriptions.subscriptions.add(GPSConnectionManager.getBusGpsStatus().subscribe(new GpsStateSubscriber(this)));
            this.subscriptions.subscriptions.add(RouteBus.getBusUpdated().subscribe(new RouteUpdateSubscriber(this)));
            this.subscriptions.subscriptions.add(DriveStateBus.getBusDriveStateChanged().subscribe(new DriveStateSubscriber(this)));
            this.subscriptions.subscriptions.add(InformationStateBus.getBusInformationState().subscribe(new InformationStateSubscriber(this)));
            getSpeedAdviceView().subscribe();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the speed manager, the bus subscriptions and the advice view's subscriptions,
        // which undoes what onAttachedToWindow started.
        this.speedAdviceState.subscriptionManager.unsubscribeAll();
        this.subscriptions.unsubscribeAll();
        getSpeedAdviceView().subscriptionManager.unsubscribeAll();
    }
}
