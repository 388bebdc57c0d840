/*
 * Holds the six registration strings passed as navigation arguments and rebuilds them from a
 * Bundle. fromBundle reads each key in a fixed order and hands the values to the constructor. The
 * constructor rejects nulls again, so every instance ends up with six non-null fields. equals,
 * hashCode and toString all walk the fields in that same order and treat the object as a value:
 * two instances with equal strings are equal and hash alike.
 */
package app.register.args;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterReceiveNewsFragmentArgs implements androidx.navigation.NavArgs {
    public final String email;
    public final String firstName;
    public final String lastName;
    public final String countryPrefix;
    public final String phoneNumber;
    public final String password;

    /**
     * Checks the parameters in declaration order and assigns the fields only when all six are
     * non-null. The first null one makes Kotlin's parameter check throw a NullPointerException
     * naming it, and no field is set.
     */
    public RegisterReceiveNewsFragmentArgs(String email, String firstName, String lastName, String countryPrefix, String phoneNumber, String password) {
        if (email == null) {
            Intrinsics.checkNotNullParameter(null, "email");
            throw null;
        } else if (firstName == null) {
            Intrinsics.checkNotNullParameter(null, "firstName");
            throw null;
        } else if (lastName == null) {
            Intrinsics.checkNotNullParameter(null, "lastName");
            throw null;
        } else if (countryPrefix == null) {
            Intrinsics.checkNotNullParameter(null, "countryPrefix");
            throw null;
        } else if (phoneNumber == null) {
            Intrinsics.checkNotNullParameter(null, "phoneNumber");
            throw null;
        } else if (password != null) {
            this.email = email;
            this.firstName = firstName;
            this.lastName = lastName;
            this.countryPrefix = countryPrefix;
            this.phoneNumber = phoneNumber;
            this.password = password;
        } else {
            Intrinsics.checkNotNullParameter(null, "password");
            throw null;
        }
    }

    /**
     * Reads the keys in the order email, firstName, lastName, countryPrefix, phoneNumber,
     * password, each nested inside the success branch of the one before, so the first failing key
     * decides the exception. A null bundle fails the Kotlin parameter check. A missing key and a
     * key stored with a null value each throw IllegalArgumentException, with different messages.
     * For example, a bundle with email and firstName but no lastName throws the lastName "missing"
     * message, even if later keys are also absent.
     */
    public static final RegisterReceiveNewsFragmentArgs fromBundle(Bundle bundle) {
        if (bundle == null) {
            Intrinsics.checkNotNullParameter(null, "bundle");
            throw null;
        } else if (!bundle.containsKey("email")) {
            throw new IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue");
        } else if (bundle.getString("email") != null) {
            String email = bundle.getString("email");
            if (!bundle.containsKey("firstName")) {
                throw new IllegalArgumentException("Required argument \"firstName\" is missing and does not have an android:defaultValue");
            } else if (bundle.getString("firstName") != null) {
                String firstName = bundle.getString("firstName");
                if (!bundle.containsKey("lastName")) {
                    throw new IllegalArgumentException("Required argument \"lastName\" is missing and does not have an android:defaultValue");
                } else if (bundle.getString("lastName") != null) {
                    String lastName = bundle.getString("lastName");
                    if (!bundle.containsKey("countryPrefix")) {
                        throw new IllegalArgumentException("Required argument \"countryPrefix\" is missing and does not have an android:defaultValue");
                    } else if (bundle.getString("countryPrefix") != null) {
                        String countryPrefix = bundle.getString("countryPrefix");
                        if (!bundle.containsKey("phoneNumber")) {
                            throw new IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue");
                        } else if (bundle.getString("phoneNumber") != null) {
                            String phoneNumber = bundle.getString("phoneNumber");
                            if (!bundle.containsKey("password")) {
                                throw new IllegalArgumentException("Required argument \"password\" is missing and does not have an android:defaultValue");
                            } else if (bundle.getString("password") != null) {
                                // Reached only when all six values are non-null, so the
                                // constructor's own null checks pass.
                                return new RegisterReceiveNewsFragmentArgs(email, firstName, lastName, countryPrefix, phoneNumber, bundle.getString("password"));
                            } else {
                                throw new IllegalArgumentException("Argument \"password\" is marked as non-null but was passed a null value.");
                            }
                        } else {
                            throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
                        }
                    } else {
                        throw new IllegalArgumentException("Argument \"countryPrefix\" is marked as non-null but was passed a null value.");
                    }
                } else {
                    throw new IllegalArgumentException("Argument \"lastName\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new IllegalArgumentException("Argument \"firstName\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
        }
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference returns true at once. Otherwise the other object must be this class
        // and all six fields must match under Intrinsics.areEqual, which compares with equals and
        // treats two nulls as equal; a null or other-type argument returns false.
        if (this != obj) {
            if (obj instanceof RegisterReceiveNewsFragmentArgs) {
                RegisterReceiveNewsFragmentArgs registerReceiveNewsFragmentArgs = (RegisterReceiveNewsFragmentArgs) obj;
                if (Intrinsics.areEqual(this.email, registerReceiveNewsFragmentArgs.email) && Intrinsics.areEqual(this.firstName, registerReceiveNewsFragmentArgs.firstName) && Intrinsics.areEqual(this.lastName, registerReceiveNewsFragmentArgs.lastName) && Intrinsics.areEqual(this.countryPrefix, registerReceiveNewsFragmentArgs.countryPrefix) && Intrinsics.areEqual(this.phoneNumber, registerReceiveNewsFragmentArgs.phoneNumber) && Intrinsics.areEqual(this.password, registerReceiveNewsFragmentArgs.password)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Uses the usual 31-multiplier scheme: result = ((((h(email)*31 + h(firstName))*31 +
     * h(lastName))*31 + h(countryPrefix))*31 + h(phoneNumber))*31 + h(password). A null field
     * counts as 0 and int overflow simply wraps. Objects equal under equals therefore get equal
     * hashes, as HashMap and HashSet require.
     */
    @Override
    public int hashCode() {
        String email = this.email;
        int passwordHash = 0;
        int emailHash = (email != null ? email.hashCode() : 0) * 31;
        String firstName = this.firstName;
        int firstNameHash = (emailHash + (firstName != null ? firstName.hashCode() : 0)) * 31;
        String lastName = this.lastName;
        int lastNameHash = (firstNameHash + (lastName != null ? lastName.hashCode() : 0)) * 31;
        String countryPrefix = this.countryPrefix;
        int countryPrefixHash = (lastNameHash + (countryPrefix != null ? countryPrefix.hashCode() : 0)) * 31;
        String phoneNumber = this.phoneNumber;
        int phoneNumberHash = (countryPrefixHash + (phoneNumber != null ? phoneNumber.hashCode() : 0)) * 31;
        String password = this.password;
        if (password != null) {
            passwordHash = password.hashCode();
        }
        return phoneNumberHash + passwordHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder().append("RegisterReceiveNewsFragmentArgs(email=");
        builder.append(this.email);
        builder.append(", firstName=");
        builder.append(this.firstName);
        builder.append(", lastName=");
        builder.append(this.lastName);
        builder.append(", countryPrefix=");
        builder.append(this.countryPrefix);
        builder.append(", phoneNumber=");
        builder.append(this.phoneNumber);
        builder.append(", password=");
        return builder.append(this.password).append(")").toString();
    }
}
