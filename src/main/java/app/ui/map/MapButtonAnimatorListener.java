package app.ui.map;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import nl.talririx.controllers.fragments.base.map.BaseMapFragment;
import nl.talririx.views.parking.Parking4411MapButton;

/**
 * Prepares the side buttons when their animation starts.
 */
public class MapButtonAnimatorListener extends AnimatorListenerAdapter {

    public final BaseMapFragment fragment;

    public MapButtonAnimatorListener(BaseMapFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Show the map buttons before animating them
     *
     * @param animation The animation that is starting
     */
    @Override
    public void onAnimationStart(Animator animation) {
        // Made visible first so the animation can be seen.
        fragment.sideButtonsContainer.setVisibility(View.VISIBLE);
        Parking4411MapButton parkingButton = fragment.parkingButton;

        // Update the parking button unless the buttons are hidden
        if (parkingButton != null && !fragment.hideButtons) {
            // Skipped while hideButtons is set, and skipped when there is no parking button.
            parkingButton.setUserHasStoppedDriving(true);
        }
    }
}
