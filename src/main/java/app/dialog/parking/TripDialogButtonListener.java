/*
 * Handles taps on the on-trip parking dialog's two buttons, chosen by actionId: 0 routes to the
 * newly advised parking, 1 closes the dialog. Each path logs an analytics event with source
 * "user", the seconds left on the countdown and whether the reason was full or almost full.
 */
package app.dialog.parking;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;

import app.utils.LoggerProvider;
import app.util.logging.LogHelper;

import nl.talririx.fmcore.data.model.StringParam;
import nl.talririx.models.data.events.ParkingGuidanceEvent;

public final class TripDialogButtonListener implements View.OnClickListener {
    // 0 = start route button, 1 = close button
    public final int actionId;
    /**
     * Held as Object and cast on each use; it must be a ParkingGuidanceEvent, and dialog a
     * ParkingGuidanceTripDialog, or a tap fails with ClassCastException.
     */
    public final Object event;
    public final Object dialog;

    @Override
    public final void onClick(View it) {
        int i = this.actionId;
        // "full" is kept only when the reason is PARKING_FULL; any other reason is reported as
        // "almost full".
        String typeValue = "full";
        if (i != 0) {
            if (i != 1) {
                // Any id other than 0 or 1 ends in a NullPointerException.
                throw null;
            }
            // The timer is cancelled before remainingSeconds is read, so the logged time is the
            // value at the tap.
            CountDownTimer countDownTimer = ((ParkingGuidanceTripDialog) this.dialog).countDownTimer;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            ((ParkingGuidanceTripDialog) this.dialog).dismiss();
            StringParam[] params = new StringParam[3];
            params[0] = new StringParam("source", "user");
            params[1] = new StringParam("time", String.valueOf(((ParkingGuidanceTripDialog) this.dialog).remainingSeconds));
            if (((ParkingGuidanceEvent) this.event).getReason() != ParkingGuidanceEvent.Reason.PARKING_FULL) {
                typeValue = "almost full";
            }
            params[2] = new StringParam("type", typeValue);
            LoggerProvider.AppUtils.logFlurryEventWithParams("parking guidance - on trip - closed", params);
            Context context = ((ParkingGuidanceTripDialog) this.dialog).getContext();
            LogHelper.logParkingGuidance(context, "User declined new parking advice " + ((ParkingGuidanceEvent) this.event).getNewlyAdvicedParkingsTripAdvice().getParking().getParkingID() + " via on-trip UI");
            return;
        }
        // Routing cancels the countdown first, so the time logged after it is also the value at
        // the tap.
        ParkingGuidanceTripDialog.startRouteToAdvisedParking((ParkingGuidanceTripDialog) this.dialog, ((ParkingGuidanceEvent) this.event).getNewlyAdvicedParkingsTripAdvice());
        StringParam[] startParams = new StringParam[3];
        startParams[0] = new StringParam("source", "user");
        startParams[1] = new StringParam("time", String.valueOf(((ParkingGuidanceTripDialog) this.dialog).remainingSeconds));
        if (((ParkingGuidanceEvent) this.event).getReason() != ParkingGuidanceEvent.Reason.PARKING_FULL) {
            typeValue = "almost full";
        }
        startParams[2] = new StringParam("type", typeValue);
        LoggerProvider.AppUtils.logFlurryEventWithParams("parking guidance - on trip - start route", startParams);
    }

    public TripDialogButtonListener(int buttonId, Object tripDialog, Object guidanceEvent) {
        this.actionId = buttonId;
        this.dialog = tripDialog;
        this.event = guidanceEvent;
    }
}
