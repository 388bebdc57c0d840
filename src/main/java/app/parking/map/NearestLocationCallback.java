package app.parking.map;

import android.location.Location;

import java.util.List;

import nl.talririx.services.parking.model.common.Parking4411Location;

public final class NearestLocationCallback extends s0.v.c.l implements s0.v.b.p<List<? extends Parking4411Location>, Location, s0.o> {
    public final s0.v.c.y locationRef;

    public NearestLocationCallback(s0.v.c.y yVar) {
        super(2);
        this.locationRef = yVar;
    }

    @Override
    public s0.o invoke(List<? extends Parking4411Location> list, Location location) {
        // Both the location list and the user location must be non-null; either one null always
        // throws.
        if (list == null) {
            s0.v.c.k.a("parkingLocations");
            throw null;
        } else if (location != null) {
            Parking4411Location nearestLocation = s0.a.a.a.x0.l.c1.a.a(list, location);
            // If no nearest location is found, locationRef keeps whatever it held before.
            if (nearestLocation != null) {
                this.locationRef.a = nearestLocation;
            }
            return s0.o.a;
        } else {
            s0.v.c.k.a("userLocation");
            throw null;
        }
    }
}
