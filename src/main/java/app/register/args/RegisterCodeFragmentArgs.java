/*
 * Holds the registration details passed to the code-entry screen and rebuilds them from a
 * navigation Bundle. fromBundle requires all seven string arguments, checking them in a fixed
 * order and throwing IllegalArgumentException at the first one that is missing or null, while code
 * is optional with a default of -1. equals, hashCode and toString cover all eight fields, so two
 * instances built from the same arguments are equal and hash alike.
 */
package app.register.args;

import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class RegisterCodeFragmentArgs implements NavArgs {
    /**
     * Every string field is non-null when built by fromBundle, but the public constructor accepts
     * nulls, which equals and hashCode tolerate.
     */
    public final String countryLanguage;
    public final String countryPrefix;
    public final String email;
    public final String firstName;
    public final String lastName;
    public final String password;
    public final String phoneNumber;
    /**
     * Holds -1 when the bundle has no code key; any int stored under that key is taken as it is.
     */
    public final int code;

    /**
     * Assigns the parameters straight to the fields with no checks, so validation happens only on
     * the fromBundle path.
     */
    public RegisterCodeFragmentArgs(String email, String password, String firstName, String lastName, String countryPrefix, String phoneNumber, String countryLanguage, int code) {
        this.email = email;
        this.password = password;
        this.firstName = firstName;
        this.lastName = lastName;
        this.countryPrefix = countryPrefix;
        this.phoneNumber = phoneNumber;
        this.countryLanguage = countryLanguage;
        this.code = code;
    }

    public static final RegisterCodeFragmentArgs fromBundle(Bundle bundle) {
        // This changes the caller's bundle itself, before any key is read from it.
        bundle.setClassLoader(RegisterCodeFragmentArgs.class.getClassLoader());
        // Each argument is checked for presence first and for a null value second, with a
        // different message for each case; email comes first, so a bundle lacking both email and
        // password reports only email.
        if (bundle.containsKey("email")) {
            String email = bundle.getString("email");
            if (email != null) {
                if (bundle.containsKey("password")) {
                    String password = bundle.getString("password");
                    if (password != null) {
                        if (bundle.containsKey("firstName")) {
                            String firstName = bundle.getString("firstName");
                            if (firstName != null) {
                                if (bundle.containsKey("lastName")) {
                                    String lastName = bundle.getString("lastName");
                                    if (lastName != null) {
                                        if (bundle.containsKey("countryPrefix")) {
                                            String countryPrefix = bundle.getString("countryPrefix");
                                            if (countryPrefix != null) {
                                                if (bundle.containsKey("phoneNumber")) {
                                                    String phoneNumber = bundle.getString("phoneNumber");
                                                    if (phoneNumber != null) {
                                                        if (bundle.containsKey("countryLanguage")) {
                                                            String countryLanguage = bundle.getString("countryLanguage");
                                                            if (countryLanguage != null) {
                                                                // code is the only argument with a default: a bundle
                                                                // without it yields -1 instead of an exception, and
                                                                // containsKey alone decides, so a present key always
                                                                // goes through getInt.
                                                                int i = bundle.containsKey("code") ? bundle.getInt("code") : -1;
                                                                return new RegisterCodeFragmentArgs(email, password, firstName, lastName, countryPrefix, phoneNumber, countryLanguage, i);
                                                            }
                                                            // Reached when the key exists but maps to null, as
                                                            // distinct from the missing-key message below it.
                                                            throw new IllegalArgumentException("Argument \"countryLanguage\" is marked as non-null but was passed a null value.");
                                                        }
                                                        throw new IllegalArgumentException("Required argument \"countryLanguage\" is missing and does not have an android:defaultValue");
                                                    }
                                                    throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
                                                }
                                                throw new IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue");
                                            }
                                            throw new IllegalArgumentException("Argument \"countryPrefix\" is marked as non-null but was passed a null value.");
                                        }
                                        throw new IllegalArgumentException("Required argument \"countryPrefix\" is missing and does not have an android:defaultValue");
                                    }
                                    throw new IllegalArgumentException("Argument \"lastName\" is marked as non-null but was passed a null value.");
                                }
                                throw new IllegalArgumentException("Required argument \"lastName\" is missing and does not have an android:defaultValue");
                            }
                            throw new IllegalArgumentException("Argument \"firstName\" is marked as non-null but was passed a null value.");
                        }
                        throw new IllegalArgumentException("Required argument \"firstName\" is missing and does not have an android:defaultValue");
                    }
                    throw new IllegalArgumentException("Argument \"password\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Required argument \"password\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
        }
        // An empty bundle ends here, since email is the first key examined.
        throw new IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue");
    }

    /**
     * Strings are compared with Intrinsics.areEqual, which treats two nulls as equal, and code is
     * compared with ==.
     */
    @Override
    public boolean equals(Object obj) {
        // Identity short-circuits to true; any other type, including null, gives false.
        if (this != obj) {
            if (obj instanceof RegisterCodeFragmentArgs) {
                RegisterCodeFragmentArgs registerCodeFragmentArgs = (RegisterCodeFragmentArgs) obj;
                if (kotlin.jvm.internal.Intrinsics.areEqual((Object) this.email, (Object) registerCodeFragmentArgs.email) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.password, (Object) registerCodeFragmentArgs.password) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.firstName, (Object) registerCodeFragmentArgs.firstName) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.lastName, (Object) registerCodeFragmentArgs.lastName) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.countryPrefix, (Object) registerCodeFragmentArgs.countryPrefix) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.phoneNumber, (Object) registerCodeFragmentArgs.phoneNumber) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.countryLanguage, (Object) registerCodeFragmentArgs.countryLanguage) && this.code == registerCodeFragmentArgs.code) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in the order email, password, firstName, lastName, countryPrefix,
     * phoneNumber, countryLanguage, code, multiplying the running total by 31 before adding each
     * next field, with a null string counting as 0. For example, with all seven strings null and
     * code 5, every step stays 0 and the result is 5.
     */
    @Override
    public int hashCode() {
        String email = this.email;
        int i = 0;
        // Int arithmetic wraps on overflow: with email "a" (hash 97) and the rest null, the total
        // reaches 89581537 after four multiplications and wraps to -1517939649 at the fifth.
        int hashCode = (email != null ? email.hashCode() : 0) * 31;
        String password = this.password;
        int hashCode2 = (hashCode + (password != null ? password.hashCode() : 0)) * 31;
        String firstName = this.firstName;
        int hashCode3 = (hashCode2 + (firstName != null ? firstName.hashCode() : 0)) * 31;
        String lastName = this.lastName;
        int hashCode4 = (hashCode3 + (lastName != null ? lastName.hashCode() : 0)) * 31;
        String countryPrefix = this.countryPrefix;
        int hashCode5 = (hashCode4 + (countryPrefix != null ? countryPrefix.hashCode() : 0)) * 31;
        String phoneNumber = this.phoneNumber;
        int hashCode6 = (hashCode5 + (phoneNumber != null ? phoneNumber.hashCode() : 0)) * 31;
        String countryLanguage = this.countryLanguage;
        // countryLanguage reuses i, which starts at 0, so a null value adds nothing.
        if (countryLanguage != null) {
            i = countryLanguage.hashCode();
        }
        // code is added last, with no further multiplication.
        return ((hashCode6 + i) * 31) + this.code;
    }

    /**
     * Lists every field by name in constructor order, printing null for a null string.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("RegisterCodeFragmentArgs(email=");
        builder.append(this.email);
        builder.append(", password=");
        builder.append(this.password);
        builder.append(", firstName=");
        builder.append(this.firstName);
        builder.append(", lastName=");
        builder.append(this.lastName);
        builder.append(", countryPrefix=");
        builder.append(this.countryPrefix);
        builder.append(", phoneNumber=");
        builder.append(this.phoneNumber);
        builder.append(", countryLanguage=");
        builder.append(this.countryLanguage);
        builder.append(", code=");
        builder.append(this.code);
        builder.append(")");
        return builder.toString();
    }
}
