/*
 * Handles the outcome of one rating attempt: a success is logged, and a failure is either retried
 * through RateReportManager.rateReportAsyncOn with the attempt count raised by one or, once the
 * count reaches 5, logged as an error.
 */
package app.report.rating;

import android.location.Location;

import app.log.LogUtil;
import app.state.LocationHistory;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RatingRetryAction
        extends Lambda
        implements kotlin.jvm.functions.Function1 {
    public final RatingRetryTask task;
    public final boolean success;

    @Override
    public Object invoke(Object obj) {
        if (obj != null) {
            if (success) {
                LogUtil.requireMessage(new StringBuilder().append("Rating success for report ").append(this.task.report).toString());
            } else {
                RatingRetryTask task = this.task;
                int attempt = task.attempt;
                // With attempt 4, a retry runs as attempt 5, while a failure at attempt 5 or
                // higher is only logged; a retry is skipped silently when
                // LocationHistory.lastLocation is null.
                if (attempt < 5) {
                    Location location = LocationHistory.lastLocation;
                    if (location != null) {
                        RateReportManager.rateReportAsyncOn(task.rater, task.report, task.isFollowUp, attempt + 1, task.source, location);
                    }
                } else {
                    LogUtil.logError(new StringBuilder().append("Rating failed for report ").append(this.task.report).toString());
                }
            }
            return Unit.INSTANCE;
        }
        // A null argument fails the Kotlin not-null check, which throws before the throw null is
        // reached.
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }

    public RatingRetryAction(RatingRetryTask ratingRetryTask, boolean success) {
        super(1);
        this.task = ratingRetryTask;
        this.success = success;
    }
}
