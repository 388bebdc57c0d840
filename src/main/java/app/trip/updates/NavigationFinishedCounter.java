package app.trip.updates;

import nl.talririx.fmcore.models.data.tripdata.TripData;

public final class NavigationFinishedCounter extends s0.v.c.l implements s0.v.b.l<TripData, s0.o> {
  public static final NavigationFinishedCounter instance = new NavigationFinishedCounter();

  public NavigationFinishedCounter() {
    super(1);
  }

  @Override
  public final s0.o invoke(TripData tripData) {
    if (tripData == null) {
      s0.v.c.k.a("tripData");
      throw null;
    } else {
      // Each call counts one finished navigation, so two calls for one arrival count it twice.
      tripData.setNavigationFinished(tripData.getNavigationFinished() + 1);
    }
    return s0.o.a;
  }
}
