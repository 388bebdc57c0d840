package nl.talririx.fmcore.models.data.map.payload;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import app.navigation.marker.MapItem;
import app.utils.LoggerProvider;

import java.util.List;

import kotlin.Metadata;
import kotlin.collections.EmptyList;

import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.fmcore.data.model.reports.BaseTrajectReport;
import nl.talririx.fmcore.data.model.reports.Incident;

@Metadata(mv = {1, 1, 16}, d1 = {"\0.\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0007\n\u0002\b\u0007\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u0014\u0010\u0005\u001a\u00020\u0006X\u0096\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\bR\u001a\u0010\t\u001a\b\u0012\u0004\u0012\u00020\u000b0\nX\u0096\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\f\u0010\rR\u0014\u0010\u000e\u001a\u00020\u000fX\u0096D\u00a2\u0006\b\n\0\u001a\u0004\b\u0010\u0010\u0011R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0012\u0010\u0013R\u0014\u0010\u0014\u001a\u00020\u000fX\u0096D\u00a2\u0006\b\n\0\u001a\u0004\b\u0015\u0010\u0011\u00a8\u0006\u0016"}, d2 = {"Lnl/talririx/fmcore/models/data/map/payload/FMMapPolylineReportPayload;", "Lnl/talririx/fmcore/interfaces/payload/FMMapPolylinePayload;", "report", "Lnl/talririx/fmcore/data/model/reports/BaseReport;", "(Lnl/talririx/fmcore/data/model/reports/BaseReport;)V", "color", "", "getColor", "()Ljava/lang/String;", "locations", "", "Landroid/location/Location;", "getLocations", "()Ljava/util/List;", "opacity", "", "getOpacity", "()F", "getReport", "()Lnl/talririx/fmcore/data/model/reports/BaseReport;", "width", "getWidth", "fmcore_release"})
public final class FMMapPolylineReportPayload implements nl.talririx.fmcore.interfaces.payload.FMMapPolylinePayload {
    public final java.lang.String color;
    public final java.util.List<android.location.Location> locations;
    public final float opacity;
    public final float width;
    public final nl.talririx.fmcore.data.model.reports.BaseReport report;
    
    @java.lang.Override()
    public java.lang.String getColor() {
        return color;
    }
    
    @java.lang.Override()
    public java.util.List<android.location.Location> getLocations() {
        return locations;
    }
    
    @java.lang.Override()
    public float getOpacity() {
        return opacity;
    }
    
    @java.lang.Override()
    public float getWidth() {
        return width;
    }
    
    public final nl.talririx.fmcore.data.model.reports.BaseReport getReport() {
        return report;
    }
    
    public FMMapPolylineReportPayload(@org.jetbrains.annotations.NotNull()
    nl.talririx.fmcore.data.model.reports.BaseReport report) {
        super();
        this.report = report;
        // Only traject reports and incidents with a road closure have a path to draw
        List list;
        if (report instanceof BaseTrajectReport) {
            List<LatLng> gpsPath = ((BaseTrajectReport) report).getGpsPath();
            if (gpsPath != null) {
                list = LoggerProvider.AppUtils.toLocations(gpsPath);
                if (list == null) {
                    list = EmptyList.INSTANCE;
                }
            } else {
                list = EmptyList.INSTANCE;
            }
        } else if (report instanceof Incident) {
            if (((Incident) report).hasRoadClosure()) {
                List<LatLng> gpsPath = ((Incident) this.report).getGpsPath();
                if (gpsPath != null) {
                    list = LoggerProvider.AppUtils.toLocations(gpsPath);
                    if (list == null) {
                        list = EmptyList.INSTANCE;
                    }
                } else {
                    list = EmptyList.INSTANCE;
                }
            } else {
                list = EmptyList.INSTANCE;
            }
        } else {
            list = EmptyList.INSTANCE;
        }
        locations = list;
        color = this.report.getReportLineColor();
        opacity = 0.75F;
        width = 5.0F;
    }
}
