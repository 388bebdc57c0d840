package app.trip.updates;

import nl.talririx.fmcore.models.data.tripdata.TripData;

public final class TopSprintSetter extends s0.v.c.l implements s0.v.b.l<TripData, s0.o> {
  public final long sprintMilliseconds;

  public TopSprintSetter(long sprintMilliseconds) {
    super(1);
    this.sprintMilliseconds = sprintMilliseconds;
  }

  @Override
  public final s0.o invoke(TripData tripData) {
    if (tripData == null) {
      s0.v.c.k.a("tripData");
      throw null;
    } else {
      // This overwrites the stored sprint time without checking whether the new value is better.
      tripData.setTopSprintMilliseconds(this.sprintMilliseconds);
    }
    return s0.o.a;
  }
}
