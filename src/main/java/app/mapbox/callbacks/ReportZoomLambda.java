/*
 * Moves the Mapbox camera to show a report, taking a sheet height in pixels that is added to the
 * fourth camera padding value. With a GPS path of at least two points it frames the report
 * location together with the path's last point; otherwise it frames a box reaching 100 m from the
 * location along each diagonal. Nothing happens if the fragment is not added or the report has no
 * location.
 */
package app.mapbox.callbacks;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import app.map.controller.MapController;
import app.map.mapbox.MapboxMapController;
import app.utils.AppUtils;

import nl.talririx.controllers.fragments.mapbox.MapboxMapFragment;
import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.fmcore.models.data.Padding;
import nl.talririx.fmcore.models.data.Target;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReportZoomLambda extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final MapboxMapFragment fragment;
    public final BaseReport report;

    public ReportZoomLambda(MapboxMapFragment mapboxMapFragment, BaseReport baseReport) {
        super(1);
        this.fragment = mapboxMapFragment;
        this.report = baseReport;
    }

    @Override
    public Unit invoke(Integer sheetHeight) {
        int sheetHeightValue = sheetHeight.intValue();
        // Guards against camera work after the fragment has been detached.
        if (this.fragment.isAdded()) {
            Location location = this.report.getLocation();
            if (location != null) {
                Target target = new Target(location.getLatitude(), location.getLongitude());
                Object pathPoint = null;
                List<LatLng> optGpsPath = app.shared.core.support.helpers.CoreHelper.INSTANCE.optGpsPath(this.report);
                if (optGpsPath != null) {
                    // A GPS path with fewer than two points is ignored, so pathEnd falls back to
                    // the report location.
                    List<LatLng> usablePath = optGpsPath.size() > 1 ? optGpsPath : null;
                    if (usablePath != null) {
                        pathPoint = kotlin.collections.CollectionsKt.last(usablePath);
                    }
                }
                // Without a usable path, pathEnd is the very same target object, so the equality
                // test below is true and the box branch runs.
                Target pathEnd = pathPoint != null ? new Target(((LatLng) pathPoint).latitude, ((LatLng) pathPoint).longitude) : target;
                if (!Intrinsics.areEqual(target, pathEnd)) {
                    MapboxMapController mapController = MapboxMapFragment.getMapController(this.fragment);
                    // The first three padding values are 120dp and the fourth is 30dp plus the
                    // sheet height, so a taller sheet adds exactly that many pixels to the fourth
                    // value.
                    MapController.animateCameraToTargets(mapController, new Target[]{target, pathEnd}, Double.valueOf(0.0d), null, Float.valueOf(15.0f), new Padding((int) app.alert.DimensionUtils.dpToPx(120), (int) app.alert.DimensionUtils.dpToPx(120), (int) app.alert.DimensionUtils.dpToPx(120), (int) app.alert.DimensionUtils.dpToPx(30) + sheetHeightValue), 1000, 4, null);
                } else {
                    // No usable path: frame a small box around the report location
                    LatLng southWest = com.google.maps.android.SphericalUtil.computeOffset(new LatLng(target.getLat(), target.getLng()), 100.0d, 225.0d);
                    // SphericalUtil.computeOffset moves 100 m from the report at headings 225 and
                    // 45 degrees, giving south-west and north-east corners of a roughly square box
                    // with a diagonal of about 200 m centred on the report.
                    LatLng northEast = com.google.maps.android.SphericalUtil.computeOffset(new LatLng(target.getLat(), target.getLng()), 100.0d, 45.0d);
                    Target southWestTarget = new Target(southWest.latitude, southWest.longitude);
                    Target northEastTarget = new Target(northEast.latitude, northEast.longitude);
                    // Here every padding value is 60dp, and the sheet height is added to the
                    // fourth one just as in the path branch.
                    MapController.animateCameraToTargets(MapboxMapFragment.getMapController(this.fragment), new Target[]{southWestTarget, northEastTarget}, Double.valueOf(0.0d), null, Float.valueOf(15.0f), new Padding((int) app.alert.DimensionUtils.dpToPx(60), (int) app.alert.DimensionUtils.dpToPx(60), (int) app.alert.DimensionUtils.dpToPx(60), (int) app.alert.DimensionUtils.dpToPx(60) + sheetHeightValue), 1000, 4, null);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
