/*
 * Handles the outcome of choosing a licence plate. It clears the fragment's selected plate, then
 * closes the activity on success or refreshes the plate list on failure. The plate passed to the
 * constructor is not kept.
 */
package app.parking.touring;

import nl.talririx.controllers.activities.parking.touring.Parking4411ActivityOld;
import nl.talririx.controllers.fragments.parking.touring.Parking4411SelectLicensePlateFragment;
import nl.talririx.services.parking.model.common.Parking4411LicensePlate;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class LicensePlateCallback extends Lambda<Unit> implements kotlin.jvm.functions.Function1<Boolean, Unit> {
  public final Parking4411ActivityOld activity;
  public final Parking4411SelectLicensePlateFragment fragment;

  public LicensePlateCallback(Parking4411ActivityOld parking4411ActivityOld, Parking4411SelectLicensePlateFragment parking4411SelectLicensePlateFragment, Parking4411LicensePlate parking4411LicensePlate) {
    super(1);
    this.activity = parking4411ActivityOld;
    this.fragment = parking4411SelectLicensePlateFragment;
  }

  @Override
  public Unit invoke(Boolean success) {
    // The selection is cleared on both outcomes, before the branch runs.
    this.fragment.selectedLicensePlate = null;
    // Unboxing means a null Boolean would throw here.
    if (success.booleanValue()) {
      this.activity.finish();
    } else {
      this.fragment.updateLicensePlateListItems();
    }
    return Unit.INSTANCE;
  }
}
