/*
 * Reacts to the result of a logout action on the account screen by closing the hosting activity
 * and navigating to the login activity. The success flag and result code are ignored, so every
 * outcome leads to the same exit.
 */
package app.account2;

import android.app.Activity;

import com.vtrafic.app.R;

import app.ui.account2.ActionResultListener;
import app.utils.LoggerProvider;

import nl.talririx.controllers.fragments.account.AccountFragment;

public final class AccountLogoutCallback implements ActionResultListener {
    public final AccountFragment fragment;

    public AccountLogoutCallback(AccountFragment accountFragment) {
        this.fragment = accountFragment;
    }

    @Override
    public final void onActionResult(boolean isSuccess, int actionResultCode) {
        // A detached fragment has no activity or navigation host to act on, so the result is
        // dropped.
        if (this.fragment.isAdded()) {
            Activity it = this.fragment.getActivity();
            if (it != null) {
                it.finish();
            }
            LoggerProvider.appUtils.safeNavigate(androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment), new androidx.navigation.ActionOnlyNavDirections(R.id.action_accountFragment_to_loginActivity));
        }
    }
}
