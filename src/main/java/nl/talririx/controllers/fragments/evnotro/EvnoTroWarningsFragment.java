package nl.talririx.controllers.fragments.evnotro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.vtrafic.app.R;

import app.bluetooth2.TalririxDeviceManager;
import app.device.one.AlarmSounds;
import nl.talririx.controllers.fragments.base.BaseFragment;

import unnamed.ClusterClickListener;

/**
 * The device's warning sounds: tapping one of the four images (kinds 0 to 3 of
 * ClusterClickListener) marks it and plays its sound on the connected device. Reached from the
 * device settings (nav_evno_tro).
 */
public class EvnoTroWarningsFragment extends BaseFragment {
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
            image.setOnClickListener(clusterClickListener(kind, image));
        }
    }

    /** The listener of one image; the pairing step hands its own. */
    protected View.OnClickListener clusterClickListener(int kind, ImageView image) {
        return new ClusterClickListener(kind, image, this);
    }

    public static void onClusterSoundSelected(EvnoTroWarningsFragment fragment, ImageView image, AlarmSounds sound) {
        View root = fragment.requireView();
        for (int id : CLUSTER_IMAGES) {
            root.findViewById(id).setSelected(false);
        }
        image.setSelected(true);
        TalririxDeviceManager.getInstance(fragment.requireContext()).playSound(sound, null);
    }
}
