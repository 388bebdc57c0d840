package app.trip.updates;

import nl.talririx.fmcore.models.data.tripdata.TripData;

public final class FmOneWarningsCallback extends s0.v.c.l implements s0.v.b.l<TripData, s0.o> {
  public final s0.v.b.l action;
  public final boolean fmOneEnabled;

  public FmOneWarningsCallback(boolean fmOneEnabled, s0.v.b.l action) {
    super(1);
    this.fmOneEnabled = fmOneEnabled;
    this.action = action;
  }

  /**
   * FmOne warnings are updated first, and only when enabled; app warnings are updated on every
   * call.
   */
  @Override
  public final s0.o invoke(TripData tripData) {
    if (tripData == null) {
      s0.v.c.k.a("tripData");
      throw null;
    } else {
      if (this.fmOneEnabled) {
        this.action.invoke(tripData.getFmOneWarnings());
      }

      this.action.invoke(tripData.getAppWarnings());
    }
    return s0.o.a;
  }
}
