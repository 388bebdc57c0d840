/*
 * Finishes hiding a snackbar: sets it to GONE so it takes no layout space, then cancels its
 * countdown timer if one is set, so no countdown keeps running for a hidden snackbar.
 */
package app.ui.snackbar;

import android.os.CountDownTimer;
import android.view.View;

import nl.talririx.fmcore.views.snackbars.CustomActionSnackBar;

public final class SnackBarHideRunnable implements Runnable {
  public final CustomActionSnackBar snackBar;

  public SnackBarHideRunnable(CustomActionSnackBar snackBar) {
    this.snackBar = snackBar;
  }

  @Override
  public final void run() {
    snackBar.setVisibility(View.GONE);
    CountDownTimer countDownTimer = snackBar.countDownTimer;
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
  }
}
