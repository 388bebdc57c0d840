/*
 * Toggles the blocker row's switch when the listener's view is clicked. It reads the switch's
 * current state and sets the opposite.
 */
package app.settings.callbacks;

import android.view.View;

import nl.talririx.R;
import nl.talririx.controllers.fragments.settings.advanced.general.SettingsSocialMediaBlockerFragment;
import nl.talririx.views.settings.SettingsNormalLayout;

public final class SocialMediaToggleClickListener implements View.OnClickListener {
  final public SettingsSocialMediaBlockerFragment fragment;

  public SocialMediaToggleClickListener(SettingsSocialMediaBlockerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    SettingsSocialMediaBlockerFragment blockerFragment = fragment;
    // The clicked view is not used. The switch is found by id through the fragment's view cache.
    // Setting it fires the switch's own change listener, if one is attached, so checked becomes
    // unchecked and the reverse.
    boolean state = !((SettingsNormalLayout) blockerFragment.getCachedView(R.id.socialMediaBlockerSwitch)).settingSwitch.isChecked();

    ((SettingsNormalLayout) blockerFragment.getCachedView(R.id.socialMediaBlockerSwitch)).settingSwitch.setChecked(state);
  }
}
