/*
 * Click handler for the parking-guidance row. Each click hands the fragment, the row layout given
 * at construction, the extraLockedParkingGuidance key, the localized parking_guidance title and a
 * fixed string to the fragment's static showUnlockDialog.
 */
package app.settings.callbacks;

import android.view.View;

import com.vtrafic.app.R;

import app.alerts.PreferenceKeys;

import nl.talririx.controllers.fragments.settings.advanced.general.SettingsExtraFunctionsFragment;
import nl.talririx.views.settings.SettingsNormalLayout;

public final class ParkingGuidanceClickListener implements View.OnClickListener {
    public final SettingsNormalLayout layout;
    public final SettingsExtraFunctionsFragment fragment;

    @Override
    public final void onClick(View view) {

        SettingsExtraFunctionsFragment.showUnlockDialog(fragment, layout, PreferenceKeys.extraLockedParkingGuidance, fragment.getString(R.string.parking_guidance), "1357");

    }

    public ParkingGuidanceClickListener(SettingsNormalLayout layout, SettingsExtraFunctionsFragment fragment, View view) {
        this.layout = layout;
        this.fragment = fragment;
    }

}
