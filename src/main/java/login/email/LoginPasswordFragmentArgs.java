/*
 * Parses the password screen's required email argument from the navigation bundle that
 * ActionLoginEmailToPassword fills under the key "email". Unlike the email screen's optional flag,
 * this argument has no default, and both construction and parsing refuse null.
 */
package login.email;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class LoginPasswordFragmentArgs implements NavArgs {

    public final String email;

    public LoginPasswordFragmentArgs(String email) {
        Intrinsics.checkParameterIsNotNull(email, "email");
        this.email = email;
    }

    /**
     * Throws IllegalArgumentException in two separate cases: when the key is absent, and when the
     * key is present but holds null. Only a non-null string produces an instance.
     */
    public static final LoginPasswordFragmentArgs fromBundle(Bundle bundle) {
        String email;
        Intrinsics.checkParameterIsNotNull(bundle, "bundle");
        // The class loader is set before reading so that any unparcelling during the read uses
        // this app's classes.
        bundle.setClassLoader(LoginPasswordFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("email")) {
            email = bundle.getString("email");
            if (email == null) {
                throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue");
        }
        return new LoginPasswordFragmentArgs(email);
    }

    /**
     * Equality and hashCode both depend only on the email string.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof LoginPasswordFragmentArgs) && Intrinsics.areEqual(this.email, ((LoginPasswordFragmentArgs) obj).email);
        }
        return true;
    }

    @Override
    public int hashCode() {
        String email = this.email;
        if (email != null) {
            return email.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "LoginPasswordFragmentArgs(email=" + this.email + ")";
    }
}
