/*
 * Pairs an Hmp with the user's location and lazily computes, then caches, the bearing difference
 * and the distance between them. Each value is worked out on the first call and returned unchanged
 * afterwards, so later changes to the location object do not refresh them.
 */
package nl.talririx.fmcore.models.data.hmp;

import android.location.Location;

import app.utils.LoggerProvider;

import nl.talririx.fmcore.service.roadinfo.model.Hmp;

public class HmpExt {

    public final Hmp mHmp;
    public final Location mUserLocation;
    public Integer mBearingDifferenceWithUser;
    public Float mDistanceToUser;

    public HmpExt(Hmp hmp, Location userLocation) {
        mHmp = hmp;
        mUserLocation = userLocation;
    }

    public Hmp hmp() {
        return mHmp;
    }

    public int bearingDiffWithUser() {
        if (mBearingDifferenceWithUser == null) {
            // Compares the user's bearing with both the getSpeedMin and getSpeedMax values,
            // treating a null one as 360, and keeps the smaller; for example, 30 and null give 30,
            // and both null give 360.
            Integer bearingSpeedMin = mHmp.getSpeedMin() != null ? (int) LoggerProvider.AppUtils.angleDifference(mHmp.getSpeedMin(), mUserLocation.getBearing()) : 360;
            Integer bearingSpeedMax = mHmp.getSpeedMax() != null ? (int) LoggerProvider.AppUtils.angleDifference(mHmp.getSpeedMax(), mUserLocation.getBearing()) : 360;
            mBearingDifferenceWithUser = bearingSpeedMin < bearingSpeedMax ? bearingSpeedMin : bearingSpeedMax;
        }

        return mBearingDifferenceWithUser;
    }

    public float distanceToUser() {
        if (mDistanceToUser == null)
            mDistanceToUser = mUserLocation.distanceTo(mHmp.toLocation());

        return mDistanceToUser;
    }
}
