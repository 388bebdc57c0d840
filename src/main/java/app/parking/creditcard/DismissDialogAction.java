/*
 * Stateless confirmation-dialog callback that only dismisses the dialog it receives. Because it
 * holds no fields, the shared INSTANCE can serve any number of dialogs.
 */
package app.parking.creditcard;

import app.dialog.confirmation.ConfirmationDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogAction extends Lambda<Unit> implements Function1<ConfirmationDialog, Unit> {
    public static final DismissDialogAction INSTANCE = new DismissDialogAction();

    public DismissDialogAction() {
        super(1);
    }

    @Override
    public Unit invoke(ConfirmationDialog dialog) {
        dismissDialog(dialog);
        return Unit.INSTANCE;
    }

    public final void dismissDialog(ConfirmationDialog spannableConfirmationDialog) {
        // A null dialog is rejected with a thrown exception rather than ignored.
        if (spannableConfirmationDialog == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        spannableConfirmationDialog.dismiss();
    }
}
