/*
 * Draws one report on the shared map layer and records what it added. invoke runs on the UI
 * thread, posted by ReportLoader. It loads the report's pin drawable, picks a type name, registers
 * the drawable under that name and adds a marker at the report location. For a TrafficJam with a
 * GPS path, it also adds a polyline. Each returned id goes into MapPinState.pinIds, so
 * PinsCommitter can later remove markers and lines alike.
 */
package app.reports.map;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import app.map.overlay.SimpleOverlay;

import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.fmcore.data.model.reports.TrafficJam;
import nl.talririx.fmcore.models.data.Target;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PinDrawer extends Lambda implements kotlin.jvm.functions.Function1 {
    public final MapPinState pinState;
    public final BaseReport report;

    public PinDrawer(MapPinState mapPinState, BaseReport baseReport) {
        super(1);
        this.pinState = mapPinState;
        this.report = baseReport;
    }

    @Override
    public Object invoke(Object obj) {
        Context context = (Context) obj;
        // Stays null unless a polyline is actually added, so the check further down leaves the id
        // list alone.
        Integer polylineId = null;
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        }
        Drawable drawable = this.pinState.appContext.getDrawable(this.report.getPinImage());
        if (drawable != null) {
            Intrinsics.checkExpressionValueIsNotNull(drawable, "context.getDrawable(base\u2026) ?: return@runOnUiThread");
            // Incidents use their incident type name and other reports their report type name. A
            // null name, like a missing drawable or location, skips the report entirely.
            String reportType = this.report.isIncident() ? this.report.incident().getIncidentType().name() : this.report.getReportType() != null ? this.report.getReportType().name() : null;
            if (reportType != null) {
                Location location = this.report.getLocation();
                if (location != null) {
                    SimpleOverlay styleLayer = this.pinState.mapLayer;
                    if (styleLayer != null) {
                        // The same type name is passed here and to addMarker below.
                        styleLayer.addImageToStyle(reportType, drawable);
                    }
                    // The boolean flag is true only for incidents with a road closure; every other
                    // report passes false.
                    SimpleOverlay markerLayer = this.pinState.mapLayer;
                    // The fifth argument is left to its default value
                    Integer markerId = markerLayer != null ? SimpleOverlay.addMarker$default(markerLayer, reportType, location.getLatitude(), location.getLongitude(), this.report.isIncident() && this.report.incident().hasRoadClosure(), null, 16) : null;
                    if (markerId != null) {
                        this.pinState.pinIds.add(Integer.valueOf(markerId.intValue()));
                    }
                    TrafficJam trafficJam = (TrafficJam) (!(this.report instanceof TrafficJam) ? null : this.report);
                    if (trafficJam != null) {
                        List<LatLng> gpsPath = trafficJam.getGpsPath();
                        if (gpsPath != null) {
                            SimpleOverlay polylineLayer = this.pinState.mapLayer;
                            if (polylineLayer != null) {
                                // collectionSizeOrDefault returns the list size. A three-point
                                // path therefore yields a list of three Targets and one polyline.
                                ArrayList pathTargets = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(gpsPath, 10));
                                for (LatLng latLng : gpsPath) {
                                    pathTargets.add(new Target(latLng.latitude, latLng.longitude));
                                }
                                polylineId = polylineLayer.addPolyline(pathTargets);
                            }
                            if (polylineId != null) {
                                this.pinState.pinIds.add(Integer.valueOf(polylineId.intValue()));
                            }
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
