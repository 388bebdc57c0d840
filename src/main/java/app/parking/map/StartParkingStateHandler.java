/*
 * Handles the response to a start-parking request on the zone license plate screen. It stops the
 * start button's loading spinner, then acts on the response state. The captured location and plate
 * are kept so a retry can send the same request.
 */
package app.parking.map;

import android.content.Context;

import nl.talririx.R;
import nl.talririx.controllers.fragments.parking.general.ParkingZoneLicensePlateFragment;
import nl.talririx.models.enums.ParkingSessionActionResponseState;
import nl.talririx.services.parking.model.common.Parking4411LicensePlate;
import nl.talririx.services.parking.model.common.Parking4411Location;
import nl.talririx.views.LoaderButton;

public final class StartParkingStateHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<ParkingSessionActionResponseState, kotlin.Unit> {
    public final /* synthetic */ Parking4411LicensePlate $plate;
    public final /* synthetic */ Parking4411Location $location;
    public final /* synthetic */ ParkingZoneLicensePlateFragment $fragment;
    public final /* synthetic */ Context $context;

    public StartParkingStateHandler(ParkingZoneLicensePlateFragment parkingZoneLicensePlateFragment, Context context, Parking4411Location parking4411Location, Parking4411LicensePlate parking4411LicensePlate) {
        super(1);
        this.$fragment = parkingZoneLicensePlateFragment;
        this.$context = context;
        this.$location = parking4411Location;
        this.$plate = parking4411LicensePlate;
    }

    @Override // s0.v.b.l
    public kotlin.Unit invoke(ParkingSessionActionResponseState parkingSessionActionResponseState) {
        ParkingSessionActionResponseState parkingSessionActionResponseState2 = parkingSessionActionResponseState;
        if (parkingSessionActionResponseState2 == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "status");
            throw null;
        }
        // The button is looked up by id and may be absent, so the loader is only reset when it is
        // found.
        LoaderButton loaderButton = (LoaderButton) this.$fragment.findCachedView(R.id.startParkingButton);
        if (loaderButton != null) {
            loaderButton.setLoading(false);
        }
        // This branches on enum position, so reordering ParkingSessionActionResponseState changes
        // behaviour. Position 1 refreshes the session views. Position 2, on the first try, clears
        // isFirstTryStarting and then starts once again with the same location and plate. Any
        // other position only resets the loader.
        int ordinal = parkingSessionActionResponseState2.ordinal();
        if (ordinal == 1) {
            this.$fragment.updateParkingSessionViews(this.$context);
        } else if (ordinal == 2 && this.$fragment.isFirstTryStarting) {
            ParkingZoneLicensePlateFragment parkingZoneLicensePlateFragment = this.$fragment;
            parkingZoneLicensePlateFragment.isFirstTryStarting = false;
            // startParkingSession is called as a static method with the fragment passed in, and
            // reuses this handler's captured context, location and plate.
            ParkingZoneLicensePlateFragment.startParkingSession(parkingZoneLicensePlateFragment, this.$context, this.$location, this.$plate);
        }
        return kotlin.Unit.INSTANCE;
    }
}
