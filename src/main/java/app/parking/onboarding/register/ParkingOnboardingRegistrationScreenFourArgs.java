/*
 * Holds the fourth registration screen's two navigation arguments, a phone number and a
 * verification code, and rebuilds them from a bundle. Both arguments are required: the constructor
 * rejects a null number, and fromBundle rejects a missing entry or a null number.
 */
package app.parking.onboarding.register;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class ParkingOnboardingRegistrationScreenFourArgs implements NavArgs {
  public final String phoneNumber;

  public final int verificationCode;

  public ParkingOnboardingRegistrationScreenFourArgs(String phoneNumber, int verificationCode) {
    if (phoneNumber == null) {
      Intrinsics.checkNotNullParameter(null, "phoneNumber");
      throw null;
    }
    this.phoneNumber = phoneNumber;
    this.verificationCode = verificationCode;
  }

  public static final ParkingOnboardingRegistrationScreenFourArgs fromBundle(Bundle bundle) {
    if (bundle == null) {
      Intrinsics.checkNotNullParameter(null, "bundle");
      throw null;
    }
    // Setting the class loader before any read lets the bundle unparcel its contents with this
    // app's classes.
    bundle.setClassLoader(ParkingOnboardingRegistrationScreenFourArgs.class.getClassLoader());
    String phoneNumber;
    if (bundle.containsKey("phoneNumber")) {
      phoneNumber = bundle.getString("phoneNumber");
      // getString returns null both for a stored null and for a non-string value under the key,
      // and both cases are rejected.
      if (phoneNumber == null) {
        throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue");
    }
    int verificationCode;
    if (bundle.containsKey("verificationCode")) {
      // The key is checked first because getInt returns 0 for a missing key, which would otherwise
      // pass as a valid code.
      verificationCode = bundle.getInt("verificationCode");
    } else {
      throw new IllegalArgumentException("Required argument \"verificationCode\" is missing and does not have an android:defaultValue");
    }
    return new ParkingOnboardingRegistrationScreenFourArgs(phoneNumber, verificationCode);
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    ParkingOnboardingRegistrationScreenFourArgs that = (ParkingOnboardingRegistrationScreenFourArgs) object;
    // This comparison is null-safe, although the constructor never lets a null number through.
    if (phoneNumber != null ? !phoneNumber.equals(that.phoneNumber) : that.phoneNumber != null) {
      return false;
    }
    if (verificationCode != that.verificationCode) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 0;
    result = 31 * result + (phoneNumber != null ? phoneNumber.hashCode() : 0);
    // Example: for phone "12" the hash starts at "12".hashCode() = 1569, and 31 * 1569 + code with
    // code 5 gives 48644.
    result = 31 * result + verificationCode;
    return result;
  }

  @Override
  public String toString() {
    return "ParkingOnboardingRegistrationScreenFourFragmentArgs(" + "phoneNumber=" + phoneNumber + ", " + "verificationCode=" + verificationCode + ")";
  }
}
