/*
 * Forwards a click on the attached view to the login activity's onBackPressed, so the tap acts
 * like the system back key.
 */
package app.login.listeners;

import android.view.View;

import nl.talririx.controllers.activities.login.LoginActivity;

public final class LoginBackClickListener implements View.OnClickListener {
  public LoginBackClickListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.onBackPressed();
  }

  public final LoginActivity activity;
}
