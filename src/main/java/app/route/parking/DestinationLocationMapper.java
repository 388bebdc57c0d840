package app.route.parking;

import nl.talririx.fmcore.models.data.destinations.Destination;

import s0.v.c.l;

public final class DestinationLocationMapper extends l implements s0.v.b.l<Destination, s0.o> {
    public final s0.v.b.l onLocation;

    public DestinationLocationMapper(s0.v.b.l onLocation) {
        super(1);
        this.onLocation = onLocation;
    }

    @Override
    public s0.o invoke(Destination destination) {
        // A null destination passes null on, so onLocation must accept a null location.
        onLocation.invoke(destination != null ? destination.getLocation() : null);
        return s0.o.a;
    }
}
