/*
 * Rebuilds the new-password screen's typed arguments from the navigation bundle that
 * ActionToNewPasswordFragment fills. fromBundle checks each required key and throws
 * IllegalArgumentException rather than letting a default slip through. equals, hashCode and
 * toString compare and print both fields.
 */
package app.parking.forgotpassword.nav;

import android.os.Bundle;

import androidx.navigation.NavArgs;
import kotlin.jvm.internal.Intrinsics;

public final class NewPasswordFragmentArgs
  implements NavArgs
{
  public final String phoneNumber;
  public final int verificationCode;
  
  public NewPasswordFragmentArgs(String phoneNumber, int verificationCode)
  {
    this.phoneNumber = phoneNumber;
    this.verificationCode = verificationCode;
  }
  
  public static final NewPasswordFragmentArgs fromBundle(Bundle bundle)
  {
    // Setting the class loader before any read lets the bundle unparcel its contents with this
    // app's classes.
    bundle.setClassLoader(NewPasswordFragmentArgs.class.getClassLoader());
    // The phone number is checked first, so a bundle missing both keys reports phoneNumber.
    if (!bundle.containsKey("phoneNumber")) {
      throw new IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue");
    }
    String phone = bundle.getString("phoneNumber");
    // A key that is present with a null value is rejected separately from a missing key.
    if (phone == null) {
      throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
    }
    // containsKey is needed because getInt returns 0 for a missing key, which could not be told
    // apart from a real code of 0.
    if (bundle.containsKey("verificationCode")) {
      return new NewPasswordFragmentArgs(phone, bundle.getInt("verificationCode"));
    }
    throw new IllegalArgumentException("Required argument \"verificationCode\" is missing and does not have an android:defaultValue");
  }
  
  @Override
  public boolean equals(Object object)
  {
    if (this != object) {
      if ((object instanceof NewPasswordFragmentArgs))
      {
        NewPasswordFragmentArgs other = (NewPasswordFragmentArgs)object;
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
    // Uses the same 31 * phone hash + code scheme as ActionToNewPasswordFragment; a null phone
    // with code 42 hashes to 42.
    return i * 31 + this.verificationCode;
  }
  
  @Override
  public String toString()
  {
    StringBuilder builder = new StringBuilder("ParkingOnboardingForgotPasswordNewPasswordFragmentArgs(phoneNumber=");
    builder.append(this.phoneNumber);
    builder.append(", verificationCode=");
    builder.append(this.verificationCode);
    builder.append(")");
    return builder.toString();
  }
}
