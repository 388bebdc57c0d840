package nl.talririx.views;

import android.content.Context;
import android.util.AttributeSet;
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

/**
 * Circular widget comparing current speed to the max speed. SpeedManager results arrive through
 * invoke once the view is attached.
 */
public final class DynamicMaxSpeedWidgetView extends FrameLayout implements Function1<SpeedManager.Result, Unit> {
    public HashMap viewCache;
    public int currentMaxSpeed;
    public int currentSpeed;
    /**
     * Built from SpeedManagerFactory.INSTANCE. Attach and detach both use the manager it yields.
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
        // Initial speed is truncated to whole km/h, or 0 if none is known.
        this.currentSpeed = speedKmh != null ? (int) speedKmh.floatValue() : 0;
        // Redraws are posted to the UI thread's queue instead of touching views directly.
        post(new DynamicMaxSpeedRefresh(this));
        this.currentMaxSpeed = DirectionState.count;
        post(new DynamicMaxSpeedRedraw(this));
    }

    public static final void updateViews(DynamicMaxSpeedWidgetView dynamicMaxSpeedWidgetView) {
        // Branch order matters: over limit, then unknown limit, then near limit, then below. The 0
        // check must come before the "limit minus 5" test, or an unknown limit would show green.
        int maxSpeed = dynamicMaxSpeedWidgetView.currentMaxSpeed;
        // A limit of 0 means unknown, so it never counts as exceeded. A speed equal to the limit
        // is not over.
        if (maxSpeed != 0 && maxSpeed < dynamicMaxSpeedWidgetView.currentSpeed) {
            // Above the limit: full red circle
            ProgressCircleView progressCircleView = (ProgressCircleView) dynamicMaxSpeedWidgetView.findCachedView(R.id.widgetProgress);
            progressCircleView.progressColor = androidx.core.content.ContextCompat.getColor(progressCircleView.getContext(), com.vtrafic.app.R.color.warning_color);
            progressCircleView.postInvalidate();
            progressCircleView.progress = 100;
            progressCircleView.postInvalidate();
            TextView textView = (TextView) dynamicMaxSpeedWidgetView.findCachedView(R.id.widgetCurrentSpeed);
            Intrinsics.checkExpressionValueIsNotNull(textView, "widgetCurrentSpeed");
            // -1 is opaque white.
            textView.setTextColor(-1);
        } else {
            int maxSpeed2 = dynamicMaxSpeedWidgetView.currentMaxSpeed;
            if (maxSpeed2 == 0) {
                // No known limit: empty grey circle
                ProgressCircleView progressCircleView2 = (ProgressCircleView) dynamicMaxSpeedWidgetView.findCachedView(R.id.widgetProgress);
                progressCircleView2.progressColor = androidx.core.content.ContextCompat.getColor(progressCircleView2.getContext(), com.vtrafic.app.R.color.speed_view_grey);
                progressCircleView2.postInvalidate();
                progressCircleView2.progress = 0;
                progressCircleView2.postInvalidate();
                TextView textView2 = (TextView) dynamicMaxSpeedWidgetView.findCachedView(R.id.widgetCurrentSpeed);
                Intrinsics.checkExpressionValueIsNotNull(textView2, "widgetCurrentSpeed");
                textView2.setTextColor(dynamicMaxSpeedWidgetView.getContext().getColor(com.vtrafic.app.R.color.primaryTextColorBlack));
            } else {
                // With a limit of 50, speeds from 45 to 50 show a full green circle.
                if (dynamicMaxSpeedWidgetView.currentSpeed >= maxSpeed2 - 5) {
                    // Within 5 of the limit: full green circle
                    ProgressCircleView progressCircleView3 = (ProgressCircleView) dynamicMaxSpeedWidgetView.findCachedView(R.id.widgetProgress);
                    progressCircleView3.progressColor = androidx.core.content.ContextCompat.getColor(progressCircleView3.getContext(), com.vtrafic.app.R.color.speed_view_green);
                    progressCircleView3.postInvalidate();
                    progressCircleView3.progress = 100;
                    progressCircleView3.postInvalidate();
                    TextView textView3 = (TextView) dynamicMaxSpeedWidgetView.findCachedView(R.id.widgetCurrentSpeed);
                    Intrinsics.checkExpressionValueIsNotNull(textView3, "widgetCurrentSpeed");
                    textView3.setTextColor(-1);
                } else {
                    // Below the limit: grey circle filled relative to the limit minus 5
                    ProgressCircleView progressCircleView4 = (ProgressCircleView) dynamicMaxSpeedWidgetView.findCachedView(R.id.widgetProgress);
                    progressCircleView4.progressColor = androidx.core.content.ContextCompat.getColor(progressCircleView4.getContext(), com.vtrafic.app.R.color.speed_view_grey);
                    progressCircleView4.postInvalidate();
                    // Float division. With a limit of 50 and speed 30: 30 / 45 * 100 = 66. The
                    // result stays below 100 because speed < limit − 5.
                    progressCircleView4.progress = (int) (dynamicMaxSpeedWidgetView.currentSpeed / (dynamicMaxSpeedWidgetView.currentMaxSpeed - 5.0f) * 100.0f);
                    progressCircleView4.postInvalidate();
                    TextView textView4 = (TextView) dynamicMaxSpeedWidgetView.findCachedView(R.id.widgetCurrentSpeed);
                    Intrinsics.checkExpressionValueIsNotNull(textView4, "widgetCurrentSpeed");
                    textView4.setTextColor(dynamicMaxSpeedWidgetView.getContext().getColor(com.vtrafic.app.R.color.primaryTextColorBlack));
                }
            }
        }
        TextView textView5 = (TextView) dynamicMaxSpeedWidgetView.findCachedView(R.id.widgetCurrentSpeed);
        Intrinsics.checkExpressionValueIsNotNull(textView5, "widgetCurrentSpeed");
        textView5.setText(String.valueOf(dynamicMaxSpeedWidgetView.currentSpeed));
        TextView textView6 = (TextView) dynamicMaxSpeedWidgetView.findCachedView(R.id.widgetMaxSpeed);
        // Hides the max speed label when no limit is known (8 GONE, 0 VISIBLE).
        textView6.setVisibility(dynamicMaxSpeedWidgetView.currentMaxSpeed == 0 ? 8 : 0);
        textView6.setText(String.valueOf(dynamicMaxSpeedWidgetView.currentMaxSpeed));
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(SpeedManager.Result result) {
        SpeedManager.Result result2 = result;
        if (result2 == null) {
            Intrinsics.checkNotNullParameter(null, "speedManagerResult");
            throw null;
        }
        // Ordinal 0 updates the current speed and 1 the max speed. Other types are ignored. A null
        // speed becomes 0, which for the max speed means unknown.
        int ordinal = result2.speedType.ordinal();
        if (ordinal == 0) {
            Integer num = result2.speed;
            this.currentSpeed = num != null ? num.intValue() : 0;
            post(new DynamicMaxSpeedRefresh(this));
        } else if (ordinal == 1) {
            Integer num2 = result2.speed;
            this.currentMaxSpeed = num2 != null ? num2.intValue() : 0;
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
        // Starts delivering results to this view's invoke.
        speedManager.start(this, context);
    }

    @Override
    public void onDetachedFromWindow() {
        // Detach only drops the manager's subscriptions. The same manager is started again on
        // re-attach.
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
