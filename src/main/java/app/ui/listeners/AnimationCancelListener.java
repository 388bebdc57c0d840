/*
 * Update listener that stops a fling once the reported value passes the SwipeDismissable's maximum
 * offset.
 */
package app.ui.listeners;

import android.os.Looper;
import android.util.AndroidRuntimeException;

public final class AnimationCancelListener implements androidx.dynamicanimation.animation.DynamicAnimation.OnAnimationUpdateListener {

    @Override
    public final void onAnimationUpdate(androidx.dynamicanimation.animation.DynamicAnimation cls, float value, float velocity) {
        // The comparison is strictly greater, so a value equal to getMaxOffset lets the fling
        // continue. The check uses the reported value, but the stored fling is what gets canceled,
        // not the cls argument.
        if (value > this.threshold.getMaxOffset()) {
            // cancel the running animation, which is only allowed on the main thread
            androidx.dynamicanimation.animation.DynamicAnimation animation = this.animation;
            if (animation == null) {
                // A missing stored fling ends in a NullPointerException before any cancel.
                throw null;
            }
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw new AndroidRuntimeException("Animations may only be canceled on the main thread");
            }
            animation.cancel();
        }
    }


    public final androidx.dynamicanimation.animation.FlingAnimation animation;
    public final SwipeDismissable threshold;

    public AnimationCancelListener(androidx.dynamicanimation.animation.FlingAnimation animation, SwipeDismissable swipeDismissable) {
        this.animation = animation;
        this.threshold = swipeDismissable;
    }
}
