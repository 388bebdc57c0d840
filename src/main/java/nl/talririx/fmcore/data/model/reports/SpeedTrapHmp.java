package nl.talririx.fmcore.data.model.reports;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.model.enums.DirectionType;
import app.utils.AppUtils;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

@Metadata(d1 = "\0T\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0006\n\u0002\u0010\u0007\n\u0002\b\u0005\n\u0002\u0010\u000b\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0002\n\u0002\b\u0007\b\u0016\u0018\0 22\u00020\u0001:\u00012B\u0007\b\u0016\u00a2\u0006\u0002\u0010\u0002B\u000f\b\u0012\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\u0005J\b\u0010 \u001a\u00020\u0007H\u0016J\u0006\u0010!\u001a\u00020\"J\u0013\u0010#\u001a\u00020\u00142\b\u0010$\u001a\u0004\u0018\u00010%H\u0096\u0002J\u0010\u0010&\u001a\u00020\"2\u0006\u0010'\u001a\u00020(H\u0016J\u0010\u0010)\u001a\u00020\"2\u0006\u0010'\u001a\u00020(H\u0016J\b\u0010*\u001a\u00020\u0007H\u0016J\u000e\u0010+\u001a\u00020,2\u0006\u0010\u000f\u001a\u00020\u000eJ\u000e\u0010+\u001a\u00020,2\u0006\u0010\u000f\u001a\u00020\"J\u0015\u0010\u001e\u001a\u00020,2\b\u0010\u001a\u001a\u0004\u0018\u00010\u0007\u00a2\u0006\u0002\u0010-J\b\u0010.\u001a\u00020\"H\u0016J\u0018\u0010/\u001a\u00020,2\u0006\u00100\u001a\u00020\u00042\u0006\u00101\u001a\u00020\u0007H\u0016R \u0010\u0006\u001a\u00020\u0007X\u0096\u000e\u00a2\u0006\u0014\n\0\u0012\u0004\b\b\u0010\u0002\u001a\u0004\b\t\u0010\n\"\u0004\b\u000b\u0010\fR$\u0010\u000f\u001a\u0004\u0018\u00010\u000e2\b\u0010\r\u001a\u0004\u0018\u00010\u000e@BX\u0086\u000e\u00a2\u0006\n\n\u0002\u0010\u0012\u001a\u0004\b\u0010\u0010\u0011R\u001e\u0010\u0013\u001a\u0004\u0018\u00010\u0014X\u0086\u000e\u00a2\u0006\u0010\n\u0002\u0010\u0019\u001a\u0004\b\u0015\u0010\u0016\"\u0004\b\u0017\u0010\u0018R\u001c\u0010\u001a\u001a\u0004\u0018\u00010\u001bX\u0096\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001c\u0010\u001d\"\u0004\b\u001e\u0010\u001f\u00a8\u00063", d2 = {"Lnl/talririx/fmcore/data/model/reports/SpeedTrapHmp;", "Lnl/talririx/fmcore/data/model/reports/SpeedTrap;", "()V", "in", "Landroid/os/Parcel;", "(Landroid/os/Parcel;)V", "country", "", "country$annotations", "getCountry", "()I", "setCountry", "(I)V", "<set-?>", "", "hectometer", "getHectometer", "()Ljava/lang/Float;", "Ljava/lang/Float;", "new", "", "getNew", "()Ljava/lang/Boolean;", "setNew", "(Ljava/lang/Boolean;)V", "Ljava/lang/Boolean;", "trapHmpDirection", "Lnl/talririx/fmcore/data/enums/HmpDirection;", "getTrapHmpDirection", "()Lnl/talririx/fmcore/data/enums/HmpDirection;", "setTrapHmpDirection", "(Lnl/talririx/fmcore/data/enums/HmpDirection;)V", "describeContents", "description", "", "equals", "other", "", "getShareableMessage", "context", "Landroid/content/Context;", "getShortDescription", "hashCode", "setHectometer", "", "(Ljava/lang/Integer;)V", "toString", "writeToParcel", "dest", "flags", "Companion", "fmcore_release"}, mv = {1, 1, 16})
public class SpeedTrapHmp extends SpeedTrap {
    public static final Parcelable.Creator<SpeedTrapHmp> CREATOR = new Parcelable.Creator<SpeedTrapHmp>() {
        @Override
        public SpeedTrapHmp createFromParcel(Parcel parcel) {
            if (parcel == null) {
                Intrinsics.checkNotNullParameter(null, "in");
                throw null;
            }
            return new SpeedTrapHmp(parcel, null);
        }

        @Override
        public SpeedTrapHmp[] newArray(int size) {
            return new SpeedTrapHmp[size];
        }
    };
    public static final Companion Companion = new Companion(null);
    public int country;
    public Float hectometer;
    public Boolean new_;
    public DirectionType trapHmpDirection;

