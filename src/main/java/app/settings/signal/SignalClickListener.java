/*
 * Opens a sound picker when a signal setting row is clicked, but only for the signal screen with
 * ordinal 2, and uses the elnetroTooFast preference. When a sound is picked, the selected entry's
 * value becomes the text of the soundEffectTooFast row. For every other screen the click does
 * nothing.
 */
package app.settings.signal;

import android.view.View;

import app.alerts.AppPreferences;

import java.util.Map;

import nl.talririx.R;
import nl.talririx.controllers.fragments.settings.advanced.signaling.SettingsSignalFragment;
import nl.talririx.models.data.preferences.AppPreference;
import nl.talririx.models.enums.SignalScreens;
import nl.talririx.views.settings.SettingsNormalLayout;

import app.ui.entry.EntrySelectionListener;

public final class SignalClickListener implements View.OnClickListener {

    /**
     * The signal settings fragment. Its arguments decide the preference, and it hosts both the
     * picker and the row that gets updated.
     */
    public final SettingsSignalFragment fragment;

    // region ---------------------------------------- Constructors ----------------------------------------------------------------------------------------

    public SignalClickListener(SettingsSignalFragment fragment) {
        this.fragment = fragment;
    }

    // endregion

    // region ---------------------------------------- View.OnClickListener --------------------------------------------------------------------------------

    @Override
    public final void onClick(View view) {

        // The clicked view is never consulted, so the behaviour depends only on the fragment's
        // screen argument.
        SignalScreens signalScreen = SettingsSignalFragment.getArgs(fragment).signalScreen;

        // Only the third signal screen has a "too fast" sound to pick.
        AppPreference<String> preference = null;
        if (signalScreen.ordinal() == 2) {
            preference = AppPreferences.elnetroTooFast;
        }

        // The preference is null for every ordinal other than 2, so the picker is skipped there.
        if (preference != null) {
            // The callback shows the entry's value, not its key, and casts the found layout to
            // SettingsNormalLayout before setting the text.
            SettingsSignalFragment.showSoundPicker(fragment, preference, new EntrySelectionListener() {
                // region ---------------------------------------- EntrySelectionListener ------------------------------------------------------------
                @Override
                public final void onEntrySelected(Map.Entry<String, String> soundEntry) {
                    ((SettingsNormalLayout) fragment.findLayout(R.id.soundEffectTooFast)).setValueText(soundEntry.getValue());
                }
                // endregion
            });
        }
    }

    // endregion
}
