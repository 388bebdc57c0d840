/*
 * Abstract base for CITS-derived reports identified by their id. A report is built from an id, an
 * id and a location, a parcel, or an SDK BaseEvent whose id, GeoJSON location and version it
 * copies. Equality and hashing both use only the id, so two reports of the same event compare
 * equal whatever their version. The version travels through a parcel after the superclass fields,
 * and the display hooks return empty defaults for subclasses to override.
 */
package nl.talririx.fmcore.models.data.cits;

import android.content.Context;
import android.location.Location;
import android.os.Parcel;

import landeto.cits.sdk.core.model.response.generalObjects.BaseEvent;

import com.google.android.gms.maps.model.MarkerOptions;

import app.utils.LoggerProvider;

import nl.talririx.fmcore.data.model.reports.BaseReport;

public abstract class CitsBaseReport extends BaseReport {
    /**
     * -1 means no known version when the report is built from an id rather than from an event or a
     * parcel.
     */
    public int mVersion = -1;

    public CitsBaseReport(String id) {
        setId(id);
    }

    /**
     * Reads the version right after the superclass fields, the same order writeToParcel uses, so a
     * subclass must read its own fields after this call.
     */
    public CitsBaseReport(Parcel parcel) {
        super(parcel);
        this.mVersion = LoggerProvider.appUtils.readNullableInteger(parcel);
    }

    public CitsBaseReport(String id, Location location) {
        this(id);
        setLocation(location);
    }

    public CitsBaseReport(BaseEvent baseEvent) {
        setId(baseEvent.eventID);
        setLocation(LoggerProvider.appUtils.geoJsonToLocation(baseEvent.geoJSON));
        this.mVersion = baseEvent.version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        // Throws NullPointerException if this report's id is null, since equals is called on it.
        return obj != null && (obj instanceof CitsBaseReport) && ((CitsBaseReport) obj).getId().equals(getId());
    }

    @Override
    public MarkerOptions getMarkerOptions(Context context) {
        return null;
    }

    @Override
    public int getPinImage() {
        return 0;
    }

    @Override
    public int getReportColor() {
        return 0;
    }

    @Override
    public String getShareableMessage(Context context) {
        return null;
    }

    @Override
    public int getSmallIcon() {
        return 0;
    }

    public int getVersion() {
        return this.mVersion;
    }

    @Override
    public int hashCode() {
        return getId().hashCode();
    }

    @Override
    public int reportTitleRes() {
        if (getReportType() != null) {
            return getReportType().getResourse();
        }
        return -1;
    }

    @Override
    public String reportTitleText(Context context) {
        return getReportType() != null ? getReportType().getTypeString(context) : "";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        LoggerProvider.appUtils.writeNullableInt(parcel, Integer.valueOf(this.mVersion));
    }
}
