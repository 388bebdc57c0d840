/*
 * Callback invoked with a parking dialog and a chosen parking advice. When that advice has a
 * location, it records the captured location, search text and advice in NavigationState. It then
 * asks RouteSelectFragment to calculate and start a route to the parking. The route outcome goes
 * to a ParkingRouteResultHandler, which reads this handler's fields back.
 */
package app.route.parking;

import android.content.Context;
import android.location.Location;

import landeto.cits.sdk.core.model.response.parking.tripadvice.ParkingsTripAdvice;

import app.cits.CitsUtilKt;
import app.dialog.parking.ParkingDestinationDialog;
import app.licenseplate.NavigationState;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import nl.talririx.controllers.fragments.route.RouteSelectFragment;

public final class ParkingAdviceHandler extends Lambda implements Function2 {
    public final RouteSelectFragment fragment;
    public final Location location;
    public final String searchText;
    public final ParkingsTripAdvice advice;
    public final Context context;

    public ParkingAdviceHandler(RouteSelectFragment fragment, Location location, String searchText, ParkingsTripAdvice advice, Context context) {
        super(2);
        this.fragment = fragment;
        this.location = location;
        this.searchText = searchText;
        this.advice = advice;
        this.context = context;
    }

    public final void invoke(final ParkingDestinationDialog dialog, final ParkingsTripAdvice parkingAdvice) {
        Location parkingLocation = CitsUtilKt.getLocation(parkingAdvice);
        // Advice without a location does nothing: no state is stored and no route is requested.
        if (parkingLocation != null) {
            NavigationState.lastLocationPair = new Pair<Location, String>(this.location, this.searchText);
            // The stored advice is the one captured at construction, not the parkingAdvice
            // argument that supplies the destination below.
            NavigationState.parkingTripAdvice = this.advice;
            final Context context = this.context;

            // The destination point and name come from the argument advice. The result handler
            // gets this instance and the dialog, so it can close the dialog or reset it and report
            // an error.
            RouteSelectFragment.calculateAndStartRoute(this.fragment,
                    context,
                    parkingLocation,
                    CitsUtilKt.getName(parkingAdvice),
                    new ParkingRouteResultHandler(this, dialog));
        }
    }

    @Override
    public Object invoke(Object dialog, Object parkingAdvice) {
        this.invoke((ParkingDestinationDialog) dialog, (ParkingsTripAdvice) parkingAdvice);
        return Unit.INSTANCE;
    }
}
