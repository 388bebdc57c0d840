/*
 * Handles the response to a stop-parking request on the zone license plate screen, along with the
 * session it returned. It stops the stop button's loading spinner, then closes the screen, reports
 * the session, or retries once, depending on the response state.
 */
package app.parking.map;

import android.app.Activity;
import android.content.Context;

import nl.talririx.R;
import nl.talririx.controllers.fragments.parking.general.ParkingZoneLicensePlateFragment;
import nl.talririx.models.enums.ParkingSessionActionResponseState;
import nl.talririx.services.parking.model.common.Parking4411Session;
import nl.talririx.views.LoaderButton;

public final class StopParkingStateHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function2<ParkingSessionActionResponseState, Parking4411Session, kotlin.Unit> {
    public final /* synthetic */ ParkingZoneLicensePlateFragment $fragment;
    public final /* synthetic */ Context $context;

    public StopParkingStateHandler(ParkingZoneLicensePlateFragment parkingZoneLicensePlateFragment, Context context) {
        super(2);
        this.$fragment = parkingZoneLicensePlateFragment;
        this.$context = context;
    }

    @Override // s0.v.b.p
    public kotlin.Unit invoke(ParkingSessionActionResponseState parkingSessionActionResponseState, Parking4411Session parking4411Session) {
        ParkingSessionActionResponseState parkingSessionActionResponseState2 = parkingSessionActionResponseState;
        // The session is not null-checked, unlike the status, and reaches the listener as given,
        // null included.
        Parking4411Session parking4411Session2 = parking4411Session;
        if (parkingSessionActionResponseState2 == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "status");
            throw null;
        }
        ((LoaderButton) this.$fragment.findCachedView(R.id.stopParkingButton)).setLoading(false);
        // This branches on enum position. Position 0 finishes the host activity if it is still
        // attached. Position 1 stops the elapsed-time tracker and hands the session to the
        // listener, if one is set. Position 2, on the first try, clears isFirstTryStopping and
        // sends the stop once again.
        int ordinal = parkingSessionActionResponseState2.ordinal();
        if (ordinal == 0) {
            Activity activity = this.$fragment.getActivity();
            // getActivity returns null once the fragment is detached, and then nothing is
            // finished.
            if (activity != null) {
                activity.finish();
            }
        } else if (ordinal == 1) {
            // The elapsed-time tracker is stopped before the listener is told about the session.
            this.$fragment.passedTimeManager.stop();
            ParkingZoneLicensePlateFragment.OnParkingSessionStateListener onParkingSessionStateListener = this.$fragment.onParkingSessionStateListener;
            if (onParkingSessionStateListener != null) {
                onParkingSessionStateListener.onParkingSessionUpdated(parking4411Session2);
            }
        } else if (ordinal == 2 && this.$fragment.isFirstTryStopping) {
            ParkingZoneLicensePlateFragment parkingZoneLicensePlateFragment = this.$fragment;
            // The flag is cleared before stopParkingSession runs, so a second position-2 response
            // takes no branch, and a stop is retried at most once while the flag stays false.
            parkingZoneLicensePlateFragment.isFirstTryStopping = false;
            ParkingZoneLicensePlateFragment.stopParkingSession(parkingZoneLicensePlateFragment, this.$context);
        }
        return kotlin.Unit.INSTANCE;
    }
}
