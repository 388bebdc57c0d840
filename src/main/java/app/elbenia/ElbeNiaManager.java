/*
 * Works out which spoken-sound pack is switched on in the default shared preferences, then plays
 * that pack's sound for a country, early warning, report, verification or navigation direction
 * through AppAudioManager. Each play method asks getCurrentElbeNia for the pack and asks the pack
 * for a file name. It then plays or queues that file, and returns false when there is no pack or
 * no file. The only pack that can come back is JE_BROER, built once by the lazy loader the first
 * time it is read. A single manager is kept by the Companion singleton holder.
 */
package app.elbenia;

import android.content.Context;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

import app.alerts.PreferenceKeys;
import app.audio.AppAudioManager;
import app.navigation.directions.RouteDirection;
import app.phoneid.prefs.PrefValue;
import app.singleton.SingletonHolder;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;

import nl.talririx.earlywarning.model.EarlyWarningTypeEnum;
import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.models.data.elbenia.ElbeNia;
import nl.talririx.models.data.elbenia.ElbeNiaFiles;
import nl.talririx.models.enums.SoundPacks;

public final class ElbeNiaManager {
    /**
     * Created when the class loads; the static getInstance hands its calls to this holder.
     */
    public static final Companion Companion = new Companion(null);
    public final Context context;
    /**
     * JE_BROER pack behind a Lazy, built by JebroerElbeNiaLoader only when getValue() is first
     * read.
     */
    public final Lazy jebroerElbeNia;

    /**
     * ElbeNiaManagerFactory calls this with a null marker, and the marker is never read.
     */
    public ElbeNiaManager(Context context, DefaultConstructorMarker marker) {
        this.context = context;
        // The loader keeps this manager and reads its context only when the pack is first
        // requested, so no pack is built until a sound needs one.
        jebroerElbeNia = kotlin.LazyKt.lazy(new JebroerElbeNiaLoader(this));
    }

    /**
     * Default-argument bridge. With bit 0 of mask set, isNavigation is forced to false. Example:
     * mask 1 gives hasElbeNia(false).
     */
    public static boolean hasElbeNia$default(ElbeNiaManager manager, boolean isNavigation, int mask) {
        return manager.hasElbeNia((mask & 1) != 0 ? false : isNavigation);
    }

    /**
     * This reads the preferences on every call, and each play method then calls getCurrentElbeNia
     * a second time to get the pack itself.
     */
    public final boolean hasElbeNia(boolean isNavigation) {
        return getCurrentElbeNia(isNavigation) != null;
    }

    public final boolean playSoundForCountry(int countryCode) {
        if (hasElbeNia(false)) {
            ElbeNia pack = getCurrentElbeNia(false);
            // ElbeNiaFiles maps the country code to an entry name for the pack. If the pack gives
            // back null, no sound plays and the method returns false.
            String countrySound = pack != null ? pack.getElbeNiaFileName(ElbeNiaFiles.getFileForCountry(countryCode)) : null;
            if (countrySound != null) {
                // Country sounds are played at once through playSoundAndSpeakTTS, not put on the
                // queue that warnings and reports use.
                AppAudioManager.Companion.getInstance(context).playSoundAndSpeakTTS(countrySound, null, null, false, null);
                return true;
            }
        }
        return false;
    }

