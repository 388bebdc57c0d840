/*
 * Typed holder for the single required "email" argument of the password screen. fromBundle
 * rebuilds it from a navigation Bundle and throws IllegalArgumentException when the key is missing
 * or holds null, while the constructor rejects a null email directly. Equality and hashing depend
 * on the email alone.
 */
package app.register.args;

import android.os.Bundle;

public final class RegisterPasswordFragmentArgs implements androidx.navigation.NavArgs {
    public final String email;

    public RegisterPasswordFragmentArgs(String email) {
        if (email != null) {
            this.email = email;
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "email");
            throw null;
        }
    }

    public static final RegisterPasswordFragmentArgs fromBundle(Bundle bundle) {
        if (bundle == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "bundle");
            throw null;
        } else {
            // The class loader is set before any read so the Bundle unparcels its contents with
            // this class's loader.
            bundle.setClassLoader(RegisterPasswordFragmentArgs.class.getClassLoader());
            // A missing key and a key holding null both throw, but with different messages; a
            // Bundle with "email" mapped to null gives the non-null message, not the missing one.
            if (bundle.containsKey("email")) {
                String email = bundle.getString("email");
                if (email != null) {
                    return new RegisterPasswordFragmentArgs(email);
                }
                throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
            } else {
                throw new IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue");
            }
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof RegisterPasswordFragmentArgs) && kotlin.jvm.internal.Intrinsics.areEqual(this.email, ((RegisterPasswordFragmentArgs) obj).email);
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
        StringBuilder builder = new StringBuilder("RegisterPasswordFragmentArgs(email=");
        builder.append(this.email);
        builder.append(")");
        return builder.toString();
    }
}
