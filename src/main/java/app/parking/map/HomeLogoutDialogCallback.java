/*
 * Acts on a confirmation dialog raised from the parking home fragment: it closes the dialog and
 * asks the hosting ParkingActivity to open the parking location map. When the fragment has no
 * activity, or the activity is of another type, only the dialog is closed.
 */
package app.parking.map;

import androidx.fragment.app.FragmentActivity;

import app.dialog.confirmation.ConfirmationDialog;

import nl.talririx.controllers.activities.parking.ParkingActivity;
import nl.talririx.controllers.fragments.parking.general.ParkingHomeFragment;

public final class HomeLogoutDialogCallback extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<ConfirmationDialog, kotlin.Unit> {
    public final ParkingHomeFragment fragment;

    public HomeLogoutDialogCallback(ParkingHomeFragment parkingHomeFragment) {
        super(1);
        this.fragment = parkingHomeFragment;
    }

    @Override
    public kotlin.Unit invoke(ConfirmationDialog confirmationDialog) {
        if (confirmationDialog != null) {
            confirmationDialog.cancel();
            FragmentActivity activity = this.fragment.getActivity();
            // This check maps both a null activity and any activity that is not a ParkingActivity
            // to null, so the cast below cannot fail.
            if (!(activity instanceof ParkingActivity)) {
                activity = null;
            }
            ParkingActivity parkingActivity = (ParkingActivity) activity;
            if (parkingActivity != null) {
                parkingActivity.openParkingLocationMapFragment();
            }
            return kotlin.Unit.INSTANCE;
        }
        // A null dialog fails the parameter check that names "dialog".
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "dialog");
        throw null;
    }
}
