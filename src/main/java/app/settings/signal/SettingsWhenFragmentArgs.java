/*
 * Carries the single required SignalScreens argument of the timing settings screen and recreates
 * it from a navigation Bundle. Reading from a Bundle fails with an exception rather than falling
 * back to a default. Equality, hashing and the text form all depend on the screen alone.
 */
package app.settings.signal;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import nl.talririx.models.enums.SignalScreens;


public final class SettingsWhenFragmentArgs implements NavArgs {
    /**
     * The screen whose timing is being edited, which SettingsWhenRunnable reads to choose the
     * preference and the event.
     */
    public final SignalScreens signalScreen;

    public SettingsWhenFragmentArgs(SignalScreens signalScreen) {
        this.signalScreen = signalScreen;
    }

    /**
     * Both a missing key and a null value throw IllegalArgumentException, so no instance built
     * here holds a null screen.
     */
    public static final SettingsWhenFragmentArgs fromBundle(Bundle bundle) {
        // The class loader must be set before bundle.get, or the enum value cannot be unpacked.
        bundle.setClassLoader(SettingsWhenFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("signalScreen")) {
            // The type check always passes for an enum, because enums implement Serializable.
            if (!Parcelable.class.isAssignableFrom(SignalScreens.class) && !Serializable.class.isAssignableFrom(SignalScreens.class)) {
                throw new UnsupportedOperationException(new StringBuilder().append(SignalScreens.class.getName()).append(" must implement Parcelable or Serializable or must be an Enum.").toString());
            }
            SignalScreens signalScreens = (SignalScreens) bundle.get("signalScreen");
            if (signalScreens != null) {
                return new SettingsWhenFragmentArgs(signalScreens);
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
        if (!(obj instanceof SettingsWhenFragmentArgs)) {
            return false;
        }
        return Intrinsics.areEqual(this.signalScreen, ((SettingsWhenFragmentArgs) obj).signalScreen);
    }

    @Override
    public int hashCode() {
        SignalScreens signalScreens = this.signalScreen;
        // Returns 0 for a null screen, which matches equals.
        if (signalScreens != null) {
            return signalScreens.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return new StringBuilder().append("SettingsWhenFragmentArgs(signalScreen=")
                .append(this.signalScreen)
                .append(")")
                .toString();
    }
}
