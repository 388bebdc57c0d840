/*
 * Back stack listener for the register activity. On every change it finds the register nav host
 * fragment and passes its child back stack entry count to the activity's setToolbarIcon.
 */
package app.ui.register;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import nl.talririx.R;
import nl.talririx.controllers.activities.register.RegisterActivity;

/**
 * Passes the back stack size of the nav host fragment to the activity when the back stack changes
 */
public final class RegisterBackStackListener
  implements FragmentManager.OnBackStackChangedListener
{
  public final RegisterActivity activity;
  
  public RegisterBackStackListener(RegisterActivity paramRegisterActivity)
  {
    activity = paramRegisterActivity;
  }
  
  @Override
  public final void onBackStackChanged()
  {
    RegisterActivity localRegisterActivity = activity;
    // The nav host fragment must be present, because a null lookup would throw when its child
    // manager is read.
    Fragment fragment = localRegisterActivity.getSupportFragmentManager().findFragmentById(R.id.navHostRegisterFragment);
    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
    // The count reflects navigation depth inside the nav host, so the toolbar icon follows screens
    // pushed within the register flow.
    RegisterActivity.access$setToolbarIcon(localRegisterActivity, childFragmentManager.getBackStackEntryCount());
  }
}
