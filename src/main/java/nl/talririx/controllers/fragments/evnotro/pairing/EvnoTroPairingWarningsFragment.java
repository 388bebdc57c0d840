package nl.talririx.controllers.fragments.evnotro.pairing;

import android.view.View;
import android.widget.ImageView;

import nl.talririx.controllers.fragments.evnotro.EvnoTroWarningsFragment;

import unnamed.PairingClusterClickListener;

/**
 * Last pairing step: the device's warning sounds, as on the settings screen, with the pairing
 * step's listener (kinds 0 to 3 of PairingClusterClickListener).
 */
public final class EvnoTroPairingWarningsFragment extends EvnoTroWarningsFragment {

    @Override
    protected View.OnClickListener clusterClickListener(int kind, ImageView image) {
        return new PairingClusterClickListener(kind, image, this);
    }
}
