/*
 * On click, navigates from the parking home fragment to the parking payment destination. It passes
 * the fragment's NavController and the toParkingPayment directions to AppUtils.safeNavigate, and
 * ignores the clicked view.
 */
package app.parking.map;

import android.view.View;

import app.utils.AppUtils;

import nl.talririx.controllers.fragments.parking.general.ParkingHomeFragment;

public final class HomeNavigationClickListener implements View.OnClickListener {
    public final ParkingHomeFragment fragment;

    public HomeNavigationClickListener(ParkingHomeFragment parkingHomeFragment) {
        this.fragment = parkingHomeFragment;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.safeNavigate(androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment), ParkingHomeDirections.Companion.toParkingPayment());
    }
}
