package app.onboarding.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.ui.activity.ActivityCallbacks;
import app.utils.AppUtils;
import h.a.e.account.AccountProvider;

import kotlin.Metadata;

import nl.talririx.R;
import nl.talririx.controllers.fragments.onboarding.OnboardingEndFragment;
import nl.talririx.fmcore.data.model.StringParam;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;

@Metadata(d1 = "\0\u0010\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0010\0\u001a\u00020\u00012\u000e\u0010\u0002\u001a\n \u0004*\u0004\u0018\u00010\u00030\u0003H\n\u00a2\u0006\u0002\b\u0005", d2 = {"<anonymous>", "", "view", "Landroid/view/View;", "kotlin.jvm.PlatformType", "onClick"}, mv = {1, 1, 16})
public final class GoogleLoginClickListener implements View.OnClickListener {
    public final OnboardingEndFragment onboardingFragment;

    public GoogleLoginClickListener(OnboardingEndFragment onboardingEndFragment) {
        this.onboardingFragment = onboardingEndFragment;
    }

    @Override
    public final void onClick(View view) {
        OnboardingEndFragment.setGoogleLoading(this.onboardingFragment, true);
        NightmodeTextView nightmodeTextView = (NightmodeTextView) this.onboardingFragment._$_findCachedViewById(R.id.fragmentOnboardingEndGoogleButton);
        if (nightmodeTextView != null) {
            nightmodeTextView.setClickable(false);
        }
        AppUtils.logFlurryEventNoParams("login - action - google button tapped");
        AppUtils.logFlurryEventWithParams("login - action - login google button tapped", new StringParam[]{new StringParam("Button", "Google continue")});
        FragmentActivity activity = this.onboardingFragment.getActivity();
        if (activity != null) {
            ActivityCallbacks accountService = AccountProvider.getAccountService(this.onboardingFragment.getContext());
            accountService.attachActivity(activity, new GoogleLoginCallback(activity, this));
        }
    }
}
