/*
 * Receives the text-to-speech engine's initialization status and configures the engine for the
 * user's resolved language. A supported locale is set at normal speech rate, and missing voice
 * data opens the engine's install screen. A failed initialization turns off the custom spoken
 * navigation-instruction and warning preferences. When the forceLocale preference changes, the
 * engine is shut down and rebuilt with this object as its init listener, so onInit runs again for
 * the new language. context must be set before any callback runs.
 */
package h.a.e.speech;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.speech.tts.TextToSpeech;
import android.speech.tts.TextToSpeech.Engine;

import app.alerts.PreferenceKeys;
import app.language2.LanguageManager;
import app.language.Language;
import app.log.LogUtil;

public class TextToSpeechManager implements TextToSpeech.OnInitListener, AudioManager.OnAudioFocusChangeListener, SharedPreferences.OnSharedPreferenceChangeListener {
    public Context context;
	public TextToSpeech tts;

    public TextToSpeechManager(){
        Availability availability = Availability.UNAVAILABLE;
    }

    /**
     * Needs context and tts to be non-null, since it calls the engine and the preferences
     * directly. SUCCESS leads to the language check; any other status disables both spoken-output
     * preferences.
     */
    public final void checkLanguage(int status){
        if(status == TextToSpeech.SUCCESS) {
            Availability availability = Availability.AVAILABLE;
            Language language = LanguageManager.instance.resolveLocale(context);
            int result = tts.isLanguageAvailable(language.getLocale());
            // Each of the three available codes is accepted. Example: a voice for the language
            // without the country variant returns LANG_AVAILABLE and the locale is still applied.
            if(result == TextToSpeech.LANG_AVAILABLE
                    || result == TextToSpeech.LANG_COUNTRY_AVAILABLE
                    || result == TextToSpeech.LANG_COUNTRY_VAR_AVAILABLE) {
                tts.setLanguage(language.getLocale());
                tts.setSpeechRate(1.0f);
            } else if(result == android.speech.tts.TextToSpeech.LANG_MISSING_DATA) {
                Intent installIntent = new Intent();
                installIntent.setAction(Engine.ACTION_INSTALL_TTS_DATA);
                // FLAG_ACTIVITY_NEW_TASK is required because context may be an application
                // context, which cannot start an activity without it.
                installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(installIntent);
                LogUtil.logError("Missing language data, downloading and installing now.");
            }else{
                int retryResult = tts.isLanguageAvailable(language.getLocale());

                if(retryResult == TextToSpeech.LANG_AVAILABLE
                        || retryResult == TextToSpeech.LANG_COUNTRY_AVAILABLE
                        || retryResult == TextToSpeech.LANG_COUNTRY_VAR_AVAILABLE) {
                    // available on the second check, nothing to do
                } else if(retryResult == TextToSpeech.LANG_MISSING_DATA) {
                    Intent installIntent = new Intent();
                    installIntent.setAction(Engine.ACTION_INSTALL_TTS_DATA);
                    installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(installIntent);
                    LogUtil.logError("Missing language data, downloading and installing now.");
                }else{
                    availability = Availability.UNAVAILABLE;
                    LogUtil.logError("TextToSpeech unavailable for language nl. Errorcode: " + result);
                }
            }
        }
        else {
            Availability availability = Availability.UNAVAILABLE;
            // Both custom spoken features are switched off, so the rest of the app stops relying
            // on speech output.
            PreferenceKeys.enableCustomSpokenNavigationInstructions.putBoolean(context, false);
            PreferenceKeys.enableCustomSpokenWarnings.putBoolean(context, false);
            LogUtil.logError("Text to speech is unavailable");
        }
    }

    @Override
    public void onInit(int status) {
        // Any exception raised while configuring leads to the same preference shutdown as a failed
        // init, but without a log entry.
        try {
            checkLanguage(status);
        } catch (Exception e) {
            Availability availability = Availability.UNAVAILABLE;
            PreferenceKeys.enableCustomSpokenNavigationInstructions.putBoolean(context, false);
            PreferenceKeys.enableCustomSpokenWarnings.putBoolean(context, false);
        }
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only a change to the forceLocale key rebuilds the engine; other preference changes are
        // ignored.
        if(key.equals(PreferenceKeys.forceLocale.key)){
            if(tts != null){
                // The old engine is released before it is replaced.
                tts.shutdown();
            }
            // The new engine calls onInit on this object once it is ready, and that call reapplies
            // the language.
            tts = new TextToSpeech(context, this);
        }
    }

    public enum Availability {
        AVAILABLE,
        UNAVAILABLE
    }
}
