package nl.talririx.fmcore.data.model.reports;

import android.content.Context;
import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import app.alert.TruckSpeedLimiter;
import app.model.enums.UserCountries;
import app.utils.AppUtils;


import kotlin.Lazy;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import nl.talririx.fmcore.R;

@Metadata(d1 = "\0^\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0007\n\u0002\b\t\n\u0002\u0010\u000e\n\u0002\b\u0005\n\u0002\u0010\b\n\u0002\b\t\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0010\u000b\n\0\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u000e\n\u0002\u0010\u0002\n\u0002\b\u0004\b\u0016\u0018\0 G2\u00020\u0001:\u0001GB\u0007\b\u0016\u00a2\u0006\u0002\u0010\u0002B\u000f\b\u0014\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\u0005J\b\u0010-\u001a\u00020\u0017H\u0016J\u0013\u0010.\u001a\u00020/2\b\u00100\u001a\u0004\u0018\u000101H\u0096\u0002J\u0010\u00102\u001a\u0002032\u0006\u00104\u001a\u000205H\u0016J\u0006\u00106\u001a\u00020\u0017J\u0010\u00107\u001a\u00020\u00112\u0006\u00104\u001a\u000205H\u0016J\u0010\u00108\u001a\u00020\u00112\u0006\u00104\u001a\u000205H\u0016J\u0018\u00109\u001a\u00020(2\u0006\u0010:\u001a\u00020\u00172\u0006\u0010;\u001a\u00020(H\u0002J\u0006\u0010<\u001a\u00020\u0011J\b\u0010=\u001a\u00020\u0017H\u0016J\u0010\u0010>\u001a\u00020\u00172\u0006\u0010?\u001a\u00020\u0017H\u0002J\b\u0010@\u001a\u00020\u0017H\u0016J\u0010\u0010A\u001a\u00020\u00112\u0006\u00104\u001a\u000205H\u0016J\b\u0010B\u001a\u00020\u0011H\u0016J\u0018\u0010C\u001a\u00020D2\u0006\u0010E\u001a\u00020\u00042\u0006\u0010F\u001a\u00020\u0017H\u0016R\u001e\u0010\u0006\u001a\u0004\u0018\u00010\u0007X\u0086\u000e\u00a2\u0006\u0010\n\u0002\u0010\f\u001a\u0004\b\b\u0010\t\"\u0004\b\n\u0010\u000bR\u001e\u0010\r\u001a\u0004\u0018\u00010\u0007X\u0086\u000e\u00a2\u0006\u0010\n\u0002\u0010\f\u001a\u0004\b\u000e\u0010\t\"\u0004\b\u000f\u0010\u000bR\u001c\u0010\u0010\u001a\u0004\u0018\u00010\u0011X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0012\u0010\u0013\"\u0004\b\u0014\u0010\u0015R\u001b\u0010\u0016\u001a\u00020\u00178VX\u0096\u0084\u0002\u00a2\u0006\f\n\u0004\b\u001a\u0010\u001b\u001a\u0004\b\u0018\u0010\u0019R\u0014\u0010\u001c\u001a\u00020\u0017X\u0096\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u001d\u0010\u0019R\u0014\u0010\u001e\u001a\u00020\u0017X\u0096\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u001f\u0010\u0019R\u0014\u0010 \u001a\u00020!X\u0096\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\"\u0010#R\u001b\u0010$\u001a\u00020\u00178VX\u0096\u0084\u0002\u00a2\u0006\f\n\u0004\b&\u0010\u001b\u001a\u0004\b%\u0010\u0019R\u001a\u0010'\u001a\u00020(X\u0096\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b)\u0010*\"\u0004\b+\u0010,\u00a8\u0006H", d2 = {"Lnl/talririx/fmcore/data/model/reports/WelreNix;", "Lnl/talririx/fmcore/data/model/reports/BaseReport;", "()V", "parcel", "Landroid/os/Parcel;", "(Landroid/os/Parcel;)V", "bearing1", "", "getBearing1", "()Ljava/lang/Float;", "setBearing1", "(Ljava/lang/Float;)V", "Ljava/lang/Float;", "bearing2", "getBearing2", "setBearing2", "city", "", "getCity", "()Ljava/lang/String;", "setCity", "(Ljava/lang/String;)V", "largeIcon", "", "getLargeIcon", "()I", "largeIcon$delegate", "Lkotlin/Lazy;", "pinImage", "getPinImage", "reportColor", "getReportColor", "reportType", "Lnl/talririx/fmcore/data/model/reports/BaseReportType;", "getReportType", "()Lnl/talririx/fmcore/data/model/reports/BaseReportType;", "smallIcon", "getSmallIcon", "smallIcon$delegate", "welreNixType", "Lnl/talririx/fmcore/data/model/reports/WelreNixType;", "getWelreNixType", "()Lnl/talririx/fmcore/data/model/reports/WelreNixType;", "setWelreNixType", "(Lnl/talririx/fmcore/data/model/reports/WelreNixType;)V", "describeContents", "equals", "", "other", "", "getMarkerOptions", "Lcom/google/android/gms/maps/model/MarkerOptions;", "context", "Landroid/content/Context;", "getMaxSpeed", "getShareableMessage", "getShortDescription", "getWelreNixTypeWithSpeed", "newMaxSpeed", "currentType", "getTrafficSignText", "hashCode", "modifyWelreNixMaxSpeed", "modifiedMaxSpeed", "reportTitleRes", "reportTitleText", "toString", "writeToParcel", "", "dest", "flags", "Companion", "fmcore_release"}, k = 1, mv = {1, 1, 16})
public class WelreNix extends BaseReport {
    public static final Companion Companion = new Companion(null);
    public Float bearing1;
    public Float bearing2;
    public final Lazy largeIcon$delegate;
    public final int pinImage;
    public final int reportColor;
    public final BaseReportType reportType;
    public final Lazy smallIcon$delegate;
    public WelreNixType welreNixType;
    public static final Parcelable.Creator<WelreNix> CREATOR = new Parcelable.Creator<WelreNix>() {
        @Override
        public WelreNix createFromParcel(Parcel parcel) {
            if (parcel != null) {
                return new WelreNix(parcel);
            }
            Intrinsics.checkNotNullParameter(null, "in");
            throw null;
        }

        @Override
        public WelreNix[] newArray(int size) {
            return new WelreNix[size];
        }
    };
    public String city;

