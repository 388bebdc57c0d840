/*
 * Processes one real-time location fix for UserStatisticsService, which runs it on an Anko
 * background thread; only fixes reporting both speed and accuracy reach the speed checks.
 */
package app.statistics;

import android.location.Location;

import app.utils.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LocationSpeedAction extends Lambda<Unit> implements Function1<org.jetbrains.anko.AnkoAsyncContext<UserStatisticsService>, Unit> {
    public final UserStatisticsService outer;
    public final Location location;

    @Override
    public Unit invoke(org.jetbrains.anko.AnkoAsyncContext<UserStatisticsService> receiver) {
        if (this.location.hasSpeed() && this.location.hasAccuracy()) {
            // Fixes less accurate than 15 metres are dropped, and the km/h value is truncated, so
            // 99.9 counts as 99 and does not end a 0 to 100 run.
            if (location.getAccuracy() <= 15) {
                int currentSpeedKmH = (int) AppUtils.INSTANCE.speedKmH(location);

                UserStatisticsService.checkTopSpeed(outer, currentSpeedKmH);
                outer.checkZeroToHundred(currentSpeedKmH);
            }
        }
        return Unit.INSTANCE;
    }

    public LocationSpeedAction(UserStatisticsService outer, Location location) {
        super(1);
        this.outer = outer;
        this.location = location;
    }
}
