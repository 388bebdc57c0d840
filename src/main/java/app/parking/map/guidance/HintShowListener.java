/*
 * Counterpart to HintHideListener for showing the hint view: it becomes VISIBLE when the animation
 * starts, and a cancelled show snaps translationY to 0 rather than leaving it partway.
 */
package app.parking.map.guidance;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import nl.talririx.views.parking.guidance.ParkingGuidanceHintView;

public final class HintShowListener extends AnimatorListenerAdapter {
	public final ParkingGuidanceHintView view;

	public HintShowListener(ParkingGuidanceHintView view) {
		this.view = view;
	}

	@Override
	public void onAnimationCancel(Animator animator) {
		this.view.setTranslationY(0.0F);
	}

	@Override
	public void onAnimationStart(Animator animator) {
		this.view.setVisibility(View.VISIBLE);
	}
}
