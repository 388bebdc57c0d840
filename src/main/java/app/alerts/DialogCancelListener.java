package app.alerts;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

/**
 * Runs an action when the dialog is cancelled.
 */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final Function0<?> action;

    public DialogCancelListener(Function0<?> action) {
        this.action = action;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        action.invoke();
    }
}
