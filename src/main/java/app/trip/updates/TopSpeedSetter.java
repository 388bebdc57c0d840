/*
 * Function object that writes the speed given at construction into a trip's top speed.
 */
package app.trip.updates;

import nl.talririx.fmcore.models.data.tripdata.TripData;

public final class TopSpeedSetter extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<TripData, kotlin.Unit> {
  public final int speed;

  public TopSpeedSetter(int speed) {
    super(1);
    this.speed = speed;
  }

  @Override
  public final kotlin.Unit invoke(TripData tripData) {
    if (tripData == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "tripData");
      throw null;
    } else {
      // The stored top speed is replaced outright, with no comparison to the old value.
      tripData.setTopSpeed(this.speed);
    }
    return kotlin.Unit.INSTANCE;
  }
}
