package nl.talririx.fmcore.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import nl.talririx.fmcore.models.eventbuses.cits.VRISpeedAdviceBusKt;
import nl.talririx.fmcore.service.event.SubscriptionManager;

/**
 * The arrow beside the current speed of the driving-mode views (BaseDrivingModeView): up when the
 * driver is below the speed that the traffic light ahead advises (capped at the maximum speed),
 * down when above, hidden without an advice or a speed.
 */
public class SpeedAdviceImageView extends AppCompatImageView {
    public final SubscriptionManager subscriptionManager = new SubscriptionManager();
    public Drawable arrowUp;
    public Drawable arrowDown;
    private Integer adviceSpeed;
    private Integer currentSpeed;
    private Integer maxSpeed;

    public SpeedAdviceImageView(Context context) {
        this(context, null);
    }

    public SpeedAdviceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    /** Follows the speed advice bus until the owner unsubscribes subscriptionManager. */
    public void subscribe() {
        subscriptionManager.unsubscribeAll();
        subscriptionManager.add(VRISpeedAdviceBusKt.getBusVRISpeedAdvice().subscribe(wrapper -> {
            adviceSpeed = wrapper != null && wrapper.getSpeedAdvice() != null ? wrapper.getSpeedAdvice().getAdviceKph() : null;
            update(currentSpeed, maxSpeed);
        }));
    }

    public void update(Integer currentSpeed, Integer maxSpeed) {
        this.currentSpeed = currentSpeed;
        this.maxSpeed = maxSpeed;
        if (adviceSpeed == null || currentSpeed == null) {
            setVisibility(GONE);
            return;
        }
        int target = maxSpeed != null ? Math.min(adviceSpeed, maxSpeed) : adviceSpeed;
        if (currentSpeed == target) {
            setVisibility(GONE);
            return;
        }
        setImageDrawable(currentSpeed < target ? arrowUp : arrowDown);
        setVisibility(VISIBLE);
    }
}
