package app.trip.updates;

import nl.talririx.fmcore.models.data.tripdata.TripCITSData;
import nl.talririx.fmcore.models.data.tripdata.TripData;

public final class CitsVriCounter extends s0.v.c.l implements s0.v.b.l<TripData, s0.o> {
  public static final CitsVriCounter instance = new CitsVriCounter();

  public CitsVriCounter() {
    super(1);
  }

  @Override
  public final s0.o invoke(TripData tripData) {
    if (tripData == null) {
      s0.v.c.k.a("tripData");
      throw null;
    } else {
      // The CITS object is changed in place; each call adds exactly one VRI occurrence.
      TripCITSData cits = tripData.getCits();
      cits.setVri(cits.getVri() + 1);
    }
    return s0.o.a;
  }
}
