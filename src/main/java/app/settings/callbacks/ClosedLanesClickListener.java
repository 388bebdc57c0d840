/*
 * Click handler for the closed-lanes-and-dynamic-max-speed row. Each click finds the row through
 * _$_findCachedViewById and casts it to SettingsNormalLayout. It then hands the row, the
 * extraLockedClosedLanesDynamicMaxSpeed key, the localized title and a fixed string to
 * showUnlockDialog.
 */
package app.settings.callbacks;

import android.view.View;

import com.vtrafic.app.R;

import app.alerts.PreferenceKeys;

import nl.talririx.controllers.fragments.settings.advanced.general.SettingsExtraFunctionsFragment;
import nl.talririx.views.settings.SettingsNormalLayout;

public final class ClosedLanesClickListener implements View.OnClickListener {
    public final SettingsExtraFunctionsFragment fragment;

    @Override
    public final void onClick(View view) {

        // The cast throws ClassCastException if the id belongs to another view type, while a null
        // result passes through the cast unchanged.
        SettingsNormalLayout layout = (SettingsNormalLayout) fragment._$_findCachedViewById(nl.talririx.R.id.closedLanesAndDynamicMaxSpeed);
        SettingsExtraFunctionsFragment.showUnlockDialog(fragment, layout, PreferenceKeys.extraLockedClosedLanesDynamicMaxSpeed, fragment.getString(R.string.settings_closed_lanes_and_dynamic_max_speed), "9231");

    }

    public ClosedLanesClickListener(SettingsExtraFunctionsFragment fragment, View view) {
        this.fragment = fragment;
    }

}
