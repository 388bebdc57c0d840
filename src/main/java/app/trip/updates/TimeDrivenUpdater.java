/*
 * Sets a trip's time driven from the shared TripTracker.timeDrivenMs, in whole seconds.
 */
package app.trip.updates;

import java.util.concurrent.TimeUnit;

import nl.talririx.fmcore.models.data.tripdata.TripData;

public final class TimeDrivenUpdater extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<TripData, kotlin.Unit> {
  public static final TimeDrivenUpdater instance = new TimeDrivenUpdater();

  public TimeDrivenUpdater() {
    super(1);
  }

  @Override
  public final kotlin.Unit invoke(TripData tripData) {
    if (tripData == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "tripData");
      throw null;
    } else {
      TimeUnit unit = TimeUnit.MILLISECONDS;
      // Overwrites rather than adds, with the milliseconds cut down to whole seconds: 61,999 ms
      // gives 61.
      tripData.setTimeDrivenInSeconds(unit.toSeconds(TripTracker.timeDrivenMs));
    }
    return kotlin.Unit.INSTANCE;
  }
}
