package app.ui.button;

import s0.v.b.a;

/**
 * Wraps the stored action so it can be posted as a Runnable.
 */
public final class InvokeActionRunnable implements Runnable {
  public final a action;

  public InvokeActionRunnable(a action) {
    this.action = action;
  }

  @Override
  public void run() {
    action.invoke();
  }
}
