package app.map.layer;

import android.content.Context;

import com.google.android.gms.maps.model.MarkerOptions;

import app.eventbus.Subscriptions;
import app.map.markers.MapController;
import nl.talririx.models.data.markers.ReportMarker;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import nl.talririx.fmcore.data.model.reports.BaseReport;

import rx.Subscription;

/**
 * A map layer that shows a list of reports as report markers (clicks reach the controller's
 * report-marker listeners): the alerted reports, the C-ITS parkings.
 */
public abstract class ReportOverlay<T extends BaseReport> extends MapLayer {
    /** Markers of its own; null uses each report's marker. */
    public final Function1<? super T, MarkerOptions> markerOptions;
    /** An enabled overlay shows its reports at every zoom level. */
    public boolean enabled;
    /** Subscriptions kept while paused, ended in onStop. */
    public final Subscriptions subscriptions = new Subscriptions();
    public List<? extends T> reports = new ArrayList<>();

    public ReportOverlay(Context context, MapController mapController, Function1<? super T, MarkerOptions> markerOptions, float minZoom) {
        super(context, mapController, minZoom);
        this.markerOptions = markerOptions;
    }

    public Subscription addSubscription(Subscription subscription) {
        subscriptions.subscriptions.add(subscription);
        return subscription;
    }

    /** Replaces the shown markers with those of these reports. */
    public void showReports(List<? extends T> reports) {
        this.reports = reports != null ? reports : new ArrayList<T>();
        synchronized (reportLock) {
            for (ReportMarker reportMarker : reportMarkers) {
                reportMarker.getMarker().remove();
            }
            reportMarkers.clear();
            for (T report : this.reports) {
                MarkerOptions options = markerOptions != null ? markerOptions.invoke(report) : report.getMarkerOptions(context);
                ReportMarker marker = options != null ? mapHolder.addReportMarker(report, options) : null;
                if (marker != null) {
                    marker.getMarker().setVisible(enabled || visible);
                    reportMarkers.add(marker);
                }
            }
        }
    }

    public void setReports(List<? extends T> reports) {
        showReports(reports);
    }

    @Override
    public void updateVisibility(Float latestZoom) {
        super.updateVisibility(latestZoom);
        if (enabled) {
            for (ReportMarker marker : reportMarkers) {
                marker.getMarker().setVisible(true);
            }
        }
    }

    @Override
    public void onRefresh() {
        showReports(reports);
    }

    public void onStop() {
        subscriptions.unsubscribeAll();
    }

    /** The controller's report-marker listeners also hear of integer events; nothing by default. */
    public void onIntegerEvent(Integer event) {
    }
}
