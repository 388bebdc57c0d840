/*
 * Handles a tap on skip in the membership step of profile completion. It logs the same event name
 * and skip=true parameter as the gender step, then closes the hosting activity if there is one.
 */
package app.profile.complete;

import android.app.Activity;
import android.view.View;

import app.utils.AppUtils;
import nl.talririx.controllers.fragments.completeprofile.CompleteProfileMembershipFragment;
import nl.talririx.fmcore.data.model.StringParam;

public final class MembershipSkipClickListener implements View.OnClickListener {
    public final CompleteProfileMembershipFragment fragment;

    public MembershipSkipClickListener(CompleteProfileMembershipFragment completeProfileMembershipFragment) {
        this.fragment = completeProfileMembershipFragment;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.logFlurryEventWithParams("account - profiel - geslacht", new StringParam[]{new StringParam("skip", "true")});
        Activity activity = this.fragment.getActivity();
        // The activity is null when the fragment is detached; the event is logged anyway, and the
        // finish is skipped.
        if (activity != null) {
            activity.finish();
        }
    }
}
