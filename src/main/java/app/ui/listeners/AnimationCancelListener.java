package app.ui.listeners;

import android.os.Looper;
import android.util.AndroidRuntimeException;

public final class AnimationCancelListener implements m1.k.a.b.k {

    @Override
    public final void a(m1.k.a.b<m1.k.a.b<?>> cls, float value, float velocity) {
        // Only values strictly above getMaxOffset cancel; an equal value leaves the animation
        // running.
        if (value > this.threshold.getMaxOffset()) {
            // cancel the running animation, which is only allowed on the main thread
            m1.k.a.b animation = this.animation;
            if (animation == null) {
                // A null animation throws NullPointerException here, before the thread check.
                throw null;
            }
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw new AndroidRuntimeException("Animations may only be canceled on the main thread");
            }
            if (animation.f) {
                animation.a(true);
            }
        }
    }


    public final m1.k.a.c animation;
    public final SwipeDismissable threshold;

    public AnimationCancelListener(m1.k.a.c animation, SwipeDismissable swipeDismissable) {
        this.animation = animation;
        this.threshold = swipeDismissable;
    }
}
