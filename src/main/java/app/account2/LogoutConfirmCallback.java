/*
 * Confirm action of the logout dialog: invoked with the dialog, it writes the login name to
 * prefill next time, registers an AccountLogoutCallback on the account service and then cancels
 * the dialog. All of this happens only while the fragment still holds a user.
 */
package app.account2;

import android.content.Context;

import h.a.e.account.AccountProvider;
import app.alerts.AppPreferences;
import app.alerts.ColorUtils;
import app.alerts.PreferenceKeys;
import app.dialog.confirmation.ConfirmationDialog;
import app.phoneid.prefs.PrefValue;
import nl.talririx.controllers.fragments.account.AccountFragment;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Remembers the user name for the next login, except after a Facebook or Google login, then logs out.
public final class LogoutConfirmCallback extends Lambda<Unit> implements kotlin.jvm.functions.Function1<ConfirmationDialog, Unit> {
    public final AccountFragment fragment;
    public final Context context;

    public LogoutConfirmCallback(AccountFragment accountFragment, Context context) {
        super(1);
        this.fragment = accountFragment;
        this.context = context;
    }

    @Override
    public Unit invoke(ConfirmationDialog confirmationDialog) {
        // A null dialog is rejected with an exception before any preference is written.
        if (confirmationDialog == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        // With no loaded user there is no name to save, so nothing is written, no listener is set
        // and cancel() is not called.
        if (this.fragment.amiUser != null) {
            String userName = this.fragment.amiUser.getUserName();
            Intrinsics.checkExpressionValueIsNotNull(userName, "AMIUser.userName");
            PrefValue prefValue = PreferenceKeys.accountSavedLogin;
            Context context = this.context;
            if (context == null) {
                Intrinsics.checkNotNullParameter(null, "context");
                throw null;
            }
            // The saved login is blanked for a Facebook login, or when userName is no e-mail
            // address.
            if (AppPreferences.getBoolean(context, AppPreferences.fmProIsFacebookLogin) || !android.util.Patterns.EMAIL_ADDRESS.matcher(userName).matches()) {
                userName = "";
            } else {
                Context context2 = this.context;
                if (context2 == null) {
                    Intrinsics.checkNotNullParameter(null, "context");
                    throw null;
                }
                if (AppPreferences.getBoolean(context2, AppPreferences.fmProIsGoogleLogin)) {
                    userName = "";
                }
            }
            // The preference is written in every branch, so a blank value clears a name saved by
            // an earlier login.
            prefValue.putString(context, userName);
            AccountFragment accountFragment = this.fragment;
            Context context3 = this.context;
            if (accountFragment == null) {
                throw null;
            }
            // An AccountLogoutCallback bound to the fragment becomes the auth listener of the
            // account service for this context; the dialog is cancelled only after the preference
            // write and this registration.
            AccountProvider.getAccountService(context3).setAuthListener(new AccountLogoutCallback(accountFragment));
            confirmationDialog.cancel();
        }
        return Unit.INSTANCE;
    }
}
