package app.core.map.layer;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.map.layer.MapLayer;
import app.map.markers.MapController;
import app.phoneid.prefs.PrefValue;
import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.models.data.markers.ReportMarker;

/**
 * Base of the map's report layers (app.report.loader): each shows one kind of report as pins, for
 * the country of the camera (reportKey, the layer's map type), while its setting (null: always) is on.
 * The subclasses load the reports in onStart and onUpdate, hand them to setReports, and drop their
 * subscriptions in onDestroy.
 */
public abstract class ReportLayer<T extends BaseReport> extends MapLayer {

    public final PrefValue<Boolean> preference;

    /** The country id whose reports the layer shows. */
    public Integer reportKey;

    public ReportLayer(Context context, MapController mapProvider, PrefValue<Boolean> preference, float minZoom) {
        super(context, mapProvider, minZoom);
        this.preference = preference;
        this.reportKey = mapType;
    }

    @Override
    public void onStart() {
        reportKey = mapType;
    }

    /** Called with the markers of each new set of reports. */
    public void onReportsLoaded(List<ReportMarker> reportMarkers) {
    }

    /** Replaces the layer's pins with one per report; none while the layer's setting is off. */
    public void setReports(List<? extends T> reports) {
        List<ReportMarker> added = new ArrayList<>();
        synchronized (reportLock) {
            for (ReportMarker reportMarker : reportMarkers) {
                reportMarker.getMarker().remove();
            }
            reportMarkers.clear();
        }
        if (reports != null && (preference == null || preference.getBoolean(context))) {
            for (T report : new ArrayList<>(reports)) {
                ReportMarker reportMarker = addReportMarker(report, report.getMarkerOptions(context));
                if (reportMarker != null) {
                    added.add(reportMarker);
                }
            }
        }
        onReportsLoaded(added);
    }

    @Override
    public void onZoomLevelChanged(Integer type) {
        reportKey = type;
        super.onZoomLevelChanged(type);
    }

    @Override
    public void onRefresh() {
    }
}
