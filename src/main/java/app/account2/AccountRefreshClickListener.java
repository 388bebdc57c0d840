/*
 * Click handler that, on a tap, calls the static AccountFragment.refreshAccount for the fragment
 * captured at construction and keeps no other state.
 */
package app.account2;

import android.view.View;

import nl.talririx.controllers.fragments.account.AccountFragment;

public final class AccountRefreshClickListener implements View.OnClickListener {

    public final AccountFragment fragment;

    public AccountRefreshClickListener(AccountFragment accountFragment) {
        this.fragment = accountFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View vw) {
        AccountFragment.refreshAccount(this.fragment);
    }
}
