/*
 * On each back stack change, sets the parking toolbar icon from the depth of the nav host's child
 * back stack. It then checks the first child of the onboarding nav host twice. The first check
 * passes the activity's licensePlateState to a ParkingLocationMapFragment. The second check shows
 * the edit button and wires it to a new ParkingEditClickListener when that child is a
 * ParkingLicensePlatesOverviewFragment; for any other child it hides both the edit and done
 * buttons.
 */
package app.parking.listeners;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.vtrafic.app.R;

import java.util.List;

import androidx.fragment.app.FragmentManager;

import nl.talririx.controllers.activities.parking.ParkingActivity;
import nl.talririx.controllers.fragments.parking.general.ParkingLicensePlatesOverviewFragment;
import nl.talririx.controllers.fragments.parking.general.ParkingLocationMapFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ParkingBackStackListener implements FragmentManager.OnBackStackChangedListener {
  public ParkingBackStackListener(ParkingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onBackStackChanged() {
    Fragment fragment =
        activity.getSupportFragmentManager().findFragmentById(R.id.navHostParkingFragment);
    // Throws if navHostParkingFragment is missing, whereas a missing onboarding host below is
    // simply skipped.
    Intrinsics.checkExpressionValueIsNotNull(fragment, "navHostParkingFragment");
    FragmentManager childFragmentManagerX = fragment.getChildFragmentManager();
    Intrinsics.checkExpressionValueIsNotNull(childFragmentManagerX, "navHostParkingFragment.childFragmentManager");
    ParkingActivity.setToolbarIconFor(activity, childFragmentManagerX.getBackStackEntryCount());
    ParkingActivity activity = this.activity;
    Fragment onboardingHostFragment =
        activity.getSupportFragmentManager().findFragmentById(R.id.navHostOnboardingParkingFragment);

    if (onboardingHostFragment != null) {
      FragmentManager fragmentManagerX = onboardingHostFragment.getChildFragmentManager();

      if (fragmentManagerX != null) {
        List<Fragment> fragments = fragmentManagerX.getFragments();

        if (fragments != null) {
          // Only the child at index 0 is examined, so a map fragment further down the list
          // receives no state.
          Fragment firstFragment = fragments.get(0);

          if (firstFragment != null) {

            // The state is pushed again on every back stack change, so the map fragment reflects
            // licensePlateState as it stands after navigation.
            if (firstFragment instanceof ParkingLocationMapFragment) {
              ((ParkingLocationMapFragment)firstFragment).setLicensePlateState(activity.licensePlateState);
            }
          }
        }
      }
    }

    ParkingActivity activityX = this.activity;
    Fragment onboardingHost =
        activityX.getSupportFragmentManager().findFragmentById(R.id.navHostOnboardingParkingFragment);

    if (onboardingHost != null) {
      FragmentManager fragmentManagerX = onboardingHost.getChildFragmentManager();

      if (fragmentManagerX != null) {
        List<Fragment> fragments = fragmentManagerX.getFragments();

        if (fragments != null) {
          Fragment firstFragment = fragments.get(0);

          if (firstFragment != null) {

            // The edit button is shown and a new listener is attached each time, replacing any
            // earlier one; ParkingEditClickListener's constructor does not store the false
            // argument.
            if (firstFragment instanceof ParkingLicensePlatesOverviewFragment) {
              TextView editTv = (TextView) activityX._$_findCachedViewById(R.id.navBarEditTv);
              Intrinsics.checkExpressionValueIsNotNull(editTv, "navBarEditTv");
              editTv.setVisibility(View.VISIBLE);
              ((TextView) activityX._$_findCachedViewById(R.id.navBarEditTv)).setOnClickListener(new ParkingEditClickListener(firstFragment, activityX, false));
            } else {
              // Any other first fragment hides both edit and done, so a done button left from an
              // edit session does not stay visible after navigating away.
              TextView navBarEditTv = (TextView) activityX._$_findCachedViewById(R.id.navBarEditTv);
              Intrinsics.checkExpressionValueIsNotNull(navBarEditTv, "navBarEditTv");
              navBarEditTv.setVisibility(View.GONE);
              TextView doneTv = (TextView) activityX._$_findCachedViewById(R.id.navBarDoneTv);
              Intrinsics.checkExpressionValueIsNotNull(doneTv, "navBarDoneTv");
              doneTv.setVisibility(View.GONE);
            }
          }
        }
      }
    }
  }

  public final ParkingActivity activity;
}
