/*
 * Immutable navigation direction that carries an email and a password from the password step to
 * the name step of registration. The constructor rejects null for either value, and getArguments
 * packs both into a Bundle under the keys "email" and "password". getActionId supplies the action
 * resource, and equals and hashCode compare both strings, so two directions with the same values
 * are interchangeable.
 */
package app.register.args;

import android.os.Bundle;

import com.vtrafic.app.R;

public final class ActionRegisterPasswordFragmentToRegisterNameFragment implements androidx.navigation.NavDirections {
    public final String email;
    public final String password;

    /**
     * Each null branch hands null to Intrinsics.checkNotNullParameter, which throws naming the
     * parameter, so fields are assigned only when both values are non-null; email is checked
     * first, so with both null the error names email.
     */
    public ActionRegisterPasswordFragmentToRegisterNameFragment(String email, String password) {
        if (email == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "email");
            throw null;
        } else if (password != null) {
            this.email = email;
            this.password = password;
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "password");
            throw null;
        }
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("email", this.email);
        bundle.putString("password", this.password);
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_registerPasswordFragment_to_registerNameFragment;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionRegisterPasswordFragmentToRegisterNameFragment)) {
            return false;
        }
        ActionRegisterPasswordFragmentToRegisterNameFragment registerNameFragment = (ActionRegisterPasswordFragmentToRegisterNameFragment) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.email, registerNameFragment.email) && kotlin.jvm.internal.Intrinsics.areEqual(this.password, registerNameFragment.password);
    }

    @Override
    public int hashCode() {
        String email = this.email;
        int i = 0;
        // The hash is email's hash times 31 plus password's hash, with 0 for a null string; for
        // example hashes 3 and 5 give 3*31+5 = 98.
        int hashCode = (email != null ? email.hashCode() : 0) * 31;
        String password = this.password;
        if (password != null) {
            i = password.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ActionRegisterPasswordFragmentToRegisterNameFragment(email=");
        builder.append(this.email);
        builder.append(", password=");
        builder.append(this.password);
        builder.append(")");
        return builder.toString();
    }
}
