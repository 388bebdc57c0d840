/*
 * Carries the sound pack for the download-completed screen and rebuilds it from a navigation
 * Bundle. fromBundle checks for the key, checks that the pack type can be stored in a bundle,
 * reads the value and passes it to the constructor. A missing key or a null value throws
 * IllegalArgumentException, and a null argument to either method ends in a NullPointerException.
 */
package app.dialogs;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;


import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import nl.talririx.models.enums.SoundPacks;

/**
 * Navigation arguments holding one required, non-null sound pack under key "elbenia".
 */
public final class ElbeNiaDownloadCompletedDialogArgs implements NavArgs {
    public final SoundPacks elbeNia;

    public ElbeNiaDownloadCompletedDialogArgs(SoundPacks soundPacks) {
        if (soundPacks == null) {
            Intrinsics.checkNotNullParameter(null, "elbenia");
            throw null;
        } else {
            this.elbeNia = soundPacks;
        }
    }

    public static final ElbeNiaDownloadCompletedDialogArgs fromBundle(Bundle bundle) {
        if (bundle == null) {
            Intrinsics.checkNotNullParameter(null, "bundle");
            throw null;
        }
        // Set before reading so the bundle can unmarshal SoundPacks through this app's class
        // loader.
        bundle.setClassLoader(ElbeNiaDownloadCompletedDialogArgs.class.getClassLoader());
        if (bundle.containsKey("elbenia")) {
            // Throws only when SoundPacks is neither Parcelable nor Serializable; an enum is
            // always Serializable.
            if (!Parcelable.class.isAssignableFrom(SoundPacks.class)) {
                if (!Serializable.class.isAssignableFrom(SoundPacks.class)) {
                    throw new UnsupportedOperationException(new StringBuilder().append(SoundPacks.class.getName()).append(" must implement Parcelable or Serializable or must be an Enum.").toString());
                }
            }
            SoundPacks soundPacks = (SoundPacks) bundle.get("elbenia");
            // A key that is present but mapped to null is rejected below rather than built.
            if (soundPacks != null) {
                return new ElbeNiaDownloadCompletedDialogArgs(soundPacks);
            }
            throw new IllegalArgumentException("Argument \"elbenia\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"elbenia\" is missing and does not have an android:defaultValue");
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ElbeNiaDownloadCompletedDialogArgs) {
                if (Intrinsics.areEqual(this.elbeNia, ((ElbeNiaDownloadCompletedDialogArgs) obj).elbeNia)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Equal instances share the pack, so hashing the pack alone agrees with equals; the null
        // branch gives 0.
        SoundPacks soundPacks = this.elbeNia;
        if (soundPacks != null) {
            return soundPacks.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder().append("ElbeNiaDownloadCompletedDialogArgs(elbenia=");
        sb.append(this.elbeNia);
        sb.append(")");
        return sb.toString();
    }
}
