/*
 * Holds the arguments for the sound pack purchase screen and rebuilds them from a navigation
 * Bundle. fromBundle reads the required pack and the optional flag, rejects a missing or null
 * pack, and hands both to the constructor, which also rejects null. equals, hashCode and toString
 * all use both fields.
 */
package app.dialogs;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;


import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import nl.talririx.models.enums.SoundPacks;

/**
 * Navigation arguments: a required, non-null sound pack under key "elbenia" and an optional
 * playSound flag.
 */
public final class ElbeNiaBuyDialogArgs implements NavArgs {
    public final boolean playSound;
    public final SoundPacks elbeNia;

    public ElbeNiaBuyDialogArgs(SoundPacks soundPacks, boolean playSound) {
        // A null pack ends in a NullPointerException, so elbeNia is never null once built.
        if (soundPacks == null) {
            Intrinsics.checkNotNullParameter(null, "elbenia");
            throw null;
        } else {
            this.elbeNia = soundPacks;
            this.playSound = playSound;
        }
    }

    public static final ElbeNiaBuyDialogArgs fromBundle(Bundle bundle) {
        if (bundle == null) {
            Intrinsics.checkNotNullParameter(null, "bundle");
            throw null;
        }
        // The bundle's class loader must be set first so that get can unmarshal the pack class
        // from this app's code.
        bundle.setClassLoader(ElbeNiaBuyDialogArgs.class.getClassLoader());
        if (bundle.containsKey("elbenia")) {
            // Enums are Serializable in Java, so an enum SoundPacks passes this check.
            if (!Parcelable.class.isAssignableFrom(SoundPacks.class)) {
                if (!Serializable.class.isAssignableFrom(SoundPacks.class)) {
                    throw new UnsupportedOperationException(new StringBuilder().append(SoundPacks.class.getName()).append(" must implement Parcelable or Serializable or must be an Enum.").toString());
                }
            }
            SoundPacks soundPacks = (SoundPacks) bundle.get("elbenia");
            if (soundPacks == null) {
                throw new IllegalArgumentException("Argument \"elbenia\" is marked as non-null but was passed a null value.");
            }
            // A missing playSound key falls back to false; a present key is read as is.
            boolean playSound = bundle.containsKey("playSound") ? bundle.getBoolean("playSound") : false;
            return new ElbeNiaBuyDialogArgs(soundPacks, playSound);
        } else {
            throw new IllegalArgumentException("Required argument \"elbenia\" is missing and does not have an android:defaultValue");
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ElbeNiaBuyDialogArgs) {
                ElbeNiaBuyDialogArgs elbeNiaBuyDialogArgs = (ElbeNiaBuyDialogArgs) obj;
                // The pack is compared with Intrinsics.areEqual, which tolerates null; the flag is
                // compared directly.
                if (Intrinsics.areEqual(this.elbeNia, elbeNiaBuyDialogArgs.elbeNia)) {
                    if (this.playSound == elbeNiaBuyDialogArgs.playSound) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        SoundPacks soundPacks = this.elbeNia;
        // Combines both fields: with a pack hash of 7 and playSound true, the result is 7 * 31 + 1
        // = 218.
        int hashCode = (soundPacks != null ? soundPacks.hashCode() : 0) * 31;
        boolean playSound = this.playSound;
        if (playSound) {
            playSound = true;
        }
        return hashCode + (playSound ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder().append("ElbeNiaBuyDialogArgs(elbenia=");
        sb.append(this.elbeNia);
        sb.append(", playSound=");
        return sb.append(this.playSound).append(")").toString();
    }
}
