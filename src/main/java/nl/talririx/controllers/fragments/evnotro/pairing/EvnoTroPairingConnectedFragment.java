package nl.talririx.controllers.fragments.evnotro.pairing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vtrafic.app.R;

import nl.talririx.controllers.fragments.base.BaseFragment;

import unnamed.PairingConnectedClickListener;

/**
 * Pairing step shown once the device is connected: on to the warning sounds, or close back to the
 * main screen (kinds 0 and 1 of PairingConnectedClickListener).
 */
public final class EvnoTroPairingConnectedFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_evno_tro_pairing_connected, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.fmOnePairingWarningsButton).setOnClickListener(new PairingConnectedClickListener(0, this));
        view.findViewById(R.id.fmOnePairingCloseButton).setOnClickListener(new PairingConnectedClickListener(1, this));
    }
}
