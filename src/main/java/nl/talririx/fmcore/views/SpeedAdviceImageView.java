package nl.talririx.fmcore.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import nl.talririx.fmcore.models.eventbuses.cits.VRISpeedAdviceBusKt;

import rx.Subscription;

/**
 * The arrow beside the current speed of the driving-mode views (BaseDrivingModeView): up when the
 * driver is below the speed that the traffic light ahead advises (capped at the maximum speed),
 * down when above, hidden without an advice or a speed.
 */
public class SpeedAdviceImageView extends AppCompatImageView {
    public Drawable arrowUp;
    public Drawable arrowDown;
    private Integer adviceSpeed;
    private Integer currentSpeed;
    private Integer maxSpeed;
    private Subscription subscription;

    public SpeedAdviceImageView(Context context) {
        this(context, null);
    }

    public SpeedAdviceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    /** Follows the speed advice bus until the view is detached. */
    public void subscribe() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        subscription = VRISpeedAdviceBusKt.getBusVRISpeedAdvice().subscribe(wrapper -> {
            adviceSpeed = wrapper != null && wrapper.getSpeedAdvice() != null ? wrapper.getSpeedAdvice().getAdviceKph() : null;
            update(currentSpeed, maxSpeed);
        });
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

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }
}
