/*
 * Sets a trip's kilometres driven from the shared TripTracker.distanceMeters, rounded to the
 * nearest whole kilometre.
 */
package app.trip.updates;

import nl.talririx.fmcore.models.data.tripdata.TripData;

public final class KmDrivenUpdater extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<TripData, kotlin.Unit> {
  public static final KmDrivenUpdater instance = new KmDrivenUpdater();

  public KmDrivenUpdater() {
    super(1);
  }

  @Override
  public final kotlin.Unit invoke(TripData tripData) {
    if (tripData == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "tripData");
      throw null;
    } else {
      // Divides by 1000 and rounds half up: 2499 m gives 2.499, so 2 km, while 2500 m gives 3 km.
      tripData.setKmDriven(kotlin.math.MathKt.roundToInt(TripTracker.distanceMeters / (float)1000));
    }
    return kotlin.Unit.INSTANCE;
  }
}
