package app.trip.updates;

import nl.talririx.fmcore.models.data.tripdata.TripData;

public final class TopSpeedSetter extends s0.v.c.l implements s0.v.b.l<TripData, s0.o> {
  public final int speed;

  public TopSpeedSetter(int speed) {
    super(1);
    this.speed = speed;
  }

  @Override
  public final s0.o invoke(TripData tripData) {
    if (tripData == null) {
      s0.v.c.k.a("tripData");
      throw null;
    } else {
      // This overwrites unconditionally; no comparison with the stored top speed happens here.
      tripData.setTopSpeed(this.speed);
    }
    return s0.o.a;
  }
}
