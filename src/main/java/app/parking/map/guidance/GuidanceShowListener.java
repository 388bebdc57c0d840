/*
 * Makes the guidance bottom view visible as soon as its slide-in animation starts, so it stays
 * hidden until GuidanceSlideInAction has moved it below its resting place.
 */
package app.parking.map.guidance;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class GuidanceShowListener extends AnimatorListenerAdapter {

	public final GuidanceSlideInAction owner;

	public GuidanceShowListener(GuidanceSlideInAction guidanceSlideInAction) {
		this.owner = guidanceSlideInAction;
	}

	@Override
	public void onAnimationStart(Animator animator) {
		this.owner.view.setVisibility(View.VISIBLE);
	}
}
