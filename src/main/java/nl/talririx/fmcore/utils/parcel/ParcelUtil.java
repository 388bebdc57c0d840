package nl.talririx.fmcore.utils.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes and reads values that may be null: each value is preceded by a presence flag (1 or 0),
 * so a reader gets back null for what was written as null.
 */
public final class ParcelUtil {
    public static final ParcelUtil INSTANCE = new ParcelUtil();

    private ParcelUtil() {
    }

    private boolean writePresence(Parcel dest, Object value) {
        dest.writeInt(value != null ? 1 : 0);
        return value != null;
    }

    public final void writeString(Parcel dest, String value) {
        if (writePresence(dest, value)) {
            dest.writeString(value);
        }
    }

    public final String readString(Parcel in) {
        return in.readInt() == 1 ? in.readString() : null;
    }

    public final void writeLong(Parcel dest, Long value) {
        if (writePresence(dest, value)) {
            dest.writeLong(value);
        }
    }

    public final Long readLong(Parcel in) {
        return in.readInt() == 1 ? in.readLong() : null;
    }

    public final void writeLatLng(Parcel dest, LatLng value) {
        if (writePresence(dest, value)) {
            dest.writeDouble(value.latitude);
            dest.writeDouble(value.longitude);
        }
    }

    public final LatLng readLatLng(Parcel in) {
        return in.readInt() == 1 ? new LatLng(in.readDouble(), in.readDouble()) : null;
    }

    public final void writeList(Parcel dest, List<? extends Parcelable> value) {
        if (writePresence(dest, value)) {
            dest.writeInt(value.size());
            for (Parcelable item : value) {
                dest.writeParcelable(item, 0);
            }
        }
    }

    public final <T extends Parcelable> List<T> readList(Parcel in, Class<T> type) {
        if (in.readInt() != 1) {
            return null;
        }
        int size = in.readInt();
        List<T> list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            list.add(in.<T>readParcelable(type.getClassLoader()));
        }
        return list;
    }
}
