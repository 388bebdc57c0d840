package nl.talririx.fmcore.models.data.map.payload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;

import app.navigation.marker.MapMarker;

import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.fmcore.data.model.reports.BaseReportType;

/**
 * Payload of a report's pin: the report, at its location, drawn with its pin image.
 */
public final class FMMapPinReportPayload implements MapMarker {

    public final BaseReport report;

    public final Location location;

    public final Bitmap image;

    public final String imageId;

    public final String anchor;

    public FMMapPinReportPayload(Context context, BaseReport report) {
        this.report = report;
        this.location = report.getLocation();
        this.image = BitmapFactory.decodeResource(context.getResources(), report.getPinImage());
        BaseReportType reportType = report.getReportType();
        this.imageId = reportType != null ? reportType.name() : "";
        this.anchor = "bottom";
    }

    public final BaseReport getReport() {
        return this.report;
    }

    @Override
    public Location getLocation() {
        return this.location;
    }

    @Override
    public Bitmap getImage() {
        return this.image;
    }

    @Override
    public String getImageId() {
        return this.imageId;
    }

    @Override
    public String getAnchor() {
        return this.anchor;
    }
}
