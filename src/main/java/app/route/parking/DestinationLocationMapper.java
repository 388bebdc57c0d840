/*
 * Adapts a callback that takes a location into one that takes a Destination, forwarding the
 * destination's location.
 */
package app.route.parking;

import nl.talririx.fmcore.models.data.destinations.Destination;

import kotlin.jvm.internal.Lambda;

public final class DestinationLocationMapper extends Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Destination, kotlin.Unit> {
    public final kotlin.jvm.functions.Function1 onLocation;

    public DestinationLocationMapper(kotlin.jvm.functions.Function1 onLocation) {
        super(1);
        this.onLocation = onLocation;
    }

    @Override
    public kotlin.Unit invoke(Destination destination) {
        // A null destination is forwarded as a null location rather than failing, so onLocation
        // must accept null.
        onLocation.invoke(destination != null ? destination.getLocation() : null);
        return kotlin.Unit.INSTANCE;
    }
}
