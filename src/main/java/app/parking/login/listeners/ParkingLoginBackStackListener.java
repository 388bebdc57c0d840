package app.parking.login.listeners;

import androidx.fragment.app.Fragment;

import m1.l.a.m;

import nl.talririx.R;
import nl.talririx.controllers.activities.parking.login.ParkingLoginActivity;

import s0.v.c.k;

public final class ParkingLoginBackStackListener implements m.e {
  public ParkingLoginBackStackListener(ParkingLoginActivity activity) {
    this.activity = activity;
  }

  /**
   * Looks up navHostLoginParkingFragment each call and passes its child manager's h() to
   * applyToolbarIcon, so the icon follows the current child state.
   */
  @Override
  public final void a() {
    Fragment fragment =
        activity.getSupportFragmentManager().b(R.id.navHostLoginParkingFragment);
    k.a(fragment, "navHostLoginParkingFragment");
    m childFragmentManagerX = fragment.getChildFragmentManager();
    k.a(childFragmentManagerX, "navHostLoginParkingFragment.childFragmentManager");
    ParkingLoginActivity.applyToolbarIcon(activity, childFragmentManagerX.h());
  }

  public final ParkingLoginActivity activity;
}
