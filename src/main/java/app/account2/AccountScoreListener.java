/*
 * Session callback that writes the user's score into the account header text after a session
 * lookup reports a valid session.
 */
package app.account2;

import com.vtrafic.app.R;

import app.ui.password.SessionResultListener;
import app.user.profile.UserProfile;
import nl.talririx.controllers.fragments.account.AccountFragment;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;

import kotlin.jvm.internal.Intrinsics;

public final class AccountScoreListener implements SessionResultListener {

    public final AccountFragment fragment;

    public AccountScoreListener(AccountFragment accountFragment) {
        this.fragment = accountFragment;
    }

    @Override // app.ui.password.SessionResultListener
    public final void onSessionResult(boolean amiSession, UserProfile amiUser) {
        // Without a session the header keeps its current text and amiUser is not read.
        if (amiSession) {
            // The header is fetched from the fragment's view cache; the not-null check makes a
            // missing view fail here rather than at setText.
            NightmodeTextView accountHeaderScore = (NightmodeTextView) this.fragment.findCachedViewById(nl.talririx.R.id.accountHeaderScore);
            Intrinsics.checkExpressionValueIsNotNull(accountHeaderScore, "accountHeaderScore");
            AccountFragment accountFragment = this.fragment;
            Object[] objArr = new Object[1];
            Intrinsics.checkExpressionValueIsNotNull(amiUser, "userAccount");
            // getScore() yields a String that is parsed to an int before formatting, so "42"
            // becomes the single format argument 42, while an empty or non-numeric score throws
            // NumberFormatException.
            objArr[0] = Integer.valueOf(Integer.parseInt(amiUser.getScore()));
            accountHeaderScore.setText(accountFragment.getString(R.string.account_score, objArr));
        }
    }
}
