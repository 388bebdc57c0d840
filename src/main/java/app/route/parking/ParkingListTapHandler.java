/*
 * Handles a tap on a row of the parking guidance list. It logs an analytics event with the seconds
 * since the parkings were shown and a running tap count. It then opens the parking destination
 * dialog for that row's advice, using the captured location and search text.
 */
package app.route.parking;

import android.content.Context;
import android.location.Location;
import android.os.SystemClock;

import app.utils.LoggerProvider.AppUtils;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import nl.talririx.controllers.fragments.route.RouteSelectFragment;
import nl.talririx.fmcore.data.model.StringParam;
import nl.talririx.models.listitems.parking.ParkingDestinationListItem;

public final class ParkingListTapHandler extends Lambda implements Function1 {
    public final RouteSelectFragment fragment;
    public final Context context;
    public final Location location;
    public final String searchText;

    public ParkingListTapHandler(RouteSelectFragment fragment, Context context, Location location, String searchText) {
        super(1);
        this.fragment = fragment;
        this.context = context;
        this.location = location;
        this.searchText = searchText;
    }

    public final void invoke(ParkingDestinationListItem citsParkingListItem) {
        // The milliseconds between the display timestamp and now are truncated to whole seconds,
        // so 2,900 ms gives 2.
        long secondsUntilTap = TimeUnit.MILLISECONDS.toSeconds(SystemClock.elapsedRealtime() - this.fragment.parkingLocationsShownTimestamp);
        // The post-increment logs the count before this tap, so the first tap reports 0. The
        // counter is shared with map pin taps.
        AppUtils.INSTANCE.logFlurryEventWithParams("parking guidance - route select - user tapped parking", new StringParam("type", "list item"), new StringParam("seconds until tap", String.valueOf(secondsUntilTap)), new StringParam("parkings tapped",  "" + fragment.parkingLocationsTapped++));
        // The advice comes from the tapped row itself, not from the marker id map.
        RouteSelectFragment.showParkingDestinationDialog(this.fragment, this.context, citsParkingListItem.getParkingsTripAdvice(), this.location, this.searchText);
    }

    @Override
    public Object invoke(Object value) {
        this.invoke((ParkingDestinationListItem)value);
        return Unit.INSTANCE;
    }
}
