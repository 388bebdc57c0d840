/*
 * Shared click handler that plays a bounce on the clicked view: both scale axes run from 0.8 to
 * 1.3 and settle at 1.0 over 800 ms.
 */
package app.ui.launcher;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.animation.OvershootInterpolator;

public final class LauncherBounceClickListener implements View.OnClickListener {
    /**
     * A single instance can serve every view because onClick keeps no state.
     */
    public static final LauncherBounceClickListener instance = new LauncherBounceClickListener();

    public LauncherBounceClickListener() {
    }

    @Override
    public final void onClick(View view) {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat("scaleX", 0.8f, 1.3f, 1.0f), PropertyValuesHolder.ofFloat("scaleY", 0.8f, 1.3f, 1.0f)).setDuration(800L);
        // Overshoot tension 1.0 lets the animation run slightly past its end value before
        // settling, adding to the bounce.
        animator.setInterpolator(new OvershootInterpolator(1.0f));
        animator.start();
    }
}
