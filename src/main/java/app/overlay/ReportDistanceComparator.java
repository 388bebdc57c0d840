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
    public final int compare(T first, T second) {
        Float firstDistance;
        Float secondDistance = Float.MAX_VALUE;
        BaseReport firstReport = (BaseReport) first;
        Location firstLocation = firstReport.getLocation();
        if (firstLocation != null) {
            firstDistance = Float.valueOf(firstLocation.distanceTo(this.referenceLocation));
        } else {
            firstDistance = Float.MAX_VALUE;
        }
        BaseReport secondReport = (BaseReport) second;
        Location secondLocation = secondReport.getLocation();
        if (secondLocation != null) {
            secondDistance = Float.valueOf(secondLocation.distanceTo(this.referenceLocation));
        }
        return kotlin.comparisons.ComparisonsKt.compareValues(firstDistance, secondDistance);
    }
}
