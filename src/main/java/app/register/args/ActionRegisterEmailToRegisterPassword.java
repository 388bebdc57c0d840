/*
 * Carries only the email from the email step to the password step. getActionId names the
 * navigation action, and getArguments puts the email under the key "email" for the destination to
 * read. equals, hashCode and toString depend on that single field, so two actions holding equal
 * emails are interchangeable.
 */
package app.register.args;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.vtrafic.app.R;

import kotlin.jvm.internal.Intrinsics;

public final class ActionRegisterEmailToRegisterPassword implements NavDirections {

    public final String email;

    public ActionRegisterEmailToRegisterPassword(String email) {
        this.email = email;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // A null email is stored under the key as null instead of being left out.
        bundle.putString("email", this.email);
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_registerEmailFragment_to_registerPasswordFragment;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            // Equality is the null-tolerant comparison of email alone; two actions with null
            // emails are equal.
            if (!(o instanceof ActionRegisterEmailToRegisterPassword) || !Intrinsics.areEqual(this.email, ((ActionRegisterEmailToRegisterPassword) o).email)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String email = this.email;
        // The hash is the email's own hash, and 0 when email is null, which keeps it consistent
        // with equals.
        if (email != null) {
            return email.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ActionRegisterEmailFragmentToRegisterPasswordFragment(email=");
        sb.append(this.email);
        sb.append(")");
        return sb.toString();
    }
}
