/*
 * Function object that adds one to a trip's FmOneAutoStarted count on each call; it holds no
 * state, so one shared instance serves.
 */
package app.trip.updates;

import nl.talririx.fmcore.models.data.tripdata.TripData;

public final class AutoStartedCounter extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<TripData, kotlin.Unit> {
  public static final AutoStartedCounter instance = new AutoStartedCounter();

  public AutoStartedCounter() {
    super(1);
  }

  @Override
  public final kotlin.Unit invoke(TripData tripData) {
    // A null trip makes checkNotNullParameter throw, so no count changes.
    if (tripData == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "tripData");
      throw null;
    } else {
      tripData.setFmOneAutoStarted(tripData.getFmOneAutoStarted() + 1);
    }
    return kotlin.Unit.INSTANCE;
  }
}
