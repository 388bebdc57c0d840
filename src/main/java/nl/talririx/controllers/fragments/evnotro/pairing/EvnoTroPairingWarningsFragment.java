package nl.talririx.controllers.fragments.evnotro.pairing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.vtrafic.app.R;

import app.bluetooth2.TalririxDeviceManager;
import app.device.one.AlarmSounds;
import nl.talririx.controllers.fragments.base.BaseFragment;

import unnamed.PairingClusterClickListener;

/**
 * Last pairing step: the device's warning sounds, one image each (kinds 0 to 3 of
 * PairingClusterClickListener); a tap marks the image and plays the sound on the device.
 */
public final class EvnoTroPairingWarningsFragment extends BaseFragment {
    private static final int[] CLUSTER_IMAGES = {R.id.fmOneWarningsClusterA, R.id.fmOneWarningsClusterD,
            R.id.fmOneWarningsClusterF, R.id.fmOneWarningsClusterG};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_evno_tro_warnings, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        for (int kind = 0; kind < CLUSTER_IMAGES.length; kind++) {
            ImageView image = view.findViewById(CLUSTER_IMAGES[kind]);
            image.setOnClickListener(new PairingClusterClickListener(kind, image, this));
        }
    }

    public static void onClusterSoundSelected(EvnoTroPairingWarningsFragment fragment, ImageView image, AlarmSounds sound) {
        View root = fragment.requireView();
        for (int id : CLUSTER_IMAGES) {
            root.findViewById(id).setSelected(false);
        }
        image.setSelected(true);
        TalririxDeviceManager.getInstance(fragment.requireContext()).playSound(sound, null);
    }
}