    public WelreNix() {
        this.welreNixType = WelreNixType.OTHER;
        this.reportType = BaseReportType.SPEED_CAM;
        // Notification icon picked by the current max speed
        this.smallIcon$delegate = kotlin.LazyKt.lazy(new Function0<Integer>() {
            @Override
            public Integer invoke() {
                switch (WelreNix.this.getMaxSpeed()) {
                    case 30:
                        return R.drawable.notification_icon_cam_30;
                    case 50:
                        return R.drawable.notification_icon_cam_50;
                    case 60:
                        return R.drawable.notification_icon_cam_60;
                    case 70:
                        return R.drawable.notification_icon_cam_70;
                    case 80:
                        return R.drawable.notification_icon_cam_80;
                    case 90:
                        return R.drawable.notification_icon_cam_90;
                    case 100:
                        return R.drawable.notification_icon_cam_100;
                    case 120:
                        return R.drawable.notification_icon_cam_120;
                    default:
                        return R.drawable.notification_icon_cam_unknown;
                }
            }
        });
        // Toast icon picked by the current max speed
        this.largeIcon$delegate = kotlin.LazyKt.lazy(new Function0<Integer>() {
            @Override
            public Integer invoke() {
                switch (WelreNix.this.getMaxSpeed()) {
                    case 30:
                        return R.drawable.toast_icon_cam_30;
                    case 50:
                        return R.drawable.toast_icon_cam_50;
                    case 60:
                        return R.drawable.toast_icon_cam_60;
                    case 70:
                        return R.drawable.toast_icon_cam_70;
                    case 80:
                        return R.drawable.toast_icon_cam_80;
                    case 90:
                        return R.drawable.toast_icon_cam_90;
                    case 100:
                        return R.drawable.toast_icon_cam_100;
                    case 120:
                        return R.drawable.toast_icon_cam_120;
                    default:
                        return R.drawable.toast_icon_cam_unknown;
                }
            }
        });
        this.pinImage = R.drawable.pin_flitspaal;
        this.reportColor = R.color.report_type_speed_cam;
    }

