/*
 * Click listener that sends a tap to the fullscreen profile image activity's onBackPressed, so the
 * on-screen back control acts like the system back key.
 */
package app.ui.profileimage;

import android.view.View;

import nl.talririx.controllers.activities.profileimage.ProfileImageFullscreenActivity;

/**
 * Navigates back in the fullscreen profile image activity when clicked
 */
public final class ProfileImageBackListener
  implements View.OnClickListener
{
  public final ProfileImageFullscreenActivity activity;
  
  public ProfileImageBackListener(ProfileImageFullscreenActivity paramProfileImageFullscreenActivity)
  {
    activity = paramProfileImageFullscreenActivity;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    activity.onBackPressed();
  }
}
