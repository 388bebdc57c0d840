/*
 * Keeps the login toolbar icon in step with navigation. Whenever the activity's back stack
 * changes, it reads the entry count of the nav host's child fragment manager and passes that count
 * to LoginActivity.updateToolbarIcon.
 */
package app.login.listeners;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;

import nl.talririx.R;
import nl.talririx.controllers.activities.login.LoginActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LoginBackStackListener implements FragmentManager.OnBackStackChangedListener {
  public LoginBackStackListener(LoginActivity activity) {
    this.activity = activity;
  }

  /**
   * Looks up navHostLoginFragment on every call, so the icon follows the child manager's current
   * getBackStackEntryCount() rather than a stored value.
   */
  @Override
  public final void onBackStackChanged() {
    Fragment fragment =
        activity.getSupportFragmentManager().findFragmentById(R.id.navHostLoginFragment);
    // Throws if the layout has no navHostLoginFragment, so a removed or renamed container fails
    // here and not later.
    Intrinsics.checkExpressionValueIsNotNull(fragment, "navHostLoginFragment");
    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
    Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "navHostLoginFragment.childFragmentManager");
    LoginActivity.updateToolbarIcon(activity, childFragmentManager.getBackStackEntryCount());
  }

  public final LoginActivity activity;
}
