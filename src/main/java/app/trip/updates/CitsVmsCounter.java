package app.trip.updates;

import nl.talririx.fmcore.models.data.tripdata.TripCITSData;
import nl.talririx.fmcore.models.data.tripdata.TripData;

public final class CitsVmsCounter extends s0.v.c.l implements s0.v.b.l<TripData, s0.o> {
  public static final CitsVmsCounter instance = new CitsVmsCounter();

  public CitsVmsCounter() {
    super(1);
  }

  @Override
  public final s0.o invoke(TripData tripData) {
    if (tripData == null) {
      s0.v.c.k.a("tripData");
      throw null;
    } else {
      // The CITS object is changed in place; each call adds exactly one VMS occurrence.
      TripCITSData cits = tripData.getCits();
      cits.setVms(cits.getVms() + 1);
    }
    return s0.o.a;
  }
}
