/*
 * Wraps a Kotlin function with no arguments as a Runnable that calls it and discards its result.
 */
package app.ui.button;

import kotlin.jvm.functions.Function0;

public final class InvokeActionRunnable implements Runnable {
  public final Function0 action;

  public InvokeActionRunnable(Function0 action) {
    this.action = action;
  }

  @Override
  public void run() {
    action.invoke();
  }
}
