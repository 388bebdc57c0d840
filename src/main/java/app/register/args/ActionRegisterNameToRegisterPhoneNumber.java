/*
 * Passes email, password, first name and last name from the name step to the phone-number step as
 * a navigation action. getArguments writes each under its field name, and getActionId names the
 * action in the navigation graph. equals and hashCode treat the four strings as the object's whole
 * identity.
 */
package app.register.args;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.vtrafic.app.R;

import kotlin.jvm.internal.Intrinsics;

public final class ActionRegisterNameToRegisterPhoneNumber implements NavDirections {

    public final String email;

    public final String firstName;

    public final String lastName;

    public final String password;

    /**
     * The parameter order (email, password, firstName, lastName) differs from the order the fields
     * are declared in. Every parameter is a String, so swapping two of them at a call site still
     * compiles and silently sends the wrong value.
     */
    public ActionRegisterNameToRegisterPhoneNumber(String email, String password, String firstName, String lastName) {
        this.email = email;
        this.password = password;
        this.firstName = firstName;
        this.lastName = lastName;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Keys must match the argument names the destination reads, and null values are stored as
        // null.
        bundle.putString("email", this.email);
        bundle.putString("password", this.password);
        bundle.putString("firstName", this.firstName);
        bundle.putString("lastName", this.lastName);
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_registerNameFragment_to_registerPhoneNumberFragment;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof ActionRegisterNameToRegisterPhoneNumber)) {
                return false;
            }
            ActionRegisterNameToRegisterPhoneNumber other = (ActionRegisterNameToRegisterPhoneNumber) o;
            // Each of the four fields must match under null-tolerant comparison. The order of the
            // checks only affects how early a mismatch returns false.
            if (!Intrinsics.areEqual(this.email, other.email) || !Intrinsics.areEqual(this.password, other.password) || !Intrinsics.areEqual(this.firstName, other.firstName) || !Intrinsics.areEqual(this.lastName, other.lastName)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        String email = this.email;
        int i = 0;
        // Fields are hashed in constructor order, multiplying by 31 before each add, with null
        // adding 0. For example, with only lastName "a" set the result is 97; with only firstName
        // "a" it is 97 * 31 = 3007.
        int hashCode = (email != null ? email.hashCode() : 0) * 31;
        String password = this.password;
        int hashCode2 = (hashCode + (password != null ? password.hashCode() : 0)) * 31;
        String firstName = this.firstName;
        int hashCode3 = (hashCode2 + (firstName != null ? firstName.hashCode() : 0)) * 31;
        String lastName = this.lastName;
        if (lastName != null) {
            i = lastName.hashCode();
        }
        return hashCode3 + i;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ActionRegisterNameFragmentToRegisterPhoneNumberFragment(email=");
        sb.append(this.email);
        sb.append(", password=");
        sb.append(this.password);
        sb.append(", firstName=");
        sb.append(this.firstName);
        sb.append(", lastName=");
        sb.append(this.lastName);
        sb.append(")");
        return sb.toString();
    }
}
