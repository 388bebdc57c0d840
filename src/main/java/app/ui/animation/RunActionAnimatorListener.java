/*
 * Animator listener that only runs an optional end action when the animation ends; the start,
 * repeat and cancel callbacks do nothing.
 */
package app.ui.animation;

import android.animation.Animator;

public final class RunActionAnimatorListener implements Animator.AnimatorListener {
    public final kotlin.jvm.functions.Function0 endAction;

    public RunActionAnimatorListener(kotlin.jvm.functions.Function0 endAction) {
        this.endAction = endAction;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animation) {
        // Android calls onAnimationEnd after a cancel as well, so the action also runs for
        // cancelled animations; a null action is skipped.
        kotlin.jvm.functions.Function0 action = this.endAction;
        if (action != null) {
            action.invoke();
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animation) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animation) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animation) {
    }
}
