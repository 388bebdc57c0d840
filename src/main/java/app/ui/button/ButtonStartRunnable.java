/*
 * Puts a MultiButton into its loading state by starting the loader animation, blanking the label
 * and disabling the button until it is reset.
 */
package app.ui.button;

import nl.talririx.fmcore.views.button.MultiButton;

public final class ButtonStartRunnable implements Runnable {
  public final MultiButton button;
  public ButtonStartRunnable(MultiButton button) {
    this.button = button;
  }

  @Override
  public final void run() {
    button.loaderAnimator.start();
    button.setText("");
    button.setEnabled(false);
  }
}
