/*
 * Runnable that sets a ProgressBar's visibility from a flag chosen at construction.
 */
package app.route.parking;

import android.view.View;
import android.widget.ProgressBar;

public final class ProgressVisibilitySetter implements Runnable {
    public final View view;
    public final boolean visible;
    public ProgressVisibilitySetter(View view, boolean visible) {
        this.view = view;
        this.visible = visible;
    }

    @Override
    public final void run() {
        ProgressBar pb = (ProgressBar)view;
        // A hidden bar uses GONE, so it gives up its layout space rather than leaving a gap.
        pb.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
