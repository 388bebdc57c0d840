/*
 * Starts the MultiButton's progress animator when run, so that start can be deferred as a
 * Runnable.
 */
package app.ui.button;

import nl.talririx.fmcore.views.button.MultiButton;

public final class ButtonAnimStartRunnable implements Runnable {
  public final MultiButton button;
  public ButtonAnimStartRunnable(MultiButton button) {
    this.button = button;
  }

  @Override
  public final void run() {
    button.progressAnimator.start();
  }
}
