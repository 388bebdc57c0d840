/*
 * Saves a chosen sound pack as the navigation-instruction voice and plays a preview of it. It runs
 * as a Runnable holding the fragment and the pack's name. At run time the name is turned back into
 * a SoundPacks value using the fragment's context, compared with the stored preference and written
 * only if it differs. A write that putString reports as successful then logs a selection event and
 * queues a preview on the shared AppAudioManager. Debug builds also show a toast.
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

public final class NavigationInstructionElbeNiaSaver implements Runnable {

    public final SettingsElbeNiaFragment fragment;
    public final String elbeNiaName;

    public NavigationInstructionElbeNiaSaver(SettingsElbeNiaFragment settingsElbeNiaFragment
            , String elbenia) {
        fragment = settingsElbeNiaFragment;
        elbeNiaName = elbenia;
    }

    @Override
    public void run() {
        // getContext returns null while the fragment is not attached, and a run at such a time
        // does nothing at all.
        Context fragmentContext = fragment.getContext();
        if (fragmentContext != null) {
            SoundPacks elbeNia = SoundPacks.Companion.getEnumFromString(fragmentContext, elbeNiaName);
            PrefValue elbeNiaPref = PreferenceKeys.navigationInstructionElbeNia;
            boolean elbenia_saved = false;
            // Only store the sound pack when it differs from the stored one
            if (!Intrinsics.areEqual(PreferenceManager.getDefaultSharedPreferences(fragmentContext)
                    .getString(elbeNiaPref.key, new Gson().toJson(elbeNiaPref.defaultValue)), new Gson().toJson(elbeNia))) {
                // Both sides are Gson JSON, in which an enum is written as a quoted string. If
                // nothing is stored yet, the default value's JSON stands in. So picking the
                // default on a fresh install writes nothing, logs nothing and plays nothing.
                elbenia_saved = elbeNiaPref.putString(fragmentContext, new Gson().toJson(elbeNia));
            }

            // The event, the preview and the toast all depend on this flag, so reselecting the
            // current pack stays silent.
            if (elbenia_saved) {

                LoggerProvider.INSTANCE.logFlurryEventWithParams("elbenia selected"
                        , new StringParam[]{new StringParam("navigation instructions"
                        , elbeNia.getValue())}
                );

                // A pack without its own instruction sound is previewed with the default
                // instruction text from resources instead of a sound file.
                AlertSound navigationInstructionSound = elbeNia.getNavigationInstructionSound();
                if (navigationInstructionSound != null) {
                    AppAudioManager manageAppAudioManager = AppAudioManager.Companion.getInstance(fragmentContext);
                    AudioQueueItem audioQueueItem = new AudioQueueItem(0, navigationInstructionSound.fileName, null, null, true, null);
                    manageAppAudioManager.queueAudioItems(audioQueueItem);
                } else {

                    AppAudioManager locAppAudioManager = AppAudioManager.Companion.getInstance(fragmentContext);
                    locAppAudioManager.queueAudioItems(new AudioQueueItem(0
                            , null
                            , fragment.getString(R.string.default_elbenia_navigation_instuction_tts)
                            ,null
                            ,false
                            ,null
                    ));
                }
            }

            if (AppConfig.isDebug()) {
                if (elbenia_saved) {
                    Toast.makeText(fragmentContext, "Navigation Instructions Elbenia: " + elbeNia + " enable and saved", Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}
