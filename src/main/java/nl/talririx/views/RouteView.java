/*
 * Shows the active route's remaining time and arrival time, or a not-active container or a loader
 * when there is no route, and sends taps on those containers to RouteClickListener. The
 * constructor inflates the layout and applies the elevation attribute. Outside edit mode it then
 * fetches the route service, wires both click listeners and draws the first state through update.
 * While attached, the view listens on the route bus through RouteEventHandler and on the drive
 * state bus, and it drops both subscriptions on detach. Child views are looked up through a
 * per-view cache.
 */
package nl.talririx.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.alert.CalendarUtil;
import app.alert.DimensionUtils;
import app.drivemode.view.DriveStateIdleFilter;
import app.drivemode.view.RouteEventHandler;
import app.eventbus.Subscriptions;
import app.navigation.routeparts.RouteAnalyzer;
import app.route2.RouteServiceImpl;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import nl.talririx.R;
import nl.talririx.fmcore.models.eventbuses.DriveStateBus;
import nl.talririx.fmcore.models.eventbuses.RouteBus;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.views.nightmode.NightmodeLinearLayout;

public final class RouteView extends android.widget.RelativeLayout {
    public final Subscriptions subscriptions = new Subscriptions();
    public app.route.RouteService routeService;
    public nl.talririx.fmcore.controllers.bottomsheets.route.RouteBottomSheet routeBottomSheet;
    /**
     * Starts at 8, so the constructor's update call passes false for startedNotLoaded and never
     * shows the loader.
     */
    public int currentRouteState = 8;
    public java.util.HashMap _$_findViewCache;
    
    /**
     * Exactly one of the two containers is visible at a time.
     */
    public final void setRouteActive(boolean active) {
        LinearLayout notActive = (LinearLayout) _$_findCachedViewById(R.id.containerRouteNotActive);
        notActive.setVisibility(active ? GONE : VISIBLE);
        LinearLayout activeContainer = (NightmodeLinearLayout) _$_findCachedViewById(R.id.containerRouteActive);
        activeContainer.setVisibility(active ? VISIBLE : GONE);
    }
    
    @java.lang.Override()
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            // Route updates are only subscribed outside the layout editor; the drive state
            // subscription is added in every case.
            subscriptions.subscriptionList.add(RouteBus.getBusUpdated().subscribe(new RouteEventHandler(this)));
        }
        subscriptions.subscriptionList.add(DriveStateBus.getBusDriveStateChanged().subscribe(DriveStateIdleFilter.IDLE_FILTER));
    }
    
    @java.lang.Override()
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with the subscriptions added on attach, so a reattached view does not keep earlier
        // handlers alongside new ones.
        subscriptions.unsubscribeAll();
    }
    
    /**
     * The start icon and the progress bar swap visibility, so only one of them is shown.
     */
    public final void showLoader(boolean show) {
        ImageView routeStart = (ImageView) _$_findCachedViewById(R.id.routeStart);
        routeStart.setVisibility(show ? GONE : VISIBLE);
        ProgressBar loader = (ProgressBar) _$_findCachedViewById(R.id.loader);
        loader.setVisibility(show ? VISIBLE : GONE);
    }
    
    public final void update(@org.jetbrains.annotations.Nullable()
    RouteAnalyzer route, boolean startedNotLoaded) {
        // No route with startedNotLoaded true shows the inactive container with the loader. A
        // route with startedNotLoaded false fills in the details. Every other combination hides
        // the loader and clears both texts.
        if (route == null && startedNotLoaded) {
            setRouteActive(false);
            showLoader(true);
        } else {
            String empty = "";
            if (route != null && !startedNotLoaded) {
                setRouteActive(true);
                showLoader(false);
                TextView routeTimeLeft = (NightmodeTextView) _$_findCachedViewById(R.id.routeTimeLeft);
                // Example: if the duration converts to 90 minutes, hours is 1 and the remainder
                // 30, so the text becomes 1:30; 5 minutes gives 0:05.
                long minutesLeft = CalendarUtil.toMinutes(route.getDurationInSeconds() * 1000L);
                long hours = TimeUnit.MINUTES.toHours(minutesLeft);
                String timeLeft;
                // formatted as h:mm, or 0:mm below one hour
                if (hours > 0L) {
                    long minutes = minutesLeft - TimeUnit.HOURS.toMinutes(hours);
                    timeLeft = new StringBuilder().append(String.valueOf(hours)).append(":").append(minutes < 10 ? "0" : empty)
                            .append(minutes).toString();
                } else {
                    timeLeft = new StringBuilder().append("0:").append(minutesLeft < 10 ? "0" : empty).append(String.valueOf(minutesLeft)).toString();
                }
                routeTimeLeft.setText(timeLeft);
                Context context = getContext();
                // The traffic handler runs through doAsync and reports a colour pair. Only the new
                // colour is used, set as an override on the time-left text, which is then redrawn.
                org.jetbrains.anko.AsyncKt.doAsync(route, null, new app.ui.animation.TrafficJamDelayHandler(route, context, (kotlin.jvm.functions.Function2<Integer, Integer, kotlin.Unit>) (previousColor, color) -> {
                    NightmodeTextView timeLeftView = (NightmodeTextView) _$_findCachedViewById(R.id.routeTimeLeft);
                    timeLeftView.overrideTextColor = color;
                    timeLeftView.invalidate();
                    return kotlin.Unit.INSTANCE;
                }));
                TextView routeArrivalTime = (TextView) _$_findCachedViewById(R.id.routeArrivalTime);
                routeArrivalTime.setText(route.formatArrivalTime());
            } else {
                setRouteActive(false);
                showLoader(false);
                TextView routeTimeLeft = (NightmodeTextView) _$_findCachedViewById(R.id.routeTimeLeft);
                routeTimeLeft.setText("");
                TextView routeArrivalTime = (TextView) _$_findCachedViewById(R.id.routeArrivalTime);
                routeArrivalTime.setText("");
            }
        }
    }
    
    /**
     * Looks each id up once with findViewById and serves later calls from the map. A null result
     * is stored but looked up again next time, because a null from the map counts as a miss.
     */
    public android.view.View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }
    
    public RouteView(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.Nullable()
    android.util.AttributeSet attrs) {
        super(context, attrs);
        // Inflates into this view itself, so the cached lookups below find children of the
        // inflated layout.
        View.inflate(context, com.vtrafic.app.R.layout.view_route, this);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RouteView);
        LinearLayout activeContainer = (NightmodeLinearLayout) _$_findCachedViewById(R.id.containerRouteActive);
        // first styleable attribute toggles the elevation of the active container
        activeContainer.setElevation(array.getBoolean(0, false) ? DimensionUtils.dpToPx(4) : 0.0F);
        array.recycle();
        if (!isInEditMode()) {
            // The route service is kept for the click listener, which checks it for an active
            // route before showing the sheet.
            routeService = RouteServiceImpl.Companion.getInstance(context);
            ((LinearLayout) _$_findCachedViewById(R.id.containerRouteNotActive)).setOnClickListener(new RouteClickListener(0, this));
            ((NightmodeLinearLayout) _$_findCachedViewById(R.id.containerRouteActive)).setOnClickListener(new RouteClickListener(1, this));
            update(((RouteServiceImpl) RouteServiceImpl.Companion.getInstance(getContext())).getActiveRoute(), currentRouteState == 0);
        }
    }
    
    public RouteView(@org.jetbrains.annotations.NotNull()
    android.content.Context context) {
        this(context, null);
    }
}
