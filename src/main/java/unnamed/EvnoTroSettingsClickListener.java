/*
 * Performs four actions from EvnoTroSettingsFragment, picked by kind. Kind 0 navigates to the
 * warnings screen through AppUtils.safeNavigate, kind 1 opens the support URL and kind 2 opens a
 * feedback URL built from a format string; both URLs go through the fragment's own openUrl helper.
 * Kind 3 finishes the current activity and starts MainDrawerActivity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.vtrafic.app.R;

import app.utils.AppUtils;
import nl.talririx.controllers.activities.main.MainDrawerActivity;
import nl.talririx.controllers.fragments.evnotro.EvnoTroSettingsFragment;

public final class EvnoTroSettingsClickListener implements View.OnClickListener {

    // Selects which of the settings actions this listener performs
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        EvnoTroSettingsFragment fragment;
        String url;
        switch (kind) {
        case 0:
            AppUtils.safeNavigate(androidx.navigation.fragment.NavHostFragment.findNavController((EvnoTroSettingsFragment) target),
                    new androidx.navigation.ActionOnlyNavDirections(R.id.action_evnoTroSettingsFragment_to_evnoTroWarningsFragment));
            return;

        case 1:
            fragment = (EvnoTroSettingsFragment) target;
            url = fragment.getString(R.string.url_fm_one_support);
            EvnoTroSettingsFragment.access$openUrl(fragment, url);
            return;

        case 2:
            fragment = (EvnoTroSettingsFragment) target;
            // The feedback string resource is filled with four positional arguments in this order:
            // the fixed value 678, the fixed text "9.20", the fragment's device info and the
            // running SDK level, for example 30.
            url = fragment.getString(R.string.url_fm_one_feedback, String.valueOf(678), "9.20",
                    EvnoTroSettingsFragment.getDeviceInfo((EvnoTroSettingsFragment) target),
                    String.valueOf(Build.VERSION.SDK_INT));
            EvnoTroSettingsFragment.access$openUrl(fragment, url);
            return;

        case 3: {
            Activity activity = ((EvnoTroSettingsFragment) target).getActivity();
            // getActivity() returns null when the fragment is detached; finishing is then skipped,
            // but the new activity is still requested.
            if (activity != null) {
                activity.finish();
            }
            Fragment host = (EvnoTroSettingsFragment) target;
            Intent intent = new Intent(((EvnoTroSettingsFragment) target).getContext(), MainDrawerActivity.class);
            // With SINGLE_TOP, a MainDrawerActivity already at the top of the task is reused
            // instead of a second copy being stacked.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            host.startActivity(intent);
            return;
        }

        default:
            throw null;
        }
    }

    public EvnoTroSettingsClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