    @Metadata(d1 = "\0\u0016\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u0016\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u00048\u0006X\u0087\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0006", d2 = {"Lnl/talririx/fmcore/data/model/reports/SpeedTrapHmp$Companion;", "", "()V", "CREATOR", "Landroid/os/Parcelable$Creator;", "Lnl/talririx/fmcore/data/model/reports/SpeedTrapHmp;", "fmcore_release"}, mv = {1, 1, 16})
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static void country$annotations() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getShareableMessage(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        return "";
    }

    @Override
    public int hashCode() {
        String road = getRoad();
        int hashCode = road != null ? road.hashCode() : 0;
        Float hectometer = this.hectometer;
        return hashCode ^ (hectometer != null ? hectometer.hashCode() : 0);
    }

    @Override
    public int getCountry() {
        return this.country;
    }

    public final Float getHectometer() {
        return this.hectometer;
    }

    public final Boolean getNew() {
        return this.new_;
    }

    public DirectionType getTrapHmpDirection() {
        return this.trapHmpDirection;
    }

    @Override
    public void setCountry(int country) {
        this.country = country;
    }

    public final void setNew(Boolean isNew) {
        this.new_ = isNew;
    }

    public void setTrapHmpDirection(DirectionType hmpDirection) {
        this.trapHmpDirection = hmpDirection;
    }

    public SpeedTrapHmp() {
        this.trapHmpDirection = DirectionType.UNKNOWN;
    }

    @Override
    public String getShortDescription(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(getRoad() != null ? getRoad() + " " : "");
        stringBuilder.append(getDirectionText() != null ? getDirectionText() + " " : "");
        stringBuilder.append(this.hectometer != null ? "hmp " + this.hectometer : "");
        return stringBuilder.toString();
    }

    public final void setHectometer(String hectometerText) {
        if (hectometerText == null) {
            Intrinsics.checkNotNullParameter(null, "hectometer");
            throw null;
        }
        if (TextUtils.isEmpty(hectometerText)) {
            this.hectometer = Float.valueOf(0.0f);
        } else {
            this.hectometer = Float.valueOf(Float.parseFloat(hectometerText));
        }
    }

    public final void setHectometer(float hectometer) {
        this.hectometer = Float.valueOf(hectometer);
    }

    public final String description() {
        return "Op de " + getRoad() + " bij " + this.hectometer;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null && (obj instanceof SpeedTrapHmp)) {
            SpeedTrapHmp speedTrapHmp = (SpeedTrapHmp) obj;
            if (Intrinsics.areEqual(speedTrapHmp.getRoad(), getRoad()) && Intrinsics.areEqual(speedTrapHmp.hectometer, this.hectometer)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(getRoad());
        stringBuilder.append(' ');
        String directionText = getDirectionText();
        if (directionText == null) {
            directionText = "";
        }
        stringBuilder.append(directionText);
        stringBuilder.append(" hmp ");
        stringBuilder.append(this.hectometer);
        return stringBuilder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (parcel == null) {
            Intrinsics.checkNotNullParameter(null, "dest");
            throw null;
        }
        super.writeToParcel(parcel, flags);
        AppUtils.INSTANCE.writeNullableFloat(parcel, this.hectometer);
        AppUtils.INSTANCE.writeNullableBoolean(parcel, this.new_);
        AppUtils.INSTANCE.writeNullableEnum(parcel, getTrapHmpDirection());
    }

    public final void setTrapHmpDirection(Integer directionCode) {
        if (directionCode == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        int intValue = directionCode.intValue();
        setTrapHmpDirection(intValue != 1 ? intValue != 2 ? DirectionType.UNKNOWN : DirectionType.DESCENDING : DirectionType.ASCENDING);
    }

    public SpeedTrapHmp(Parcel parcel, DefaultConstructorMarker marker) {
        this(parcel);
    }

    public SpeedTrapHmp(Parcel parcel) {
        super(parcel);
        this.trapHmpDirection = DirectionType.UNKNOWN;
        this.hectometer = AppUtils.INSTANCE.readNullableFloat(parcel);
        this.new_ = AppUtils.INSTANCE.readBooleanFlag(parcel);
        setTrapHmpDirection(AppUtils.INSTANCE.readNullableEnum(parcel, DirectionType.class));
    }
}
