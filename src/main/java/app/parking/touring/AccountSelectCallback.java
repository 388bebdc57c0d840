package app.parking.touring;

import nl.talririx.controllers.fragments.parking.touring.Parking4411SelectAccountFragment;
import nl.talririx.services.parking.model.common.Parking4411Customer;

import s0.o;
import s0.v.c.l;

/**
 * Handles an account selection result. The selection is always cleared, and the list is rebuilt
 * only when the result is false.
 */
public final class AccountSelectCallback extends l implements s0.v.b.l<Boolean, o> {
  public final Parking4411SelectAccountFragment fragment;

  public AccountSelectCallback(Parking4411SelectAccountFragment parking4411SelectAccountFragment, Parking4411Customer parking4411Customer) {
    super(1);
    this.fragment = parking4411SelectAccountFragment;
  }

  @Override
  public o invoke(Boolean bool) {
    this.fragment.selectedCustomer = null;
    if (!bool.booleanValue()) {
      this.fragment.updateCustomerListItems();
    }
    return o.a;
  }
}
