/*
 * Stores each InternetStatus from the bus in the InformationAlertView's
 * currentInternetConnectionState, then re-checks which alert to show. The refresh reads this field
 * for its no-internet alerts.
 */
package app.drivemode.view;

import rx.functions.Action1;

import app.status.InternetStatus;

import nl.talririx.views.InformationAlertView;

public final class InformationAlertStateHandler<T> implements Action1<InternetStatus> {
    public final InformationAlertView view;

    public InformationAlertStateHandler(InformationAlertView informationAlertView) {
        this.view = informationAlertView;
    }

    public final void call(InternetStatus internetStatus) {
        this.view.currentInternetConnectionState = internetStatus;
        InformationAlertView.checkIfAnAlertNeedsToBeShown(this.view);
    }
}
