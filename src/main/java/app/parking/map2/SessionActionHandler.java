/*
 * Handles the result of a parking session action started from the map layout's dialog, receiving
 * the response state and the session. The confirm button's loading indicator is stopped first for
 * every outcome. The ordinal of the state then decides what happens to the dialog and the layout.
 */
package app.parking.map2;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import nl.talririx.controllers.fragments.parking.general.ParkingZoneLicensePlateFragment;
import nl.talririx.models.enums.ParkingSessionActionResponseState;
import nl.talririx.services.parking.model.common.Parking4411Session;
import nl.talririx.views.LoaderButton;
import nl.talririx.views.parking.ParkingMapLayout;

public final class SessionActionHandler extends Lambda implements Function2 {
    public final ParkingMapLayout mapLayout;
    public final Context context;

    @Override
    public Object invoke(Object status, Object session) {
        ParkingSessionActionResponseState state = (ParkingSessionActionResponseState) status;
        Parking4411Session parkingSession = (Parking4411Session) session;
        LoaderButton loaderButton = this.mapLayout.dialog.confirmButton;
        if (loaderButton != null) {
            loaderButton.setLoading(false);
        }
        // Ordinal 0 only dismisses the dialog. Ordinal 1 resets the layout, dismisses the dialog
        // and reports the session to the state listener if one is set. Ordinal 2 clears
        // isSessionStarting and shows an error. Any other ordinal only stops the loader.
        int ordinal = state.ordinal();
        if (ordinal == 0) {
            this.mapLayout.dialog.dismiss();
        } else if (ordinal == 1) {
            this.mapLayout.resetState();
            this.mapLayout.dialog.dismiss();
            ParkingZoneLicensePlateFragment.OnParkingSessionStateListener stateListener = this.mapLayout.stateListener;
            if (stateListener != null) {
                stateListener.onParkingSessionUpdated(parkingSession);
            }
        } else if (ordinal == 2) {
            this.mapLayout.isSessionStarting = false;
            ParkingMapLayout.showSessionError(this.mapLayout, this.context);
        }
        return Unit.INSTANCE;
    }

    public SessionActionHandler(ParkingMapLayout mapLayout, Context context) {
        super(2);
        this.mapLayout = mapLayout;
        this.context = context;
    }
}
