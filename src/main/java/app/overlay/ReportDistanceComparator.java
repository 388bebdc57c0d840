package app.overlay;

import android.location.Location;

import java.util.Comparator;

import nl.talririx.fmcore.data.model.reports.BaseReport;

/**
 * Orders reports by their distance from referenceLocation. A report without a location uses
 * Float.MAX_VALUE as its value. Both elements must be BaseReport, or the cast throws.
 */
public final class ReportDistanceComparator<T> implements Comparator<T> {
    public final Location referenceLocation;

    public ReportDistanceComparator(Location location) {
        this.referenceLocation = location;
    }

    @Override
    public final int compare(T t, T t2) {
        Float f;
        Float f2 = Float.MAX_VALUE;
        BaseReport baseReport = (BaseReport) t;
        Location location = baseReport.getLocation();
        if (location != null) {
            f = Float.valueOf(location.distanceTo(this.referenceLocation));
        } else {
            f = Float.MAX_VALUE;
        }
        BaseReport baseReport2 = (BaseReport) t2;
        Location location2 = baseReport2.getLocation();
        if (location2 != null) {
            f2 = Float.valueOf(location2.distanceTo(this.referenceLocation));
        }
        return kotlin.comparisons.ComparisonsKt.compareValues(f, f2);
    }
}
