/*
 * Holds the navigation argument for the signal settings screen and rebuilds it from the Bundle
 * that navigation passes in. The one required SignalScreens value is validated strictly by
 * fromBundle. Equality, hashing and the text form depend only on that value, so two instances that
 * name the same screen are equal.
 */
package app.settings.signal;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import nl.talririx.models.enums.SignalScreens;


public final class SettingsSignalFragmentArgs implements NavArgs {
    /**
     * Which signal screen the settings are shown for. It is never null when built through
     * fromBundle.
     */
    public final SignalScreens signalScreen;

    public SettingsSignalFragmentArgs(SignalScreens signalScreen) {
        this.signalScreen = signalScreen;
    }

    /**
     * Throws IllegalArgumentException when the "signalScreen" key is absent or maps to null, so
     * every navigation to this screen must supply it.
     */
    public static final SettingsSignalFragmentArgs fromBundle(Bundle bundle) {
        // Sets the class loader before reading, so the Bundle can unpack the app's enum value.
        bundle.setClassLoader(SettingsSignalFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("signalScreen")) {
            // Checks that SignalScreens can travel in a Bundle. Java enums are Serializable, so
            // the check passes for an enum.
            if (!Parcelable.class.isAssignableFrom(SignalScreens.class) && !Serializable.class.isAssignableFrom(SignalScreens.class)) {
                throw new UnsupportedOperationException(new StringBuilder().append(SignalScreens.class.getName()).append(" must implement Parcelable or Serializable or must be an Enum.").toString());
            }
            SignalScreens signalScreens = (SignalScreens) bundle.get("signalScreen");
            if (signalScreens != null) {
                return new SettingsSignalFragmentArgs(signalScreens);
            }
            throw new IllegalArgumentException("Argument \"signalScreen\" is marked as non-null but was passed a null value.");
        } else {
            throw new IllegalArgumentException("Required argument \"signalScreen\" is missing and does not have an android:defaultValue");
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SettingsSignalFragmentArgs)) {
            return false;
        }
        return Intrinsics.areEqual(this.signalScreen, ((SettingsSignalFragmentArgs) obj).signalScreen);
    }

    @Override
    public int hashCode() {
        SignalScreens signalScreens = this.signalScreen;
        // A null screen hashes to 0, which is consistent with equals treating two null screens as
        // equal.
        if (signalScreens != null) {
            return signalScreens.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return new StringBuilder().append("SettingsSignalFragmentArgs(signalScreen=")
                .append(this.signalScreen)
                .append(")")
                .toString();
    }
}
