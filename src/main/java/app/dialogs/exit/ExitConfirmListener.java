/*
 * Exit button handler that logs an analytics event naming the exit dialog as the cause, clears the
 * shared service flag, then broadcasts the close-app intent.
 */
package app.dialogs.exit;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.vtrafic.app.R;

import app.utils.LoggerProvider;

import nl.talririx.fmcore.data.model.StringParam;
import nl.talririx.services.base.TalririxBaseService;

public final class ExitConfirmListener implements DialogInterface.OnClickListener {
    public final Context context;

    public ExitConfirmListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        LoggerProvider.INSTANCE.logFlurryEventWithParams("app - closed", new StringParam[]{new StringParam("Closed_by", "Exit dialog")});
        // The flag is cleared before the broadcast, so anything reacting to the intent already
        // sees keepRunning as false.
        TalririxBaseService.keepRunning = false;
        this.context.sendBroadcast(new Intent(this.context.getString(R.string.intent_close_app)));
    }
}
