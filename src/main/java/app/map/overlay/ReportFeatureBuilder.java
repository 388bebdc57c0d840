/*
 * Turns a list of reports into map features on a background thread and hands the result to the UI
 * thread. Each report with a location becomes a point feature tagged with its hashCode and
 * country, which getFMMapPinForFeature later uses to find the report again. The overlay's anchor
 * choice puts the feature in the center or bottom collection. Reports whose linear path passes the
 * overlay's polyline check become line strings. All three collections are passed to
 * OverlayFeatureUpdater through uiThread.
 */
package app.map.overlay;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;

import java.util.ArrayList;
import java.util.List;

import app.utils.LoggerProvider.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import nl.talririx.fmcore.data.model.reports.BaseReport;

public final class ReportFeatureBuilder extends Lambda implements Function1 {

    public final ReportMapOverlay overlay;
    public final List reports;

    public ReportFeatureBuilder(ReportMapOverlay reportMapOverlay, List list) {
        super(1);
        this.overlay = reportMapOverlay;
        this.reports = list;
    }

    @Override
    public Object invoke(Object receiver) {
        // The receiver is the doAsync context from requestUpdate; uiThread needs it to post the
        // result back.
        org.jetbrains.anko.AnkoAsyncContext ankoContext = (org.jetbrains.anko.AnkoAsyncContext) receiver;
        ArrayList centerFeatures = new ArrayList();
        ArrayList bottomFeatures = new ArrayList();
        ArrayList lineFeatures = new ArrayList();
        for (BaseReport baseReport : (List<BaseReport>) this.reports) {
            Location location = baseReport.getLocation();
            // A report without a location gets no pin but can still contribute a line.
            if (location != null) {
                Feature feature = SymbolMapOverlay.createFeature(location.getLatitude(), location.getLongitude(), this.overlay.getImage(baseReport));
                feature.addNumberProperty("hashCode", (Number) Integer.valueOf(baseReport.hashCode()));
                feature.addNumberProperty("country", (Number) Integer.valueOf(baseReport.getCountry()));
                if (this.overlay.hasCenterIconAnchor(baseReport)) {
                    centerFeatures.add(feature);
                } else {
                    bottomFeatures.add(feature);
                }
            }
            List<LatLng> linearPath = AppUtils.getLinearPath(baseReport);
            if (linearPath != null) {
                // A line is only drawn when the overlay allows it and the path has at least two points
                if (!this.overlay.shouldShowPolylineForReport(baseReport) || linearPath.size() <= 1) {
                    linearPath = null;
                }
                if (linearPath != null) {
                    ArrayList points = new ArrayList();
                    for (LatLng latLng : linearPath) {
                        // GeoJSON points take longitude first, so the LatLng order is swapped
                        // here.
                        points.add(Point.fromLngLat(latLng.longitude, latLng.latitude));
                    }
                    lineFeatures.add(Feature.fromGeometry(LineString.fromLngLats((List<Point>) points)));
                }
            }
        }
        // Empty lists still yield collections, so a hidden overlay or a country without reports
        // clears the sources.
        FeatureCollection centerCollection = FeatureCollection.fromFeatures((List<Feature>) centerFeatures);
        FeatureCollection bottomCollection = FeatureCollection.fromFeatures((List<Feature>) bottomFeatures);
        FeatureCollection lineCollection = FeatureCollection.fromFeatures((List<Feature>) lineFeatures);
        org.jetbrains.anko.AsyncKt.uiThread(ankoContext, new OverlayFeatureUpdater(this, centerCollection, bottomCollection, lineCollection));
        return Unit.INSTANCE;
    }
}
