/*
 * Handles a tap on skip in the name step of profile completion. It logs the same skip event as the
 * other profile steps and then finishes the hosting activity.
 */
package app.profile.complete;

import android.app.Activity;
import android.view.View;

import app.utils.AppUtils;
import nl.talririx.controllers.fragments.completeprofile.CompleteProfileNameFragment;
import nl.talririx.fmcore.data.model.StringParam;

public final class NameSkipClickListener implements View.OnClickListener {
    public final CompleteProfileNameFragment fragment;

    public NameSkipClickListener(CompleteProfileNameFragment completeProfileNameFragment) {
        this.fragment = completeProfileNameFragment;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.logFlurryEventWithParams("account - profiel - geslacht", new StringParam[]{new StringParam("skip", "true")});
        Activity activity = this.fragment.getActivity();
        // A detached fragment returns no activity, so in that case only the event is logged.
        if (activity != null) {
            activity.finish();
        }
    }
}
