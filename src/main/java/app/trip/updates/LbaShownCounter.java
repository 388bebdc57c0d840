package app.trip.updates;

import nl.talririx.fmcore.models.data.tripdata.TripData;

public final class LbaShownCounter extends s0.v.c.l implements s0.v.b.l<TripData, s0.o> {
  public static final LbaShownCounter instance = new LbaShownCounter();

  public LbaShownCounter() {
    super(1);
  }

  @Override
  public final s0.o invoke(TripData tripData) {
    if (tripData == null) {
      s0.v.c.k.a("tripData");
      throw null;
    } else {
      // Each call adds exactly one to this trip's LBA shown count.
      tripData.setLbaShown(tripData.getLbaShown() + 1);
    }
    return s0.o.a;
  }
}
