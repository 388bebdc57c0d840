package app.report.rating;

import android.location.Location;

import java.util.List;

import nl.talririx.fmcore.models.enums.UpdateStatus;

import s0.o;
import s0.v.c.k;
import s0.v.c.l;

public final class RatingSubmitAction
        extends l
        implements s0.v.b.l<x1.d.a.a<RateReportManager>, o> {
    public final RateReportManager rater;
    public final String reportId;
    public final boolean isPositive;
    public final boolean isFollowUp;
    public final ReportSource source;
    public final Location location;
    public final List tags;
    public final s0.v.b.l callback;

    @Override
    public Object invoke(Object obj) {
        if (obj == null) {
            k.a("$receiver");
            throw null;
        }
        RateReportManager rater = this.rater;
        // Rates with the manager's own context. The status it returns is passed on to the callback
        // unchanged.
        UpdateStatus status = rater.rateIncident(rater.context, reportId, isPositive, isFollowUp, source, location, tags);
        s0.v.b.l callbackFn = callback;
        // The callback is optional: with none, the rating is still sent and the status is dropped.
        // Any value the callback returns is ignored.
        if (callbackFn != null) {
            o o2 = (o) callbackFn.invoke(status);
        }
        return o.a;
    }

    public RatingSubmitAction(RateReportManager rateReportManager, String str, boolean z, boolean z2, ReportSource reportSource, Location location, List list, s0.v.b.l lVar) {
        super(1);
        this.rater = rateReportManager;
        this.reportId = str;
        this.isPositive = z;
        this.isFollowUp = z2;
        this.source = reportSource;
        this.location = location;
        this.tags = list;
        this.callback = lVar;
    }
}
