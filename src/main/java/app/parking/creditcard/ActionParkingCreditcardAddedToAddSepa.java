/*
 * Navigation directions from the credit-card-added screen to the add-SEPA screen, carrying one
 * payment id. The navigation component reads the action id and the argument bundle, and two
 * instances are equal exactly when their ids are equal.
 */
package app.parking.creditcard;

import android.os.Bundle;

import com.vtrafic.app.R;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

public final class ActionParkingCreditcardAddedToAddSepa implements NavDirections {
  public final String paymentId;

  public ActionParkingCreditcardAddedToAddSepa(String paymentId) {
    this.paymentId = paymentId;
  }

  public int getActionId() {
    return R.id.action_parkingCreditcardAddedFragment_to_parkingAddSepaFragment;
  }

  public Bundle getArguments() {
    Bundle bundle = new Bundle();
    // A null id is still put under the key, so the bundle then holds the key with a null value.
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
  ActionParkingCreditcardAddedToAddSepa that = (ActionParkingCreditcardAddedToAddSepa) object;
  return Intrinsics.areEqual((Object) this.paymentId, (Object) that.paymentId);
  }

  @Override
  public int hashCode() {
    int result = 0;
    // Starting from 0, the result is just the id's hash, or 0 for a null id. This matches equals,
    // which treats two null ids as equal.
    result = 31 * result + (paymentId != null ? paymentId.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ActionParkingCreditcardAddedFragmentToParkingAddSepaFragment(paymentId=" + paymentId +
        ")";
  }
}
