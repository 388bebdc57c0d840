/*
 * Turns variable message sign events from the CITS SDK into a parcelable model holding the sign
 * kind, a speed for speed limits, a red ring flag, a lane closure length and ids of the
 * neighbouring signs. The SDK constructor chooses the sign kind from the event's runtime subclass.
 * The other constructors build signs directly, using -1 when there is no speed. Parcelling writes
 * fields after the base class and reads them back in the same order.
 */
package nl.talririx.fmcore.models.data.cits;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import landeto.cits.sdk.core.model.response.VMSDanger;
import landeto.cits.sdk.core.model.response.VMSLaneClosed;
import landeto.cits.sdk.core.model.response.VMSLaneDivertLeft;
import landeto.cits.sdk.core.model.response.VMSLaneDivertRight;
import landeto.cits.sdk.core.model.response.VMSLaneOpen;
import landeto.cits.sdk.core.model.response.VMSRestrictionEnd;
import landeto.cits.sdk.core.model.response.VMSSpeedLimit;
import landeto.cits.sdk.core.model.response.generalObjects.VMSBaseEvent;

import app.utils.AppUtils;

import nl.talririx.fmcore.models.enums.VMSSign;

public class CitsVMSSign extends CitsPortalItem {
    public VMSSign mVMSSign;
    public int mSpeed;
    public boolean mRedRing = false;
    /**
     * Stays -1 unless the SDK constructor fills it from the event.
     */
    public Integer mLaneClosureLength = -1;
    public String mPredecessorId;
    public String mSuccessorId;

    public CitsVMSSign(String id, String commonId, Location location, VMSSign vmsSign, int laneIndex, int laneMaxIndex) {
        super(id, location, commonId, laneIndex, laneMaxIndex);
        mVMSSign = vmsSign;
        // -1 stands for "no speed" on every constructor except the SDK one.
        mSpeed = -1;
    }

    public CitsVMSSign(String id, String commonId, Location location, VMSSign vmsSign, int speed, int laneIndex, int laneMaxIndex) {
        this(id, commonId, location, vmsSign, laneIndex, laneMaxIndex);
        mSpeed = speed;
    }

    public CitsVMSSign(String id, VMSSign vmsSign, int laneIndex, int laneMaxIndex) {
        super(id, laneIndex, laneMaxIndex);
        mVMSSign = vmsSign;
        mSpeed = -1;
    }

    public CitsVMSSign(String id, VMSSign vmsSign, int speed, int laneIndex, int laneMaxIndex) {
        this(id, vmsSign, laneIndex, laneMaxIndex);
        mSpeed = speed;
    }

    public CitsVMSSign(VMSBaseEvent citsVMSSign) {
        super(citsVMSSign);
        mRedRing = citsVMSSign.vms.redRing;
        // Integer division truncates, so a laneClosureLength of 2500 becomes 2.
        mLaneClosureLength = citsVMSSign.vms.laneClosureLength / 1000;
        mPredecessorId = citsVMSSign.vms.predecessorId;
        mSuccessorId = citsVMSSign.vms.successorId;

        // Fallback for event subclasses not tested below. On this path mSpeed is only set for
        // speed limits, so other signs keep Java's default of 0, not -1.
        mVMSSign = VMSSign.NOT_ACTIVE;

        // The first matching instanceof wins, so the order of the branches decides the kind for
        // any event matching more than one.
        if (citsVMSSign instanceof VMSSpeedLimit) {
            VMSSpeedLimit limit = (VMSSpeedLimit) citsVMSSign;

            mVMSSign = VMSSign.SPEED_LIMIT;
            mSpeed = limit.limitKph;
        } else if (citsVMSSign instanceof VMSLaneOpen) {
            mVMSSign = VMSSign.LANE_OPEN;
        } else if (citsVMSSign instanceof VMSLaneDivertLeft) {
            mVMSSign = VMSSign.DRIVE_TO_LEFT_LANE;
        } else if (citsVMSSign instanceof VMSLaneDivertRight) {
            mVMSSign = VMSSign.DRIVE_TO_RIGHT_LANE;
        } else if (citsVMSSign instanceof VMSLaneClosed) {
            mVMSSign = VMSSign.LANE_CLOSED;
        } else if (citsVMSSign instanceof VMSRestrictionEnd) {
            mVMSSign = VMSSign.RESTRICTION_END;
        } else if (citsVMSSign instanceof VMSDanger) {
            mVMSSign = VMSSign.DANGER;
        }
    }

    /**
     * Must read in the same order as writeToParcel: sign, raw int speed, red ring, closure length,
     * predecessor id, successor id.
     */
    private CitsVMSSign(Parcel in) {
        super(in);
        mVMSSign = AppUtils.readNullableEnum(in, VMSSign.class);
        mSpeed = in.readInt();
        mRedRing = AppUtils.readBooleanFlag(in);
        mLaneClosureLength = AppUtils.readNullableInteger(in);
        mPredecessorId = AppUtils.readNullableString(in);
        mSuccessorId = AppUtils.readNullableString(in);
    }

    public static final Parcelable.Creator<CitsVMSSign> CREATOR = new Parcelable.Creator<CitsVMSSign>() {
        @Override
        public CitsVMSSign createFromParcel(Parcel in) {
            return new CitsVMSSign(in);
        }

        @Override
        public CitsVMSSign[] newArray(int size) {
            return new CitsVMSSign[size];
        }
    };

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Hashes the id alone, and uses -1 when the id is null.
        return (getId() != null) ? getId().hashCode() : -1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        AppUtils.writeNullableEnum(dest, mVMSSign);
        dest.writeInt(mSpeed);
        AppUtils.writeNullableBoolean(dest, mRedRing);
        AppUtils.writeNullableInt(dest, mLaneClosureLength);
        AppUtils.writeNullableString(dest, mPredecessorId);
        AppUtils.writeNullableString(dest, mSuccessorId);
    }

    @Override
    public String toString() {
        String configString = "";

        // Speed and red ring appear only for SPEED_LIMIT: speed 80 with a red ring adds " 80km/u
        // (redring)" after the lane index.
        if (mVMSSign == VMSSign.SPEED_LIMIT)
            configString = configString + " " + mSpeed + "km/u";

        if (mVMSSign == VMSSign.SPEED_LIMIT && mRedRing) {
            configString = configString + " (redring)";
        }

        return String.format("Location: %s | CommonId: %s | Id: %s | Type: %s | Index: %s/%s%s | laneClosureLength: %s",
                getLocation(),
                getCommonId(), getId(), mVMSSign.toString(), getLaneIndex(), getLaneMaxIndex(), configString, getLaneClosureLength());
    }

    public VMSSign getType() {
        return mVMSSign;
    }

    public int getSpeed() {
        return mSpeed;
    }

    public boolean isRedRing() {
        return mRedRing;
    }

    public Integer getLaneClosureLength() {
        return mLaneClosureLength;
    }

    public String getPredecessorId() {
        return mPredecessorId;
    }

    public void setPredecessorId(String predecessorId) {
        mPredecessorId = predecessorId;
    }

    public String getSuccessorId() {
        return mSuccessorId;
    }

    public void setSuccessorId(String successorId) {
        mSuccessorId = successorId;
    }
}
