/*
 * Logs an analytics event when the parking details dialog is cancelled, through one shared
 * instance that holds no state.
 */
package app.dialog.parking;

import android.content.DialogInterface;

import app.utils.LoggerProvider;

public final class CancelListener implements DialogInterface.OnCancelListener {
    public static final CancelListener canceledListener = new CancelListener();

    @Override
    public final void onCancel(DialogInterface dialog) {
        LoggerProvider.AppUtils.logFlurryEventNoParams("parking guidance - parking details - canceled");
    }
}
