package app.dashboard;

import java.util.List;

import nl.talririx.fmcore.data.model.reports.BaseReport;

import s0.v.c.k;
import s0.v.c.l;
import s0.v.c.y;

public final class AvgSpeedReportFilter extends l implements s0.v.b.l<BaseReport, Boolean> {
    public final y $seenChecks;

    public AvgSpeedReportFilter(y seenChecks) {
        super(1);
        this.$seenChecks = seenChecks;
    }

    @Override
    public final Boolean invoke(BaseReport baseReport) {
        if (baseReport != null) {
            // Keeps average-speed checks whose check is not yet in the seen list. A null report
            // never returns a result.
            return baseReport.isElneTro() && !((List) this.$seenChecks.a).contains(baseReport.elneTro());
        }
        k.a("it");
        throw null;
    }
}
