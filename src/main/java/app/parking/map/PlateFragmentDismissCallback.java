package app.parking.map;

import nl.talririx.controllers.fragments.parking.general.ParkingZoneLicensePlateFragment;

/**
 * Tells the plate fragment's session listener about an update with a null session.
 */
public final class PlateFragmentDismissCallback extends s0.v.c.l implements s0.v.b.a<s0.o> {
    public final ParkingZoneLicensePlateFragment fragment;

    public PlateFragmentDismissCallback(ParkingZoneLicensePlateFragment parkingZoneLicensePlateFragment) {
        super(0);
        this.fragment = parkingZoneLicensePlateFragment;
    }

    @Override
    public s0.o invoke() {
        ParkingZoneLicensePlateFragment.OnParkingSessionStateListener onParkingSessionStateListener = this.fragment.onParkingSessionStateListener;
        // With no listener set, invoking does nothing.
        if (onParkingSessionStateListener != null) {
            onParkingSessionStateListener.onParkingSessionUpdated(null);
        }
        return s0.o.a;
    }
}
