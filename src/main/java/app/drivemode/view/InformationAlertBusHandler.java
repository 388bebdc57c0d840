/*
 * Stores each GpsStatus from the bus in the InformationAlertView's gpsConnectionStatus field, then
 * asks the view to re-evaluate which alert, if any, to show.
 */
package app.drivemode.view;

import rx.functions.Action1;

import app.status.GpsStatus;

import nl.talririx.views.InformationAlertView;

public final class InformationAlertBusHandler<T> implements Action1<GpsStatus> {
    public final InformationAlertView view;

    public InformationAlertBusHandler(InformationAlertView informationAlertView) {
        this.view = informationAlertView;
    }

    public final void call(GpsStatus gpsStatus) {
        InformationAlertView informationAlertView = this.view;
        // The status is stored before the check so that the check reads the new status.
        informationAlertView.gpsConnectionStatus = gpsStatus;
        InformationAlertView.checkIfAnAlertNeedsToBeShown(this.view);
    }
}
