/*
 * When the animation ends, whether canceled or not, clears the SwipeState offsets and then runs
 * the owner's action.
 */
package app.ui.listeners;

public final class AnimationEndResetListener implements androidx.dynamicanimation.animation.DynamicAnimation.OnAnimationEndListener {

    @Override
    public final void onAnimationEnd(androidx.dynamicanimation.animation.DynamicAnimation cls, boolean canceled, float value, float velocity) {
        // These are static fields, so the reset applies to every user of SwipeState, not only this
        // owner.
        SwipeDismissable.SwipeState.offset = 0.0f;
        SwipeDismissable.SwipeState.previousOffset = 0.0f;
        this.owner.getAction().invoke();
    }


    public final SwipeDismissable owner;

    public AnimationEndResetListener(SwipeDismissable swipeDismissable) {
        this.owner = swipeDismissable;
    }
}
