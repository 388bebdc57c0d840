/*
 * Single shared instance for a dialog button. Each click first cancels the dialog, then records an
 * analytics event through AppUtils with one parameter, action set to cancel.
 */
package app.ui.parking.dialogs;

import android.content.DialogInterface;

import app.utils.AppUtils;

import nl.talririx.fmcore.data.model.StringParam;

/**
 * Cancels the Parking 4411 not logged in dialog and logs the cancel action
 */
public final class NotLoggedInDialogListener
  implements DialogInterface.OnClickListener
{
  public static final NotLoggedInDialogListener instance = new NotLoggedInDialogListener();
  
  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.cancel();
    AppUtils.logFlurryEventWithParams("parking4411 - not logged in dialog action", new StringParam[] { new StringParam("action", "cancel") });
  }
}
