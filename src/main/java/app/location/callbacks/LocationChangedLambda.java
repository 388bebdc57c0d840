/*
 * A Kotlin one-argument function that, when invoked with a non-null context, hands the location
 * captured at construction to the object reached through the owner listener. The argument is only
 * null-checked.
 */
package app.location.callbacks;

import android.location.Location;

import landeto.cits.sdk.core.service.task.CITSGPSTask;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LocationChangedLambda extends Lambda implements kotlin.jvm.functions.Function1 {
    public final GpsLocationListener owner;
    public final Location value;

    public LocationChangedLambda(GpsLocationListener owner, Location location) {
        super(1);
        this.owner = owner;
        value = location;
    }

    // Passes the new location on to the enclosing GPS task.
    @Override
    public Object invoke(Object p1) {
        // A non-null argument of another type fails this cast with ClassCastException before any
        // forwarding happens.
        if ((org.jetbrains.anko.AnkoAsyncContext) p1 == null) {
            Intrinsics.checkNotNullParameter(null, "receiver$0");
            throw null;
        }
        owner.this$0.onLocationChanged(value);
        return Unit.INSTANCE;
    }
}
