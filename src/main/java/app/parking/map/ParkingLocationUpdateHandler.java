/*
 * Runs when the map screen has a context and a user location. It tells the parking service where
 * the user is, then subscribes to the parking update bus with a ParkingZoneUpdateSubscriber. The
 * subscription is registered with the fragment through addSubscription. It is also stored in
 * subscriptionRef, which the subscriber reads so it can remove the subscription from the fragment
 * when an update arrives.
 */
package app.parking.map;

import android.content.Context;
import android.location.Location;

import nl.talririx.controllers.fragments.base.BaseFragment;
import nl.talririx.controllers.fragments.parking.general.ParkingLocationMapFragment;
import nl.talririx.services.parking.Parking4411BusKt;
import nl.talririx.services.parking.Parking4411Service;

public final class ParkingLocationUpdateHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function2<Context, Location, kotlin.Unit> {
    public final /* synthetic */ kotlin.jvm.internal.Ref.ObjectRef subscriptionRef;
    public final /* synthetic */ ParkingLocationMapFragment fragment;

    public ParkingLocationUpdateHandler(ParkingLocationMapFragment parkingLocationMapFragment, kotlin.jvm.internal.Ref.ObjectRef yVar) {
        super(2);
        this.fragment = parkingLocationMapFragment;
        this.subscriptionRef = yVar;
    }

    @Override // s0.v.b.p
    public kotlin.Unit invoke(Context context, Location location) {
        Context context2 = context;
        Location location2 = location;
        if (context2 == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "safeContext");
            throw null;
        }
        if (location2 == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "safeUserLocation");
            throw null;
        }
        Parking4411Service.Companion.getInstance(context2).updateIsUserInParkingZone(location2);
        kotlin.jvm.internal.Ref.ObjectRef yVar = this.subscriptionRef;
        BaseFragment baseFragment = this.fragment;
        rx.Subscription subscription = Parking4411BusKt.getBus4411Update().subscribe(new ParkingZoneUpdateSubscriber(this, context2, location2));
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(subscription, "bus4411Update.subscribe \u2026          }\n            }");
        baseFragment.addSubscription(subscription);
        // Storing the subscription in the shared reference lets the subscriber find and remove it.
        // The reference holds only the latest subscription, so a later call replaces the earlier
        // one.
        yVar.element = subscription;
        return kotlin.Unit.INSTANCE;
    }
}
