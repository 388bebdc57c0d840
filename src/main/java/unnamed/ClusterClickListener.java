/*
 * Applies one of four cluster alarm sounds when clicked: kind 0 picks CLUSTER_A, 1 CLUSTER_D, 2
 * CLUSTER_F and 3 CLUSTER_G. Every branch casts the stored fragment and image, checks that the
 * image is non-null, and hands both with the chosen sound to the warnings fragment's static
 * onClusterSoundSelected. The View passed to onClick is ignored; the image given at construction
 * is the one passed on.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import nl.talririx.controllers.fragments.evnotro.EvnoTroWarningsFragment;

import app.device.one.AlarmSounds;

public final class ClusterClickListener implements View.OnClickListener {
    // Selects which cluster sound this instance applies.
    public final int kind;
    /**
     * Must be an ImageView. It is the image given to the fragment, which need not be the view that
     * was clicked.
     */
    public final Object image;
    /**
     * Must be an EvnoTroWarningsFragment.
     */
    public final Object fragment;

    public ClusterClickListener(int kind, Object image, Object fragment) {
        this.kind = kind;
        this.image = image;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                EvnoTroWarningsFragment evnoTroWarningsFragment = (EvnoTroWarningsFragment) this.fragment;
                ImageView imageView = (ImageView) this.image;
                // Throws an IllegalStateException labelled "this" if the image is null, before the
                // fragment is called.
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(imageView, "this");
                EvnoTroWarningsFragment.onClusterSoundSelected(evnoTroWarningsFragment, imageView, AlarmSounds.CLUSTER_A);
                return;
            case 1:
                EvnoTroWarningsFragment evnoTroWarningsFragment2 = (EvnoTroWarningsFragment) this.fragment;
                ImageView imageView2 = (ImageView) this.image;
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(imageView2, "this");
                // Kind 1 maps to CLUSTER_D; the kind numbers are not positions in the sound names.
                EvnoTroWarningsFragment.onClusterSoundSelected(evnoTroWarningsFragment2, imageView2, AlarmSounds.CLUSTER_D);
                return;
            case 2:
                EvnoTroWarningsFragment evnoTroWarningsFragment3 = (EvnoTroWarningsFragment) this.fragment;
                ImageView imageView3 = (ImageView) this.image;
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(imageView3, "this");
                EvnoTroWarningsFragment.onClusterSoundSelected(evnoTroWarningsFragment3, imageView3, AlarmSounds.CLUSTER_F);
                return;
            case 3:
                EvnoTroWarningsFragment evnoTroWarningsFragment4 = (EvnoTroWarningsFragment) this.fragment;
                ImageView imageView4 = (ImageView) this.image;
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(imageView4, "this");
                EvnoTroWarningsFragment.onClusterSoundSelected(evnoTroWarningsFragment4, imageView4, AlarmSounds.CLUSTER_G);
                return;
            // Any kind outside 0 to 3 falls through here and throws a NullPointerException.
            default:
                throw null;
        }
    }
}
