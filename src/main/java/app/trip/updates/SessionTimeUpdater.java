package app.trip.updates;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

import nl.talririx.fmcore.models.data.tripdata.TripData;

public final class SessionTimeUpdater extends s0.v.c.l implements s0.v.b.l<TripData, s0.o> {
  public static final SessionTimeUpdater instance = new SessionTimeUpdater();

  public SessionTimeUpdater() {
    super(1);
  }

  @Override
  public final s0.o invoke(TripData tripData) {
    if (tripData == null) {
      s0.v.c.k.a("tripData");
      throw null;
    } else {
      // Time is only added when a start was recorded and the clock has passed it. For example,
      // start 10000 and now 75500 add 65 seconds.
      if (TripTracker.sessionStartMs > 0L) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (elapsedRealtime > TripTracker.sessionStartMs) {
          long sessionTimeInSeconds = tripData.getSessionTimeInSeconds();
          TimeUnit unit = TimeUnit.MILLISECONDS;
          tripData.setSessionTimeInSeconds(sessionTimeInSeconds + unit.toSeconds(elapsedRealtime - TripTracker.sessionStartMs));
        }
      }

      // This resets even when nothing was added, so a repeated call cannot count the same interval
      // twice.
      TripTracker.sessionStartMs = 0L;
    }
    return s0.o.a;
  }
}
