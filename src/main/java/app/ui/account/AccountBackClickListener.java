/*
 * Click handler that ignores the tapped view and routes every click to the account activity's
 * onBackPressed, just like the system back key.
 */
package app.ui.account;

import android.view.View;

import nl.talririx.controllers.activities.account.AccountActivity;

public final class AccountBackClickListener implements View.OnClickListener {
    public final AccountActivity activity;

    public AccountBackClickListener(AccountActivity accountActivity) {
        this.activity = accountActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
