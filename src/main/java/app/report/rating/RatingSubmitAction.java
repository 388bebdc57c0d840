/*
 * Submits one rating: invoking it with a non-null receiver calls rateIncident on the captured
 * RateReportManager with the stored report id, vote, follow-up flag, source, location and tags,
 * then passes the returned UpdateStatus to the optional callback.
 */
package app.report.rating;

import android.location.Location;

import java.util.List;

import nl.talririx.fmcore.models.enums.UpdateStatus;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RatingSubmitAction
        extends Lambda
        implements kotlin.jvm.functions.Function1 {
    public final RateReportManager rater;
    public final String reportId;
    public final boolean isPositive;
    public final boolean isFollowUp;
    public final ReportSource source;
    public final Location location;
    public final List tags;
    /**
     * May be null, in which case the status is dropped and invoke still returns Unit.
     */
    public final kotlin.jvm.functions.Function1 callback;

    @Override
    public Object invoke(Object obj) {
        // The receiver is only checked for null; every input to rateIncident comes from the
        // captured fields.
        if (obj == null) {
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        }
        RateReportManager rater = this.rater;
        UpdateStatus status = rater.rateIncident(rater.context, reportId, isPositive, isFollowUp, source, location, tags);
        kotlin.jvm.functions.Function1 callbackFn = callback;
        if (callbackFn != null) {
            Unit callbackResult = (Unit) callbackFn.invoke(status);
        }
        return Unit.INSTANCE;
    }

    public RatingSubmitAction(RateReportManager rateReportManager, String reportId, boolean isPositive, boolean isFollowUp, ReportSource reportSource, Location location, List tags, kotlin.jvm.functions.Function1 callback) {
        super(1);
        this.rater = rateReportManager;
        this.reportId = reportId;
        this.isPositive = isPositive;
        this.isFollowUp = isFollowUp;
        this.source = reportSource;
        this.location = location;
        this.tags = tags;
        this.callback = callback;
    }
}
