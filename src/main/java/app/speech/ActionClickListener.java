/*
 * Click handler that dismisses the SpeechOverlay passed to its constructor, whichever view the
 * click arrives from.
 */
package app.speech;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final SpeechOverlay target;

    public ActionClickListener(SpeechOverlay speechOverlay) {
        target = speechOverlay;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        target.dismiss();
    }
}
