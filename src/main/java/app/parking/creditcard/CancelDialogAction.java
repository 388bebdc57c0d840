/*
 * Wraps one confirmation dialog in a no-argument callback, so that running the callback later
 * cancels that dialog and returns Unit.
 */
package app.parking.creditcard;

import app.dialog.confirmation.ConfirmationDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CancelDialogAction extends Lambda<Unit> implements Function0<Unit> {
    public final ConfirmationDialog dialog;

    public CancelDialogAction(ConfirmationDialog confirmationDialog) {
        super(0);
        this.dialog = confirmationDialog;
    }

    @Override
    public Unit invoke() {
        this.dialog.cancel();
        return Unit.INSTANCE;
    }
}
