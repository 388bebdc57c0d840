package nl.talririx.animation;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/** Gives the view the animated int value as its height, on every frame of the animation. */
public final class ViewHeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public ViewHeightUpdateListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ViewGroup.LayoutParams layoutParams = this.view.getLayoutParams();
        layoutParams.height = (Integer) animation.getAnimatedValue();
        this.view.setLayoutParams(layoutParams);
    }
}
