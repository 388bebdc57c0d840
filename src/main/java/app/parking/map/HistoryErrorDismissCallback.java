package app.parking.map;

import app.dialog.parking.ParkingErrorDialog;

/**
 * Dismiss handler of the history error dialog. It runs the same navigation step as an
 * INVALID_TOKEN response in HistoryLoadCallback.
 */
public final class HistoryErrorDismissCallback extends s0.v.c.l implements s0.v.b.l<ParkingErrorDialog, s0.o> {
    public final HistoryLoadCallback callback;

    public HistoryErrorDismissCallback(HistoryLoadCallback historyLoadCallback) {
        super(1);
        this.callback = historyLoadCallback;
    }

    @Override
    public s0.o invoke(ParkingErrorDialog parkingErrorDialog) {
        if (parkingErrorDialog != null) {
            // The dialog is cancelled before navigating; a null dialog always throws.
            parkingErrorDialog.cancel();
            l1.a.b.a.g.j.a(this.callback.fragment).e();
            return s0.o.a;
        }
        s0.v.c.k.a("dialog");
        throw null;
    }
}
