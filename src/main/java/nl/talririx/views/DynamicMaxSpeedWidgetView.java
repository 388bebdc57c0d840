/*
 * Draws a circular speed widget that compares the current speed with a maximum speed. Starting
 * values are read from LocationHistory and DirectionState.count. Later values arrive through
 * invoke, which is passed to SpeedManager.start in onAttachedToWindow as its callback. The
 * SpeedManager is built once per view by the Lazy holding SpeedManagerFactory. Each new value is
 * stored in a field and then a DynamicMaxSpeedRefresh or DynamicMaxSpeedRedraw runnable is posted
 * to the view's UI queue. updateViews chooses one of four circle states (red, empty grey, green or
 * partly filled grey) and then writes both numbers.
 */
package nl.talririx.views;

import android.content.Context;
import android.util.AttributeSet;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.drivemode.view.DynamicMaxSpeedRedraw;
import app.drivemode.view.DynamicMaxSpeedRefresh;
import app.state.DirectionState;
import app.state.LocationHistory;
import h.a.c.k.speed.SpeedManager;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import nl.talririx.R;

public final class DynamicMaxSpeedWidgetView extends FrameLayout implements Function1<SpeedManager.Result, Unit> {
    public HashMap viewCache;
    /**
     * 0 means no known limit. It selects the empty grey circle and hides the max speed text.
     */
    public int currentMaxSpeed;
    public int currentSpeed;
    /**
     * Kotlin's lazy builds the SpeedManager on the first getValue and returns that same instance
     * afterwards, so detach unsubscribes the manager that attach started.
     */
    public final Lazy speedManagerDelegate = kotlin.LazyKt.lazy(SpeedManagerFactory.INSTANCE);

