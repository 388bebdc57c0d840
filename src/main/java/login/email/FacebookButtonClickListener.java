/*
 * Starts a Facebook sign-in from the email screen. A tap turns on the fragment's Facebook loading
 * state, makes the button unclickable and logs two events, then binds the hosting activity to the
 * account service with a FacebookLoginCallback. That callback restores the button and the loading
 * state when a result arrives, so the disable here and the re-enable there work as a pair.
 */
package login.email;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import h.a.e.account.AccountProvider;
import app.ui.account2.ActionResultListener;
import app.ui.activity.ActivityCallbacks;
import app.utils.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import nl.talririx.R;
import nl.talririx.controllers.fragments.login.LoginEmailFragment;
import nl.talririx.fmcore.data.model.StringParam;

public final class FacebookButtonClickListener
        implements View.OnClickListener
{
    public final LoginEmailFragment fragment;

    public FacebookButtonClickListener(final LoginEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        LoginEmailFragment.setFacebookLoading(this.fragment, true);
        View button = this.fragment.findViewById(R.id.fragmentLoginEmailFbButton);

        // Making the button unclickable stops a second tap from starting another sign-in while one
        // is already running.
        if (button != null) {
            boolean clickable = false;
            button.setClickable(clickable);
        }

        AppUtils.logFlurryEventNoParams("login - action - facebook button tapped");
        AppUtils.logFlurryEventWithParams("login - action - login facebook button tapped", new StringParam[]{new StringParam("Button", "Facebook continue")});
        FragmentActivity activity = fragment.getActivity();
        // With no attached activity, nothing is bound and the sign-in does not start.
        if (activity != null) {
            ActivityCallbacks accountService = AccountProvider.getAccountService(fragment.getContext());
            Intrinsics.checkExpressionValueIsNotNull(activity, "activity");
            // The callback is given this listener so it can reach the same fragment when the
            // result comes back.
            accountService.bindActivity(activity, (ActionResultListener)(new FacebookLoginCallback(activity, this)));
        }
    }
}
