/*
 * Opens the manual input screen. It calls Parking4411Activity.setSearchButtonListener and hides
 * the search button, then replaces fragmentContainer with a new ParkingManualInputFragment tagged
 * "parking_manual_fragment". This happens in a transaction added to the back stack, so pressing
 * back returns to the previous fragment.
 */
package app.parking.listeners;

import android.view.View;
import android.widget.ImageView;

import com.vtrafic.app.R;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import nl.talririx.controllers.activities.parking.Parking4411Activity;
import nl.talririx.controllers.fragments.parking.general.ParkingManualInputFragment;
import nl.talririx.views.ImageViewWithHoverModeAlpha;

import kotlin.jvm.internal.Intrinsics;

public final class ParkingManualInputClickListener implements View.OnClickListener {
  public ParkingManualInputClickListener(Parking4411Activity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    Parking4411Activity.setSearchButtonListener(activity);
    ImageView searchButton = (ImageViewWithHoverModeAlpha) activity._$_findCachedViewById(R.id.searchButton);
    Intrinsics.checkExpressionValueIsNotNull(searchButton, "searchButton");
    searchButton.setVisibility(View.GONE);
    ParkingManualInputFragment fragment = new ParkingManualInputFragment();
    ImageView searchButtonX = (ImageViewWithHoverModeAlpha) activity._$_findCachedViewById(R.id.searchButton);
    Intrinsics.checkExpressionValueIsNotNull(searchButtonX, "searchButton");
    searchButtonX.setVisibility(View.GONE);
    FragmentManager supportFragmentManagerX = activity.getSupportFragmentManager();
    FragmentTransaction transaction = supportFragmentManagerX.beginTransaction();
    // The four resources serve as enter, exit, pop-enter and pop-exit in that order, so the last
    // two play when back undoes this transaction.
    transaction.setCustomAnimations(R.anim.fragment_slide_in_right, R.anim.fragment_slide_out_left, R.anim.fragment_slide_in_left, R.anim.fragment_slide_out_right);
    // Adding the transaction to the back stack with no name lets the system back key undo the
    // replace and restore the previous fragment.
    transaction.addToBackStack((String)null);
    transaction.replace(R.id.fragmentContainer, fragment, "parking_manual_fragment");
    transaction.commit();
  }

  public final Parking4411Activity activity;
}
