package app.ui.animation;

import android.animation.Animator;

public final class RunActionAnimatorListener implements Animator.AnimatorListener {
    public final s0.v.b.a endAction;

    public RunActionAnimatorListener(s0.v.b.a endAction) {
        this.endAction = endAction;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animation) {
        // endAction may be null, and then the end of the animation does nothing. Animator calls
        // onAnimationEnd after a cancel too, so a cancelled animation still runs the action.
        s0.v.b.a action = this.endAction;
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
