/*
 * Shared dialog button listener that cancels its dialog on any click, whichever button index was
 * pressed.
 */
package app.ui.parking.dialogs;

import android.content.DialogInterface;

/**
 * Cancels the dialog when clicked
 */
public final class CancelDialogListener
  implements DialogInterface.OnClickListener
{
  public static final CancelDialogListener instance = new CancelDialogListener();
  
  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.cancel();
  }
}
