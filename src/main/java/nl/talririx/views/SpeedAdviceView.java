package nl.talririx.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.HashMap;

import app.cits.ViewAnimationsKt;
import app.drivemode.view.SpeedAdviceSubscriber;
import app.eventbus.Subscriptions;

/**
 * The speed advice of the traffic light ahead, on the driving screen: hidden until the speed
 * advice bus adds an advice, then it slides in with the advised speed; it slides out when the
 * advice goes.
 */
public final class SpeedAdviceView extends LinearLayout {
    public final Subscriptions subscriptions = new Subscriptions();
    /** The views looked up by id, filled by the bus handler. */
    public HashMap<Integer, View> viewCache;

    public SpeedAdviceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, com.vtrafic.app.R.layout.view_speed_advice, this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            // After the first layout, as BaseVRIView subscribes: the slide needs the height it was laid out with.
            ViewAnimationsKt.onGlobalLayout(this, new SpeedAdviceSubscriber(this));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        subscriptions.unsubscribeAll();
        super.onDetachedFromWindow();
    }
}
