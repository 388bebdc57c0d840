/*
 * Handles the result of the Google sign-in started from GoogleClickListener. It re-enables the
 * Google button and clears the loading state set at click time, then either finishes the activity
 * or logs the failure and shows a registration error. Nothing runs once the fragment has lost its
 * context.
 */
package app.register.args;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.account.AccountUtil;
import app.ui.account2.ActionResultListener;
import app.utils.AppUtils;
import nl.talririx.R;
import nl.talririx.controllers.fragments.register.RegisterEmailFragment;
import nl.talririx.fmcore.data.model.StringParam;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.models.enums.AccountActionResult;

public final class GoogleLoginCallback implements ActionResultListener {
    public final FragmentActivity activity;
    public final GoogleClickListener clickListener;

    @Override
    public final void onActionResult(boolean success, int resultCode) {
        // Without a context the fragment is detached, so the button and loading state stay as the
        // click left them.
        Context context = this.clickListener.fragment.getContext();
        if (context != null) {
            // The click disabled the clicked view itself, while this looks the button up by id.
            // The loading flag is reset only when that lookup finds a view.
            NightmodeTextView nightmodeTextView = (NightmodeTextView) this.clickListener.fragment.findCachedViewById(R.id.fragmentRegisterEmailGoogleButton);
            if (nightmodeTextView != null) {
                nightmodeTextView.setClickable(true);
                RegisterEmailFragment.setGoogleLoading(this.clickListener.fragment, false);
            }
            // Only the boolean decides the path; resultCode is ignored.
            if (success) {
                AppUtils.logFlurryEventNoParams("register - action - google register succeeded");
                this.activity.finish();
                return;
            }
            AppUtils.logFlurryEventWithParams("register - action - google register failed", new StringParam[]{new StringParam("Reason", "Parse registration failed")});
            // Failures all map to ERROR_PARSE_REGISTER_FAILED, so the message does not distinguish
            // between causes.
            AccountUtil.INSTANCE.showAccountError(context, AccountActionResult.ERROR_PARSE_REGISTER_FAILED);
        }
    }

    public GoogleLoginCallback(FragmentActivity activity, GoogleClickListener clickListener) {
        this.activity = activity;
        this.clickListener = clickListener;
    }
}
