/*
 * Makes a click on the attached view call ParkingActivity.onBackPressed, so the tap acts the same
 * as the system back key.
 */
package app.parking.listeners;

import android.view.View;

import nl.talririx.controllers.activities.parking.ParkingActivity;

public final class ParkingBackClickListener implements View.OnClickListener {
  public ParkingBackClickListener(ParkingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.onBackPressed();
  }

  public final ParkingActivity activity;
}
