/*
 * Click handler for the cits_outside_of_nl row. Each click passes the fragment, the row layout
 * supplied at construction, the extraLockedCitsAbroad key, the localized title and a fixed string
 * to the fragment's static showUnlockDialog.
 */
package app.settings.callbacks;

import android.view.View;

import com.vtrafic.app.R;

import app.alerts.PreferenceKeys;

import nl.talririx.controllers.fragments.settings.advanced.general.SettingsExtraFunctionsFragment;
import nl.talririx.views.settings.SettingsNormalLayout;

public final class CitsOutsideNlClickListener implements View.OnClickListener {
    public final SettingsNormalLayout layout;
    public final SettingsExtraFunctionsFragment fragment;

    @Override
    public final void onClick(View view) {

        SettingsExtraFunctionsFragment.showUnlockDialog(fragment, layout, PreferenceKeys.extraLockedCitsAbroad, fragment.getString(R.string.cits_outside_of_nl), "7716");

    }

    /**
     * The row is given by the caller once, rather than looked up from the view cache on each
     * click.
     */
    public CitsOutsideNlClickListener(SettingsNormalLayout layout, SettingsExtraFunctionsFragment fragment) {
        this.layout = layout;
        this.fragment = fragment;
    }

}
