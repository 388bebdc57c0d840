/*
 * Describes the navigation step from the SMS-code screen to the new-password screen, bundling the
 * phone number and the checked code for the destination. SmsCodeVerifyCallback builds one after a
 * successful check and hands it to NavController, which reads the action id and the arguments.
 * NewPasswordFragmentArgs.fromBundle reads the same two keys back on the destination side.
 */
package app.parking.forgotpassword.nav;

import android.os.Bundle;

import com.vtrafic.app.R;

import androidx.navigation.NavDirections;
import kotlin.jvm.internal.Intrinsics;

public final class ActionToNewPasswordFragment
  implements NavDirections
{
  public final String phoneNumber;
  public final int verificationCode;
  
  public ActionToNewPasswordFragment(String phoneNumber, int verificationCode)
  {
    this.phoneNumber = phoneNumber;
    this.verificationCode = verificationCode;
  }
  
  @Override
  public Bundle getArguments()
  {
    Bundle bundle = new Bundle();
    bundle.putString("phoneNumber", this.phoneNumber);
    // Stored as an int under "verificationCode", so the reading side must use getInt with the same
    // key.
    bundle.putInt("verificationCode", this.verificationCode);
    return bundle;
  }
  
  @Override
  public int getActionId()
  {
    return R.id.action_parkingOnboardingForgotPasswordSmsCodeFragment_to_parkingOnboardingForgotPasswordNewPasswordFragment;
  }
  
  @Override
  public boolean equals(Object object)
  {
    // Equal only when both the phone number (compared null-safely) and the code match; the same
    // instance is equal at once.
    if (this != object) {
      if ((object instanceof ActionToNewPasswordFragment))
      {
        ActionToNewPasswordFragment other = (ActionToNewPasswordFragment)object;
        if ((Intrinsics.areEqual((Object)this.phoneNumber, (Object)other.phoneNumber)) && (this.verificationCode == other.verificationCode)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }
  
  @Override
  public int hashCode()
  {
    String str = this.phoneNumber;
    int i;
    if (str != null) {
      i = str.hashCode();
    } else {
      i = 0;
    }
    // Combines the fields as 31 * phone hash + code; for a null phone and code 1234 the result is
    // 1234, and int overflow simply wraps.
    return i * 31 + this.verificationCode;
  }
  
  @Override
  public String toString()
  {
    StringBuilder builder = new StringBuilder("ActionParkingOnboardingForgotPasswordSmsCodeFragmentToParkingOnboardingForgotPasswordNewPasswordFragment(phoneNumber=");
    builder.append(this.phoneNumber);
    builder.append(", verificationCode=");
    builder.append(this.verificationCode);
    builder.append(")");
    return builder.toString();
  }
}
