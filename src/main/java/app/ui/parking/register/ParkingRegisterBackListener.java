/*
 * Click listener that sends a tap to the parking register activity's onBackPressed, so the toolbar
 * or button back acts like the system back key.
 */
package app.ui.parking.register;

import android.view.View;

import nl.talririx.controllers.activities.parking.register.ParkingRegisterActivity;

/**
 * Navigates back in the parking register activity when clicked
 */
public final class ParkingRegisterBackListener
  implements View.OnClickListener
{
  public final ParkingRegisterActivity activity;
  
  public ParkingRegisterBackListener(ParkingRegisterActivity paramParkingRegisterActivity)
  {
    activity = paramParkingRegisterActivity;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    activity.onBackPressed();
  }
}
