package app.trip.updates;

import nl.talririx.fmcore.models.data.tripdata.TripData;

public final class AutoStartedCounter extends s0.v.c.l implements s0.v.b.l<TripData, s0.o> {
  public static final AutoStartedCounter instance = new AutoStartedCounter();

  public AutoStartedCounter() {
    super(1);
  }

  @Override
  public final s0.o invoke(TripData tripData) {
    if (tripData == null) {
      s0.v.c.k.a("tripData");
      throw null;
    } else {
      // Each call counts one automatic FmOne start; nothing else in the trip data changes.
      tripData.setFmOneAutoStarted(tripData.getFmOneAutoStarted() + 1);
    }
    return s0.o.a;
  }
}
