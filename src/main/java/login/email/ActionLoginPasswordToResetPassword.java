/*
 * Describes the navigation step from the password screen to the reset-password screen, carrying
 * the email under the key "loginEmailReset". LoginResetPasswordFragmentArgs.fromBundle reads that
 * same key and throws if it is missing, so the strings on both sides must match.
 * PasswordResetClickListener builds this action from the password screen's own email argument.
 */
package login.email;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.vtrafic.app.R;

import kotlin.jvm.internal.Intrinsics;

public final class ActionLoginPasswordToResetPassword implements NavDirections {

    public final String loginEmailReset;

    /**
     * Null is rejected at construction, which matches the non-null check on the receiving side.
     */
    public ActionLoginPasswordToResetPassword(String loginEmailReset) {
        Intrinsics.checkParameterIsNotNull(loginEmailReset, "loginEmailReset");
        this.loginEmailReset = loginEmailReset;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("loginEmailReset", this.loginEmailReset);
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_loginPasswordFragment_to_loginResetPasswordFragment;
    }

    /**
     * Equality depends on the email alone, and hashCode is built from the same field so equal
     * actions hash alike.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ActionLoginPasswordToResetPassword) && Intrinsics.areEqual(this.loginEmailReset, ((ActionLoginPasswordToResetPassword) obj).loginEmailReset);
        }
        return true;
    }

    @Override
    public int hashCode() {
        String loginEmailReset = this.loginEmailReset;
        if (loginEmailReset != null) {
            return loginEmailReset.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "ActionLoginPasswordFragmentToLoginResetPasswordFragment(loginEmailReset=" + this.loginEmailReset + ")";
    }
}
