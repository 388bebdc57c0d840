package app.ui.animation;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/** Gives the view the animated int value as its width on every frame, as it collapses to 0. */
public final class CollapseUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public CollapseUpdateListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ViewGroup.LayoutParams layoutParams = this.view.getLayoutParams();
        layoutParams.width = (Integer) animation.getAnimatedValue();
        this.view.setLayoutParams(layoutParams);
    }
}
