/*
 * Turns each parking update into a single flag on the InformationAlertView, isParkingZoneActive,
 * then re-checks which alert to show.
 */
package app.drivemode.view;

import rx.functions.Action1;

import nl.talririx.services.parking.Parking4411Update;
import nl.talririx.views.InformationAlertView;

public final class InformationAlertParkingHandler<T> implements Action1<Parking4411Update> {
    public final InformationAlertView view;

    public InformationAlertParkingHandler(InformationAlertView view) {
        this.view = view;
    }

    public final void call(Parking4411Update parking4411Update) {
        boolean parkingActive = true;
        // The flag is active when a parking session exists or the position is inside a parking
        // zone. It is false only when there is neither a session nor a zone.
        if (!(parking4411Update.getActiveParkingSession() != null || parking4411Update.isInParkingZone())) {
            parkingActive = false;
        }
        this.view.isParkingZoneActive = parkingActive;
        InformationAlertView.checkIfAnAlertNeedsToBeShown(this.view);
    }
}
