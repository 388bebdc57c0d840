/*
 * Parses the reset-password screen's required argument, the email that
 * ActionLoginPasswordToResetPassword stores under "loginEmailReset". Construction and parsing both
 * refuse null, so every built instance carries a non-null email string.
 */
package login.email;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class LoginResetPasswordFragmentArgs implements NavArgs {

    public final String loginEmailReset;

    public LoginResetPasswordFragmentArgs(String loginEmailReset) {
        Intrinsics.checkParameterIsNotNull(loginEmailReset, "loginEmailReset");
        this.loginEmailReset = loginEmailReset;
    }

    public static final LoginResetPasswordFragmentArgs fromBundle(Bundle bundle) {
        String loginEmailReset;
        Intrinsics.checkParameterIsNotNull(bundle, "bundle");
        // The class loader is set before reading so that any unparcelling during the read uses
        // this app's classes.
        bundle.setClassLoader(LoginResetPasswordFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("loginEmailReset")) {
            loginEmailReset = bundle.getString("loginEmailReset");
            if (loginEmailReset == null) {
                throw new IllegalArgumentException("Argument \"loginEmailReset\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"loginEmailReset\" is missing and does not have an android:defaultValue");
        }
        return new LoginResetPasswordFragmentArgs(loginEmailReset);
    }

    /**
     * Compares by email only, which keeps it consistent with hashCode.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof LoginResetPasswordFragmentArgs) && Intrinsics.areEqual(this.loginEmailReset, ((LoginResetPasswordFragmentArgs) obj).loginEmailReset);
        }
        return true;
    }

    @Override
    public int hashCode() {
        String loginEmailReset = this.loginEmailReset;
        if (loginEmailReset != null) {
            return loginEmailReset.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "LoginResetPasswordFragmentArgs(loginEmailReset=" + this.loginEmailReset + ")";
    }
}
