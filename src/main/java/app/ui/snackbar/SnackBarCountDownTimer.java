/*
 * Counts down and, when the countdown ends, hides the snackbar with a 100 ms animation that fades
 * it to fully transparent while sliding it down by its own height and slowing toward the end.
 * SnackBarHideRunnable then takes it out of the layout. Ticks do nothing; only the finish matters.
 */
package app.ui.snackbar;

import android.os.CountDownTimer;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;

import nl.talririx.fmcore.views.snackbars.CustomActionSnackBar;

public final class SnackBarCountDownTimer extends CountDownTimer {
  public final CustomActionSnackBar snackBar;

  public SnackBarCountDownTimer(
      CustomActionSnackBar snackBar, int durationMillis, long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.snackBar = snackBar;
  }

  @Override
  public void onTick(long millisUntilFinished) {}

  @Override
  public void onFinish() {
    ViewPropertyAnimator animator = snackBar.animate();
    animator.alpha(0f);
    animator.translationY(snackBar.getHeight());
    animator.setDuration(100L);
    animator.setInterpolator(new DecelerateInterpolator());

    animator.withEndAction(new SnackBarHideRunnable(snackBar));
    animator.start();
  }
}
