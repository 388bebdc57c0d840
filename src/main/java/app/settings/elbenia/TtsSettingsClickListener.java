/*
 * Opens the system text-to-speech settings through the TTS_SETTINGS intent action. The negative
 * request code means no result is delivered to onActivityResult.
 */
package app.settings.elbenia;

import android.content.Intent;
import android.view.View;

import nl.talririx.controllers.fragments.settings.general.SettingsElbeNiaFragment;

public final class TtsSettingsClickListener implements View.OnClickListener {

    public final SettingsElbeNiaFragment fragment;

    public  TtsSettingsClickListener(SettingsElbeNiaFragment  settingsElbeNiaFragment) {
        this.fragment = settingsElbeNiaFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.startActivityForResult(new Intent("com.android.settings.TTS_SETTINGS"), -1);
    }
}
