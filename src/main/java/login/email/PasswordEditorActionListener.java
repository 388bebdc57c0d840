/*
 * Submits the login when the keyboard's Done action fires on the password field and the fragment
 * reports valid input. It returns true only in that case and leaves every other action to the
 * widget's default handling.
 */
package login.email;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import nl.talririx.controllers.fragments.login.LoginPasswordFragment;

public final class PasswordEditorActionListener implements TextView.OnEditorActionListener {
    public final LoginPasswordFragment fragment;

    public PasswordEditorActionListener(final LoginPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_DONE && this.fragment.isInputValid()) {
            this.fragment.performLogin();
            handled = true;
        }

        return handled;
    }
}
