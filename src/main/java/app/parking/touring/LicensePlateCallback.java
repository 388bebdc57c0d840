package app.parking.touring;

import nl.talririx.controllers.activities.parking.touring.Parking4411ActivityOld;
import nl.talririx.controllers.fragments.parking.touring.Parking4411SelectLicensePlateFragment;
import nl.talririx.services.parking.model.common.Parking4411LicensePlate;

import s0.o;
import s0.v.c.l;

/**
 * Handles the result of choosing a plate. The pending selection is cleared first. Success closes
 * the activity; failure refreshes the list so the user can choose again.
 */
public final class LicensePlateCallback extends l implements s0.v.b.l<Boolean, o> {
  public final Parking4411ActivityOld activity;
  public final Parking4411SelectLicensePlateFragment fragment;

  public LicensePlateCallback(Parking4411ActivityOld parking4411ActivityOld, Parking4411SelectLicensePlateFragment parking4411SelectLicensePlateFragment, Parking4411LicensePlate parking4411LicensePlate) {
    super(1);
    this.activity = parking4411ActivityOld;
    this.fragment = parking4411SelectLicensePlateFragment;
  }

  @Override
  public o invoke(Boolean bool) {
    this.fragment.selectedLicensePlate = null;
    if (bool.booleanValue()) {
      this.activity.finish();
    } else {
      this.fragment.updateLicensePlateListItems();
    }
    return o.a;
  }
}
