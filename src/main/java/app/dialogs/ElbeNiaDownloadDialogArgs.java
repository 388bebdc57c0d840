/*
 * Carries the sound pack for the download screen and rebuilds it from a navigation Bundle.
 * fromBundle requires the elbenia key and a non-null value and throws IllegalArgumentException if
 * either is missing, then builds through the constructor. Equality and toString are based on that
 * one pack.
 */
package app.dialogs;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;


import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import nl.talririx.models.enums.SoundPacks;

/**
 * Navigation arguments for the download dialog: a single required, non-null sound pack under key
 * "elbenia".
 */
public final class ElbeNiaDownloadDialogArgs implements NavArgs {
    public final SoundPacks elbeNia;

    /**
     * Null ends in a NullPointerException, so elbeNia is never null once built.
     */
    public ElbeNiaDownloadDialogArgs(SoundPacks soundPacks) {
        if (soundPacks == null) {
            Intrinsics.checkNotNullParameter(null, "elbenia");
            throw null;
        } else {
            this.elbeNia = soundPacks;
        }
    }

    public static final ElbeNiaDownloadDialogArgs fromBundle(Bundle bundle) {
        if (bundle == null) {
            Intrinsics.checkNotNullParameter(null, "bundle");
            throw null;
        }
        // Needed before get so the bundle can load SoundPacks when it unmarshals its contents.
        bundle.setClassLoader(ElbeNiaDownloadDialogArgs.class.getClassLoader());
        if (bundle.containsKey("elbenia")) {
            // Enums pass because every Java enum is Serializable; only a type that is neither
            // Parcelable nor Serializable reaches the throw.
            if (!Parcelable.class.isAssignableFrom(SoundPacks.class)) {
                if (!Serializable.class.isAssignableFrom(SoundPacks.class)) {
                    throw new UnsupportedOperationException(new StringBuilder().append(SoundPacks.class.getName()).append(" must implement Parcelable or Serializable or must be an Enum.").toString());
                }
            }
            // Casts the raw bundle value; a value of another type under this key fails here with
            // ClassCastException.
            SoundPacks soundPacks = (SoundPacks) bundle.get("elbenia");
            if (soundPacks != null) {
                return new ElbeNiaDownloadDialogArgs(soundPacks);
            }
            throw new IllegalArgumentException("Argument \"elbenia\" is marked as non-null but was passed a null value.");
        }
        // Reached only when the key is absent, since the present-key branch always returns or
        // throws.
        throw new IllegalArgumentException("Required argument \"elbenia\" is missing and does not have an android:defaultValue");
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ElbeNiaDownloadDialogArgs) {
                if (Intrinsics.areEqual(this.elbeNia, ((ElbeNiaDownloadDialogArgs) obj).elbeNia)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hash and equals both depend only on elbeNia.
        SoundPacks soundPacks = this.elbeNia;
        if (soundPacks != null) {
            return soundPacks.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        // Produces text like ElbeNiaDownloadDialogArgs(elbenia=X), where X is the pack's own
        // toString.
        StringBuilder sb = new StringBuilder().append("ElbeNiaDownloadDialogArgs(elbenia=");
        sb.append(this.elbeNia);
        sb.append(")");
        return sb.toString();
    }
}
