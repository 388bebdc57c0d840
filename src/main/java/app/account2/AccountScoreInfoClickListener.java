/*
 * Click handler that shows the account score explanation in an InformationDialog built from the
 * fragment's Context, with an empty title, the explanation text and a close button.
 */
package app.account2;

import android.content.Context;
import android.view.View;

import com.vtrafic.app.R;

import app.dialogs.information.InformationDialog;
import nl.talririx.controllers.fragments.account.AccountFragment;

import kotlin.jvm.internal.Intrinsics;

public final class AccountScoreInfoClickListener implements View.OnClickListener {

    public final AccountFragment fragment;

    public AccountScoreInfoClickListener(AccountFragment accountFragment) {
        this.fragment = accountFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View vw) {
        Context ctx = this.fragment.getContext();
        // getContext() is null while the fragment is detached from its host, so a tap then does
        // nothing instead of building a dialog without a Context.
        if (ctx != null) {
            Intrinsics.checkExpressionValueIsNotNull(ctx, "it");
            // The body text comes from string resources, so it follows the device's language.
            String accountScoreInfoText = this.fragment.getString(R.string.account_score_info_text);
            Intrinsics.checkExpressionValueIsNotNull(accountScoreInfoText, "getString(R.string.account_score_info_text)");
            // mask 16: the last argument takes its default value
            new InformationDialog(ctx, "", accountScoreInfoText, Integer.valueOf(R.string.action_close), null).show();
        }
    }
}
