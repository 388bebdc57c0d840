/*
 * Back-stack listener for the account screen. On every change it takes the fragment registered
 * under R.id.setNavigationIcon and passes its child back-stack size to
 * AccountActivity.applyToolbarIcon to pick the toolbar icon.
 */
package app.ui.account;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;

import nl.talririx.R;
import nl.talririx.controllers.activities.account.AccountActivity;

public final class AccountNavigationListener implements FragmentManager.OnBackStackChangedListener {
    public final AccountActivity activity;

    public AccountNavigationListener(AccountActivity accountActivity) {
        this.activity = accountActivity;
    }

    @Override
    public final void onBackStackChanged() {
        Fragment fragment = this.activity.getSupportFragmentManager().findFragmentById(R.id.setNavigationIcon);
        // The child manager tracks the screens navigated inside the host, so its count, not the
        // activity's, measures depth. A missing fragment for that id makes this line throw.
        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
        AccountActivity.applyToolbarIcon(this.activity, childFragmentManager.getBackStackEntryCount());
    }
}
