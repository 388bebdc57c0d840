/*
 * After the LoaderAnimationView's first layout, starts two endless animations: the car view bobs
 * vertically while the speed-trap view slides right to left until it is past the left edge, then
 * starts again. It unregisters itself first, so the animators are created only once.
 */
package app.drivemode.view;

import android.animation.ObjectAnimator;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;

import nl.talririx.views.LoaderAnimationView;

/**
 * A {@link android.view.ViewTreeObserver.OnGlobalLayoutListener} class that starts the
 * animation for the {@link LoaderAnimationView}.
 */
public class LoaderAnimationStarter implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Reference to the bound {@link LoaderAnimationView}.
     */
    public final LoaderAnimationView loaderView;

    /**
     * Creates a new instance.
     *
     * @param loaderView the {@link LoaderAnimationView} that this {@link
     *                   LoaderAnimationStarter} will respond to
     */
    public LoaderAnimationStarter(LoaderAnimationView loaderView) {
        super();

        this.loaderView = loaderView;
    }

    @Override
    public void onGlobalLayout() {
        loaderView.getViewTreeObserver().removeGlobalOnLayoutListener(this);

        // translationY swings between 1 and -3 pixels over 150 ms; with REVERSE the car moves 4 px
        // up and back every 300 ms.
        ObjectAnimator carAnimation = ObjectAnimator.ofFloat(
            loaderView.carView,
            "translationY",
            1f, -3f
        ).setDuration(150);
        carAnimation.setRepeatCount(ObjectAnimator.INFINITE);
        carAnimation.setRepeatMode(ObjectAnimator.REVERSE);

        // Moving the trap 500 px right before getX is read makes the slide begin off to the right;
        // e.g. x 100 becomes 600 and it travels to minus its measured width, fully off the left
        // edge, in 2500 ms.
        loaderView.speedTrapView.setX(loaderView.speedTrapView.getX() + 500f);

        ObjectAnimator speedtrapAnimation = ObjectAnimator.ofFloat(
            loaderView.speedTrapView,
            "x",
            loaderView.speedTrapView.getX(),
            loaderView.speedTrapView.getMeasuredWidth() * -1
        ).setDuration(2500);
        speedtrapAnimation.setRepeatCount(ObjectAnimator.INFINITE);
        speedtrapAnimation.setRepeatMode(ObjectAnimator.RESTART);
        // Linear timing keeps the trap at a constant speed, and RESTART jumps it back to the
        // right-hand start each cycle.
        speedtrapAnimation.setInterpolator(new LinearInterpolator());

        carAnimation.start();
        speedtrapAnimation.start();
    }
}
