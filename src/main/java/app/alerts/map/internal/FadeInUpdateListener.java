/*
 * Fades the enter animator's view in by setting its alpha to the animator's fraction. Alpha
 * therefore runs from 0 to 1 whatever values the animator itself animates; halfway gives 0.5.
 */
package app.alerts.map.internal;

import android.animation.ValueAnimator;

import nl.talririx.views.alerts.v2.map.MapAlertView.EnterAnimatorFactory;

public final class FadeInUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
	public final EnterAnimatorFactory owner;

	public FadeInUpdateListener(EnterAnimatorFactory owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onAnimationUpdate(ValueAnimator valueAnimator)
	{
		owner.view.setAlpha(valueAnimator.getAnimatedFraction());
	}
}
