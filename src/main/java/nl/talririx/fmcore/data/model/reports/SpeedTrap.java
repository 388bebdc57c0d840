package nl.talririx.fmcore.data.model.reports;

import android.content.Context;
import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import app.utils.AppUtils;

import kotlin.Metadata;

import nl.talririx.fmcore.R;

@Metadata(d1 = "\0J\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0007\n\u0002\b\t\n\u0002\u0010\u000e\n\u0002\b\u000b\n\u0002\u0010\b\n\u0002\b\n\n\u0002\u0018\u0002\n\u0002\b\u0013\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0010\u0002\n\u0002\b\u0006\b\u0016\u0018\0 J2\u00020\u0001:\u0001JB\u0007\b\u0016\u00a2\u0006\u0002\u0010\u0002B\u000f\b\u0014\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\u0005J\b\u0010:\u001a\u00020\u001dH\u0016J\u0010\u0010;\u001a\u00020<2\u0006\u0010=\u001a\u00020>H\u0016J\u0010\u0010?\u001a\u00020\u00112\u0006\u0010=\u001a\u00020>H\u0016J\u0010\u0010@\u001a\u00020\u00112\u0006\u0010=\u001a\u00020>H\u0016J\u000e\u0010A\u001a\u00020\u00112\u0006\u0010=\u001a\u00020>J\b\u0010B\u001a\u00020\u001dH\u0016J\u0010\u0010C\u001a\u00020\u00112\u0006\u0010=\u001a\u00020>H\u0016J\u000e\u0010D\u001a\u00020E2\u0006\u0010-\u001a\u00020\u001dJ\b\u0010F\u001a\u00020\u0011H\u0016J\u0018\u0010G\u001a\u00020E2\u0006\u0010H\u001a\u00020\u00042\u0006\u0010I\u001a\u00020\u001dH\u0016R\u001e\u0010\u0006\u001a\u0004\u0018\u00010\u0007X\u0086\u000e\u00a2\u0006\u0010\n\u0002\u0010\f\u001a\u0004\b\b\u0010\t\"\u0004\b\n\u0010\u000bR\u001e\u0010\r\u001a\u0004\u0018\u00010\u0007X\u0086\u000e\u00a2\u0006\u0010\n\u0002\u0010\f\u001a\u0004\b\u000e\u0010\t\"\u0004\b\u000f\u0010\u000bR\u001c\u0010\u0010\u001a\u0004\u0018\u00010\u0011X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0012\u0010\u0013\"\u0004\b\u0014\u0010\u0015R\u001c\u0010\u0016\u001a\u0004\u0018\u00010\u0011X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0017\u0010\u0013\"\u0004\b\u0018\u0010\u0015R\u001c\u0010\u0019\u001a\u0004\u0018\u00010\u0011X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001a\u0010\u0013\"\u0004\b\u001b\u0010\u0015R\u0014\u0010\u001c\u001a\u00020\u001d8VX\u0096\u0004\u00a2\u0006\u0006\u001a\u0004\b\u001e\u0010\u001fR\u001c\u0010 \u001a\u0004\u0018\u00010\u0011X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b!\u0010\u0013\"\u0004\b\"\u0010\u0015R\u0014\u0010#\u001a\u00020\u001d8VX\u0096\u0004\u00a2\u0006\u0006\u001a\u0004\b$\u0010\u001fR\u0014\u0010%\u001a\u00020\u001dX\u0096\u0004\u00a2\u0006\b\n\0\u001a\u0004\b&\u0010\u001fR\u0016\u0010'\u001a\u0004\u0018\u00010(8VX\u0096\u0004\u00a2\u0006\u0006\u001a\u0004\b)\u0010*R\u0014\u0010+\u001a\u00020\u001d8VX\u0096\u0004\u00a2\u0006\u0006\u001a\u0004\b,\u0010\u001fR\u0012\u0010-\u001a\u0004\u0018\u00010\u001dX\u0082\u000e\u00a2\u0006\u0004\n\u0002\u0010.R\u001c\u0010/\u001a\u0004\u0018\u00010\u0011X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b0\u0010\u0013\"\u0004\b1\u0010\u0015R\u001c\u00102\u001a\u0004\u0018\u00010\u0011X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b3\u0010\u0013\"\u0004\b4\u0010\u0015R\u001e\u00105\u001a\u0004\u0018\u00010\u001dX\u0086\u000e\u00a2\u0006\u0010\n\u0002\u0010.\u001a\u0004\b6\u00107\"\u0004\b8\u00109\u00a8\u0006K", d2 = {"Lnl/talririx/fmcore/data/model/reports/SpeedTrap;", "Lnl/talririx/fmcore/data/model/reports/BaseReport;", "()V", "parcel", "Landroid/os/Parcel;", "(Landroid/os/Parcel;)V", "bearing1", "", "getBearing1", "()Ljava/lang/Float;", "setBearing1", "(Ljava/lang/Float;)V", "Ljava/lang/Float;", "bearing2", "getBearing2", "setBearing2", "city", "", "getCity", "()Ljava/lang/String;", "setCity", "(Ljava/lang/String;)V", "directionText", "getDirectionText", "setDirectionText", "endTime", "getEndTime", "setEndTime", "largeIcon", "", "getLargeIcon", "()I", "lastUpdateTime", "getLastUpdateTime", "setLastUpdateTime", "pinImage", "getPinImage", "reportColor", "getReportColor", "reportType", "Lnl/talririx/fmcore/data/model/reports/BaseReportType;", "getReportType", "()Lnl/talririx/fmcore/data/model/reports/BaseReportType;", "smallIcon", "getSmallIcon", "source", "Ljava/lang/Integer;", "startTime", "getStartTime", "setStartTime", "type", "getType", "setType", "userCount", "getUserCount", "()Ljava/lang/Integer;", "setUserCount", "(Ljava/lang/Integer;)V", "describeContents", "getMarkerOptions", "Lcom/google/android/gms/maps/model/MarkerOptions;", "context", "Landroid/content/Context;", "getShareableMessage", "getShortDescription", "getSource", "reportTitleRes", "reportTitleText", "setSource", "", "toString", "writeToParcel", "dest", "flags", "Companion", "fmcore_release"}, mv = {1, 1, 16})
public class SpeedTrap extends BaseReport {
    @org.jetbrains.annotations.Nullable
    public Float bearing1;
    @org.jetbrains.annotations.Nullable
    public Float bearing2;
    @org.jetbrains.annotations.Nullable
    public String city;
    @org.jetbrains.annotations.Nullable
    public String directionText;
    @org.jetbrains.annotations.Nullable
    public String endTime;
    @org.jetbrains.annotations.Nullable
    public String lastUpdateTime;
    public final int reportColor = R.color.light_blue;
    @org.jetbrains.annotations.Nullable
    public java.lang.Integer source;
    @org.jetbrains.annotations.Nullable
    public java.lang.String startTime;
    @org.jetbrains.annotations.Nullable
    public java.lang.String type;
    @org.jetbrains.annotations.Nullable
    public java.lang.Integer userCount;
    public static final nl.talririx.fmcore.data.model.reports.SpeedTrap.Companion Companion = new Companion();
    @org.jetbrains.annotations.NotNull()
    public static final android.os.Parcelable.Creator<nl.talririx.fmcore.data.model.reports.SpeedTrap> CREATOR = new Parcelable.Creator<SpeedTrap>() {
        @Override
        public SpeedTrap createFromParcel(Parcel parcel) {
            return new SpeedTrap(parcel);
        }

        @Override
        public SpeedTrap[] newArray(int size) {
            return new SpeedTrap[size];
        }
    };
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String SPEED_BUNKER_TYPE = "B";
    
