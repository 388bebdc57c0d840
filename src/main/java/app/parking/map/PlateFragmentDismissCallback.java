/*
 * Tells the license-plate fragment's session-state listener that the session was updated, passing
 * null as the session. When no listener is set, invoking this does nothing.
 */
package app.parking.map;

import nl.talririx.controllers.fragments.parking.general.ParkingZoneLicensePlateFragment;

public final class PlateFragmentDismissCallback extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final ParkingZoneLicensePlateFragment fragment;

    public PlateFragmentDismissCallback(ParkingZoneLicensePlateFragment parkingZoneLicensePlateFragment) {
        super(0);
        this.fragment = parkingZoneLicensePlateFragment;
    }

    @Override
    public kotlin.Unit invoke() {
        ParkingZoneLicensePlateFragment.OnParkingSessionStateListener onParkingSessionStateListener = this.fragment.onParkingSessionStateListener;
        // The listener is read once into a local, so the null check and the call both use the same
        // reference.
        if (onParkingSessionStateListener != null) {
            onParkingSessionStateListener.onParkingSessionUpdated(null);
        }
        return kotlin.Unit.INSTANCE;
    }
}
