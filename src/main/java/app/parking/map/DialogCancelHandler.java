package app.parking.map;

import android.app.Dialog;

import app.dialog.parking.ParkingErrorDialog;

/**
 * Cancel action of the error dialog shown when loading license plates fails.
 */
public final class DialogCancelHandler extends s0.v.c.l implements s0.v.b.l<ParkingErrorDialog, s0.o> {
    public final /* synthetic */ LicensePlatesLoadHandler $overviewHandler;

    public DialogCancelHandler(LicensePlatesLoadHandler licensePlatesLoadHandler) {
        super(1);
        this.$overviewHandler = licensePlatesLoadHandler;
    }

    @Override // s0.v.b.l
    public s0.o invoke(ParkingErrorDialog parkingErrorDialog) {
        Dialog dialog = parkingErrorDialog;
        // The dialog is cancelled before the fragment call. A null dialog ends with an exception.
        if (dialog != null) {
            dialog.cancel();
            l1.a.b.a.g.j.a(this.$overviewHandler.$fragment).e();
            return s0.o.a;
        }
        s0.v.c.k.a("dialog");
        throw null;
    }
}
