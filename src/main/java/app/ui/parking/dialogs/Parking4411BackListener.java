/*
 * Click listener that sends a tap on its view to the old parking activity's onBackPressed, so the
 * on-screen button acts like the system back key.
 */
package app.ui.parking.dialogs;

import android.view.View;

import nl.talririx.controllers.activities.parking.touring.Parking4411ActivityOld;

/**
 * Navigates back in the 4411 activity when clicked
 */
public final class Parking4411BackListener
  implements View.OnClickListener
{
  public final Parking4411ActivityOld activity;
  
  public Parking4411BackListener(Parking4411ActivityOld paramParking4411ActivityOld, String paramString, boolean paramBoolean)
  {
    activity = paramParking4411ActivityOld;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    activity.onBackPressed();
  }
}
