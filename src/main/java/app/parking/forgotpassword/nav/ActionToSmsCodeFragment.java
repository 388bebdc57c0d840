/*
 * Describes the navigation step from the phone-number screen to the SMS-code screen, carrying the
 * phone number. PhoneNumberSendCallback builds one once the server accepts the number.
 * SmsCodeFragmentArgs.fromBundle later reads the "phoneNumber" key back and throws on a null
 * value, so a null number passed here fails on the destination side.
 */
package app.parking.forgotpassword.nav;

import android.os.Bundle;

import com.vtrafic.app.R;

import androidx.navigation.NavDirections;
import kotlin.jvm.internal.Intrinsics;

public final class ActionToSmsCodeFragment
  implements NavDirections
{
  public final String phoneNumber;
  
  public ActionToSmsCodeFragment(String phoneNumber)
  {
    this.phoneNumber = phoneNumber;
  }
  
  @Override
  public Bundle getArguments()
  {
    Bundle bundle = new Bundle();
    // The key name must match the one SmsCodeFragmentArgs reads.
    bundle.putString("phoneNumber", this.phoneNumber);
    return bundle;
  }
  
  @Override
  public int getActionId()
  {
    return R.id.action_parkingOnboardingForgotPasswordPhonenumberFragment_to_parkingOnboardingForgotPasswordSmsCodeFragment;
  }
  
  @Override
  public boolean equals(Object object)
  {
    return (this == object) || (((object instanceof ActionToSmsCodeFragment)) && (Intrinsics.areEqual((Object)this.phoneNumber, (Object)((ActionToSmsCodeFragment)object).phoneNumber)));
  }
  
  @Override
  public int hashCode()
  {
    // Null hashes to 0, consistent with the null-safe equals.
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
    StringBuilder builder = new StringBuilder("ActionParkingOnboardingForgotPasswordPhonenumberFragmentToParkingOnboardingForgotPasswordSmsCodeFragment(phoneNumber=");
    builder.append(this.phoneNumber);
    builder.append(")");
    return builder.toString();
  }
}
