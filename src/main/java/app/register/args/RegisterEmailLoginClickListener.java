/*
 * Switches from registration to login. When the fragment has an activity, it finishes that
 * activity and then follows the action to the login activity. When the fragment is detached, the
 * click does nothing.
 */
package app.register.args;

import android.app.Activity;
import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;

import app.utils.AppUtils;

import com.vtrafic.app.R;

import nl.talririx.controllers.fragments.register.RegisterEmailFragment;

public final class RegisterEmailLoginClickListener implements View.OnClickListener {
    public final RegisterEmailFragment fragment;

    @Override
    public final void onClick(View it) {
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            // finish only asks for the activity to close, so the fragment's navigation controller
            // is still reachable for the navigate call that follows.
            activity.finish();
            AppUtils.safeNavigate(androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment), new ActionOnlyNavDirections(R.id.action_registerEmailFragment_to_loginActivty));
        }
    }

    public RegisterEmailLoginClickListener(RegisterEmailFragment fragment) {
        this.fragment = fragment;
    }
}
