/*
 * On tap, navigates from the email screen to the registration activity through an action that
 * carries no arguments, then finishes the current activity.
 */
package login.email;

import android.app.Activity;
import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;

import com.vtrafic.app.R;

import app.utils.AppUtils;
import nl.talririx.controllers.fragments.login.LoginEmailFragment;

public final class RegisterClickListener implements View.OnClickListener {
    public final LoginEmailFragment fragment;

    public RegisterClickListener(final LoginEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Activity activity = fragment.getActivity();
        // A detached fragment has no activity, so a tap then does nothing.
        if (activity != null) {
            NavController controller = androidx.navigation.fragment.NavHostFragment.findNavController(fragment);
            AppUtils.safeNavigate(controller, (NavDirections)(new ActionOnlyNavDirections(R.id.action_loginEmailFragment_to_registerActivity)));
            // Finishing comes after the navigation call, so the registration screen is started
            // before the login activity closes.
            activity.finish();
        }
    }
}
