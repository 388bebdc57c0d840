/*
 * Lets the Enter key on the change-password form act like a tap on its continue button.
 */
package app.account2;

import android.view.KeyEvent;
import android.view.View;

import nl.talririx.R;
import nl.talririx.controllers.fragments.account.AccountChangePasswordFragment;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;

public final class ChangePasswordEnterKeyListener implements View.OnKeyListener {
    public final AccountChangePasswordFragment fragment;

    public ChangePasswordEnterKeyListener(AccountChangePasswordFragment accountChangePasswordFragment) {
        this.fragment = accountChangePasswordFragment;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Only the key-down half of an Enter press fires, so one press gives one click rather than
        // two.
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            ((NightmodeTextView) this.fragment.findCachedViewById(R.id.accountChangePasswordContinueButton)).callOnClick();
        }
        // Returning false leaves the event unconsumed, so the view still gets its normal key
        // handling.
        return false;
    }
}
