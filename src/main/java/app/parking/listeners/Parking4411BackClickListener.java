/*
 * Forwards a click on the attached view to Parking4411Activity.onBackPressed, so the tap behaves
 * exactly like the system back button.
 */
package app.parking.listeners;

import android.view.View;

import nl.talririx.controllers.activities.parking.Parking4411Activity;

public final class Parking4411BackClickListener implements View.OnClickListener {
  public Parking4411BackClickListener(Parking4411Activity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.onBackPressed();
  }

  public final Parking4411Activity activity;
}
