/*
 * Report for a closed bridge, built from an SDK BridgeClosed event; it adds the event's start and
 * end strings to the base id, location and version. It fixes the report type, icons and red color,
 * and builds its short description from CitsUtilKt.getProgressString. Parcelling goes through
 * CREATOR into the private parcel constructor. That constructor reads the base fields, then start,
 * then end, in the order writeToParcel writes them.
 */
package nl.talririx.fmcore.models.data.cits;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import landeto.cits.sdk.core.model.response.BridgeClosed;

import app.utils.LoggerProvider;
import app.cits.CitsUtilKt;

import nl.talririx.fmcore.R;
import nl.talririx.fmcore.data.model.reports.BaseReportType;

public class CitsBridgeClosed extends CitsBaseReport {
    /**
     * Android looks this field up by name to rebuild the report from a parcel; newArray only sizes
     * an empty array.
     */
    public static final Parcelable.Creator<CitsBridgeClosed> CREATOR = new Parcelable.Creator<CitsBridgeClosed>() {
        @Override // android.os.Parcelable.Creator
        public CitsBridgeClosed createFromParcel(Parcel parcel) {
            return new CitsBridgeClosed(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public CitsBridgeClosed[] newArray(int i) {
            return new CitsBridgeClosed[i];
        }
    };
    public String mEnd;
    public String mStart;

    public CitsBridgeClosed(BridgeClosed bridgeClosed) {
        super(bridgeClosed);
        this.mStart = bridgeClosed.start;
        this.mEnd = bridgeClosed.end;
    }

    /**
     * Swapping the two reads here, or the two writes in writeToParcel, would exchange start and
     * end after a round trip.
     */
    private CitsBridgeClosed(Parcel parcel) {
        super(parcel);
        this.mStart = LoggerProvider.appUtils.readNullableString(parcel);
        this.mEnd = LoggerProvider.appUtils.readNullableString(parcel);
    }

    @Override
    public boolean equals(Object obj) {
        // Same equality as the base report so the relation stays symmetric; hashCode still
        // comes from the id alone.
        return super.equals(obj);
    }

    public String getEnd() {
        return this.mEnd;
    }

    @Override
    public int getLargeIcon() {
        return R.drawable.ic_bridge;
    }

    @Override
    public int getReportColor() {
        return R.color.red;
    }

    @Override
    public BaseReportType getReportType() {
        return BaseReportType.CITS_BRIDE_CLOSED;
    }

    @Override
    public String getShortDescription(Context context) {
        return CitsUtilKt.getProgressString(this, context);
    }

    @Override
    public int getSmallIcon() {
        return R.drawable.ic_bridge_symbol;
    }

    public String getStart() {
        return this.mStart;
    }

    /**
     * Only the end has a setter; start stays fixed once the report is built.
     */
    public void setEnd(String end) {
        this.mEnd = end;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        LoggerProvider.appUtils.writeNullableString(parcel, this.mStart);
        LoggerProvider.appUtils.writeNullableString(parcel, this.mEnd);
    }
}
