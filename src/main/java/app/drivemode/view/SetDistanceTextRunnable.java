/*
 * Runnable that makes a DistanceUpdateAction's view visible and sets its formatted distance text.
 * The view is made visible before the text is set.
 */
package app.drivemode.view;

import android.view.View;

public final class SetDistanceTextRunnable implements Runnable {
    public final DistanceUpdateAction label;
    public final String text;

    public SetDistanceTextRunnable(DistanceUpdateAction label, String text) {
        this.label = label;
        this.text = text;
    }

    public final void run() {
        this.label.view.setVisibility(View.VISIBLE);
        this.label.view.setText(this.text);
    }
}
