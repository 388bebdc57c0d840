/*
 * Tap listener attached to one parking marker on the map overlay. It logs the same analytics event
 * as list taps, with its type set to map pin. It then opens the destination dialog for the advice
 * bound at construction; the tapped marker id is not consulted.
 */
package app.route.parking;

import android.content.Context;
import android.location.Location;
import android.os.SystemClock;

import landeto.cits.sdk.core.model.response.parking.tripadvice.ParkingsTripAdvice;

import app.utils.LoggerProvider.AppUtils;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import nl.talririx.controllers.fragments.route.RouteSelectFragment;
import nl.talririx.fmcore.data.model.StringParam;

public final class ParkingMapPinTapListener extends Lambda implements Function1 {
    /**
     * Each listener holds its own advice, so a pin resolves its parking without a lookup in
     * parkingTripAdviceMarkerIds.
     */
    public final ParkingsTripAdvice advice;
    public final RouteSelectFragment fragment;
    public final Context context;
    public final Location location;
    public final String searchText;

    public ParkingMapPinTapListener(ParkingsTripAdvice advice, RouteSelectFragment fragment, Context context, Location location, String searchText) {
        super(1);
        this.advice = advice;
        this.fragment = fragment;
        this.context = context;
        this.location = location;
        this.searchText = searchText;
    }

    public final void invoke(int markerId) {
        // Measured from the timestamp set when the guidance was shown: 65,400 ms later gives 65
        // seconds.
        long secondsUntilTap = TimeUnit.MILLISECONDS.toSeconds(SystemClock.elapsedRealtime() - this.fragment.parkingLocationsShownTimestamp);
        // Post-increment: the logged count is the number of earlier taps from either pins or list
        // rows.
        AppUtils.INSTANCE.logFlurryEventWithParams("parking guidance - route select - user tapped parking", new StringParam("type", "map pin"), new StringParam("seconds until tap", String.valueOf(secondsUntilTap)), new StringParam("parkings tapped",  "" + fragment.parkingLocationsTapped++ ));
        RouteSelectFragment.showParkingDestinationDialog(this.fragment, this.context, this.advice, this.location, this.searchText);
    }

    @Override
    public Object invoke(Object value) {
        // The id arrives boxed, so it is unboxed through Number.
        this.invoke(((Number)value).intValue());
        return Unit.INSTANCE;
    }
}
