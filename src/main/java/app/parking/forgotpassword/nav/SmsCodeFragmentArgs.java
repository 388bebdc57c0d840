/*
 * Rebuilds the SMS-code screen's single phone-number argument from the bundle that
 * ActionToSmsCodeFragment fills, and compares and prints it like a value.
 */
package app.parking.forgotpassword.nav;

import android.os.Bundle;

import androidx.navigation.NavArgs;
import kotlin.jvm.internal.Intrinsics;

public final class SmsCodeFragmentArgs
  implements NavArgs
{
  public final String phoneNumber;
  
  public SmsCodeFragmentArgs(String phoneNumber)
  {
    this.phoneNumber = phoneNumber;
  }
  
  public static final SmsCodeFragmentArgs fromBundle(Bundle bundle)
  {
    // Sets the class loader before reading, so the bundle can unparcel with this app's classes.
    bundle.setClassLoader(SmsCodeFragmentArgs.class.getClassLoader());
    // A missing key and a null value throw with different IllegalArgumentException messages, so
    // the message shows which case happened.
    if (bundle.containsKey("phoneNumber"))
    {
      String phone = bundle.getString("phoneNumber");
      if (phone != null) {
        return new SmsCodeFragmentArgs(phone);
      }
      throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
    }
    throw new IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue");
  }
  
  @Override
  public boolean equals(Object object)
  {
    if (this != object) {
      if ((object instanceof SmsCodeFragmentArgs))
      {
        SmsCodeFragmentArgs other = (SmsCodeFragmentArgs)object;
        // Null-safe comparison: two instances with null phone numbers are equal, and hashCode
        // gives both 0.
        if (Intrinsics.areEqual((Object)this.phoneNumber, (Object)other.phoneNumber)) {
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
    return i;
  }
  
  @Override
  public String toString()
  {
    StringBuilder builder = new StringBuilder("ParkingOnboardingForgotPasswordSmsCodeFragmentArgs(phoneNumber=");
    builder.append(this.phoneNumber);
    builder.append(")");
    return builder.toString();
  }
}
