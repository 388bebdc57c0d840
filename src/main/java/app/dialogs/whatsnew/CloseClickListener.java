/*
 * Click listener that cancels the WhatsNewDialog it was given, so that dialog's cancel listener,
 * if any, also runs.
 */
package app.dialogs.whatsnew;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final WhatsNewDialog dialog;

    public CloseClickListener(WhatsNewDialog whatsNewDialog) {
        this.dialog = whatsNewDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.cancel();
    }
}
