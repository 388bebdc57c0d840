package app.parking.creditcard;

import app.dialog.confirmation.ConfirmationDialog;

/**
 * Cancels the held dialog each time it is invoked and returns s0.o.a.
 */
public final class CancelDialogAction2 extends s0.v.c.l implements s0.v.b.a<s0.o> {
  public final ConfirmationDialog dialog;

  @Override
  public s0.o invoke() {
    dialog.cancel();
    return s0.o.a;
  }

  public CancelDialogAction2(ConfirmationDialog dialog) {
    super(0);
    this.dialog = dialog;
  }
}
