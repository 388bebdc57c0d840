package nl.talririx.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * The background of a sound row that fills from left to right while its sample plays. Only one
 * sample plays at a time: {@link #animating} is set while one fills.
 */
public class SoundViewHolderProgressBackground extends View {

    public static boolean animating;

    /** The length of the sample in milliseconds; the fill takes that long. */
    public int maxProgress = 1;
    public final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private final Paint paint = new Paint();
    private float fraction;

    public SoundViewHolderProgressBackground(Context context) {
        this(context, null);
    }

    public SoundViewHolderProgressBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.argb(60, 0, 102, 204));
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            fraction = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                animator.setDuration(Math.max(1, maxProgress));
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
                fraction = 0f;
                invalidate();
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth() * fraction, getHeight(), paint);
    }
}
