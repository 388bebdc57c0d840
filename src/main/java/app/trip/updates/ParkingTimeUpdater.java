package app.trip.updates;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import nl.talririx.fmcore.models.data.tripdata.TripData;

public final class ParkingTimeUpdater extends s0.v.c.l implements s0.v.b.l<TripData, s0.o> {
  public final Date end;
  public final Date start;

  public ParkingTimeUpdater(Date start, Date end) {
    super(1);
    this.start = start;
    this.end = end;
  }

  @Override
  public final s0.o invoke(TripData tripData) {
    if (tripData == null) {
      s0.v.c.k.a("tripData");
      throw null;
    } else {
      // This adds to the stored total instead of replacing it, so each call must cover a distinct
      // parking period. The difference is truncated to whole seconds.
      long parkingTimeInSeconds = tripData.getParkingTimeInSeconds();
      TimeUnit unit = TimeUnit.MILLISECONDS;
      long startTime = this.start.getTime();
      long endTime = this.end.getTime();
      tripData.setParkingTimeInSeconds(parkingTimeInSeconds + unit.toSeconds(startTime - endTime));
    }
    return s0.o.a;
  }
}
