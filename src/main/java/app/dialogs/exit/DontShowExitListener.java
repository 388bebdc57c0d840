/*
 * Handles the exit dialog's "don't show" checkbox by storing the inverse of its state as the
 * confirmExit preference.
 */
package app.dialogs.exit;

import android.content.Context;
import android.content.DialogInterface;

import app.alerts.PreferenceKeys;
import app.utils.LoggerProvider;

public final class DontShowExitListener implements DialogInterface.OnMultiChoiceClickListener {
    public final Context context;

    public DontShowExitListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which, boolean isChecked) {
        PreferenceKeys.confirmExit.set(this.context, !isChecked);
        // Only checking the box logs an analytics event; unchecking it just sets confirmExit back
        // to true.
        if (isChecked) {
            LoggerProvider.INSTANCE.logFlurryEventNoParams("I - Geen afsluit pop-up");
        }
    }
}
