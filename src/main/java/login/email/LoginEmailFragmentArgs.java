/*
 * Holds the email screen's one optional argument, a flag that hides the Facebook button.
 * fromBundle reads it from the navigation bundle and falls back to false when the key is absent,
 * which is the same default the no-argument constructor uses.
 */
package login.email;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class LoginEmailFragmentArgs implements NavArgs {

    public final boolean hideFacebookButton;

    public LoginEmailFragmentArgs() {
        this.hideFacebookButton = false;
    }

    public LoginEmailFragmentArgs(boolean hideFacebookButton) {
        this.hideFacebookButton = hideFacebookButton;
    }

    /**
     * Requires a non-null bundle, and sets this class's class loader before any read so that any
     * unparcelling during the read can resolve the app's classes.
     */
    public static final LoginEmailFragmentArgs fromBundle(Bundle bundle) {
        boolean hideFacebookButton;
        Intrinsics.checkParameterIsNotNull(bundle, "bundle");
        bundle.setClassLoader(LoginEmailFragmentArgs.class.getClassLoader());
        // For example, an empty bundle gives false, and a bundle with "hideFacebookButton" set to
        // true gives true.
        if (bundle.containsKey("hideFacebookButton")) {
            hideFacebookButton = bundle.getBoolean("hideFacebookButton");
        } else {
            hideFacebookButton = false;
        }
        return new LoginEmailFragmentArgs(hideFacebookButton);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LoginEmailFragmentArgs) {
                if (this.hideFacebookButton == ((LoginEmailFragmentArgs) obj).hideFacebookButton) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Maps true to 1 and false to 0, which keeps it consistent with equals, since equals compares
     * only this flag.
     */
    @Override
    public int hashCode() {
        boolean hideFacebookButton = this.hideFacebookButton;
        if (hideFacebookButton) {
            return 1;
        }
        return hideFacebookButton ? 1 : 0;
    }

    @Override
    public String toString() {
        return "LoginEmailFragmentArgs(hideFacebookButton=" + this.hideFacebookButton + ")";
    }
}
