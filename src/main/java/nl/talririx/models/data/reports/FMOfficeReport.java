/*
 * Represents an office location as a map report with fixed presentation values: a pin drawable, a
 * white color resource, the FM_OFFICE type and -1 for both icons. It is either rebuilt from a
 * Parcel through CREATOR, which hands the parcel to the base class constructor, or built from a
 * latitude and longitude that are wrapped in a Location. Description, marker options and share
 * message all return null, so callers get no text or marker from this type.
 */
package nl.talririx.models.data.reports;

import android.content.Context;
import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.MarkerOptions;
import com.vtrafic.app.R;

import java.util.Arrays;

import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.fmcore.data.model.reports.BaseReportType;

public final class FMOfficeReport extends BaseReport {

    /**
     * Android looks up this static field to unparcel the class; newArray returns an array of the
     * requested size filled with nulls.
     */
    public static final Parcelable.Creator<FMOfficeReport> CREATOR = new Parcelable.Creator<FMOfficeReport>() {
        @Override
        public FMOfficeReport createFromParcel(Parcel parcel) {
            return new FMOfficeReport(parcel);
        }

        @Override
        public FMOfficeReport[] newArray(int size) {
            return new FMOfficeReport[size];
        }
    };

    public final int smallIcon;
    public final int largeIcon;
    public final int pinImage;
    public final int reportColor;
    public final BaseReportType reportType;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only the base class reads from the parcel; the presentation fields are constants, so they
     * are set here rather than read back.
     */
    public FMOfficeReport(Parcel parcel) {
        super(parcel);
        smallIcon = -1;
        largeIcon = -1;
        pinImage = R.drawable.fm_office;
        reportColor = android.R.color.white;
        reportType = BaseReportType.FM_OFFICE;
    }

    public FMOfficeReport(double latitude, double longitude) {
        smallIcon = -1;
        largeIcon = -1;
        pinImage = R.drawable.fm_office;
        reportColor = android.R.color.white;
        reportType = BaseReportType.FM_OFFICE;

        // Only latitude and longitude are set on this Location; time, accuracy and its other
        // fields keep their defaults before it is passed to setLocation.
        Location location = new Location("");

        location.setLatitude(latitude);
        location.setLongitude(longitude);

        setLocation(location);
    }

    /**
     * 🖼 Small icon resource (none)
     */
    @Override
    public int getSmallIcon() {
        return smallIcon;
    }

    /**
     * 📸 Large icon resource (none)
     */
    @Override
    public int getLargeIcon() {
        return largeIcon;
    }

    /**
     * 🖼 Pin image drawable of a [FMOfficeReport]
     */
    @Override
    public int getPinImage() {
        return pinImage;
    }

    /**
     * 🎨 Color of report to be drawn
     */
    @Override
    public int getReportColor() {
        return reportColor;
    }

    /**
     * 🧾 Type of this report
     * (enum)
     */
    @Override
    public BaseReportType getReportType() {
        return reportType;
    }

    /**
     * 🧾 Short description of this object (none)
     */
    @Override
    public String getShortDescription(Context context) {
        return null;
    }

    /**
     * 🗺 Marker options for map (none)
     */
    @Override
    public MarkerOptions getMarkerOptions(Context context) {
        return null;
    }

    /**
     * 📲 Shareable message (none)
     */
    @Override
    public String getShareableMessage(Context context) {
        return null;
    }

    @Override
    public String toString() {
        Object[] args = new Object[1];
        args[0] = String.valueOf(getLocation());
        // For example, if getLocation returns null, String.valueOf turns it into "null" and the
        // result is FMOfficeLocation[null]; the copied array holds the same single argument.
        return String.format("FMOfficeLocation[%s]", Arrays.copyOf(args, args.length));
    }
}
