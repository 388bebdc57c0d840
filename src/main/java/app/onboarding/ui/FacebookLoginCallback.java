/*
 * Receives the result of the account flow that FacebookLoginClickListener starts, and undoes that
 * listener's loading state. It makes the Facebook button clickable again and clears the Facebook
 * loading flag on the end fragment. On success it opens the main drawer activity and finishes the
 * host activity; on failure it logs a failure event and shows an account error.
 */
package app.onboarding.ui;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.ui.account2.ActionResultListener;
import app.utils.AppUtils;
import app.account.AccountUtil;

import nl.talririx.R;
import nl.talririx.controllers.activities.main.MainDrawerActivity;
import nl.talririx.controllers.fragments.onboarding.OnboardingEndFragment;
import nl.talririx.fmcore.data.model.StringParam;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.models.enums.AccountActionResult;

public final class FacebookLoginCallback implements ActionResultListener {
    public final FragmentActivity activity;
    public final FacebookLoginClickListener clickListener;

    public FacebookLoginCallback(FragmentActivity fragmentActivity, FacebookLoginClickListener facebookLoginClickListener) {
        this.activity = fragmentActivity;
        this.clickListener = facebookLoginClickListener;
    }

    @Override
    public final void onActionResult(boolean success, int code) {
        Context context = this.clickListener.onboardingFragment.getContext();
        // A null context means the fragment is no longer attached, so the button, the loading flag
        // and the outcome are all left untouched.
        if (context != null) {
            NightmodeTextView nightmodeTextView = (NightmodeTextView) this.clickListener.onboardingFragment._$_findCachedViewById(R.id.fragmentOnboardingEndFbButton);
            if (nightmodeTextView != null) {
                // Reverses the click listener's setClickable(false), so the user can tap again
                // after a failure.
                nightmodeTextView.setClickable(true);
            }
            OnboardingEndFragment.setFacebookLoading(this.clickListener.onboardingFragment, false);
            // The code argument is never read; only the success flag picks the branch.
            if (success) {
                AppUtils.logFlurryEventNoParams("login - action - login facebook succeeded");
                this.clickListener.onboardingFragment.startActivity(new Intent(context, MainDrawerActivity.class));
                this.activity.finish();
                return;
            }
            AppUtils.logFlurryEventWithParams("login - action - login facebook failed", new StringParam[]{new StringParam("Reason", "Parse registration failed")});
            // Every failure is reported as ERROR_PARSE_REGISTER_FAILED with reason "Parse
            // registration failed", whatever code came back.
            AccountUtil.INSTANCE.showAccountError(context, AccountActionResult.ERROR_PARSE_REGISTER_FAILED);
        }
    }
}
