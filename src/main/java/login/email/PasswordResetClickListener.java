/*
 * On tap, navigates from the password screen to the reset-password screen and passes along the
 * email the password screen itself received, so the user does not have to type it again.
 */
package login.email;

import android.view.View;

import androidx.navigation.NavController;

import app.utils.AppUtils;
import nl.talririx.controllers.fragments.login.LoginPasswordFragment;

public final class PasswordResetClickListener implements View.OnClickListener {
    public final LoginPasswordFragment fragment;

    public PasswordResetClickListener(final LoginPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        NavController controller = androidx.navigation.fragment.NavHostFragment.findNavController(fragment);
        AppUtils.safeNavigate(controller,
                        new ActionLoginPasswordToResetPassword(LoginPasswordFragment.getArgs(fragment).email));
    }
}
