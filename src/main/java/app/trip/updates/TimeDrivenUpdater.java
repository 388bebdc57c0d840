package app.trip.updates;

import java.util.concurrent.TimeUnit;

import nl.talririx.fmcore.models.data.tripdata.TripData;

public final class TimeDrivenUpdater extends s0.v.c.l implements s0.v.b.l<TripData, s0.o> {
  public static final TimeDrivenUpdater instance = new TimeDrivenUpdater();

  public TimeDrivenUpdater() {
    super(1);
  }

  @Override
  public final s0.o invoke(TripData tripData) {
    if (tripData == null) {
      s0.v.c.k.a("tripData");
      throw null;
    } else {
      TimeUnit unit = TimeUnit.MILLISECONDS;
      // This replaces the stored value with the tracker total; toSeconds truncates, so 90999 ms
      // becomes 90 seconds.
      tripData.setTimeDrivenInSeconds(unit.toSeconds(TripTracker.timeDrivenMs));
    }
    return s0.o.a;
  }
}