    public SpeedTrap() {
    }

    public SpeedTrap(@org.jetbrains.annotations.NotNull()
    android.os.Parcel parcel) {
        super(parcel);
        setId(AppUtils.INSTANCE.readNullableString(parcel));
        directionText = AppUtils.INSTANCE.readNullableString(parcel);
        city = AppUtils.INSTANCE.readNullableString(parcel);
        source = AppUtils.INSTANCE.readNullableInt(parcel);
        startTime = AppUtils.INSTANCE.readNullableString(parcel);
        endTime = AppUtils.INSTANCE.readNullableString(parcel);
        userCount = AppUtils.INSTANCE.readNullableInt(parcel);
        bearing1 = AppUtils.INSTANCE.readNullableFloat(parcel);
        bearing2 = AppUtils.INSTANCE.readNullableFloat(parcel);
        lastUpdateTime = AppUtils.INSTANCE.readNullableString(parcel);
        type = AppUtils.INSTANCE.readNullableString(parcel);
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getCity() {
        return city;
    }
    
    public final void setCity(@org.jetbrains.annotations.Nullable()
    java.lang.String city) {
        this.city = city;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getDirectionText() {
        return directionText;
    }
    
    public final void setDirectionText(@org.jetbrains.annotations.Nullable()
    java.lang.String directionText) {
        this.directionText = directionText;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getEndTime() {
        return endTime;
    }
    
    public final void setEndTime(@org.jetbrains.annotations.Nullable()
    java.lang.String endTime) {
        this.endTime = endTime;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getStartTime() {
        return startTime;
    }
    
    public final void setStartTime(@org.jetbrains.annotations.Nullable()
    java.lang.String startTime) {
        this.startTime = startTime;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.Integer getUserCount() {
        return userCount;
    }
    
    public final void setUserCount(@org.jetbrains.annotations.Nullable()
    java.lang.Integer userCount) {
        this.userCount = userCount;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getLastUpdateTime() {
        return lastUpdateTime;
    }
    
    public final void setLastUpdateTime(@org.jetbrains.annotations.Nullable()
    java.lang.String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getType() {
        return type;
    }
    
    public final void setType(@org.jetbrains.annotations.Nullable()
    java.lang.String type) {
        this.type = type;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.Float getBearing1() {
        return bearing1;
    }
    
    public final void setBearing1(@org.jetbrains.annotations.Nullable()
    java.lang.Float bearing1) {
        this.bearing1 = bearing1;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.Float getBearing2() {
        return bearing2;
    }
    
    public final void setBearing2(@org.jetbrains.annotations.Nullable()
    java.lang.Float bearing2) {
        this.bearing2 = bearing2;
    }
    
    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public nl.talririx.fmcore.data.model.reports.BaseReportType getReportType() {
        return SPEED_BUNKER_TYPE.equals(type) ? BaseReportType.SPEED_BUNKER : BaseReportType.SPEED_TRAP;
    }
    
    @java.lang.Override()
    public int getLargeIcon() {
        return SPEED_BUNKER_TYPE.equals(type) ? R.drawable.ic_flitsbunker : R.drawable.ic_speed_trap;
    }
    
    @java.lang.Override()
    public int getSmallIcon() {
        return SPEED_BUNKER_TYPE.equals(type) ? R.drawable.ic_flitsbunker_symbol : R.drawable.ic_speed_trap_symbol;
    }
    
    @java.lang.Override()
    public int getPinImage() {
        return SPEED_BUNKER_TYPE.equals(type) ? R.drawable.pin_flitsbunker : R.drawable.pin_mobiele_flitser;
    }
    
    @java.lang.Override()
    public int getReportColor() {
        return reportColor;
    }
    
    @java.lang.Override()
    public int reportTitleRes() {
        return R.string.common_speed_trap;
    }
    
    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public java.lang.String reportTitleText(@org.jetbrains.annotations.NotNull()
    android.content.Context context) {
        return context.getString(R.string.common_speed_trap);
    }
    
    @org.jetbrains.annotations.Nullable()
    @java.lang.Override()
    public com.google.android.gms.maps.model.MarkerOptions getMarkerOptions(@org.jetbrains.annotations.NotNull()
    android.content.Context context) {
        // Title shows the hectometer post (or road), with the direction when it is known
        Object position = isSpeedTrapHmp() ? (Object) speedTrapHmp().getHectometer() : (Object) getRoad();
        String title;
        if (directionText != null && directionText.length() != 0) {
            String format = context.getString(R.string.speech_speed_trap_nl);
            title = String.format(format, position, directionText);
        } else {
            title = new StringBuilder("").append(position).toString();
        }
        String updates = context.getString(R.string.common_updates).toLowerCase();
        String countedUpdates = userCount != null ? String.format("%s %s", userCount, updates) : updates;
        String snippet;
        if (city != null && city.length() != 0) {
            snippet = String.format("%s %s", city, countedUpdates);
        } else {
            snippet = countedUpdates;
        }
        MarkerOptions options = new MarkerOptions();
        options.title(title);
        options.snippet(snippet);
        Location location = getLocation();
        options.position(location != null ? AppUtils.INSTANCE.toLatLng(location) : new LatLng(0.0, 0.0));
        options.icon(BitmapDescriptorFactory.fromResource(getPinImage()));
        options.anchor(0.5F, 0.9F);
        return options;
    }
    
    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public java.lang.String getShareableMessage(@org.jetbrains.annotations.NotNull()
    android.content.Context context) {
        return "";
    }
    
    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public java.lang.String getShortDescription(@org.jetbrains.annotations.NotNull()
    android.content.Context context) {
        return toString();
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getSource(@org.jetbrains.annotations.NotNull()
    android.content.Context context) {
        Integer source = this.source;
        if (source != null) {
            if (source.intValue() == 1) {
                return context.getString(R.string.common_source_ios);
            }
            if (source.intValue() == 2) {
                return context.getString(R.string.common_source_windows_phone);
            }
            if (source.intValue() == 9) {
                return context.getString(R.string.common_source_android);
            }
        }
        return context.getString(R.string.app_name);
    }
    
    public final void setSource(int source) {
        this.source = source;
    }
    
    @java.lang.Override()
    public int describeContents() {
        return 0;
    }
    
    @java.lang.Override()
    public void writeToParcel(@org.jetbrains.annotations.NotNull()
    android.os.Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        AppUtils.INSTANCE.writeNullableString(dest, getId());
        AppUtils.INSTANCE.writeNullableString(dest, directionText);
        AppUtils.INSTANCE.writeNullableString(dest, city);
        AppUtils.INSTANCE.writeNullableInt(dest, source);
        AppUtils.INSTANCE.writeNullableString(dest, startTime);
        AppUtils.INSTANCE.writeNullableString(dest, endTime);
        AppUtils.INSTANCE.writeNullableInt(dest, userCount);
        AppUtils.INSTANCE.writeNullableFloat(dest, bearing1);
        AppUtils.INSTANCE.writeNullableFloat(dest, bearing2);
        AppUtils.INSTANCE.writeNullableString(dest, lastUpdateTime);
        AppUtils.INSTANCE.writeNullableString(dest, type);
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        return getRoad() + ", " + city;
    }
    
    @kotlin.Metadata(d1 = "\0\u001c\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u0016\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u00048\u0006X\u0087\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0007X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\b", d2 = {"Lnl/talririx/fmcore/data/model/reports/SpeedTrap$Companion;", "", "()V", "CREATOR", "Landroid/os/Parcelable$Creator;", "Lnl/talririx/fmcore/data/model/reports/SpeedTrap;", "SPEED_BUNKER_TYPE", "", "fmcore_release"}, mv = {1, 1, 16})
    public static final class Companion {
        
        private Companion() {
            super();
        }
    }
}
