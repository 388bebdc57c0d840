/*
 * Fills in every abstract member of the base report with empty values: -1 for resources and
 * colours, empty strings for texts, null for the marker. This leaves a report that holds only the
 * shared fields. Its type is BASEREPORT.
 */
package nl.talririx.fmcore.data.model.reports;

import android.content.Context;

import com.google.android.gms.maps.model.MarkerOptions;

public class BaseReportListItem extends BaseReport {

    public BaseReportListItem() {
    }

    @Override
    public BaseReportType getReportType() {
        return BaseReportType.BASEREPORT;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written to the Parcel.
        return 0;
    }

    @Override
    public int getSmallIcon() {
        // -1 is the same "no resource" value the base class uses for reportTitleRes.
        return -1;
    }

    @Override
    public int getLargeIcon() {
        return -1;
    }

    @Override
    public int getPinImage() {
        return -1;
    }

    @Override
    public int getReportColor() {
        return -1;
    }

    @Override
    public String getShareableMessage(Context context) {
        return "";
    }

    @Override
    public String getShortDescription(Context context) {
        return "";
    }

    @Override
    public MarkerOptions getMarkerOptions(Context context) {
        return null;
    }

}
