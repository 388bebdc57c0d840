package nl.talririx.fmcore.data.trafficevent;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

/** A traffic event on a route: where it is, its title (road - direction) and its message. */
public class TalririxTrafficEvent implements Parcelable {
    public static final Creator<TalririxTrafficEvent> CREATOR = new Creator<TalririxTrafficEvent>() {
        @Override
        public TalririxTrafficEvent createFromParcel(Parcel in) {
            return new TalririxTrafficEvent(in.<LatLng>readParcelable(LatLng.class.getClassLoader()), in.readString(), in.readString());
        }

        @Override
        public TalririxTrafficEvent[] newArray(int size) {
            return new TalririxTrafficEvent[size];
        }
    };

    public final LatLng location;
    public final String title;
    public final String message;

    public TalririxTrafficEvent(LatLng location, String title, String message) {
        this.location = location;
        this.title = title;
        this.message = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(location, flags);
        dest.writeString(title);
        dest.writeString(message);
    }
}
