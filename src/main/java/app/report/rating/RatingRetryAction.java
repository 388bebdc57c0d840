package app.report.rating;

import android.location.Location;

import app.log.LogUtil;
import app.state.LocationHistory;
import app.util.StringBuilders;

import s0.o;
import s0.v.c.k;
import s0.v.c.l;

public final class RatingRetryAction
        extends l
        implements s0.v.b.l<RateReportManager, o> {
    public final RatingRetryTask task;
    public final boolean success;

    @Override
    public Object invoke(Object obj) {
        if (obj != null) {
            if (success) {
                LogUtil.requireMessage(StringBuilders.newBuilder("Rating success for report ").append(this.task.report).toString());
            } else {
                RatingRetryTask task = this.task;
                int attempt = task.attempt;
                // Retries only while attempt is below 5, passing attempt + 1. A task that starts
                // at 0 stops after attempt 5.
                if (attempt < 5) {
                    Location location = LocationHistory.lastLocation;
                    // A retry uses the latest known location, not the original one. With no
                    // location, no retry is made and nothing is logged.
                    if (location != null) {
                        RateReportManager.rateReportAsyncOn(task.rater, task.report, task.isFollowUp, attempt + 1, task.source, location);
                    }
                } else {
                    LogUtil.logError(StringBuilders.newBuilder("Rating failed for report ").append(this.task.report).toString());
                }
            }
            return o.a;
        }
        k.a("it");
        throw null;
    }

    public RatingRetryAction(RatingRetryTask ratingRetryTask, boolean z) {
        super(1);
        this.task = ratingRetryTask;
        this.success = z;
    }
}
