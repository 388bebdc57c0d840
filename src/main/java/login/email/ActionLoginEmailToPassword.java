/*
 * Describes the navigation step from the email screen to the password screen, with the entered
 * email as its only argument. getArguments stores the email under the key "email", and
 * LoginPasswordFragmentArgs.fromBundle reads that same key back, so the two strings must stay
 * identical.
 */
package login.email;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.vtrafic.app.R;

import kotlin.jvm.internal.Intrinsics;

public final class ActionLoginEmailToPassword implements NavDirections {

    public final String email;

    /**
     * Rejects a null email, so the argument bundle is never built with a null value.
     */
    public ActionLoginEmailToPassword(String email) {
        Intrinsics.checkParameterIsNotNull(email, "email");
        this.email = email;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("email", this.email);
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_loginEmailFragment_to_loginPasswordFragment;
    }

    /**
     * Equal when it is the same instance, or another instance whose email compares equal; hashCode
     * uses the same field, so equal actions hash alike.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ActionLoginEmailToPassword) && Intrinsics.areEqual(this.email, ((ActionLoginEmailToPassword) obj).email);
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
        return "ActionLoginEmailFragmentToLoginPasswordFragment(email=" + this.email + ")";
    }
}
