/*
 * Counterpart of HideAnimatorListener for the enter animation. At the start the view becomes
 * visible, clickable and focusable, so it is shown while it animates in. Whether the animation
 * ends or is canceled, the view settles at translation 0 and full alpha, so an interrupted show
 * never leaves it half-faded.
 */
package app.alerts.map.internal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import nl.talririx.views.alerts.v2.map.MapAlertView.EnterAnimatorFactory;

public final class ShowAnimatorListener extends AnimatorListenerAdapter
{
	public final EnterAnimatorFactory owner;

	public ShowAnimatorListener(EnterAnimatorFactory owner)
	{
		super();
		this.owner = owner;
	}

	@Override
	public void onAnimationStart(Animator animation)
	{
		owner.view.setVisibility(View.VISIBLE);
		owner.view.setClickable(true);
		owner.view.setFocusable(true);
	}

	@Override
	public void onAnimationCancel(Animator animation)
	{
		owner.view.setTranslationY(0f);
		owner.view.setAlpha(1f);
		owner.view.postInvalidate();
	}

	@Override
	public void onAnimationEnd(Animator animation)
	{
		owner.view.setTranslationY(0f);
		owner.view.setAlpha(1f);
		owner.view.postInvalidate();
	}
}
