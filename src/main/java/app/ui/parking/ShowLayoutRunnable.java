package app.ui.parking;

import android.view.View;

/**
 * Runnable that makes the captured view VISIBLE (0) when run; WalkDurationLambda posts it so the
 * change is queued on the view's message queue.
 */
public final class ShowLayoutRunnable implements Runnable {
    public final View view;

    public ShowLayoutRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        View view = this.view;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "it");
        view.setVisibility(0);
    }
}
