/*
 * Whenever the parking login back stack changes, finds navHostLoginParkingFragment, counts the
 * entries its child fragment manager holds, and passes that depth to
 * ParkingLoginActivity.applyToolbarIcon.
 */
package app.parking.login.listeners;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;

import nl.talririx.R;
import nl.talririx.controllers.activities.parking.login.ParkingLoginActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ParkingLoginBackStackListener implements FragmentManager.OnBackStackChangedListener {
  public ParkingLoginBackStackListener(ParkingLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onBackStackChanged() {
    // The host is looked up again on each call, not cached, so the depth always comes from the
    // current child manager; a missing host makes the check below throw.
    Fragment fragment =
        activity.getSupportFragmentManager().findFragmentById(R.id.navHostLoginParkingFragment);
    Intrinsics.checkExpressionValueIsNotNull(fragment, "navHostLoginParkingFragment");
    FragmentManager childFragmentManagerX = fragment.getChildFragmentManager();
    Intrinsics.checkExpressionValueIsNotNull(childFragmentManagerX, "navHostLoginParkingFragment.childFragmentManager");
    ParkingLoginActivity.applyToolbarIcon(activity, childFragmentManagerX.getBackStackEntryCount());
  }

  public final ParkingLoginActivity activity;
}
