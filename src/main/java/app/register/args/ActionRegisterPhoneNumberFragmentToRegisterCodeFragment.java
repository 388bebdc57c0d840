/*
 * Immutable navigation direction from the phone-number step to the code step, carrying seven
 * registration strings plus an int code. The constructor rejects a null for any string, and
 * getArguments writes every field into a Bundle under its own field name. getActionId returns the
 * action resource, and equals, hashCode and toString all cover the eight fields in the same order.
 */
package app.register.args;

import android.os.Bundle;

import com.vtrafic.app.R;

public final class ActionRegisterPhoneNumberFragmentToRegisterCodeFragment implements androidx.navigation.NavDirections {
    /**
     * The code is a primitive, so it takes no null check and equals compares it with ==.
     */
    public final int code;
    public final String countryLanguage;
    public final String countryPrefix;
    public final String email;
    public final String firstName;
    public final String lastName;
    public final String password;
    public final String phoneNumber;

    /**
     * Strings are checked in parameter order, and the first null found is reported by
     * Intrinsics.checkNotNullParameter, which throws; no field is assigned unless every string
     * passed.
     */
    public ActionRegisterPhoneNumberFragmentToRegisterCodeFragment(String email, String password, String firstName, String lastName, String countryPrefix, String phoneNumber, String countryLanguage, int code) {
        if (email == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "email");
            throw null;
        } else if (password == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "password");
            throw null;
        } else if (firstName == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "firstName");
            throw null;
        } else if (lastName == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "lastName");
            throw null;
        } else if (countryPrefix == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "countryPrefix");
            throw null;
        } else if (phoneNumber == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "phoneNumber");
            throw null;
        } else if (countryLanguage != null) {
            this.email = email;
            this.password = password;
            this.firstName = firstName;
            this.lastName = lastName;
            this.countryPrefix = countryPrefix;
            this.phoneNumber = phoneNumber;
            this.countryLanguage = countryLanguage;
            this.code = code;
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "countryLanguage");
            throw null;
        }
    }

    @Override
    public Bundle getArguments() {
        // A new Bundle is built on each call, so a caller can change the returned Bundle without
        // touching this object; the keys match the field names so the receiving side reads them
        // back by the same names.
        Bundle bundle = new Bundle();
        bundle.putString("email", this.email);
        bundle.putString("password", this.password);
        bundle.putString("firstName", this.firstName);
        bundle.putString("lastName", this.lastName);
        bundle.putString("countryPrefix", this.countryPrefix);
        bundle.putString("phoneNumber", this.phoneNumber);
        bundle.putString("countryLanguage", this.countryLanguage);
        // The code is stored with putInt, so the receiving side has to read it with getInt rather
        // than getString.
        bundle.putInt("code", this.code);
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_registerPhoneNumberFragment_to_registerCodeFragment;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionRegisterPhoneNumberFragmentToRegisterCodeFragment)) {
            return false;
        }
        ActionRegisterPhoneNumberFragmentToRegisterCodeFragment registerCodeFragment = (ActionRegisterPhoneNumberFragmentToRegisterCodeFragment) obj;
        // Strings are compared with Intrinsics.areEqual, which treats two nulls as equal and
        // otherwise uses equals; the int code is compared last.
        return kotlin.jvm.internal.Intrinsics.areEqual((Object) this.email, (Object) registerCodeFragment.email) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.password, (Object) registerCodeFragment.password) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.firstName, (Object) registerCodeFragment.firstName) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.lastName, (Object) registerCodeFragment.lastName) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.countryPrefix, (Object) registerCodeFragment.countryPrefix) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.phoneNumber, (Object) registerCodeFragment.phoneNumber) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.countryLanguage, (Object) registerCodeFragment.countryLanguage) && this.code == registerCodeFragment.code;
    }

    @Override
    public int hashCode() {
        String email = this.email;
        int i = 0;
        // Each step multiplies the running total by 31 before adding the next field's hash, using
        // 0 for a null string; with all seven string hashes 0 and code 4, every step stays 0 and
        // the result is (0+0)*31+4 = 4.
        int hashCode = (email != null ? email.hashCode() : 0) * 31;
        String password = this.password;
        int hashCode2 = 31 * (hashCode + (password != null ? password.hashCode() : 0));
        String firstName = this.firstName;
        int hashCode3 = 31 * (hashCode2 + (firstName != null ? firstName.hashCode() : 0));
        String lastName = this.lastName;
        int hashCode4 = 31 * (hashCode3 + (lastName != null ? lastName.hashCode() : 0));
        String countryPrefix = this.countryPrefix;
        int hashCode5 = 31 * (hashCode4 + (countryPrefix != null ? countryPrefix.hashCode() : 0));
        String phoneNumber = this.phoneNumber;
        int hashCode6 = 31 * (hashCode5 + (phoneNumber != null ? phoneNumber.hashCode() : 0));
        String countryLanguage = this.countryLanguage;
        if (countryLanguage != null) {
            i = countryLanguage.hashCode();
        }
        // The int code is added after the final multiply, so two directions whose strings match
        // and whose codes are 4 and 5 get hashes that differ by exactly 1.
        return ((hashCode6 + i) * 31) + this.code;
    }

    @Override
    public String toString() {
        // Fields appear in constructor-parameter order, the same order equals and hashCode use.
        StringBuilder builder = new StringBuilder("ActionRegisterPhoneNumberFragmentToRegisterCodeFragment(email=");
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
