/*
 * Links a click on the attached view to ParkingLoginActivity.onBackPressed, so tapping it behaves
 * the same as pressing the system back key.
 */
package app.parking.login.listeners;

import android.view.View;

import nl.talririx.controllers.activities.parking.login.ParkingLoginActivity;

public final class ParkingLoginBackClickListener implements View.OnClickListener {
  public ParkingLoginBackClickListener(ParkingLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.onBackPressed();
  }

  public final ParkingLoginActivity activity;
}
