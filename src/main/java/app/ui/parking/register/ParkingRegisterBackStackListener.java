/*
 * Back stack listener for the parking register activity. On every change it finds the nav host
 * fragment by its id, reads the entry count of that fragment's child back stack, and passes the
 * count with the activity to ParkingRegisterActivity.moveBackAndDismiss.
 */
package app.ui.parking.register;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import nl.talririx.R;
import nl.talririx.controllers.activities.parking.register.ParkingRegisterActivity;

/**
 * Passes the back stack size of the nav host fragment to the activity when the back stack changes
 */
public final class ParkingRegisterBackStackListener
  implements FragmentManager.OnBackStackChangedListener
{
  public final ParkingRegisterActivity activity;
  
  public ParkingRegisterBackStackListener(ParkingRegisterActivity paramParkingRegisterActivity)
  {
    activity = paramParkingRegisterActivity;
  }
  
  @Override
  public final void onBackStackChanged()
  {
    ParkingRegisterActivity localParkingRegisterActivity = activity;
    // The nav host fragment must be in the activity's layout, because a null lookup would throw on
    // the next line.
    Fragment fragment = localParkingRegisterActivity.getSupportFragmentManager().findFragmentById(R.id.navHostRegisterParkingFragment);
    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
    // The count comes from the child manager, so it reflects navigation depth inside the host, not
    // the activity's own fragment stack.
    ParkingRegisterActivity.moveBackAndDismiss(localParkingRegisterActivity, childFragmentManager.getBackStackEntryCount());
  }
}
