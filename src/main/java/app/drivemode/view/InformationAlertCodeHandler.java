/*
 * Stores a country code from the bus in the InformationAlertView's currentUserCountry and
 * re-checks the alert, except that code 37 is ignored entirely.
 */
package app.drivemode.view;

import rx.functions.Action1;

import nl.talririx.views.InformationAlertView;

public final class InformationAlertCodeHandler<T> implements Action1<Integer> {
    public final InformationAlertView view;

    public InformationAlertCodeHandler(InformationAlertView informationAlertView) {
        this.view = informationAlertView;
    }

    public final void call(Integer num) {
        // A null code passes this test, so null is stored and clears the country.
        if (num == null || num.intValue() != 37) {
            this.view.currentUserCountry = num;
            InformationAlertView.checkIfAnAlertNeedsToBeShown(this.view);
        }
    }
}
