/*
 * Runnable that, when run, passes its stored start and end values to setProgressRange on its view;
 * the view must be a SimpleProgressBar or the cast throws ClassCastException.
 */
package app.dialogs;

import android.view.View;

import nl.talririx.views.SimpleProgressBar;

public final class ProgressBarUpdater implements Runnable {
    public final float endValue;
    public final float startValue;
    public final View view;

    public ProgressBarUpdater(View view, float startValue, float endValue) {
        this.view = view;
        this.startValue = startValue;
        this.endValue = endValue;
    }

    @Override
    public final void run() {
        ((SimpleProgressBar) this.view).setProgressRange(this.startValue, this.endValue);
    }
}
