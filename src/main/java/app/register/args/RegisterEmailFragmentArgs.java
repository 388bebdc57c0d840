/*
 * Holds the single optional argument of the email step, which says whether to hide the Facebook
 * button. fromBundle reads it leniently and falls back to false when the key is absent. Equality
 * and hashing depend only on that boolean.
 */
package app.register.args;

import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class RegisterEmailFragmentArgs implements NavArgs {
    public final boolean hideFacebookButton;

    public RegisterEmailFragmentArgs() {
        // The no-argument constructor matches what fromBundle produces from a Bundle without the
        // key.
        this.hideFacebookButton = false;
    }

    public static final RegisterEmailFragmentArgs fromBundle(Bundle bundle) {
        boolean hideFacebookButton = false;
        // The class loader is set before reading so values in the Bundle are unmarshalled with
        // this class's loader.
        bundle.setClassLoader(RegisterEmailFragmentArgs.class.getClassLoader());
        // A missing key is not an error; the default false is kept.
        if (bundle.containsKey("hideFacebookButton")) {
            hideFacebookButton = bundle.getBoolean("hideFacebookButton");
        }
        return new RegisterEmailFragmentArgs(hideFacebookButton);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RegisterEmailFragmentArgs) {
                if (this.hideFacebookButton == ((RegisterEmailFragmentArgs) obj).hideFacebookButton) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Maps true to 1 and false to 0, so equal arguments hash alike.
        boolean hide = this.hideFacebookButton;
        if (hide) {
            return 1;
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RegisterEmailFragmentArgs(hideFacebookButton=");
        sb.append(this.hideFacebookButton);
        sb.append(")");
        return sb.toString();
    }

    public RegisterEmailFragmentArgs(boolean hideFacebookButton) {
        this.hideFacebookButton = hideFacebookButton;
    }
}
