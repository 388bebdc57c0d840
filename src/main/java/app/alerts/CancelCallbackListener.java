package app.alerts;

import android.app.Dialog;
import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs a dialog's action when the dialog is cancelled (back key or a tap outside), as if its
 * button had been pressed.
 */
public final class CancelCallbackListener implements DialogInterface.OnCancelListener {
    public final Dialog dialog;
    public final Function1<? super Dialog, Unit> action;

    public CancelCallbackListener(Dialog dialog, Function1<? super Dialog, Unit> action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        action.invoke(dialog);
    }
}
