/*
 * Copies the stored userUsedAppConsecutivelyCurrent preference into a trip's consecutive-days
 * field, reading it through the context given at construction.
 */
package app.trip.updates;

import android.content.Context;

import app.alert.PreferenceKeys;

import nl.talririx.fmcore.models.data.tripdata.TripData;

public final class ConsecutiveDaysUpdater extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<TripData, kotlin.Unit> {
  public final Context context;

  public ConsecutiveDaysUpdater(Context context) {
    super(1);
    this.context = context;
  }

  @Override
  public final kotlin.Unit invoke(TripData tripData) {
    if (tripData == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "tripData");
      throw null;
    } else {
      // Overwrites rather than adds, so repeated calls leave the same value.
      tripData.setConsecutiveDays(PreferenceKeys.userUsedAppConsecutivelyCurrent.getInt(this.context));
    }
    return kotlin.Unit.INSTANCE;
  }
}
