/*
 * Carries six registration strings to the destination of the action
 * R.id.action_registerCodeFragment_to_registerReceiveNewsFragment. The navigation component asks
 * getActionId which action to follow and getArguments for the Bundle the destination reads back by
 * key. Fields are final and set once in the constructor. equals, hashCode and toString cover the
 * same six fields, so two instances holding equal strings compare equal and hash alike.
 */
package app.register.args;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.vtrafic.app.R;

import kotlin.jvm.internal.Intrinsics;

public final class ActionRegisterCodeToReceiveNews implements NavDirections {

    public final String email;

    public final String firstName;

    public final String lastName;

    public final String countryPrefix;

    public final String phoneNumber;

    public final String password;

    /**
     * Parameters arrive in the same order as the fields are declared, and each one, including
     * null, is stored as given.
     */
    public ActionRegisterCodeToReceiveNews(String email, String firstName, String lastName, String countryPrefix, String phoneNumber, String password) {
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
        this.countryPrefix = countryPrefix;
        this.phoneNumber = phoneNumber;
        this.password = password;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("email", this.email);
        bundle.putString("firstName", this.firstName);
        bundle.putString("lastName", this.lastName);
        bundle.putString("countryPrefix", this.countryPrefix);
        bundle.putString("phoneNumber", this.phoneNumber);
        bundle.putString("password", this.password);
        return bundle;
    }

    @Override
    public int getActionId() {
        // Only the action's resource id is returned; the navigation graph decides which
        // destination that action opens.
        return R.id.action_registerCodeFragment_to_registerReceiveNewsFragment;
    }

    @Override
    public boolean equals(Object o) {
        // The same reference short-circuits to true. Otherwise the other object must be this type,
        // and every field must match, with Intrinsics.areEqual treating two nulls as equal.
        if (this != o) {
            if (!(o instanceof ActionRegisterCodeToReceiveNews)) {
                return false;
            }
            ActionRegisterCodeToReceiveNews other = (ActionRegisterCodeToReceiveNews) o;
            if (!Intrinsics.areEqual(this.email, other.email) || !Intrinsics.areEqual(this.firstName, other.firstName) || !Intrinsics.areEqual(this.lastName, other.lastName) || !Intrinsics.areEqual(this.countryPrefix, other.countryPrefix) || !Intrinsics.areEqual(this.phoneNumber, other.phoneNumber) || !Intrinsics.areEqual(this.password, other.password)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        String email = this.email;
        int i = 0;
        // Fields are folded in declaration order by multiplying by 31 before each add, and a null
        // field adds 0. For example, with only password "a" set, every earlier term is 0, so the
        // result is 97. Overflow wraps silently as int arithmetic.
        int hashCode = (email != null ? email.hashCode() : 0) * 31;
        String firstName = this.firstName;
        int hashCode2 = (hashCode + (firstName != null ? firstName.hashCode() : 0)) * 31;
        String lastName = this.lastName;
        int hashCode3 = (hashCode2 + (lastName != null ? lastName.hashCode() : 0)) * 31;
        String countryPrefix = this.countryPrefix;
        int hashCode4 = (hashCode3 + (countryPrefix != null ? countryPrefix.hashCode() : 0)) * 31;
        String phoneNumber = this.phoneNumber;
        int hashCode5 = (hashCode4 + (phoneNumber != null ? phoneNumber.hashCode() : 0)) * 31;
        String password = this.password;
        if (password != null) {
            i = password.hashCode();
        }
        return hashCode5 + i;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The label differs from the class name, so look for this label in log output.
        sb.append("ActionRegisterCodeFragmentToRegisterReceiveNewsFragment(email=");
        sb.append(this.email);
        sb.append(", firstName=");
        sb.append(this.firstName);
        sb.append(", lastName=");
        sb.append(this.lastName);
        sb.append(", countryPrefix=");
        sb.append(this.countryPrefix);
        sb.append(", phoneNumber=");
        sb.append(this.phoneNumber);
        sb.append(", password=");
        sb.append(this.password);
        sb.append(")");
        return sb.toString();
    }
}
