package app.report.rating;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import nl.talririx.fmcore.models.enums.UpdateStatus;

/**
 * One attempt to send a rating: takes the status the report service answered and hands it to
 * {@link RatingRetryAction}, which retries a failed attempt.
 */
public final class RatingRetryTask implements Function1<UpdateStatus, Unit> {
    public final RateReportManager rater;
    public final String report;
    /** The rating sent (true: the report is still there), sent again on a retry. */
    public final boolean isFollowUp;
    public final int attempt;
    public final ReportSource source;

    public RatingRetryTask(RateReportManager rater, String report, boolean isFollowUp, int attempt, ReportSource source) {
        this.rater = rater;
        this.report = report;
        this.isFollowUp = isFollowUp;
        this.attempt = attempt;
        this.source = source;
    }

    @Override
    public Unit invoke(UpdateStatus status) {
        return (Unit) new RatingRetryAction(this, status == UpdateStatus.SUCCESS).invoke(status);
    }
}
