/*
 * Holds one map point of interest: a LatLng position, title and content text, an icon resource id,
 * and whether it can be traveled to. It is built either directly or from a report via
 * fromBaseMelding, and the getters return the public fields.
 */
package nl.talririx.fmcore.models.data.pois;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;

import app.utils.AppUtils;

import nl.talririx.fmcore.data.model.reports.BaseReport;

public class AppPOI {

    /** Members **/
    public LatLng mLocation;
    public String mTitleText;
    public String mContentText;
    public int mIconResource;
    public boolean mCanBeTraveledTo;

    /** Methods **/
    public AppPOI(LatLng location, String titleText, String contentText, int iconResource, boolean canBeTraveledTo) {
        mLocation = location;
        mTitleText = titleText;
        mContentText = contentText;
        mIconResource = iconResource;
        mCanBeTraveledTo = canBeTraveledTo;
    }

    /**
     * Builds the point from the report's location converted to LatLng, its type string and short
     * description resolved with the context, and its pin image as icon. Such points are never
     * marked travelable.
     */
    public static AppPOI fromBaseMelding(Context context, BaseReport baseReport) {
        return new AppPOI(
                AppUtils.INSTANCE.toLatLng(baseReport.getLocation()),
                baseReport.getReportType().getTypeString(context),
                baseReport.getShortDescription(context),
                baseReport.getPinImage(),
                false
        );

    }

    /** Getters **/
    public LatLng getLocation() {
        return mLocation;
    }

    public String getTitleText() {
        return mTitleText;
    }

    public String getContentText() {
        return mContentText;
    }

    public int getIconResource() {
        return mIconResource;
    }

    public boolean canBeTraveledTo() { return mCanBeTraveledTo; }
}
