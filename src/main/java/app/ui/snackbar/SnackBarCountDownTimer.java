package app.ui.snackbar;

import android.os.CountDownTimer;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;

import nl.talririx.fmcore.views.snackbars.CustomActionSnackBar;

public final class SnackBarCountDownTimer extends CountDownTimer {
  public final CustomActionSnackBar snackBar;

  public SnackBarCountDownTimer(
      CustomActionSnackBar snackBar, int binding, long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.snackBar = snackBar;
  }

  @Override
  public void onTick(long p0) {}

  @Override
  public void onFinish() {
    // Slides the snackbar down by its own height while fading out over 100 ms, then hides it.
    ViewPropertyAnimator owner = snackBar.animate();
    owner.alpha(0f);
    owner.translationY(snackBar.getHeight());
    owner.setDuration(100L);
    owner.setInterpolator(new DecelerateInterpolator());

    Runnable action = new SnackBarHideRunnable(snackBar);
    owner.withEndAction(action);
    owner.start();
  }
}
