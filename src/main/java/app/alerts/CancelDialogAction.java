package app.alerts;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Dialog button action: closes the dialog, then runs the given action.
 */
public final class CancelDialogAction implements Function1<Dialog, Unit> {
    public final Function0<?> action;

    public CancelDialogAction(Function0<?> action) {
        this.action = action;
    }

    @Override
    public Unit invoke(Dialog dialog) {
        dialog.dismiss();
        action.invoke();
        return Unit.INSTANCE;
    }
}
