package app.ui.account;

import androidx.fragment.app.Fragment;

import m1.l.a.m;

import nl.talririx.R;
import nl.talririx.controllers.activities.account.AccountActivity;

public final class AccountNavigationListener implements m.e {
    public final AccountActivity activity;

    public AccountNavigationListener(AccountActivity accountActivity) {
        this.activity = accountActivity;
    }

    /**
     * Each callback looks up the host fragment by id and updates the toolbar icon from its child
     * fragment manager.
     */
    @Override
    public final void a() {
        Fragment fragment = this.activity.getSupportFragmentManager().b(R.id.setNavigationIcon);
        m childFragmentManager = fragment.getChildFragmentManager();
        AccountActivity.applyToolbarIcon(this.activity, childFragmentManager.h());
    }
}