    public WelreNix(Parcel parcel) {
        super(parcel);
        if (parcel == null) {
            Intrinsics.checkNotNullParameter(null, "parcel");
            throw null;
        }
        this.welreNixType = WelreNixType.OTHER;
        this.reportType = BaseReportType.SPEED_CAM;
        // Notification icon picked by the current max speed
        this.smallIcon$delegate = kotlin.LazyKt.lazy(new Function0<Integer>() {
            @Override
            public Integer invoke() {
                switch (WelreNix.this.getMaxSpeed()) {
                    case 30:
                        return R.drawable.notification_icon_cam_30;
                    case 50:
                        return R.drawable.notification_icon_cam_50;
                    case 60:
                        return R.drawable.notification_icon_cam_60;
                    case 70:
                        return R.drawable.notification_icon_cam_70;
                    case 80:
                        return R.drawable.notification_icon_cam_80;
                    case 90:
                        return R.drawable.notification_icon_cam_90;
                    case 100:
                        return R.drawable.notification_icon_cam_100;
                    case 120:
                        return R.drawable.notification_icon_cam_120;
                    default:
                        return R.drawable.notification_icon_cam_unknown;
                }
            }
        });
        // Toast icon picked by the current max speed
        this.largeIcon$delegate = kotlin.LazyKt.lazy(new Function0<Integer>() {
            @Override
            public Integer invoke() {
                switch (WelreNix.this.getMaxSpeed()) {
                    case 30:
                        return R.drawable.toast_icon_cam_30;
                    case 50:
                        return R.drawable.toast_icon_cam_50;
                    case 60:
                        return R.drawable.toast_icon_cam_60;
                    case 70:
                        return R.drawable.toast_icon_cam_70;
                    case 80:
                        return R.drawable.toast_icon_cam_80;
                    case 90:
                        return R.drawable.toast_icon_cam_90;
                    case 100:
                        return R.drawable.toast_icon_cam_100;
                    case 120:
                        return R.drawable.toast_icon_cam_120;
                    default:
                        return R.drawable.toast_icon_cam_unknown;
                }
            }
        });
        this.pinImage = R.drawable.pin_flitspaal;
        this.reportColor = R.color.report_type_speed_cam;
        String typeName = AppUtils.INSTANCE.readString(parcel);
        Intrinsics.checkExpressionValueIsNotNull(typeName, "ParcelUtil.readString(parcel)");
        setWelreNixType(WelreNixType.valueOf(typeName));
        this.city = AppUtils.INSTANCE.readString(parcel);
        this.bearing1 = AppUtils.INSTANCE.readFloat(parcel);
        this.bearing2 = AppUtils.INSTANCE.readFloat(parcel);
    }

    private final WelreNixType getWelreNixTypeWithSpeed(int newMaxSpeed, WelreNixType welreNixType) {
        switch (newMaxSpeed) {
            case 30:
                return welreNixType.isRedLight() ? WelreNixType.RED_LIGHT_30 : WelreNixType.SPEED_30;
            case 40:
                return welreNixType.isRedLight() ? WelreNixType.RED_LIGHT_40 : WelreNixType.SPEED_40;
            case 50:
                return welreNixType.isRedLight() ? WelreNixType.RED_LIGHT_50 : WelreNixType.SPEED_50;
            case 60:
                return welreNixType.isRedLight() ? WelreNixType.RED_LIGHT_60 : WelreNixType.SPEED_60;
            case 70:
                return welreNixType.isRedLight() ? WelreNixType.RED_LIGHT_70 : WelreNixType.SPEED_70;
            case 80:
                return welreNixType.isRedLight() ? WelreNixType.RED_LIGHT_80 : WelreNixType.SPEED_80;
            case 90:
                return welreNixType.isRedLight() ? WelreNixType.RED_LIGHT_90 : WelreNixType.SPEED_90;
            case 100:
                return WelreNixType.SPEED_100;
            case 110:
                return WelreNixType.SPEED_110;
            case 120:
                return WelreNixType.SPEED_120;
            case 130:
                return WelreNixType.SPEED_130;
            case 140:
                return WelreNixType.SPEED_140;
            default:
                return WelreNixType.OTHER;
        }
    }

    private final int modifyWelreNixMaxSpeed(int modifiedMaxSpeed) {
        if (getWelreNixType().getMaxSpeed() != modifiedMaxSpeed) {
            setWelreNixType(getWelreNixTypeWithSpeed(modifiedMaxSpeed, getWelreNixType()));
        }
        return getWelreNixType().getMaxSpeed();
    }

    @Override
    public boolean equals(Object obj) {
        return obj != null && (obj instanceof WelreNix) && Intrinsics.areEqual(((WelreNix) obj).getId(), getId());
    }

    public final Float getBearing1() {
        return this.bearing1;
    }

    public final Float getBearing2() {
        return this.bearing2;
    }

    public final String getCity() {
        return this.city;
    }

