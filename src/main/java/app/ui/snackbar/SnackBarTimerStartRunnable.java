/*
 * Starts the snackbar's countdown timer when run, if one is set, and does nothing otherwise; each
 * start runs the full countdown again.
 */
package app.ui.snackbar;

import android.os.CountDownTimer;

import nl.talririx.fmcore.views.snackbars.CustomActionSnackBar;

public final class SnackBarTimerStartRunnable implements Runnable {
  public final CustomActionSnackBar snackBar;

  public SnackBarTimerStartRunnable(CustomActionSnackBar snackBar) {
    this.snackBar = snackBar;
  }

  @Override
  public final void run() {
    CountDownTimer countDownTimer = snackBar.countDownTimer;
    if (countDownTimer != null) {
      countDownTimer.start();
    }
  }
}
