/*
 * Focuses the held view and shows the keyboard; AccountEmailDialog posts it, so this runs later on
 * the UI thread.
 */
package app.dialog.account;

import android.view.View;

import app.alerts.KeyboardFocus;

import nl.talririx.views.nightmode.NightmodeTextInputEditText;

public final class ShowKeyboardRunnable implements Runnable {
    public final View view;

    public ShowKeyboardRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // A view of any other type fails this cast.
        NightmodeTextInputEditText nightmodeTextInputEditText = (NightmodeTextInputEditText) this.view;
        KeyboardFocus.focusAndShowKeyboard(nightmodeTextInputEditText);
    }
}
