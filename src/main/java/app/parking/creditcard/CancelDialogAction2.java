/*
 * A no-argument function that cancels the given confirmation dialog and returns Unit, so it can be
 * passed where Kotlin expects a () -> Unit.
 */
package app.parking.creditcard;

import app.dialog.confirmation.ConfirmationDialog;

public final class CancelDialogAction2 extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
  public final ConfirmationDialog dialog;

  @Override
  public kotlin.Unit invoke() {
    dialog.cancel();
    return kotlin.Unit.INSTANCE;
  }

  public CancelDialogAction2(ConfirmationDialog dialog) {
    super(0);
    this.dialog = dialog;
  }
}
