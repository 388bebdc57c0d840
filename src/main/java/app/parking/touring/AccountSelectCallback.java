/*
 * Handles the outcome of selecting a customer account. It clears the fragment's in-progress
 * customer and, only on failure, rebuilds the customer list items. The customer passed to the
 * constructor is not kept.
 */
package app.parking.touring;

import nl.talririx.controllers.fragments.parking.touring.Parking4411SelectAccountFragment;
import nl.talririx.services.parking.model.common.Parking4411Customer;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class AccountSelectCallback extends Lambda<Unit> implements kotlin.jvm.functions.Function1<Boolean, Unit> {
  public final Parking4411SelectAccountFragment fragment;

  public AccountSelectCallback(Parking4411SelectAccountFragment parking4411SelectAccountFragment, Parking4411Customer parking4411Customer) {
    super(1);
    this.fragment = parking4411SelectAccountFragment;
  }

  @Override
  public Unit invoke(Boolean success) {
    // This is cleared on both outcomes, before the list is rebuilt on failure.
    this.fragment.processCustomer = null;
    if (!success.booleanValue()) {
      this.fragment.updateCustomerListItems();
    }
    return Unit.INSTANCE;
  }
}
