/*
 * Navigation directions from the parking payment screen to the add-SEPA screen, carrying a payment
 * id in the argument bundle; two instances are equal when their ids are equal, nulls included.
 */
package app.parking.creditcard;

import android.os.Bundle;

import com.vtrafic.app.R;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

public final class ActionParkingPaymentToAddSepa implements NavDirections {
  public final String paymentId;

  public ActionParkingPaymentToAddSepa(String paymentId) {
    this.paymentId = paymentId;
  }

  public int getActionId() {
    return R.id.action_parkingPaymentFragment_to_parkingAddSepaFragment;
  }

  public Bundle getArguments() {
    Bundle bundle = new Bundle();
    // A null id is still put under the key, so the bundle holds the key with a null value.
    bundle.putString("paymentId", this.paymentId);
    return bundle;
  }

  public boolean equals(Object object) {
    if (this == object) {
      return true;
  }
  if (object == null || getClass() != object.getClass()) {
      return false;
  }
  ActionParkingPaymentToAddSepa that = (ActionParkingPaymentToAddSepa) object;
  return Intrinsics.areEqual((Object) this.paymentId, (Object) that.paymentId);
  }

  @Override
  public int hashCode() {
    int result = 0;
    // The hash is the id's hash, or 0 for a null id, in line with equals.
    result = 31 * result + (paymentId != null ? paymentId.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ActionParkingPaymentFragmentToParkingAddSepaFragment(paymentId=" + paymentId + ")";
  }
}
