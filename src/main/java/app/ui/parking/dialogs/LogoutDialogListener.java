/*
 * Dialog button listener for the old parking screen. A click cancels the dialog, then asks the
 * parking service, obtained from the stored context, to log out the current user. The local
 * callback it passes finishes the parking activity once the service reports back.
 */
package app.ui.parking.dialogs;

import android.content.Context;
import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import nl.talririx.controllers.activities.parking.touring.Parking4411ActivityOld;
import nl.talririx.services.parking.Parking4411Service;

public final class LogoutDialogListener
  implements DialogInterface.OnClickListener
{
  public final Parking4411ActivityOld parkingActivity;
  public final Context context;
  
  public LogoutDialogListener(Parking4411ActivityOld paramParking4411ActivityOld, Context paramContext)
  {
    parkingActivity = paramParking4411ActivityOld;
    context = paramContext;
  }
  
  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // The dialog is dismissed before logout starts, so it is gone even while the logout is still
    // running.
    paramDialogInterface.cancel();
    // Closes the activity once the user has been logged out
    final class LogoutCallback
      extends Lambda<Unit>
      implements Function1<Boolean, Unit>
    {
      LogoutCallback()
      {
        super(1);
      }
      
      @Override
      public Unit invoke(Boolean paramBoolean)
      {
        // The Boolean outcome is not checked: the activity finishes whatever value the service
        // passes back.
        parkingActivity.finish();
        return Unit.INSTANCE;
      }
    }
    ((Parking4411Service)Parking4411Service.Companion.getInstance(context)).logoutCurrentUser(new LogoutCallback());
  }
}
