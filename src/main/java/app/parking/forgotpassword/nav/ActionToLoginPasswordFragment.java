/*
 * Describes the navigation step from the new-password screen to the login-password screen,
 * carrying the phone number as its only argument. NavController reads getActionId to find the
 * destination and getArguments to fill its bundle. equals and hashCode compare by phone number, so
 * two directions with the same number count as equal.
 */
package app.parking.forgotpassword.nav;

import android.os.Bundle;

import com.vtrafic.app.R;

import androidx.navigation.NavDirections;
import kotlin.jvm.internal.Intrinsics;

public final class ActionToLoginPasswordFragment
  implements NavDirections
{
  public final String phoneNumber;
  
  public ActionToLoginPasswordFragment(String phoneNumber)
  {
    this.phoneNumber = phoneNumber;
  }
  
  @Override
  public Bundle getArguments()
  {
    Bundle bundle = new Bundle();
    // The key "phoneNumber" must match the name under which the destination reads its argument.
    bundle.putString("phoneNumber", this.phoneNumber);
    return bundle;
  }
  
  @Override
  public int getActionId()
  {
    return R.id.action_parkingOnboardingForgotPasswordNewPasswordFragment_to_parkingOnboardingLoginPasswordFragment;
  }
  
  @Override
  public boolean equals(Object object)
  {
    return (this == object) || (((object instanceof ActionToLoginPasswordFragment)) && (Intrinsics.areEqual((Object)this.phoneNumber, (Object)((ActionToLoginPasswordFragment)object).phoneNumber)));
  }
  
  @Override
  public int hashCode()
  {
    // A null phone number hashes to 0, in line with equals, which treats two nulls as equal.
    String str = this.phoneNumber;
    int i;
    if (str != null) {
      i = str.hashCode();
    } else {
      i = 0;
    }
    return i;
  }
  
  @Override
  public String toString()
  {
    StringBuilder builder = new StringBuilder("ActionParkingOnboardingForgotPasswordNewPasswordFragmentToParkingOnboardingLoginPasswordFragment(phoneNumber=");
    builder.append(this.phoneNumber);
    builder.append(")");
    return builder.toString();
  }
}
