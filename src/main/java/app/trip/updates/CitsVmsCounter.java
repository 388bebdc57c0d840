/*
 * Function object that adds one to the VMS count inside a trip's CITS data on each call. It keeps
 * no state, so one shared instance is used.
 */
package app.trip.updates;

import nl.talririx.fmcore.models.data.tripdata.TripCITSData;
import nl.talririx.fmcore.models.data.tripdata.TripData;

public final class CitsVmsCounter extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<TripData, kotlin.Unit> {
  public static final CitsVmsCounter instance = new CitsVmsCounter();

  public CitsVmsCounter() {
    super(1);
  }

  @Override
  public final kotlin.Unit invoke(TripData tripData) {
    if (tripData == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "tripData");
      throw null;
    } else {
      TripCITSData cits = tripData.getCits();
      // Reads the current VMS count and writes it back plus one, e.g. 4 becomes 5.
      cits.setVms(cits.getVms() + 1);
    }
    return kotlin.Unit.INSTANCE;
  }
}
