/*
 * Receives the parking trip advice reply requested by ParkingAdviceRequester. It logs how many
 * parkings came back and the reason, caches the reply under the requester's route, and passes it
 * to the fragment for display.
 */
package app.route.parking;

import android.content.Context;

import landeto.cits.sdk.core.model.response.parking.tripadvice.ParkingsTripAdviceResponse;

import app.util.logging.LogHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import nl.talririx.controllers.fragments.route.RouteSelectFragment;

public final class ParkingAdviceResponseHandler extends Lambda implements Function1 {
    public final ParkingAdviceRequester requester;
    public final Context context;
    public ParkingAdviceResponseHandler(ParkingAdviceRequester requester, Context context) {
        super(1);
        this.requester = requester;
        this.context = context;
    }

    public final void invoke(final ParkingsTripAdviceResponse parkingResponse) {
        // Requires the reply to carry a parkings list, since its size is read directly for the log
        // line.
        LogHelper.logParkingGuidance(
                context,
                "Received " + parkingResponse.getParkings().size() + " parking advice(s) with reason: " + parkingResponse.getReason()
        );
        // Caching comes before forwarding, so a repeated request for this route is answered from
        // the cache even if the display step fails.
        requester.fragment.parkingsTripAdviceCache.put(requester.route, parkingResponse);
        RouteSelectFragment.onParkingTripAdviceResponse(requester.fragment, context, parkingResponse);
    }

    @Override
    public Object invoke(Object value) {
        this.invoke((ParkingsTripAdviceResponse)value);
        return Unit.INSTANCE;
    }
}
