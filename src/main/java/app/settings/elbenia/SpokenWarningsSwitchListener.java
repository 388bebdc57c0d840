/*
 * Handles a click on the custom spoken-warnings setting by flipping its switch and storing the new
 * state in enableCustomSpokenWarnings. When on, the warning choices are shown only if voices plus
 * owned packs add up to more than one. When off, the stored warnings pack is reset to DEFAULT and
 * the choices are hidden.
 */
package app.settings.elbenia;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.google.gson.Gson;

import app.alerts.PreferenceKeys;
import app.phoneid.prefs.PrefValue;

import kotlin.jvm.internal.Intrinsics;

import nl.talririx.controllers.fragments.settings.general.SettingsElbeNiaFragment;
import nl.talririx.models.enums.SoundPacks;
import nl.talririx.views.settings.SettingsNormalLayout;

public final class SpokenWarningsSwitchListener implements View.OnClickListener {

    public final SettingsNormalLayout layout;
    public final SettingsElbeNiaFragment fragment;
    public final Context context;

    public SpokenWarningsSwitchListener(SettingsNormalLayout settingsNormalLayout
            , SettingsElbeNiaFragment  settingsElbeNiaFragment
            , boolean selected
            , Context context) {
        layout = settingsNormalLayout;
        fragment = settingsElbeNiaFragment;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        SwitchCompat typeSwitch = layout.typeSwitch;
        // The switch is flipped here rather than by the widget itself, so the value read just
        // after is the new state to save.
        typeSwitch.setChecked(!typeSwitch.isChecked());
        PreferenceKeys.enableCustomSpokenWarnings.putBoolean(context, layout.typeSwitch.isChecked());
        if (layout.typeSwitch.isChecked()) {
            int size = fragment.spokenWarningVoices.size();
            // With at most one choice there is nothing to pick, so the items stay hidden
            if (fragment.getOwnedSoundPacks().size() + size <= 1) {
                // For example, no owned packs and one voice give a sum of 1, so the items stay
                // GONE. A second entry makes the sum 2 and they turn VISIBLE.
                fragment.setWarningItemsVisible(View.GONE);
            } else {
                fragment.setWarningItemsVisible(View.VISIBLE);
            }

        } else {
            PrefValue elbeNiaPref = PreferenceKeys.spokenWarningsElbeNia;
            if (!Intrinsics.areEqual(PreferenceManager.getDefaultSharedPreferences(context).getString(elbeNiaPref.key, new Gson().toJson(elbeNiaPref.defaultValue)), new Gson().toJson(SoundPacks.DEFAULT))) {
                // The pack is reset only when the stored JSON, or the default value's JSON if
                // nothing is stored, differs from DEFAULT's, which avoids a needless write.
                elbeNiaPref.putString(context, new Gson().toJson(SoundPacks.DEFAULT));
            }
            // 8 equals View.GONE, so the warning items are hidden through the fragment's static
            // helper.
            SettingsElbeNiaFragment.setWarningItemsVisibleFor(fragment, 8);
        }
    }
}
