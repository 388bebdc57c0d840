/*
 * Saves a chosen sound pack as the spoken-warnings voice and plays a preview of it, using the
 * spokenWarningsElbeNia preference, the pack's warnings sound and the default warnings text. It
 * runs as a Runnable holding the fragment and the pack's name, which is resolved to a SoundPacks
 * value only at run time. The stored JSON is replaced only when it differs. After a successful
 * write, a selection event is logged and a preview is queued on the shared AppAudioManager. Debug
 * builds also show a toast.
 */
package app.settings.elbenia;

import android.content.Context;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.google.gson.Gson;
import com.vtrafic.app.R;

import app.alerts.PreferenceKeys;
import app.audio.AppAudioManager;
import app.audio.AppAudioManager.AudioQueueItem;
import app.config.AppConfig;
import app.utils.LoggerProvider;
import app.model.enums.AlertSound;
import app.phoneid.prefs.PrefValue;

import kotlin.jvm.internal.Intrinsics;

import nl.talririx.controllers.fragments.settings.general.SettingsElbeNiaFragment;
import nl.talririx.fmcore.data.model.StringParam;
import nl.talririx.models.enums.SoundPacks;

public final class SpokenWarningsElbeNiaSaver implements Runnable {

    public final SettingsElbeNiaFragment fragment;
    public final String elbeNiaName;

    public SpokenWarningsElbeNiaSaver(SettingsElbeNiaFragment  settingsElbeNiaFragment
            , String elbenia) {
        fragment = settingsElbeNiaFragment;
        elbeNiaName = elbenia;
    }

    @Override
    public void run() {
        // A null context means the fragment is not attached, and then nothing is read, written or
        // played.
        Context fragmentContext = fragment.getContext();
        if (fragmentContext != null) {
            SoundPacks elbeNia = SoundPacks.Companion.getEnumFromString(fragmentContext, elbeNiaName);
            PrefValue elbeNiaPref = PreferenceKeys.spokenWarningsElbeNia;
            // elbeNia and selectedElbeNia come from the same name through the same lookup. The
            // comparison and the write use selectedElbeNia, while the preview and the toast use
            // elbeNia.
            SoundPacks selectedElbeNia = SoundPacks.Companion.getEnumFromString(fragmentContext, elbeNiaName);

            boolean elbeNiaSaved = false;
            // Only store the sound pack when it differs from the stored one
            if (!Intrinsics.areEqual(PreferenceManager.getDefaultSharedPreferences(fragmentContext)
                    .getString(elbeNiaPref.key, new Gson().toJson(elbeNiaPref.defaultValue)), new Gson().toJson(selectedElbeNia))) {
                // The comparison is between Gson JSON strings, with the default value's JSON used
                // when the key is absent. Choosing the pack already stored leaves elbeNiaSaved
                // false, so nothing further happens.
                elbeNiaSaved = elbeNiaPref.putString(fragmentContext, new Gson().toJson(selectedElbeNia));
            }
            if (elbeNiaSaved) {

                // The logged value comes from a third lookup of the same name.
                LoggerProvider.INSTANCE.logFlurryEventWithParams("elbenia selected"
                        , new StringParam[]{new StringParam("spoken warnings"
                        , SoundPacks.Companion.getEnumFromString(fragmentContext, elbeNiaName).getValue())}
                );

                // If the pack has no warnings sound of its own, the default warnings text from
                // resources is queued in place of a sound file.
                AlertSound spokenWarningsSound = elbeNia.getSpokenWarningsSound();
                if (spokenWarningsSound != null) {
                    AppAudioManager.Companion.getInstance(fragmentContext).queueAudioItems(new AudioQueueItem(0
                            , spokenWarningsSound.fileName
                            , null
                            , null
                            , true
                            , null
                            )
                    );
                } else {
                    AppAudioManager.Companion.getInstance(fragmentContext).queueAudioItems(new AudioQueueItem(0
                            , null
                            , fragment.getString(R.string.default_elbenia_spoken_warnings_tts)
                            , null
                            , false
                            , null
                            )
                    );
                }
            }

            // The toast appears only in debug builds and only after a successful write.
            if (AppConfig.isDebug()) {
                if (elbeNiaSaved) {

                    Toast.makeText(fragmentContext, "Spoken Warnings Elbenia: " + elbeNia + " enable and saved", Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}
