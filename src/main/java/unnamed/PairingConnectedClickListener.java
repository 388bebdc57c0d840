/*
 * Handles two buttons on the pairing-connected fragment. Id 0 moves on to the warnings screen
 * through the navigation controller. Id 1 logs a close tap, finishes the host activity and opens
 * MainDrawerActivity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.vtrafic.app.R;

import app.utils.AppUtils;
import nl.talririx.controllers.activities.main.MainDrawerActivity;
import nl.talririx.controllers.fragments.evnotro.pairing.EvnoTroPairingConnectedFragment;

public final class PairingConnectedClickListener implements android.view.View.OnClickListener {
    public final int id;
    public final Object connectedFragment;

    public final void onClick(android.view.View view) {
        switch (this.id) {
            case 0:
                AppUtils.safeNavigate(androidx.navigation.fragment.NavHostFragment.findNavController((EvnoTroPairingConnectedFragment) this.connectedFragment), new androidx.navigation.ActionOnlyNavDirections(R.id.action_evnoTroPairingConnectedFragment_to_evnoTroPairingWarningsFragment));
                return;
            case 1:
                AppUtils.logFlurryEventNoParams("Roadbuddy one - pairing - connected - close button tap");
                Activity activity = ((EvnoTroPairingConnectedFragment) this.connectedFragment).getActivity();
                // getActivity returns null once the fragment is detached, and then finishing is
                // skipped, but the new activity is still started.
                if (activity != null) {
                    activity.finish();
                }
                Fragment fragment = (EvnoTroPairingConnectedFragment) this.connectedFragment;
                // The intent is built from the fragment's context and started through the fragment
                // after finish has been requested. FLAG_ACTIVITY_SINGLE_TOP reuses
                // MainDrawerActivity if it is already on top of the stack instead of creating a
                // second copy.
                Intent intent = new Intent(((EvnoTroPairingConnectedFragment) this.connectedFragment).getContext(), MainDrawerActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                fragment.startActivity(intent);
                return;
            default:
                throw null;
        }
    }

    public PairingConnectedClickListener(int id, Object connectedFragment) {
        this.id = id;
        this.connectedFragment = connectedFragment;
    }
}
