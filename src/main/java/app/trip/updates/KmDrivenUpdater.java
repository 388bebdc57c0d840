package app.trip.updates;

import nl.talririx.fmcore.models.data.tripdata.TripData;

public final class KmDrivenUpdater extends s0.v.c.l implements s0.v.b.l<TripData, s0.o> {
  public static final KmDrivenUpdater instance = new KmDrivenUpdater();

  public KmDrivenUpdater() {
    super(1);
  }

  @Override
  public final s0.o invoke(TripData tripData) {
    if (tripData == null) {
      s0.v.c.k.a("tripData");
      throw null;
    } else {
      // The value is overwritten from the tracker total, not accumulated; 12500 meters becomes
      // 12.5f before the conversion call.
      tripData.setKmDriven(m1.z.a.c(TripTracker.distanceMeters / (float)1000));
    }
    return s0.o.a;
  }
}
