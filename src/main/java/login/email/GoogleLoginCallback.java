/*
 * Receives the result of the Google sign-in started by GoogleButtonClickListener, and reaches the
 * fragment through that listener. It first undoes the listener's changes by making the Google
 * button clickable again and clearing the loading state. It then closes the activity on success,
 * or logs a failure event and shows an account error on failure.
 */
package login.email;

import android.content.Context;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.account.AccountUtil;
import app.ui.account2.ActionResultListener;
import app.utils.AppUtils;
import nl.talririx.R;
import nl.talririx.controllers.fragments.login.LoginEmailFragment;
import nl.talririx.fmcore.data.model.StringParam;
import nl.talririx.models.enums.AccountActionResult;

public final class GoogleLoginCallback
        implements ActionResultListener {
    public final FragmentActivity activity;
    public final GoogleButtonClickListener listener;

    public GoogleLoginCallback(final FragmentActivity activity, final GoogleButtonClickListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void onActionResult(boolean success, int error) {
        // A null context means the fragment is no longer attached; in that case the whole result
        // is ignored, including the button and loading reset.
        Context context = this.listener.fragment.getContext();
        if (context != null) {
            TextView button = (TextView)this.listener.fragment.findViewById(R.id.fragmentLoginEmailGoogleButton);
            if (button != null) {
                boolean clickable = true;
                button.setClickable(clickable);
            }

            LoginEmailFragment.setGoogleLoading(this.listener.fragment, false);
            if (success) {
                AppUtils.logFlurryEventNoParams("login - action - login google succeeded");
                // Success closes the whole hosting activity rather than navigating within it.
                this.activity.finish();
            } else {
                AppUtils.logFlurryEventWithParams("login - action - login google failed", new StringParam[]{new StringParam("Reason", "Parse registration failed")});
                // The message shown on any failure is the one for ERROR_PARSE_REGISTER_FAILED.
                AccountUtil.INSTANCE.showAccountError(context, AccountActionResult.ERROR_PARSE_REGISTER_FAILED);
            }
        }
    }

}
