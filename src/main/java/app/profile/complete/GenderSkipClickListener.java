/*
 * Handles a tap on skip in the gender step of profile completion. It logs an analytics event with
 * a skip=true parameter and closes the hosting activity.
 */
package app.profile.complete;

import android.app.Activity;
import android.view.View;

import app.utils.AppUtils;
import nl.talririx.controllers.fragments.completeprofile.CompleteProfileGenderFragment;
import nl.talririx.fmcore.data.model.StringParam;

public final class GenderSkipClickListener implements View.OnClickListener {
    public final CompleteProfileGenderFragment fragment;

    public GenderSkipClickListener(CompleteProfileGenderFragment completeProfileGenderFragment) {
        this.fragment = completeProfileGenderFragment;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.logFlurryEventWithParams("account - profiel - geslacht", new StringParam[]{new StringParam("skip", "true")});
        Activity activity = this.fragment.getActivity();
        // getActivity returns null once the fragment is detached; the event is still logged, but
        // there is nothing to finish.
        if (activity != null) {
            activity.finish();
        }
    }
}
