package app.login.listeners;

import androidx.fragment.app.Fragment;

import m1.l.a.m;

import nl.talririx.R;
import nl.talririx.controllers.activities.login.LoginActivity;

import s0.v.c.k;

public final class LoginBackStackListener implements m.e {
  public LoginBackStackListener(LoginActivity activity) {
    this.activity = activity;
  }

  /**
   * Looks up navHostLoginFragment on every call, so the icon follows the child manager's current
   * h() rather than a stored value.
   */
  @Override
  public final void a() {
    Fragment fragment =
        activity.getSupportFragmentManager().b(R.id.navHostLoginFragment);
    k.a(fragment, "navHostLoginFragment");
    m childFragmentManagerX = fragment.getChildFragmentManager();
    k.a(childFragmentManagerX, "navHostLoginFragment.childFragmentManager");
    LoginActivity.updateToolbarIcon(activity, childFragmentManagerX.h());
  }

  public final LoginActivity activity;
}
