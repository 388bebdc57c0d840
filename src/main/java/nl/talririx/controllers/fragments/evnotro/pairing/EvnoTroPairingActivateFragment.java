package nl.talririx.controllers.fragments.evnotro.pairing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.vtrafic.app.R;

import java.util.HashMap;

import app.bluetooth2.TalririxDeviceManager;
import app.utils.AppUtils;
import nl.talririx.controllers.fragments.base.BaseFragment;
import nl.talririx.managers.bluetooth.BluetoothDevicesManager;
import nl.talririx.models.enums.BluetoothAdapterStatus;
import nl.talririx.models.enums.EvnoTroConnectionStatus;
import nl.talririx.models.eventbuses.DeviceBusKt;
import unnamed.EvnoTroPairingClickListener;

/**
 * First pairing step: asks to switch Bluetooth on and start the search for the device (see
 * EvnoTroPairingClickListener).
 */
public final class EvnoTroPairingActivateFragment extends BaseFragment {
    private final HashMap<Integer, View> cachedViews = new HashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_evno_tro_pairing_activate, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.fmOnePairingActivateBack).setOnClickListener(new EvnoTroPairingClickListener(0, this));
        view.findViewById(R.id.fmOnePairingActivateFaq).setOnClickListener(new EvnoTroPairingClickListener(1, this));
        view.findViewById(R.id.fmOneBluetoothButton).setOnClickListener(new EvnoTroPairingClickListener(2, this));
    }

    /** Searches for a new device once Bluetooth is on, and moves on when one is found. */
    @Override
    public void onStart() {
        super.onStart();
        addSubscription(DeviceBusKt.getBusBluetoothAdapterStatus().subscribe(status -> {
            if (status == BluetoothAdapterStatus.ON) {
                TalririxDeviceManager.getInstance(requireContext()).startPairing();
            }
        }));
        addSubscription(DeviceBusKt.getBusDeviceConnectionStatus().subscribe(status -> {
            if (status == EvnoTroConnectionStatus.CONNECTING && isAdded()) {
                AppUtils.safeNavigate(NavHostFragment.findNavController(this),
                        new ActionOnlyNavDirections(R.id.action_evnoTroPairingActivateFragment_to_evnoTroPairingFoundFragment));
            }
        }));
        if (new BluetoothDevicesManager().isBluetoothActive()) {
            TalririxDeviceManager.getInstance(requireContext()).startPairing();
        }
    }

    /** The view with this id in the fragment's layout, looked up once; null without a view. */
    public View getCachedView(int id) {
        View view = cachedViews.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            cachedViews.put(id, view);
        }
        return view;
    }

    @Override
    public void clearCachedViews() {
        cachedViews.clear();
        super.clearCachedViews();
    }
}
