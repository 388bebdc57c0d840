/*
 * Reacts to a parking update from the bus after ParkingLocationUpdateHandler subscribes it, first
 * removing that subscription from the fragment. When the service reports the user not within 100 m
 * of a parking zone, it selects the marker of the current zone's location nearest the user. It
 * shows the manual-input tooltip when needed instead if there is no zone or no marker for that
 * location, or if the user is within 100 m.
 */
package app.parking.map;

import nl.talririx.services.parking.model.common.Parking4411Extensions;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.maps.model.Marker;

import nl.talririx.controllers.fragments.parking.general.ParkingLocationMapFragment;
import nl.talririx.services.parking.Parking4411Service;
import nl.talririx.services.parking.Parking4411Update;
import nl.talririx.services.parking.model.responses.ParkingZone;

public final class ParkingZoneUpdateSubscriber<T> implements rx.functions.Action1 {
    public final /* synthetic */ Context $context;
    public final /* synthetic */ Location $location;
    public final /* synthetic */ ParkingLocationUpdateHandler handler;

    public ParkingZoneUpdateSubscriber(ParkingLocationUpdateHandler parkingLocationUpdateHandler, Context context, Location location) {
        this.handler = parkingLocationUpdateHandler;
        this.$context = context;
        this.$location = location;
    }

    @Override // a2.j.b
    public void call(Object update) {
        Parking4411Update parking4411Update = (Parking4411Update) update;
        ParkingLocationUpdateHandler handler = this.handler;
        rx.Subscription subscription = (rx.Subscription) handler.subscriptionRef.element;
        if (subscription != null) {
            handler.fragment.removeSubscription(subscription);
        }
        Context context = this.$context;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context, "safeContext");
        if (!((Parking4411Service) Parking4411Service.Companion.getInstance(context)).isUserWithinMetersOfParkingZone(100.0d, this.$location)) {
            boolean markerShown = false;
            ParkingZone parkingZone = parking4411Update.getCurrentParkingZone();
            if (parkingZone != null) {
                // The distance check uses the location captured when the subscriber was created,
                // but the nearest zone location is picked against the fragment's current user
                // location, which may differ.
                Marker marker = this.handler.fragment.getLocationToMarkerMap().get(Parking4411Extensions.nearestTo(parkingZone.getParking4411Locations(), this.handler.fragment.getUserLocation()));
                if (marker != null) {
                    this.handler.fragment.markSelectedParkingLocation(marker);
                }
                // markerShown stays false when no marker maps to the nearest location, so the
                // tooltip branch below still runs.
                markerShown = marker != null;
            }
            if (!markerShown) {
                this.handler.fragment.showManualInputTooltipIfNeeded();
            }
        } else {
            this.handler.fragment.showManualInputTooltipIfNeeded();
        }
    }
}
