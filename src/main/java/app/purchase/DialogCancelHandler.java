/*
 * Kotlin-style one-argument function that cancels whatever confirmation dialog it is given, used
 * as a dialog button action. It holds no state, so the single shared INSTANCE serves every caller.
 */
package app.purchase;

import app.dialog.confirmation.ConfirmationDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DialogCancelHandler extends Lambda<Unit> implements Function1<ConfirmationDialog, Unit> {
    public static final DialogCancelHandler INSTANCE = new DialogCancelHandler();

    public DialogCancelHandler() {
        super(1);
    }

    @Override
    public Unit invoke(ConfirmationDialog confirmationDialog) {
        // A null dialog is rejected by the Kotlin parameter check below, which throws before the
        // trailing throw is reached.
        if (confirmationDialog != null) {
            confirmationDialog.cancel();
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(null, "dialog");
        throw null;
    }
}
