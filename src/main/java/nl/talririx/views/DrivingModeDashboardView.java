/*
 * Supplies a dashboard-style driving-mode layout to BaseDrivingModeView, handing over its child
 * views (popup button, left container, route view and the speed image and text views) through
 * overridden getters. Each getter resolves its view through findCachedView, which keeps a
 * per-instance map from view id to view, so findViewById runs once per found id. changeBackground
 * derives the speed-area look from which speed views are visible: it either shows the shadow bar
 * with a white background and dark text, or hides the bar and leaves both colors transparent.
 */
package nl.talririx.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.drivemode.view.BaseDrivingModeView;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import nl.talririx.R;
import nl.talririx.fmcore.views.SpeedAdviceImageView;

public final class DrivingModeDashboardView extends BaseDrivingModeView {
    /**
     * Created on the first findCachedView call and keyed by boxed view id. A lookup that returned
     * null is stored too, but it is retried on the next call because get also yields null for it.
     */
    public HashMap viewCache;

    @Override
    public boolean shouldHide() {
        // Returns false unconditionally, whatever the state of the child views.
        return false;
    }

    @Override
    public ImageView getPopupButton() {
        ImageView assistDashboard = (ImageView) findCachedView(R.id.assistDashboard);
        // checkExpressionValueIsNotNull throws if the id is missing from the layout, so each
        // getter either returns a non-null view or fails right away.
        Intrinsics.checkExpressionValueIsNotNull(assistDashboard, "assistDashboard");
        return assistDashboard;
    }

    @Override
    public ViewGroup getSlideLeftLayout() {
        LinearLayout drivingViewLeftContainer = (LinearLayout) findCachedView(R.id.drivingViewLeftContainer);
        Intrinsics.checkExpressionValueIsNotNull(drivingViewLeftContainer, "drivingViewLeftContainer");
        return drivingViewLeftContainer;
    }

    @Override
    public RouteView getSlideRightLayout() {
        RouteView drivingViewDashboardRouteView = (RouteView) findCachedView(R.id.drivingViewDashboardRouteView);
        Intrinsics.checkExpressionValueIsNotNull(drivingViewDashboardRouteView, "drivingViewDashboardRouteView");
        return drivingViewDashboardRouteView;
    }

    @Override
    public ImageView getNoLimitImage() {
        ImageView noLimit = (ImageView) findCachedView(R.id.noLimit);
        Intrinsics.checkExpressionValueIsNotNull(noLimit, "noLimit");
        return noLimit;
    }

    @Override
    public SpeedAdviceImageView getSpeedAdviceView() {
        SpeedAdviceImageView adviceSpeed = (SpeedAdviceImageView) findCachedView(R.id.adviceSpeed);
        Intrinsics.checkExpressionValueIsNotNull(adviceSpeed, "adviceSpeed");
        return adviceSpeed;
    }

    @Override
    public MaxSpeedTextView getMaxSpeedView() {
        MaxSpeedTextView maxSpeed = (MaxSpeedTextView) findCachedView(R.id.maxSpeed);
        Intrinsics.checkExpressionValueIsNotNull(maxSpeed, "maxSpeed");
        return maxSpeed;
    }

    @Override
    public MaxSpeedTextView getCurrentSpeedView() {
        MaxSpeedTextView currentSpeed = (MaxSpeedTextView) findCachedView(R.id.currentSpeed);
        Intrinsics.checkExpressionValueIsNotNull(currentSpeed, "currentSpeed");
        return currentSpeed;
    }

    @Override
    public void changeBackground() {
        // Both colors are reset to transparent first, so the path that hides the bar never keeps
        // the white background from an earlier call.
        setSpeedBackgroundColor(android.R.color.transparent);
        setSpeedTextColor(android.R.color.transparent);
        // The shadow bar stays visible while a current speed (only counted when the flag is set) or a max speed is shown
        boolean showShadow = false;
        if (this.gpsAvailable) {
            MaxSpeedTextView maxSpeedTextView = (MaxSpeedTextView) findCachedView(R.id.currentSpeed);
            Intrinsics.checkExpressionValueIsNotNull(maxSpeedTextView, "currentSpeed");
            // A visibility of 0 is View.VISIBLE; INVISIBLE and GONE count as not shown.
            showShadow = maxSpeedTextView.getVisibility() == 0;
        }
        if (!showShadow) {
            MaxSpeedTextView maxSpeedTextView2 = (MaxSpeedTextView) findCachedView(R.id.maxSpeed);
            Intrinsics.checkExpressionValueIsNotNull(maxSpeedTextView2, "maxSpeed");
            // Example: gpsAvailable is false and maxSpeed is GONE, so the bar is hidden and the
            // method returns with both colors still transparent.
            if (maxSpeedTextView2.getVisibility() != 0) {
                ShadowBarLayout shadowBarLayout = (ShadowBarLayout) findCachedView(R.id.shadowBar);
                // The null check lets a layout without a shadowBar id pass through without
                // failing.
                if (shadowBarLayout != null) {
                    shadowBarLayout.setVisibility(View.GONE);
                }
                return;
            }
        }
        ShadowBarLayout shadowBarLayout2 = (ShadowBarLayout) findCachedView(R.id.shadowBar);
        if (shadowBarLayout2 != null) {
            shadowBarLayout2.setVisibility(View.VISIBLE);
        }
        // Both setters take color resource ids, not resolved color values.
        setSpeedBackgroundColor(android.R.color.white);
        setSpeedTextColor(com.vtrafic.app.R.color.nightmodeBlack);
    }

    public DrivingModeDashboardView(Context context, AttributeSet attributeSet) {
        // The layout resource is passed to the base constructor, and the null-context check runs
        // only after super has returned.
        super(context, com.vtrafic.app.R.layout.view_driving_mode_dashboard, attributeSet);
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
    }

    public DrivingModeDashboardView(Context context, AttributeSet attributeSet, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // The mask i works as a default-argument flag: when bit value 2 is set, the given
        // attributeSet is ignored and null is used in its place.
        this(context, (i & 2) != 0 ? null : attributeSet);
    }

    public DrivingModeDashboardView(Context context) {
        // Mask 2 selects the default, so the view is built with a null attribute set.
        this(context, null, 2, null);
    }

    // Looks up a child view once and keeps it for later calls
    @Override
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // Example: the first call for R.id.maxSpeed misses the map, runs findViewById and stores
        // the result, and later calls return the stored view.
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
