/*
 * Click handler for the avoid-incidents settings row. Each click passes the fragment's static
 * showUnlockDialog five things: the fragment, the row layout given at construction, the
 * extraLockedSocratesAmsterdam preference key, the localized avoid_incidents title and this
 * listener's own fixed string.
 */
package app.settings.callbacks;

import android.view.View;

import com.vtrafic.app.R;

import nl.talririx.controllers.fragments.settings.advanced.general.SettingsExtraFunctionsFragment;
import nl.talririx.views.settings.SettingsNormalLayout;

import app.alerts.PreferenceKeys;

public final class AvoidIncidentsClickListener implements View.OnClickListener {
    public final SettingsNormalLayout layout;
    public final SettingsExtraFunctionsFragment fragment;

    @Override
    public final void onClick(View view) {

        // The title is read through the fragment at click time, so it follows the fragment's
        // current resources.
        SettingsExtraFunctionsFragment.showUnlockDialog(fragment, layout, PreferenceKeys.extraLockedSocratesAmsterdam, fragment.getString(R.string.avoid_incidents), "2616");

    }

    public AvoidIncidentsClickListener(SettingsNormalLayout layout, SettingsExtraFunctionsFragment fragment, View view) {
        this.layout = layout;
        this.fragment = fragment;
    }

}
