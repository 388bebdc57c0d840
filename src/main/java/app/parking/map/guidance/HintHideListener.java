/*
 * Finishes hiding the guidance hint view by making it GONE when the animation ends. A cancelled
 * hide also snaps its translationY to minus its measured height, moving it up by its full height,
 * before removal.
 */
package app.parking.map.guidance;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import nl.talririx.views.parking.guidance.ParkingGuidanceHintView;

public final class HintHideListener extends AnimatorListenerAdapter {
	public final ParkingGuidanceHintView view;

	public HintHideListener(ParkingGuidanceHintView view) {
		this.view = view;
	}

	@Override
	public void onAnimationCancel(Animator animator) {
		ParkingGuidanceHintView hintView = this.view;
		hintView.setTranslationY(-((float) hintView.getMeasuredHeight()));
		this.view.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationEnd(Animator animator) {
		this.view.setVisibility(View.GONE);
	}
}
