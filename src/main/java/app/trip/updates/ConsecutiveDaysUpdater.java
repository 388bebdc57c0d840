package app.trip.updates;

import android.content.Context;

import app.alert.PreferenceKeys;

import nl.talririx.fmcore.models.data.tripdata.TripData;

public final class ConsecutiveDaysUpdater extends s0.v.c.l implements s0.v.b.l<TripData, s0.o> {
  public final Context context;

  public ConsecutiveDaysUpdater(Context context) {
    super(1);
    this.context = context;
  }

  @Override
  public final s0.o invoke(TripData tripData) {
    if (tripData == null) {
      s0.v.c.k.a("tripData");
      throw null;
    } else {
      // The current streak is copied from preferences; this class never computes or increments it.
      tripData.setConsecutiveDays(PreferenceKeys.userUsedAppConsecutivelyCurrent.getInt(this.context));
    }
    return s0.o.a;
  }
}
