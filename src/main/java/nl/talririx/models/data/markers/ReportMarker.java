/*
 * Pairs a Google Maps marker with the report it shows, so code holding either one can reach the
 * other and fade the pin on the map.
 */
package nl.talririx.models.data.markers;

import com.google.android.gms.maps.model.Marker;

import nl.talririx.fmcore.data.model.reports.BaseReport;

public class ReportMarker {

    // fields
    public Marker mMarker = null;
    public BaseReport mBaseReport = null;

    public ReportMarker(BaseReport baseReport, Marker marker) {
        this.mMarker = marker;
        this.mBaseReport = baseReport;
    }

    /**
     * Returns the base report.
     */
    public BaseReport getBaseReport() {
        return this.mBaseReport;
    }

    /**
     * Returns the marker.
     */
    public Marker getMarker() {
        return this.mMarker;
    }

    /**
     * Set the alpha (transparency)
     */
    public void setAlpha(float alpha) {
        // Calls straight through to the map marker, so a ReportMarker built with a null marker
        // throws here.
        this.mMarker.setAlpha(alpha);
    }

}
