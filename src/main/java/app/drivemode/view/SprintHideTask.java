/*
 * Runnable whose run asks the bound SprintView to animate to GONE; the view is fixed at
 * construction and the task holds no other state.
 */
package app.drivemode.view;

import android.view.View;

import nl.talririx.views.SprintView;

/**
 *  {@link Runnable} that hides the {@link #sprintView}.
 */
public final class SprintHideTask implements Runnable {

    private final SprintView sprintView;

    public SprintHideTask(final SprintView sprintView) {
        super();

        this.sprintView = sprintView;
    }

    @Override
    public final void run() {
        sprintView.animateVisibility(View.GONE);
    }
}
