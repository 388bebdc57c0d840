package nl.talririx.fmcore.data.model.vehicle;

import android.os.Parcel;
import android.os.Parcelable;

import nl.talririx.fmcore.R;

import kotlin.Metadata;

import kotlin.jvm.internal.Intrinsics;

@Metadata(d1 = "\0*\n\u0002\u0018\u0002\n\u0002\u0010\u0010\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\u0007\n\u0002\b\u000f\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0007\b\u0087\u0001\u0018\u00002\b\u0012\u0004\u0012\u00020\u00000\u00012\u00020\u0002B7\b\u0002\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u0012\u0006\u0010\u0007\u001a\u00020\u0006\u0012\u0006\u0010\b\u001a\u00020\u0006\u0012\u0006\u0010\t\u001a\u00020\u0006\u0012\u0006\u0010\n\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\u000bJ\t\u0010\u0014\u001a\u00020\u0004H\u00d6\u0001J\u0019\u0010\u0015\u001a\u00020\u00162\u0006\u0010\u0017\u001a\u00020\u00182\u0006\u0010\u0019\u001a\u00020\u0004H\u00d6\u0001R\u0011\u0010\n\u001a\u00020\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\f\u0010\rR\u0011\u0010\u0007\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\u000e\u0010\u000fR\u0011\u0010\b\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\u0010\u0010\u000fR\u0011\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0011\u0010\rR\u0011\u0010\t\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\u0012\u0010\u000fR\u0011\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\u0013\u0010\u000fj\u0002\b\u001aj\u0002\b\u001bj\u0002\b\u001cj\u0002\b\u001dj\u0002\b\u001e\u00a8\u0006\u001f", d2 = {"Lnl/talririx/fmcore/data/model/vehicle/TruckVehicleType;", "", "Landroid/os/Parcelable;", "title", "", "width", "", "height", "length", "weight", "axles", "(Ljava/lang/String;IIFFFFI)V", "getAxles", "()I", "getHeight", "()F", "getLength", "getTitle", "getWeight", "getWidth", "describeContents", "writeToParcel", "", "parcel", "Landroid/os/Parcel;", "flags", "BOX_TRUCK", "TRUCK_WITH_TRAILER", "ARTICULATED_LORRY", "LHV", "OTHER", "fmcore_release"}, mv = {1, 1, 16})
public enum TruckVehicleType implements Parcelable {
    BOX_TRUCK(R.string.boxtruck, 2.55f, 4.0f, 12.0f, 40.0f, 2),
    TRUCK_WITH_TRAILER(R.string.truck_with_trailer, 2.55f, 4.0f, 16.5f, 40.0f, 6),
    ARTICULATED_LORRY(R.string.articulated_lorry, 2.55f, 4.0f, 18.75f, 40.0f, 6),
    LHV(R.string.lzh, 2.55f, 4.0f, 25.25f, 60.0f, 8),
    OTHER(R.string.other, 0.0f, 0.0f, 0.0f, 0.0f, 0);
    
    public static final Parcelable.Creator CREATOR = new TruckVehicleType.Creator();
    public final int axles;
    public final float height;
    public final float length;
    public final int title;
    public final float weight;
    public final float width;

    @Override
    public int describeContents() {
        return 0;
    }

    private TruckVehicleType(int title, float width, float height, float length, float weight, int axles) {
        this.title = title;
        this.width = width;
        this.height = height;
        this.length = length;
        this.weight = weight;
        this.axles = axles;
    }

    public final float getWeight() {
        return this.weight;
    }

    public final int getAxles() {
        return this.axles;
    }

    public final int getTitle() {
        return this.title;
    }

    public final float getHeight() {
        return this.height;
    }

    public final float getLength() {
        return this.length;
    }

    public final float getWidth() {
        return this.width;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (parcel == null) {
            Intrinsics.checkNotNullParameter(null, "parcel");
            throw null;
        }
        parcel.writeString(name());
    }

    @Metadata(mv = {1, 1, 16})
    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            if (parcel == null) {
                Intrinsics.checkNotNullParameter(null, "in");
                throw null;
            }
            return Enum.valueOf(TruckVehicleType.class, parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new TruckVehicleType[size];
        }
    }
}
