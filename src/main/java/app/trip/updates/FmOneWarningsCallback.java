/*
 * Applies a given warning action to a trip's app warnings. When the flag given at construction is
 * set, it applies the action to the trip's FmOne warnings first.
 */
package app.trip.updates;

import nl.talririx.fmcore.models.data.tripdata.TripData;

public final class FmOneWarningsCallback extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<TripData, kotlin.Unit> {
  public final kotlin.jvm.functions.Function1 action;
  public final boolean fmOneEnabled;

  public FmOneWarningsCallback(boolean fmOneEnabled, kotlin.jvm.functions.Function1 action) {
    super(1);
    this.fmOneEnabled = fmOneEnabled;
    this.action = action;
  }

  @Override
  public final kotlin.Unit invoke(TripData tripData) {
    if (tripData == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "tripData");
      throw null;
    } else {
      // The FmOne warnings get the action only when fmOneEnabled is true, and then before the app
      // warnings; the app warnings get it on every call. Return values are discarded.
      if (this.fmOneEnabled) {
        this.action.invoke(tripData.getFmOneWarnings());
      }

      this.action.invoke(tripData.getAppWarnings());
    }
    return kotlin.Unit.INSTANCE;
  }
}
