/*
 * Typed holder for the four required string arguments of the phone-number screen: email, password,
 * first name and last name. fromBundle reads them from a navigation Bundle in that order, and the
 * constructor checks them for null in the same order. equals, hashCode and toString cover the same
 * four, and the phone validation callback later copies them into the direction toward the code
 * screen.
 */
package app.register.args;

import android.os.Bundle;

public final class RegisterPhoneNumberFragmentArgs implements androidx.navigation.NavArgs {
    public final String email;
    public final String password;
    public final String firstName;
    public final String lastName;

    /**
     * Intrinsics.checkNotNullParameter throws for the first null found, so every constructed
     * instance has all four fields non-null.
     */
    public RegisterPhoneNumberFragmentArgs(String email, String password, String firstName, String lastName) {
        if (email == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "email");
            throw null;
        } else if (password == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "password");
            throw null;
        } else if (firstName == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "firstName");
            throw null;
        } else if (lastName != null) {
            this.email = email;
            this.password = password;
            this.firstName = firstName;
            this.lastName = lastName;
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "lastName");
            throw null;
        }
    }

    public static final RegisterPhoneNumberFragmentArgs fromBundle(Bundle bundle) {
        if (bundle == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "bundle");
            throw null;
        }
        // Setting the class loader first lets the Bundle unparcel with this class's loader before
        // any key is read.
        bundle.setClassLoader(RegisterPhoneNumberFragmentArgs.class.getClassLoader());
        // Checks run key by key and stop at the first problem, so a Bundle missing both "password"
        // and "lastName" reports only password; each key is checked first for absence, then for a
        // null value, with distinct messages.
        if (!bundle.containsKey("email")) {
            throw new IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue");
        }
        String email = bundle.getString("email");
        if (email == null) {
            throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("password")) {
            throw new IllegalArgumentException("Required argument \"password\" is missing and does not have an android:defaultValue");
        }
        String password = bundle.getString("password");
        if (password == null) {
            throw new IllegalArgumentException("Argument \"password\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("firstName")) {
            throw new IllegalArgumentException("Required argument \"firstName\" is missing and does not have an android:defaultValue");
        }
        String firstName = bundle.getString("firstName");
        if (firstName == null) {
            throw new IllegalArgumentException("Argument \"firstName\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("lastName")) {
            throw new IllegalArgumentException("Required argument \"lastName\" is missing and does not have an android:defaultValue");
        }
        String lastName = bundle.getString("lastName");
        if (lastName == null) {
            throw new IllegalArgumentException("Argument \"lastName\" is marked as non-null but was passed a null value.");
        }
        // All four strings are non-null here, so the constructor's own null checks cannot fire.
        return new RegisterPhoneNumberFragmentArgs(email, password, firstName, lastName);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Identity short-circuits to true; otherwise the other object must be this class and
            // all four strings must match through Intrinsics.areEqual, which also counts two nulls
            // as equal.
            return (obj instanceof RegisterPhoneNumberFragmentArgs) && kotlin.jvm.internal.Intrinsics.areEqual(this.email, ((RegisterPhoneNumberFragmentArgs) obj).email) && kotlin.jvm.internal.Intrinsics.areEqual(this.password, ((RegisterPhoneNumberFragmentArgs) obj).password) && kotlin.jvm.internal.Intrinsics.areEqual(this.firstName, ((RegisterPhoneNumberFragmentArgs) obj).firstName) && kotlin.jvm.internal.Intrinsics.areEqual(this.lastName, ((RegisterPhoneNumberFragmentArgs) obj).lastName);
        }
        return true;
    }

    @Override
    public int hashCode() {
        String email = this.email;
        int i = 0;
        // Each field's hash is folded in with a multiplier of 31 and 0 for null; for example
        // hashes 1, 2, 3, 4 give ((1*31+2)*31+3)*31+4 = 31810.
        int hashCode = (email != null ? email.hashCode() : 0) * 31;
        String password = this.password;
        int hashCode2 = 31 * (hashCode + (password != null ? password.hashCode() : 0));
        String firstName = this.firstName;
        int hashCode3 = 31 * (hashCode2 + (firstName != null ? firstName.hashCode() : 0));
        String lastName = this.lastName;
        if (lastName != null) {
            i = lastName.hashCode();
        }
        return hashCode3 + i;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("RegisterPhoneNumberFragmentArgs(email=");
        builder.append(this.email);
        builder.append(", password=");
        builder.append(this.password);
        builder.append(", firstName=");
        builder.append(this.firstName);
        builder.append(", lastName=");
        builder.append(this.lastName);
        builder.append(")");
        return builder.toString();
    }
}
