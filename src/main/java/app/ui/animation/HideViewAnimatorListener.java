package app.ui.animation;

import android.animation.Animator;
import android.view.View;

public final class HideViewAnimatorListener implements Animator.AnimatorListener {
    public final View view;
    public final kotlin.jvm.functions.Function0 endAction;

    public HideViewAnimatorListener(View view, kotlin.jvm.functions.Function0 endAction) {
        this.view = view;
        this.endAction = endAction;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animation) {
        // GONE: the view also stops taking layout space. Animator calls
        // onAnimationEnd after a cancel as well, so cancelled animations hide the view too.
        this.view.setVisibility(View.GONE);
        kotlin.jvm.functions.Function0 action = this.endAction;
        // endAction is optional and runs only after the view is hidden.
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
