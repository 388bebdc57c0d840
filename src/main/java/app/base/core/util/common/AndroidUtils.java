package app.base.core.util.common;

import android.location.Location;
import android.os.Parcel;

import com.google.android.gms.maps.model.LatLng;

import app.state.LocationHistory;
import app.utils.AppUtils;

/** Parcel and location helpers of the C-ITS lane-closure report, on top of {@link AppUtils}. */
public final class AndroidUtils {
    private AndroidUtils() {
    }

    public static float readFloat(Parcel parcel) {
        Float value = AppUtils.readNullableFloat(parcel);
        return value != null ? value : -1f;
    }

    public static int readInteger(Parcel parcel) {
        Integer value = AppUtils.readNullableInteger(parcel);
        return value != null ? value : 0;
    }

    public static boolean readBoolean(Parcel parcel) {
        Boolean value = AppUtils.readNullableBoolean(parcel);
        return value != null && value;
    }

    public static <T extends Enum<T>> T readNullableEnum(Parcel parcel, Class<T> type) {
        return AppUtils.readNullableEnum(parcel, type);
    }

    public static void writeNullableFloat(Parcel parcel, Float value) {
        AppUtils.writeNullableFloat(parcel, value);
    }

    public static void writeNullableInt(Parcel parcel, Integer value) {
        AppUtils.writeNullableInt(parcel, value);
    }

    public static void writeNullableBoolean(Parcel parcel, Boolean value) {
        AppUtils.writeNullableBoolean(parcel, value);
    }

    public static void writeNullableEnum(Parcel parcel, Enum<?> value) {
        AppUtils.writeNullableEnum(parcel, value);
    }

    public static LatLng toLatLng(Location location) {
        return AppUtils.toLatLng(location);
    }

    /** True when the location lies behind the user: more than 90 degrees off the user's heading. */
    public static boolean isPassedByUser(Location location) {
        Location user = LocationHistory.lastLocation;
        if (user == null || location == null) {
            return false;
        }
        return AppUtils.angleDifference(user.getBearing(), AppUtils.trueBearingTo(user, location)) > 90f;
    }
}
