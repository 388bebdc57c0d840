/*
 * Two shared updates change a TripData in place. INCREMENT_SESSIONS adds one to the
 * started-session count, so 4 becomes 5. RESET_CONSECUTIVE_DAYS sets the consecutive-day count to
 * 1.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import nl.talririx.fmcore.models.data.tripdata.TripData;

public final class TripDataUpdater extends Lambda<Unit>
implements Function1<TripData, Unit> {

    public static final TripDataUpdater INCREMENT_SESSIONS = new TripDataUpdater(0);
    public static final TripDataUpdater RESET_CONSECUTIVE_DAYS = new TripDataUpdater(1);

    public final int kind;

    @Override
    public final Unit invoke(TripData tripdata) {
        switch (kind) {
        case 0:
            tripdata.setSessionStarted(tripdata.getSessionStarted() + 1);
            return Unit.INSTANCE;

        case 1:
            // The counter restarts at 1, not 0.
            tripdata.setConsecutiveDays(1);
            return Unit.INSTANCE;

        default:
            throw null;
        }
    }

    public TripDataUpdater(int i) {
        super(1);
        kind = i;
    }
}
