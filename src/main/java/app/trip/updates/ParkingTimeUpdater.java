/*
 * Adds the span between the start and end dates given at construction to a trip's running parking
 * time, in seconds.
 */
package app.trip.updates;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import nl.talririx.fmcore.models.data.tripdata.TripData;

public final class ParkingTimeUpdater extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<TripData, kotlin.Unit> {
  public final Date end;
  public final Date start;

  public ParkingTimeUpdater(Date start, Date end) {
    super(1);
    this.start = start;
    this.end = end;
  }

  @Override
  public final kotlin.Unit invoke(TripData tripData) {
    if (tripData == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "tripData");
      throw null;
    } else {
      long parkingTimeInSeconds = tripData.getParkingTimeInSeconds();
      TimeUnit unit = TimeUnit.MILLISECONDS;
      long startTime = this.start.getTime();
      long endTime = this.end.getTime();
      // The millisecond difference is cut to whole seconds before it is added, so a 90,500 ms span
      // adds 90 seconds and a 900 ms span adds nothing.
      tripData.setParkingTimeInSeconds(parkingTimeInSeconds + unit.toSeconds(endTime - startTime));
    }
    return kotlin.Unit.INSTANCE;
  }
}
