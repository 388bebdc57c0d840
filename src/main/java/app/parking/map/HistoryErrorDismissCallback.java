/*
 * Handles dismissal of the history-load error dialog: it closes the dialog and pops the history
 * fragment off the navigation back stack, which leaves the screen. The fragment is read from the
 * HistoryLoadCallback that created this callback.
 */
package app.parking.map;

import app.dialog.parking.ParkingErrorDialog;

public final class HistoryErrorDismissCallback extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<ParkingErrorDialog, kotlin.Unit> {
    public final HistoryLoadCallback callback;

    public HistoryErrorDismissCallback(HistoryLoadCallback historyLoadCallback) {
        super(1);
        this.callback = historyLoadCallback;
    }

    @Override
    public kotlin.Unit invoke(ParkingErrorDialog parkingErrorDialog) {
        if (parkingErrorDialog != null) {
            parkingErrorDialog.cancel();
            androidx.navigation.fragment.NavHostFragment.findNavController(this.callback.fragment).popBackStack();
            return kotlin.Unit.INSTANCE;
        }
        // A null dialog fails the parameter check that names "dialog", and nothing is popped.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "dialog");
        throw null;
    }
}
