/*
 * Submits the password reset when the keyboard's Done action fires on the reset field and the
 * fragment reports valid input. It returns true only then, so other actions fall through to the
 * widget's default handling.
 */
package login.email;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import nl.talririx.controllers.fragments.login.LoginResetPasswordFragment;

public final class ResetPasswordEditorActionListener implements TextView.OnEditorActionListener {
    public final LoginResetPasswordFragment fragment;

    public ResetPasswordEditorActionListener(final LoginResetPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_DONE && fragment.isInputValid()) {
            fragment.performReset();
            handled = true;
        }

        return handled;
    }
}
