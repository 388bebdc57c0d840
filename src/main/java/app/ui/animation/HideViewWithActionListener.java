package app.ui.animation;

import android.animation.Animator;
import android.view.View;

public final class HideViewWithActionListener implements Animator.AnimatorListener {
    public final View view;
    public final kotlin.jvm.functions.Function0 endAction;

    public HideViewWithActionListener(View view, kotlin.jvm.functions.Function0 endAction) {
        this.view = view;
        this.endAction = endAction;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animation) {
        // GONE: the view gives up its layout space. A cancelled animation still
        // reaches onAnimationEnd, so the view is hidden in that case as well.
        this.view.setVisibility(View.GONE);
        kotlin.jvm.functions.Function0 action = this.endAction;
        // endAction may be null. When present it runs after the visibility change.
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