    @Override
    public MarkerOptions getMarkerOptions(Context context) {
        LatLng latLng;
        if (context != null) {
            MarkerOptions snippet = new MarkerOptions().title(getReportType().getTypeString(context)).snippet(getShortDescription(context));
            MarkerOptions icon = snippet.icon(BitmapDescriptorFactory.fromResource(getPinImage()));
            Location location = getLocation();
            if (location != null) {
                latLng = AppUtils.INSTANCE.toLatLng(location);
            } else {
                latLng = new LatLng(0.0d, 0.0d);
            }
            MarkerOptions position = icon.position(latLng);
            MarkerOptions anchor = position.anchor(0.5f, 0.9f);
            Intrinsics.checkExpressionValueIsNotNull(anchor, "MarkerOptions()\n        \u2026      .anchor(0.5f, 0.9f)");
            return anchor;
        }
        Intrinsics.checkNotNullParameter(null, "context");
        throw null;
    }

    public final int getMaxSpeed() {
        return modifyWelreNixMaxSpeed(TruckSpeedLimiter.limitSpeedForTruck(getWelreNixType().getMaxSpeed()));
    }

    @Override
    public int getPinImage() {
        return this.pinImage;
    }

    @Override
    public int getReportColor() {
        return this.reportColor;
    }

    @Override
    public BaseReportType getReportType() {
        return this.reportType;
    }

    @Override
    public String getShareableMessage(Context context) {
        if (context != null) {
            return context.getString(R.string.common_speed_cam) + ' ' + getShortDescription(context);
        }
        Intrinsics.checkNotNullParameter(null, "context");
        throw null;
    }

    @Override
    public String getShortDescription(Context context) {
        if (context != null) {
            return getWelreNixType().getLocalizedName(context, UserCountries.getFlag(getCountry()));
        }
        Intrinsics.checkNotNullParameter(null, "context");
        throw null;
    }

    @Override
    public int getSmallIcon() {
        Lazy lazy = this.smallIcon$delegate;
        return ((Number) lazy.getValue()).intValue();
    }

    public WelreNixType getWelreNixType() {
        return this.welreNixType;
    }

    public final String getTrafficSignText() {
        if (getMaxSpeed() != 0) {
            return String.valueOf(getMaxSpeed());
        }
        return "!";
    }

    @Override
    public int hashCode() {
        String id = getId();
        int roadHashCode = 0;
        int hashCode = id != null ? id.hashCode() : 0;
        String road = getRoad();
        if (road != null) {
            roadHashCode = road.hashCode();
        }
        return hashCode;
    }

    @Override
    public int reportTitleRes() {
        return R.string.common_speed_cam;
    }

    @Override
    public String reportTitleText(Context context) {
        if (context != null) {
            String string = context.getString(R.string.common_speed_cam);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.common_speed_cam)");
            return string;
        }
        Intrinsics.checkNotNullParameter(null, "context");
        throw null;
    }

    public final void setBearing1(Float bearing1) {
        this.bearing1 = bearing1;
    }

    public final void setBearing2(Float bearing2) {
        this.bearing2 = bearing2;
    }

    public final void setCity(String city) {
        this.city = city;
    }

    public void setWelreNixType(WelreNixType welreNixType) {
        if (welreNixType != null) {
            this.welreNixType = welreNixType;
        } else {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
    }

    @Override
    public String toString() {
        return String.valueOf(getRoad());
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (parcel != null) {
            super.writeToParcel(parcel, flags);
            AppUtils.INSTANCE.writeString(parcel, getWelreNixType().name());
            AppUtils.INSTANCE.writeString(parcel, this.city);
            AppUtils.INSTANCE.writeFloat(parcel, this.bearing1);
            AppUtils.INSTANCE.writeFloat(parcel, this.bearing2);
            return;
        }
        Intrinsics.checkNotNullParameter(null, "dest");
        throw null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Metadata(d1 = "\0$\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0018\u0010\u0006\u001a\u00020\u00072\u0006\u0010\b\u001a\u00020\t2\b\u0010\n\u001a\u0004\u0018\u00010\u0005R\u0016\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u00048\u0006X\u0087\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u000b", d2 = {"Lnl/talririx/fmcore/data/model/reports/WelreNix$Companion;", "", "()V", "CREATOR", "Landroid/os/Parcelable$Creator;", "Lnl/talririx/fmcore/data/model/reports/WelreNix;", "isWelreNixMutedCategory", "", "context", "Landroid/content/Context;", "welreNix", "fmcore_release"}, k = 1, mv = {1, 1, 16})
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final boolean isWelreNixMutedCategory(Context context, WelreNix welreNix) {
            WelreNixType welreNixType;
            if (context != null) {
                return !(welreNix == null || (welreNixType = welreNix.getWelreNixType()) == null || !welreNixType.isWelreNixTypeMutedFromCategory(context));
            }
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }

        public Companion() {
        }
    }

    @Override
    public int getLargeIcon() {
        Lazy lazy = this.largeIcon$delegate;
        return ((Number) lazy.getValue()).intValue();
    }
}
