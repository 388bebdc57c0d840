package app.trip.updates;

import nl.talririx.fmcore.models.data.tripdata.TripData;

public final class ParkingStartedCounter extends s0.v.c.l implements s0.v.b.l<TripData, s0.o> {
  public static final ParkingStartedCounter instance = new ParkingStartedCounter();

  public ParkingStartedCounter() {
    super(1);
  }

  @Override
  public final s0.o invoke(TripData tripData) {
    if (tripData == null) {
      s0.v.c.k.a("tripData");
      throw null;
    } else {
      // Each call counts one parking start; parking time is added separately by
      // ParkingTimeUpdater.
      tripData.setParkingStarted(tripData.getParkingStarted() + 1);
    }
    return s0.o.a;
  }
}
