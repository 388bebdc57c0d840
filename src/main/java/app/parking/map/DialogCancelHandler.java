/*
 * Handles the error dialog shown when license plates fail to load. It cancels the dialog, then
 * pops the navigation back stack of the overview fragment held by the LicensePlatesLoadHandler,
 * leaving that screen.
 */
package app.parking.map;

import android.app.Dialog;

import app.dialog.parking.ParkingErrorDialog;

public final class DialogCancelHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<ParkingErrorDialog, kotlin.Unit> {
    public final /* synthetic */ LicensePlatesLoadHandler $overviewHandler;

    public DialogCancelHandler(LicensePlatesLoadHandler licensePlatesLoadHandler) {
        super(1);
        this.$overviewHandler = licensePlatesLoadHandler;
    }

    @Override // s0.v.b.l
    public kotlin.Unit invoke(ParkingErrorDialog parkingErrorDialog) {
        Dialog dialog = parkingErrorDialog;
        if (dialog != null) {
            dialog.cancel();
            androidx.navigation.fragment.NavHostFragment.findNavController(this.$overviewHandler.$fragment).popBackStack();
            return kotlin.Unit.INSTANCE;
        }
        // A null dialog fails Kotlin's parameter null check instead of navigating.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "dialog");
        throw null;
    }
}
