package nl.talririx.controllers.fragments.evnotro.pairing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.vtrafic.app.R;

import app.utils.AppUtils;
import nl.talririx.controllers.fragments.base.BaseFragment;
import nl.talririx.models.enums.EvnoTroConnectionStatus;
import nl.talririx.models.eventbuses.DeviceBusKt;
import unnamed.PairingFoundClickListener;

/** Pairing step shown once the device is found: back, or the support page (see PairingFoundClickListener). */
public final class EvnoTroPairingFoundFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_evno_tro_pairing_found, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.fmOnePairingFoundBack).setOnClickListener(new PairingFoundClickListener(0, this));
        view.findViewById(R.id.fmOnePairingFoundFaq).setOnClickListener(new PairingFoundClickListener(1, this));
    }

    /** Moves on to the connected step once the found device is connected. */
    @Override
    public void onStart() {
        super.onStart();
        addSubscription(DeviceBusKt.getBusDeviceConnectionStatus().subscribe(status -> {
            if (status == EvnoTroConnectionStatus.CONNECTED && isAdded()) {
                AppUtils.safeNavigate(NavHostFragment.findNavController(this),
                        new ActionOnlyNavDirections(R.id.action_evnoTroPairingFoundFragment_to_evnoTroPairingConnectedFragment));
            }
        }));
    }
}