    public DynamicMaxSpeedWidgetView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        View.inflate(context, com.vtrafic.app.R.layout.view_smiley_widget_dynamic_max_speed, this);
        Float speedKmh = LocationHistory.getSpeedKmh();
        // The cast truncates toward zero, so 42.9 km/h shows as 42, and a missing value shows as
        // 0.
        this.currentSpeed = speedKmh != null ? (int) speedKmh.floatValue() : 0;
        post(new DynamicMaxSpeedRefresh(this));
        this.currentMaxSpeed = DirectionState.count;
        post(new DynamicMaxSpeedRedraw(this));
    }

    public static final void updateViews(DynamicMaxSpeedWidgetView dynamicMaxSpeedWidgetView) {
        int maxSpeed = dynamicMaxSpeedWidgetView.currentMaxSpeed;
        // Example with limit 50: a speed of 51 gives a full red circle, while a speed of exactly
        // 50 falls through to the branches below.
        if (maxSpeed != 0 && maxSpeed < dynamicMaxSpeedWidgetView.currentSpeed) {
            // Above the limit: full red circle
            ProgressCircleView progressCircle = (ProgressCircleView) dynamicMaxSpeedWidgetView.findCachedView(R.id.widgetProgress);
            progressCircle.progressColor = androidx.core.content.ContextCompat.getColor(progressCircle.getContext(), com.vtrafic.app.R.color.warning_color);
            progressCircle.postInvalidate();
            progressCircle.progress = 100;
            progressCircle.postInvalidate();
            TextView currentSpeedText = (TextView) dynamicMaxSpeedWidgetView.findCachedView(R.id.widgetCurrentSpeed);
            Intrinsics.checkExpressionValueIsNotNull(currentSpeedText, "widgetCurrentSpeed");
            currentSpeedText.setTextColor(Color.WHITE);
        } else {
            int currentLimit = dynamicMaxSpeedWidgetView.currentMaxSpeed;
            if (currentLimit == 0) {
                // No known limit: empty grey circle
                ProgressCircleView progressCircle = (ProgressCircleView) dynamicMaxSpeedWidgetView.findCachedView(R.id.widgetProgress);
                progressCircle.progressColor = androidx.core.content.ContextCompat.getColor(progressCircle.getContext(), com.vtrafic.app.R.color.speed_view_grey);
                progressCircle.postInvalidate();
                progressCircle.progress = 0;
                progressCircle.postInvalidate();
                TextView currentSpeedText = (TextView) dynamicMaxSpeedWidgetView.findCachedView(R.id.widgetCurrentSpeed);
                Intrinsics.checkExpressionValueIsNotNull(currentSpeedText, "widgetCurrentSpeed");
                currentSpeedText.setTextColor(dynamicMaxSpeedWidgetView.getContext().getColor(com.vtrafic.app.R.color.primaryTextColorBlack));
            } else {
                // Example with limit 50: any speed from 45 up to 50 gives a full green circle.
                if (dynamicMaxSpeedWidgetView.currentSpeed >= currentLimit - 5) {
                    // Within 5 of the limit: full green circle
                    ProgressCircleView progressCircle = (ProgressCircleView) dynamicMaxSpeedWidgetView.findCachedView(R.id.widgetProgress);
                    progressCircle.progressColor = androidx.core.content.ContextCompat.getColor(progressCircle.getContext(), com.vtrafic.app.R.color.speed_view_green);
                    progressCircle.postInvalidate();
                    progressCircle.progress = 100;
                    progressCircle.postInvalidate();
                    TextView currentSpeedText = (TextView) dynamicMaxSpeedWidgetView.findCachedView(R.id.widgetCurrentSpeed);
                    Intrinsics.checkExpressionValueIsNotNull(currentSpeedText, "widgetCurrentSpeed");
                    currentSpeedText.setTextColor(Color.WHITE);
                } else {
                    // Below the limit: grey circle filled relative to the limit minus 5
                    ProgressCircleView progressCircle = (ProgressCircleView) dynamicMaxSpeedWidgetView.findCachedView(R.id.widgetProgress);
                    progressCircle.progressColor = androidx.core.content.ContextCompat.getColor(progressCircle.getContext(), com.vtrafic.app.R.color.speed_view_grey);
                    progressCircle.postInvalidate();
                    // This branch is reached only when speed < limit - 5, so for non-negative
                    // speeds the limit is above 5, the divisor is positive and the fill stays
                    // under 100. Example: limit 50 and speed 27 give 27 / 45 * 100 = 60.
                    progressCircle.progress = (int) (dynamicMaxSpeedWidgetView.currentSpeed / (dynamicMaxSpeedWidgetView.currentMaxSpeed - 5.0f) * 100.0f);
                    progressCircle.postInvalidate();
                    TextView currentSpeedText = (TextView) dynamicMaxSpeedWidgetView.findCachedView(R.id.widgetCurrentSpeed);
                    Intrinsics.checkExpressionValueIsNotNull(currentSpeedText, "widgetCurrentSpeed");
                    currentSpeedText.setTextColor(dynamicMaxSpeedWidgetView.getContext().getColor(com.vtrafic.app.R.color.primaryTextColorBlack));
                }
            }
        }
        TextView currentSpeedText = (TextView) dynamicMaxSpeedWidgetView.findCachedView(R.id.widgetCurrentSpeed);
        Intrinsics.checkExpressionValueIsNotNull(currentSpeedText, "widgetCurrentSpeed");
        currentSpeedText.setText(String.valueOf(dynamicMaxSpeedWidgetView.currentSpeed));
        TextView maxSpeedText = (TextView) dynamicMaxSpeedWidgetView.findCachedView(R.id.widgetMaxSpeed);
        // The max speed text is GONE when no limit is known, and it is still set to "0"
        // underneath.
        maxSpeedText.setVisibility(dynamicMaxSpeedWidgetView.currentMaxSpeed == 0 ? View.GONE : View.VISIBLE);
        maxSpeedText.setText(String.valueOf(dynamicMaxSpeedWidgetView.currentMaxSpeed));
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(SpeedManager.Result result) {
        if (result == null) {
            Intrinsics.checkNotNullParameter(null, "speedManagerResult");
            throw null;
        }
        // Ordinal 0 updates the current speed and ordinal 1 updates the maximum. Any other speed
        // type is ignored, and a null speed is stored as 0.
        int ordinal = result.speedType.ordinal();
        if (ordinal == 0) {
            Integer speed = result.speed;
            this.currentSpeed = speed != null ? speed.intValue() : 0;
            post(new DynamicMaxSpeedRefresh(this));
        } else if (ordinal == 1) {
            Integer maxSpeed = result.speed;
            this.currentMaxSpeed = maxSpeed != null ? maxSpeed.intValue() : 0;
            post(new DynamicMaxSpeedRedraw(this));
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        SpeedManager speedManager = (SpeedManager) speedManagerDelegate.getValue();
        Context context = getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        // Passes this view as the Function1 callback, so SpeedManager results reach invoke.
        speedManager.start(this, context);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        ((SpeedManager) speedManagerDelegate.getValue()).subscriptionManager.unsubscribeAll();
    }

    // Looks up a child view once and keeps it for later calls
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
