/*
 * Runs when the start-session confirmation dialog reports back: it closes the dialog, then starts
 * a parking session for the location and plate it captured.
 * StartSessionClickListener.ConfirmLocationPlateCallback builds it and hands it to the
 * ConfirmationDialog. The fragment and context for the session come from that callback's listener,
 * so the session runs against the same screen that showed the dialog.
 */
package app.parking.map;

import app.dialog.confirmation.ConfirmationDialog;

import nl.talririx.controllers.fragments.parking.general.ParkingZoneLicensePlateFragment;
import nl.talririx.services.parking.model.common.Parking4411LicensePlate;
import nl.talririx.services.parking.model.common.Parking4411Location;

public final class ConfirmSessionDialogCallback extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<ConfirmationDialog, kotlin.Unit> {
    /**
     * Source of the fragment and context for startParkingSession, taken from its listener field.
     */
    public final StartSessionClickListener.ConfirmLocationPlateCallback callback;
    public final Parking4411Location location;
    public final Parking4411LicensePlate plate;

    public ConfirmSessionDialogCallback(StartSessionClickListener.ConfirmLocationPlateCallback confirmLocationPlateCallback, Parking4411Location parking4411Location, Parking4411LicensePlate parking4411LicensePlate) {
        super(1);
        this.callback = confirmLocationPlateCallback;
        this.location = parking4411Location;
        this.plate = parking4411LicensePlate;
    }

    @Override
    public kotlin.Unit invoke(ConfirmationDialog confirmationDialog) {
        if (confirmationDialog != null) {
            confirmationDialog.cancel();
            StartSessionClickListener listener = this.callback.listener;
            ParkingZoneLicensePlateFragment.startParkingSession(listener.fragment, listener.context, this.location, this.plate);
            return kotlin.Unit.INSTANCE;
        }
        // A null dialog fails the Kotlin parameter check, which names "dialog". Nothing is
        // cancelled or started.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "dialog");
        throw null;
    }
}
