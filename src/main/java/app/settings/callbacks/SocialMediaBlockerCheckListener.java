/*
 * Forwards each checked-state change of the blocker switch to the fragment's static
 * applyServiceState, passing the new state unchanged.
 */
package app.settings.callbacks;

import android.widget.CompoundButton;

import nl.talririx.controllers.fragments.settings.advanced.general.SettingsSocialMediaBlockerFragment;

public final class SocialMediaBlockerCheckListener implements CompoundButton.OnCheckedChangeListener {
  public final SettingsSocialMediaBlockerFragment fragment;

  public SocialMediaBlockerCheckListener(SettingsSocialMediaBlockerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean state) {
    // Calls to setChecked from code also land here, but only when the state actually changes.
    SettingsSocialMediaBlockerFragment.applyServiceState(fragment, state);
  }
}
