/*
 * Completes the walkthrough's Facebook continue flow. When the account service reports a
 * successful login and the walkthrough fragment is still attached with a context, it logs the
 * success, clears the walkthrough's userClosed flag, opens the main drawer activity and finishes
 * the host.
 */
package app.walkthrough.end;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.ui.account2.ActionResultListener;
import app.utils.LoggerProvider;

import nl.talririx.controllers.activities.main.MainDrawerActivity;
import nl.talririx.controllers.activities.walkthrough.WalkthroughActivity;

public final class FacebookLoginCallback implements ActionResultListener {
    public final FragmentActivity hostActivity;
    public final FacebookContinueClickListener listener;

    public FacebookLoginCallback(FragmentActivity fragmentActivity, FacebookContinueClickListener facebookContinueClickListener) {
        this.hostActivity = fragmentActivity;
        this.listener = facebookContinueClickListener;
    }

    @Override
    public final void onActionResult(boolean isSuccess, int requestCode) {
        // A failed login, or one reported after the fragment has gone, leaves the user on the
        // walkthrough with nothing logged here; the requestCode is not used.
        if (this.listener.fragment.isAdded() && this.listener.fragment.getContext() != null && isSuccess) {
            LoggerProvider.appUtils.logEvent("login - action - login facebook succeeded");
            FragmentActivity fragmentActivity = this.hostActivity;
            if (!(fragmentActivity instanceof WalkthroughActivity)) {
                fragmentActivity = null;
            }
            WalkthroughActivity walkthroughActivity = (WalkthroughActivity) fragmentActivity;
            if (walkthroughActivity != null) {
                walkthroughActivity.userClosed = false;
            }
            this.hostActivity.startActivity(new Intent(this.listener.fragment.getContext(), MainDrawerActivity.class));
            this.hostActivity.finish();
        }
    }
}
