/*
 * Leaves the exit animator's view fully hidden once the hide animation ends or is canceled: moved
 * up by its height including shadow, gone, transparent, and unable to take clicks or focus. Both
 * callbacks run the same repeatable steps, so running both on a cancel leaves the same state.
 */
package app.alerts.map.internal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import nl.talririx.views.alerts.v2.map.MapAlertView.ExitAnimatorFactory;

public final class HideAnimatorListener extends AnimatorListenerAdapter
{
	public final ExitAnimatorFactory owner;

	public HideAnimatorListener(ExitAnimatorFactory owner)
	{
		super();
		this.owner = owner;
	}

	@Override
	public void onAnimationCancel(Animator animation)
	{
		owner.view.setTranslationY(-owner.view.heightWithShadow);
		owner.view.setVisibility(View.GONE);
		owner.view.setAlpha(0f);
		owner.view.setClickable(false);
		owner.view.setFocusable(false);
		owner.view.postInvalidate();
	}

	@Override
	public void onAnimationEnd(Animator animation)
	{
		owner.view.setTranslationY(-owner.view.heightWithShadow);
		owner.view.setVisibility(View.GONE);
		owner.view.setAlpha(0f);
		owner.view.setClickable(false);
		owner.view.setFocusable(false);
		owner.view.postInvalidate();
	}
}
