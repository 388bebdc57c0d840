package app.onboarding.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.vtrafic.app.R;

import kotlin.Metadata;

import nl.talririx.controllers.bottomsheets.ChoiceBottomSheet;
import nl.talririx.controllers.fragments.onboarding.OnboardingEndFragment;
import nl.talririx.fmcore.controllers.bottomsheets.base.BaseBottomSheet;

@Metadata(d1 = "\0\u0010\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0010\0\u001a\u00020\u00012\u000e\u0010\u0002\u001a\n \u0004*\u0004\u0018\u00010\u00030\u0003H\n\u00a2\u0006\u0002\b\u0005", d2 = {"<anonymous>", "", "it", "Landroid/view/View;", "kotlin.jvm.PlatformType", "onClick"}, mv = {1, 1, 16})
public final class ChoiceSheetClickListener implements View.OnClickListener {
    public final OnboardingEndFragment onboardingFragment;

    public ChoiceSheetClickListener(OnboardingEndFragment onboardingEndFragment) {
        this.onboardingFragment = onboardingEndFragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity activity = this.onboardingFragment.getActivity();
        if (activity != null) {
            String string = this.onboardingFragment.getString(R.string.new_user);
            String string2 = this.onboardingFragment.getString(R.string.login);
            ((BaseBottomSheet) new ChoiceBottomSheet(string, string2, new ChoiceSheetAction(0, activity, this), new ChoiceSheetAction(1, activity, this))).show(activity);
        }
    }
}
