/*
 * Runs when the on-trip parking dialog's countdown ends and acts in the user's place: actionId 0
 * starts the route to the newly advised parking, 1 dismisses the dialog. Each path logs the same
 * analytics events as the button taps, but with source "automatically", and the close path records
 * the advice as ignored rather than declined.
 */
package app.dialog.parking;

import android.content.Context;

import app.utils.LoggerProvider;
import app.util.logging.LogHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import nl.talririx.fmcore.data.model.StringParam;
import nl.talririx.models.data.events.ParkingGuidanceEvent;

public final class TripDialogTimeoutAction extends Lambda<Unit> implements Function0<Unit> {
    // 0 = start route when the countdown ends, 1 = close when the countdown ends
    public final int actionId;
    public final Object event;
    /**
     * Typed as Object and cast at each use, so a wrong type surfaces only when the countdown ends.
     */
    public final Object dialog;

    @Override
    public final Unit invoke() {
        int i = this.actionId;
        // "full" is kept only for reason PARKING_FULL; any other reason is reported as "almost
        // full".
        String typeValue = "full";
        if (i != 0) {
            if (i != 1) {
                // Any id other than 0 or 1 ends in a NullPointerException.
                throw null;
            }
            ((ParkingGuidanceTripDialog) this.dialog).dismiss();
            StringParam[] params = new StringParam[3];
            params[0] = new StringParam("source", "automatically");
            // onFinish sets remainingSeconds to 0 before invoking this, so the logged time is
            // always 0.
            params[1] = new StringParam("time", String.valueOf(((ParkingGuidanceTripDialog) this.dialog).remainingSeconds));
            if (((ParkingGuidanceEvent) this.event).getReason() != ParkingGuidanceEvent.Reason.PARKING_FULL) {
                typeValue = "almost full";
            }
            params[2] = new StringParam("type", typeValue);
            LoggerProvider.AppUtils.logFlurryEventWithParams("parking guidance - on trip - closed", params);
            Context context = ((ParkingGuidanceTripDialog) this.dialog).getContext();
            LogHelper.logParkingGuidance(context, "User ignored new parking advice " + ((ParkingGuidanceEvent) this.event).getNewlyAdvicedParkingsTripAdvice().getParking().getParkingID() + " via on-trip UI");
            return Unit.INSTANCE;
        }
        ParkingGuidanceTripDialog.startRouteToAdvisedParking((ParkingGuidanceTripDialog) this.dialog, ((ParkingGuidanceEvent) this.event).getNewlyAdvicedParkingsTripAdvice());
        StringParam[] startParams = new StringParam[3];
        startParams[0] = new StringParam("source", "automatically");
        startParams[1] = new StringParam("time", String.valueOf(((ParkingGuidanceTripDialog) this.dialog).remainingSeconds));
        if (((ParkingGuidanceEvent) this.event).getReason() != ParkingGuidanceEvent.Reason.PARKING_FULL) {
            typeValue = "almost full";
        }
        startParams[2] = new StringParam("type", typeValue);
        LoggerProvider.AppUtils.logFlurryEventWithParams("parking guidance - on trip - start route", startParams);
        return Unit.INSTANCE;
    }

    public TripDialogTimeoutAction(int timeoutActionId, Object tripDialog, Object guidanceEvent) {
        // Arity 0 matches the parameterless invoke.
        super(0);
        this.actionId = timeoutActionId;
        this.dialog = tripDialog;
        this.event = guidanceEvent;
    }
}
