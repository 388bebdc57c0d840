/*
 * Fades the exit animator's view out as the mirror of FadeInUpdateListener: alpha is 1 minus the
 * animated fraction. A fraction of 0.25 gives 0.75, and the end gives 0.
 */
package app.alerts.map.internal;

import android.animation.ValueAnimator;

import nl.talririx.views.alerts.v2.map.MapAlertView.ExitAnimatorFactory;

public final class FadeOutUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
	public final ExitAnimatorFactory owner;

	public FadeOutUpdateListener(ExitAnimatorFactory owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onAnimationUpdate(ValueAnimator valueAnimator)
	{
		owner.view.setAlpha(1 - valueAnimator.getAnimatedFraction());
	}
}
