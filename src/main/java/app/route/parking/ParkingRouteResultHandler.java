/*
 * Reacts to the outcome of the route calculation started by ParkingAdviceHandler. On success it
 * sends a PARKING_CHANGED_DESTINATION alert with the parent's advice and location, logs the
 * parking id and closes the dialog. On failure it resets the dialog's route button and shows an
 * error dialog while the fragment is still attached, then logs the failure.
 */
package app.route.parking;

import landeto.cits.sdk.core.model.enums.monitoring.UseCase;

import app.dialog.parking.ParkingDestinationDialog;
import app.dialogs.information.InformationDialog;
import app.time.CitsAlertSender;
import app.util.logging.LogHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import nl.talririx.R;
import nl.talririx.views.LoaderButton;

public final class ParkingRouteResultHandler extends Lambda implements Function1 {
    public final ParkingDestinationDialog dialog;

    public final ParkingAdviceHandler parent;
    public ParkingRouteResultHandler(ParkingAdviceHandler parent, ParkingDestinationDialog dialog) {
        super(1);
        this.parent = parent;
        this.dialog = dialog;
    }

    public final void invoke(boolean isRouteResult) {
        ParkingAdviceHandler parent;
        StringBuilder stringBuilder;
        if (isRouteResult) {
            // Uses the advice captured by the parent handler, the same one stored in
            // NavigationState.
            CitsAlertSender.send(
                    this.parent.context,
                    UseCase.PARKING_CHANGED_DESTINATION,
                    this.parent.advice,
                    this.parent.location
            );

            LogHelper.logParkingGuidance(this.parent.context, "User has started a route to the parking advice: " + this.parent.advice.getParking().getParkingID());
            // The dialog is dismissed only on success, so on failure it stays open with its button
            // reset.
            this.dialog.dismiss();
        } else {
            // The isAdded check guards only the UI work: a detached fragment skips the button and
            // the error dialog but still logs the failure.
            if (this.parent.fragment.isAdded()) {
                ((LoaderButton)this.dialog.findViewById(R.id.parkingRouteBtn)).setLoading(false);
                // The error dialog uses the parent's context and shared string resources for its
                // title and message.
                new InformationDialog(
                        this.parent.context,
                        com.vtrafic.app.R.string.common_oops,
                        com.vtrafic.app.R.string.error_route_calculation,
                        null,
                        null,
                        24).show();
            }

            parent = this.parent;
            stringBuilder = new StringBuilder();
            stringBuilder.append("Could not calculate route to selected parking location ");
            stringBuilder.append(parent.advice.getParking().getParkingID());
            LogHelper.logParkingGuidance(this.parent.context, stringBuilder.toString());
        }
    }

    @Override
    public Object invoke(Object value) {
        this.invoke(((Boolean)value).booleanValue());
        return Unit.INSTANCE;
    }
}
