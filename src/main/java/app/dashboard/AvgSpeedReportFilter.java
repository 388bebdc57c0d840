/*
 * A predicate over reports that accepts a report only when isElneTro() is true and its elneTro()
 * value is not already in the list held by the shared seenChecks reference.
 */
package app.dashboard;

import java.util.List;

import nl.talririx.fmcore.data.model.reports.BaseReport;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class AvgSpeedReportFilter extends Lambda<Boolean> implements kotlin.jvm.functions.Function1<BaseReport, Boolean> {
    /**
     * Holds a list in its element field, read on each call, so whatever list the owner has stored
     * there at call time is the one checked.
     */
    public final Ref.ObjectRef seenChecks;

    public AvgSpeedReportFilter(Ref.ObjectRef seenChecks) {
        super(1);
        this.seenChecks = seenChecks;
    }

    @Override
    public final Boolean invoke(BaseReport baseReport) {
        if (baseReport != null) {
            return baseReport.isElneTro() && !((List) this.seenChecks.element).contains(baseReport.elneTro());
        }
        // A null report is rejected here, because checkNotNullParameter throws for a null value.
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
