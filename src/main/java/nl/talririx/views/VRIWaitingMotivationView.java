package nl.talririx.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.HashMap;

import app.cits.ViewAnimationsKt;
import app.drivemode.view.VriWaitingMotivationSubscriber;
import app.eventbus.Subscriptions;

/**
 * While the car waits at a traffic light, the light's wait motivation (why it takes long), on the
 * driving screen: it slides in when a light of the portal ahead has one and the setting is on, and
 * slides out otherwise.
 */
public final class VRIWaitingMotivationView extends LinearLayout {
    public final Subscriptions subscriptions = new Subscriptions();
    /** The views looked up by id, filled by the bus handler. */
    public HashMap<Integer, View> viewCache;

    public VRIWaitingMotivationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, com.vtrafic.app.R.layout.view_vri_waiting_motivation, this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            // After the first layout, as BaseVRIView subscribes: the slide needs the height it was laid out with.
            ViewAnimationsKt.onGlobalLayout(this, new VriWaitingMotivationSubscriber(this));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        subscriptions.unsubscribeAll();
        super.onDetachedFromWindow();
    }
}
