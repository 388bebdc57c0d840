/*
 * Adds the time since the shared TripTracker session start mark to a trip's session time. It then
 * clears the mark, so each start is counted once.
 */
package app.trip.updates;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

import nl.talririx.fmcore.models.data.tripdata.TripData;

public final class SessionTimeUpdater extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<TripData, kotlin.Unit> {
  public static final SessionTimeUpdater instance = new SessionTimeUpdater();

  public SessionTimeUpdater() {
    super(1);
  }

  @Override
  public final kotlin.Unit invoke(TripData tripData) {
    if (tripData == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "tripData");
      throw null;
    } else {
      // Time is added only when a mark is set (above zero) and the boot-based elapsedRealtime
      // clock has moved past it. For example, a mark at 10,000 ms with the clock at 75,400 ms adds
      // 65 seconds.
      if (TripTracker.sessionStartMs > 0L) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (elapsedRealtime > TripTracker.sessionStartMs) {
          long sessionTimeInSeconds = tripData.getSessionTimeInSeconds();
          TimeUnit unit = TimeUnit.MILLISECONDS;
          tripData.setSessionTimeInSeconds(sessionTimeInSeconds + unit.toSeconds(elapsedRealtime - TripTracker.sessionStartMs));
        }
      }

      // The mark is cleared on every call, even when nothing was added, so a second call without a
      // new start adds nothing.
      TripTracker.sessionStartMs = 0L;
    }
    return kotlin.Unit.INSTANCE;
  }
}
