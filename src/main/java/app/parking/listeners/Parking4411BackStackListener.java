/*
 * On each change to the activity's own back stack, refreshes the navigation drawable from the
 * support fragment manager and then works out again whether the search icon is shown.
 */
package app.parking.listeners;

import androidx.fragment.app.FragmentManager;

import nl.talririx.controllers.activities.parking.Parking4411Activity;

import kotlin.jvm.internal.Intrinsics;

public final class Parking4411BackStackListener implements FragmentManager.OnBackStackChangedListener {
  public Parking4411BackStackListener(Parking4411Activity activity) {
    this.activity = activity;
  }

  @Override
  public final void onBackStackChanged() {
    FragmentManager fragmentManager = activity.getSupportFragmentManager();
    Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "supportFragmentManager");
    // Unlike the login listeners, this passes the activity's top-level manager, not a nav host's
    // child manager.
    Parking4411Activity.access$applyCorrectNavigationDrawable(activity, fragmentManager);
    Parking4411Activity.access$updateSearchIconVisibility(activity);
  }

  public final Parking4411Activity activity;
}
