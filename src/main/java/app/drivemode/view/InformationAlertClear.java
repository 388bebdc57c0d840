/*
 * Runnable that resets an InformationAlertView to its empty state. It hides the close button, the
 * container and the subtitle, blanks the title and subtitle text, and removes the click listener,
 * looking each view up through findCachedView.
 */
package app.drivemode.view;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import nl.talririx.R;
import nl.talririx.views.InformationAlertView;
import android.view.View;

public final class InformationAlertClear implements Runnable {
    public final InformationAlertView view;

    public InformationAlertClear(InformationAlertView informationAlertView) {
        this.view = informationAlertView;
    }

    public final void run() {
        // Each view may be absent from the layout, so every step checks for null.
        ImageView imageView = (ImageView) this.view.findCachedView(R.id.btnClose);
        if (imageView != null) {
            imageView.setVisibility(View.GONE);
        }
        RelativeLayout relativeLayout = (RelativeLayout) this.view.findCachedView(R.id.viewContainer);
        if (relativeLayout != null) {
            relativeLayout.setVisibility(View.GONE);
        }
        TextView textView = (TextView) this.view.findCachedView(R.id.lblTitle);
        if (textView != null) {
            // The title text is blanked, but unlike the subtitle the title view stays visible.
            textView.setText("");
        }
        textView = (TextView) this.view.findCachedView(R.id.lblSubtitle);
        if (textView != null) {
            textView.setVisibility(View.GONE);
        }
        textView = (TextView) this.view.findCachedView(R.id.lblSubtitle);
        if (textView != null) {
            textView.setText("");
        }
        // With the listener set to null, a tap on the cleared view runs no handler.
        this.view.setOnClickListener(null);
    }
}
