/*
 * Handles two taps on the pairing-found screen: id 0 navigates up in the fragment's navigation
 * graph, and id 1 logs an analytics event and opens the support page.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;
import app.utils.AppUtils;

import com.vtrafic.app.R;

import nl.talririx.controllers.fragments.evnotro.pairing.EvnoTroPairingFoundFragment;
import nl.talririx.fmcore.data.model.StringParam;

/**
 * The id picks the action and fixes what target must be: a EvnoTroPairingFoundFragment for
 * both 0 and 1. Any other id throws a NullPointerException.
 */
public final class PairingFoundClickListener implements View.OnClickListener {
    public final int id;
    public final Object target;

    @Override
    public final void onClick(View view) {
        int i = this.id;
        if (i == 0) {
            // navigateUp returns to the previous destination in the host graph.
            NavHostFragment.findNavController((EvnoTroPairingFoundFragment) this.target).navigateUp();
        } else if (i == 1) {
            // The fromScreen parameter marks the event as coming from the found screen.
            AppUtils.logFlurryEventWithParams("Talririx One - pairing - faq tapped", new StringParam[]{new StringParam("fromScreen", "found screen")});
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            // The support URL comes from a string resource and is opened with ACTION_VIEW, so the
            // system chooses the app that shows it.
            intent.setData(Uri.parse(((EvnoTroPairingFoundFragment) this.target).getString(R.string.url_fm_one_support)));
            ((EvnoTroPairingFoundFragment) this.target).startActivity(intent);
        } else {
            throw null;
        }
    }

    public PairingFoundClickListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }
}
