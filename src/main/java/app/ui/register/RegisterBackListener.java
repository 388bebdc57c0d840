/*
 * Click listener that sends a tap to the register activity's onBackPressed, so the on-screen back
 * control behaves like the system back key.
 */
package app.ui.register;

import android.view.View;

import nl.talririx.controllers.activities.register.RegisterActivity;

/**
 * Navigates back in the register activity when clicked
 */
public final class RegisterBackListener
  implements View.OnClickListener
{
  public final RegisterActivity activity;
  
  public RegisterBackListener(RegisterActivity paramRegisterActivity)
  {
    activity = paramRegisterActivity;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    activity.onBackPressed();
  }
}
