/*
 * Function object that adds one to a trip's LbaShown count on each call; a single shared instance
 * is enough.
 */
package app.trip.updates;

import nl.talririx.fmcore.models.data.tripdata.TripData;

public final class LbaShownCounter extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<TripData, kotlin.Unit> {
  public static final LbaShownCounter instance = new LbaShownCounter();

  public LbaShownCounter() {
    super(1);
  }

  @Override
  public final kotlin.Unit invoke(TripData tripData) {
    if (tripData == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "tripData");
      throw null;
    } else {
      // Reads the count and writes it back plus one.
      tripData.setLbaShown(tripData.getLbaShown() + 1);
    }
    return kotlin.Unit.INSTANCE;
  }
}
