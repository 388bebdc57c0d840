/*
 * Handles a click on the custom navigation-instruction setting by flipping its switch and saving
 * the new state. When turned on, it shows the pack choices only if there is more than one to
 * choose from. When turned off, it resets the stored instruction pack to DEFAULT and hides the
 * choices.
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

public final class NavigationInstructionsSwitchListener implements View.OnClickListener {

    public final SettingsNormalLayout layout;
    public final SettingsElbeNiaFragment fragment;
    public final Context context;

    public  NavigationInstructionsSwitchListener(SettingsNormalLayout  settingsNormalLayout,
                                       SettingsElbeNiaFragment  settingsElbeNiaFragment,
                                       boolean selected,
                                       Context context) {

        layout = settingsNormalLayout;
        fragment = settingsElbeNiaFragment;
        this.context = context;
    }

    @Override
    public void onClick(View view) {

        SwitchCompat typeSwitch = layout.typeSwitch;
        // The switch is flipped in code, so every later read of isChecked sees the new state, and
        // that state is what gets saved.
        typeSwitch.setChecked(!typeSwitch.isChecked());

        PreferenceKeys.enableCustomSpokenNavigationInstructions.putBoolean(context, layout.typeSwitch.isChecked());
        if (layout.typeSwitch.isChecked()) {
            // With at most one choice there is nothing to pick, so the items stay hidden
            if (fragment.navigationInstructionVoices.size() + fragment.getOwnedSoundPacks().size() > 1) {
                // For example, two voices and no owned packs give 2, which is more than 1, so the
                // items are shown. One voice and no packs give 1, so they stay hidden.
                fragment.setNavigationItemsVisible(View.VISIBLE);
            } else {
                fragment.setNavigationItemsVisible(View.GONE);
            }

        } else {
            PrefValue elbeNiaPref = PreferenceKeys.navigationInstructionElbeNia;
            if (!Intrinsics.areEqual(PreferenceManager.getDefaultSharedPreferences(context).getString(elbeNiaPref.key, new Gson().toJson(elbeNiaPref.defaultValue)),new Gson().toJson(SoundPacks.DEFAULT))) {
                // The pack is written only when the stored JSON differs from DEFAULT's, so turning
                // off a setting that is already default leaves the preference untouched.
                elbeNiaPref.putString(context, new Gson().toJson(SoundPacks.DEFAULT));
            }
            // 8 is the value of View.GONE, so this hides the items through the fragment's static
            // helper.
            SettingsElbeNiaFragment.setNavigationItemsVisibleFor(fragment, 8);
        }
    }
}
