/*
 * Click handler for the bumpy-road-detection row. On each click it looks the row up by id in the
 * fragment's view cache and casts it to SettingsNormalLayout. It then passes the row, the
 * extraLockedBumpyroad key, the localized title and a fixed string to showUnlockDialog.
 */
package app.settings.callbacks;

import android.view.View;

import com.vtrafic.app.R;

import app.alerts.PreferenceKeys;

import nl.talririx.controllers.fragments.settings.advanced.general.SettingsExtraFunctionsFragment;
import nl.talririx.views.settings.SettingsNormalLayout;

public final class BumpyRoadClickListener implements View.OnClickListener {
    public final SettingsExtraFunctionsFragment fragment;

    @Override
    public final void onClick(View view) {

        SettingsNormalLayout layout = (SettingsNormalLayout) fragment._$_findCachedViewById(nl.talririx.R.id.bumpyRoadDetection);
        SettingsExtraFunctionsFragment.showUnlockDialog(fragment, layout, PreferenceKeys.extraLockedBumpyroad, fragment.getString(R.string.settings_bumpy_road_detection), "7420");

    }

    public BumpyRoadClickListener(SettingsExtraFunctionsFragment fragment, View view) {
        this.fragment = fragment;
    }

}
