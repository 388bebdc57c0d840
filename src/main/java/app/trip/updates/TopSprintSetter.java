/*
 * Function object that writes the sprint duration in milliseconds given at construction into a
 * trip's top sprint field.
 */
package app.trip.updates;

import nl.talririx.fmcore.models.data.tripdata.TripData;

public final class TopSprintSetter extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<TripData, kotlin.Unit> {
  public final long sprintMilliseconds;

  public TopSprintSetter(long sprintMilliseconds) {
    super(1);
    this.sprintMilliseconds = sprintMilliseconds;
  }

  @Override
  public final kotlin.Unit invoke(TripData tripData) {
    if (tripData == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "tripData");
      throw null;
    } else {
      // The value is set as is, without comparing it to the stored sprint.
      tripData.setTopSprintMilliseconds(this.sprintMilliseconds);
    }
    return kotlin.Unit.INSTANCE;
  }
}
