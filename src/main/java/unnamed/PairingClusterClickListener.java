/*
 * Applies one of four cluster alarm sounds on the pairing warnings screen: kind 0 picks CLUSTER_A,
 * 1 CLUSTER_D, 2 CLUSTER_F and 3 CLUSTER_G. Each branch casts the stored fragment and image,
 * checks that the image is non-null, and passes both with the chosen sound to the pairing
 * fragment's static onClusterSoundSelected. The clicked View argument is not used; the image
 * stored at construction is the one passed on.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import nl.talririx.controllers.fragments.evnotro.pairing.EvnoTroPairingWarningsFragment;

import app.device.one.AlarmSounds;

public final class PairingClusterClickListener implements View.OnClickListener {
    // Selects which cluster sound this instance applies.
    public final int kind;
    /**
     * Must be an ImageView. It is handed to the fragment in place of the clicked view.
     */
    public final Object image;
    /**
     * Must be an EvnoTroPairingWarningsFragment.
     */
    public final Object fragment;

    public PairingClusterClickListener(int kind, Object image, Object fragment) {
        this.kind = kind;
        this.image = image;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                EvnoTroPairingWarningsFragment evnoTroPairingWarningsFragment = (EvnoTroPairingWarningsFragment) this.fragment;
                ImageView imageView = (ImageView) this.image;
                // Throws an IllegalStateException labelled "this" when the image is null, so the
                // fragment is never called with null.
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(imageView, "this");
                EvnoTroPairingWarningsFragment.onClusterSoundSelected(evnoTroPairingWarningsFragment, imageView, AlarmSounds.CLUSTER_A);
                return;
            case 1:
                EvnoTroPairingWarningsFragment evnoTroPairingWarningsFragment2 = (EvnoTroPairingWarningsFragment) this.fragment;
                ImageView imageView2 = (ImageView) this.image;
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(imageView2, "this");
                // Kind 1 selects CLUSTER_D, so the kind number is not a letter index.
                EvnoTroPairingWarningsFragment.onClusterSoundSelected(evnoTroPairingWarningsFragment2, imageView2, AlarmSounds.CLUSTER_D);
                return;
            case 2:
                EvnoTroPairingWarningsFragment evnoTroPairingWarningsFragment3 = (EvnoTroPairingWarningsFragment) this.fragment;
                ImageView imageView3 = (ImageView) this.image;
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(imageView3, "this");
                EvnoTroPairingWarningsFragment.onClusterSoundSelected(evnoTroPairingWarningsFragment3, imageView3, AlarmSounds.CLUSTER_F);
                return;
            case 3:
                EvnoTroPairingWarningsFragment evnoTroPairingWarningsFragment4 = (EvnoTroPairingWarningsFragment) this.fragment;
                ImageView imageView4 = (ImageView) this.image;
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(imageView4, "this");
                // Kind 3 selects CLUSTER_G, the last of the four sounds.
                EvnoTroPairingWarningsFragment.onClusterSoundSelected(evnoTroPairingWarningsFragment4, imageView4, AlarmSounds.CLUSTER_G);
                return;
            // Any kind outside 0 to 3 reaches here and throws a NullPointerException.
            default:
                throw null;
        }
    }
}
