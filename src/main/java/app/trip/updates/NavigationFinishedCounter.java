/*
 * Function object that adds one to a trip's NavigationFinished count on each call; it has no
 * state, so one instance is shared.
 */
package app.trip.updates;

import nl.talririx.fmcore.models.data.tripdata.TripData;

public final class NavigationFinishedCounter extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<TripData, kotlin.Unit> {
  public static final NavigationFinishedCounter instance = new NavigationFinishedCounter();

  public NavigationFinishedCounter() {
    super(1);
  }

  @Override
  public final kotlin.Unit invoke(TripData tripData) {
    if (tripData == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "tripData");
      throw null;
    } else {
      // Reads the current count and stores it plus one.
      tripData.setNavigationFinished(tripData.getNavigationFinished() + 1);
    }
    return kotlin.Unit.INSTANCE;
  }
}
