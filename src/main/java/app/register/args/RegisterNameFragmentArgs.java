/*
 * Unpacks the email and password the name step needs. fromBundle requires both keys to be present
 * and non-null and throws IllegalArgumentException naming the offending argument otherwise, so the
 * fragment never receives a partial set. equals, hashCode and toString treat the two strings as
 * the object's identity.
 */
package app.register.args;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterNameFragmentArgs implements NavArgs {

    public final String email;

    public final String password;

    public RegisterNameFragmentArgs(String email, String password) {
        this.email = email;
        this.password = password;
    }

    /**
     * Checks run in a fixed order: email present, email non-null, password present, password
     * non-null. For example, a Bundle with email "x" and no password key fails at the third check
     * with the missing-password message.
     */
    public static final RegisterNameFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(RegisterNameFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("email")) {
            throw new IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue");
        } else if (bundle.getString("email") != null) {
            String email = bundle.getString("email");
            if (bundle.containsKey("password")) {
                String password = bundle.getString("password");
                if (password != null) {
                    return new RegisterNameFragmentArgs(email, password);
                }
                throw new IllegalArgumentException("Argument \"password\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Required argument \"password\" is missing and does not have an android:defaultValue");
        } else {
            throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RegisterNameFragmentArgs) {
                RegisterNameFragmentArgs registerNameFragmentArgs = (RegisterNameFragmentArgs) obj;
                // Both strings must match under null-tolerant comparison.
                if (!Intrinsics.areEqual(this.email, registerNameFragmentArgs.email) || !Intrinsics.areEqual(this.password, registerNameFragmentArgs.password)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String email = this.email;
        int i = 0;
        // With only email "a" set the result is 97 * 31 = 3007; with only password "a" set it is
        // 97.
        int hashCode = (email != null ? email.hashCode() : 0) * 31;
        String password = this.password;
        if (password != null) {
            i = password.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RegisterNameFragmentArgs(email=");
        sb.append(this.email);
        sb.append(", password=");
        sb.append(this.password);
        sb.append(")");
        return sb.toString();
    }
}