    /**
     * Tries to get a sound from the provided sound it and plays it.
     *
     * @param earlyWarningSoundFile
     * @param earlyWarningType
     * @return Whether a sound was found and played.
     */
    public final boolean playSoundForEarlyWarning(String earlyWarningSoundFile, EarlyWarningTypeEnum earlyWarningType) {
        if (hasElbeNia(false)) {
            // Get sound file name for early warning type and pack and play
            ElbeNia pack = getCurrentElbeNia(false);
            String earlyWarningSound = pack != null ? pack.getElbeNiaFileName(ElbeNiaFiles.getFileForEarlyWarning(earlyWarningType)) : null;
            if (earlyWarningSound != null) {
                // Check if we can merge sounds
                if (earlyWarningSoundFile == null || earlyWarningSoundFile.length() == 0) {
                    AppAudioManager.Companion.getInstance(context).queueAudioItems(new AppAudioManager.AudioQueueItem(0, earlyWarningSound, null, null, false, null));
                } else {
                    AppAudioManager.Companion.getInstance(context).queueAudioItems(
                            new AppAudioManager.AudioQueueItem(0, earlyWarningSoundFile, null, null, true, null),
                            new AppAudioManager.AudioQueueItem(0, earlyWarningSound, null, null, false, null));
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Plays a sound for a report. Provide a reportSoundFile for a navigation sound to merge before the warning sound
     *
     * @param reportSoundFile
     * @param report
     * @return Whether a sound file was found
     */
    public final boolean playSoundForReport(String reportSoundFile, BaseReport report, boolean isStart) {
        if (hasElbeNia(false)) {
            ElbeNia pack = getCurrentElbeNia(false);
            String reportSound = pack != null ? pack.getElbeNiaFileName(ElbeNiaFiles.getFileForReport(report, isStart)) : null;
            if (reportSound != null) {
                if (reportSoundFile == null || reportSoundFile.length() == 0) {
                    AppAudioManager.Companion.getInstance(context).queueAudioItems(new AppAudioManager.AudioQueueItem(0, reportSound, null, null, false, null));
                } else {
                    // Unlike the early-warning path, the leading report file is queued with first
                    // argument 1 rather than 0.
                    AppAudioManager.Companion.getInstance(context).queueAudioItems(
                            new AppAudioManager.AudioQueueItem(1, reportSoundFile, null, null, true, null),
                            new AppAudioManager.AudioQueueItem(0, reportSound, null, null, false, null));
                }
                return true;
            }
        }
        return false;
    }

    public final boolean playSoundForVerification() {
        if (hasElbeNia(false)) {
            ElbeNia pack = getCurrentElbeNia(false);
            // Verification looks up the fixed entry name "hoppa" directly and skips ElbeNiaFiles.
            String verificationSound = pack != null ? pack.getElbeNiaFileName("hoppa") : null;
            if (verificationSound != null) {
                AppAudioManager.Companion.getInstance(context).queueAudioItems(new AppAudioManager.AudioQueueItem(1, verificationSound, null, null, false, null));
                return true;
            }
        }
        return false;
    }

    public final ElbeNia getCurrentElbeNia(boolean isNavigation) {
        // isNavigation decides which enable flag and which stored pack choice apply: navigation
        // instructions or spoken warnings. If the matching flag is off, null is returned without
        // the pack choice being read.
        if (isNavigation && PreferenceKeys.enableCustomSpokenNavigationInstructions.getBoolean(context)) {
            PrefValue prefValue = PreferenceKeys.navigationInstructionElbeNia;
            // The choice is stored as JSON. When the key is missing, the pref's default value is
            // serialized with Gson first, so both cases go through the same fromJson parse.
            String json = PreferenceManager.getDefaultSharedPreferences(context).getString(prefValue.key, new Gson().toJson(prefValue.defaultValue));
            int ordinal = new Gson().fromJson(json, SoundPacks.class).ordinal();
            // Ordinal 0 gives null, ordinal 1 gives the lazily built pack, and any higher ordinal
            // throws NoWhenBranchMatchedException. For example, a stored value that parses to
            // ordinal 2 throws instead of returning null.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw new NoWhenBranchMatchedException();
                }
                return (ElbeNia) jebroerElbeNia.getValue();
            }
        } else if (!isNavigation && PreferenceKeys.enableCustomSpokenWarnings.getBoolean(context)) {
            PrefValue prefValue = PreferenceKeys.spokenWarningsElbeNia;
            String json = PreferenceManager.getDefaultSharedPreferences(context).getString(prefValue.key, new Gson().toJson(prefValue.defaultValue));
            // Same parse and ordinal rules as the navigation branch, applied to the
            // spoken-warnings preference.
            int ordinal = new Gson().fromJson(json, SoundPacks.class).ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw new NoWhenBranchMatchedException();
                }
                return (ElbeNia) jebroerElbeNia.getValue();
            }
        }
        return null;
    }

    public final <R, T, N> boolean playSoundForNavigationDirection(RouteDirection<R, T, N> navigationDirection) {
        // The navigation enable flag is checked here and again inside getCurrentElbeNia(true); a
        // sound plays only if both checks pass.
        if (PreferenceKeys.enableCustomSpokenNavigationInstructions.getBoolean(context) && hasElbeNia(true)) {
            ElbeNia pack = getCurrentElbeNia(true);
            String sound = pack != null ? pack.getElbeNiaFileName(ElbeNiaFiles.getFileForNavigationDirection(navigationDirection)) : null;
            if (sound != null) {
                AppAudioManager.Companion.getInstance(context).playSoundAndSpeakTTS(sound, null, null, false, null);
                return true;
            }
        }
        return false;
    }

    public final boolean playSoundForReport(String reportSoundFile, BaseReport report) {
        // Passes isStart as true to the three-argument form, which forwards it to
        // ElbeNiaFiles.getFileForReport.
        return playSoundForReport(reportSoundFile, report, true);
    }

    /** The single ElbeNiaManager, as Kotlin callers ask for it. */
    public static ElbeNiaManager getInstance(Context context) {
        return Companion.getInstance(context);
    }

    /**
     * Holds the single ElbeNiaManager, created through the constructor reference.
     */
    public static final class Companion extends SingletonHolder<ElbeNiaManager> {
        public Companion(DefaultConstructorMarker marker) {
            super(ElbeNiaManagerFactory.INSTANCE);
        }
    }
}
