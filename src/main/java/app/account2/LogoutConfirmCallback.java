package app.account2;

import android.content.Context;

import h.a.e.account.AccountProvider;
import app.alerts.AppPreferences;
import app.alerts.ColorUtils;
import app.alerts.PreferenceKeys;
import app.dialog.confirmation.ConfirmationDialog;
import app.phoneid.prefs.PrefValue;
import nl.talririx.controllers.fragments.account.AccountFragment;

import s0.o;
import s0.v.c.k;
import s0.v.c.l;

// Remembers the user name for the next login, except after a Facebook or Google login, then logs out.
public final class LogoutConfirmCallback extends l implements s0.v.b.l<ConfirmationDialog, o> {
    public final AccountFragment fragment;
    public final Context context;

    public LogoutConfirmCallback(AccountFragment accountFragment, Context context) {
        super(1);
        this.fragment = accountFragment;
        this.context = context;
    }

    @Override
    public o invoke(ConfirmationDialog confirmationDialog) {
        ConfirmationDialog confirmationDialog2 = confirmationDialog;
        if (confirmationDialog2 == null) {
            k.a("it");
            throw null;
        }
        // Without a signed-in user nothing happens: no preference write, no logout, and the dialog
        // stays open.
        if (this.fragment.amiUser != null) {
            String userName = this.fragment.amiUser.getUserName();
            k.a((Object) userName, "AMIUser.userName");
            PrefValue prefValue = PreferenceKeys.accountSavedLogin;
            Context context = this.context;
            if (context == null) {
                k.a("context");
                throw null;
            }
            // The saved login is blanked for a Facebook login, or when ColorUtils.b(userName) is
            // false.
            if (q1.b.a.a.a.a(context, AppPreferences.fmProIsFacebookLogin, "AppPreferences.getBoolea…es.PRO_IS_FACEBOOK_LOGIN)") || !ColorUtils.b(userName)) {
                userName = "";
            } else {
                Context context2 = this.context;
                if (context2 == null) {
                    k.a("context");
                    throw null;
                }
                // Google logins also store a blank name instead of the user name.
                if (q1.b.a.a.a.a(context2, AppPreferences.fmProIsGoogleLogin, "AppPreferences.getBoolea…nces.PRO_IS_GOOGLE_LOGIN)")) {
                    userName = "";
                }
            }
            // The saved login is written before logout is requested, so the chosen value is kept
            // whatever the logout outcome.
            prefValue.putString2(context, userName);
            AccountFragment accountFragment = this.fragment;
            Context context3 = this.context;
            if (accountFragment == null) {
                throw null;
            }
            AccountProvider.getAccountService(context3).logout(new AccountLogoutCallback(accountFragment));
            // The dialog closes right after logout is requested, without waiting for
            // AccountLogoutCallback.
            confirmationDialog2.cancel();
        }
        return o.a;
    }
}
