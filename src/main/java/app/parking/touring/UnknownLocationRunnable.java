/*
 * Shows the unknown-location error text on the session details fragment when the location it was
 * given is null, and hides it otherwise.
 */
package app.parking.touring;

import android.widget.TextView;

import nl.talririx.R;
import nl.talririx.controllers.fragments.parking.touring.Parking4411ActiveSessionDetailsFragment;
import nl.talririx.services.parking.model.common.Parking4411Location;

public final class UnknownLocationRunnable implements Runnable {
  public final Parking4411Location location;
  public final Parking4411ActiveSessionDetailsFragment fragment;

  public UnknownLocationRunnable(Parking4411ActiveSessionDetailsFragment parking4411ActiveSessionDetailsFragment, Parking4411Location parking4411Location) {
    this.fragment = parking4411ActiveSessionDetailsFragment;
    this.location = parking4411Location;
  }

  @Override
  public final void run() {
    TextView unknownLocationError = (TextView) this.fragment.findCachedView(R.id.unknownLocationError);
    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(unknownLocationError, "unknownLocationError");
    // 0 is View.VISIBLE and 8 is View.GONE, so the hidden error takes no layout space. The
    // location checked is the one fixed at construction.
    unknownLocationError.setVisibility(this.location == null ? 0 : 8);
  }
}
