package nl.talririx.fmcore.data.model.reports;

import android.content.Context;
import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.MarkerOptions;

import java.util.Arrays;

import kotlin.jvm.internal.DefaultConstructorMarker;

import nl.talririx.fmcore.R;

import kotlin.Metadata;

@Metadata(
    d1 = {"\0>\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0006\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0007\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0004\b\u0016\u0018\0  2\u00020\u0001:\u0001 B\u0017\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0005B\u000f\b\u0014\u0012\u0006\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\bJ\b\u0010\u0017\u001a\u00020\nH\u0016J\u0012\u0010\u0018\u001a\u0004\u0018\u00010\u00192\u0006\u0010\u001a\u001a\u00020\u001bH\u0016J\u0012\u0010\u001c\u001a\u0004\u0018\u00010\u001d2\u0006\u0010\u001a\u001a\u00020\u001bH\u0016J\u0012\u0010\u001e\u001a\u0004\u0018\u00010\u001d2\u0006\u0010\u001a\u001a\u00020\u001bH\u0016J\b\u0010\u001f\u001a\u00020\u001dH\u0016R\u0014\u0010\t\u001a\u00020\nX\u0096D\u00a2\u0006\b\n\0\u001a\u0004\b\u000b\u0010\fR\u0014\u0010\r\u001a\u00020\nX\u0096\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u000e\u0010\fR\u0014\u0010\u000f\u001a\u00020\nX\u0096\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0010\u0010\fR\u0014\u0010\u0011\u001a\u00020\u0012X\u0096\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0013\u0010\u0014R\u0014\u0010\u0015\u001a\u00020\nX\u0096D\u00a2\u0006\b\n\0\u001a\u0004\b\u0016\u0010\f\u00a8\u0006!"},
    d2 = {"Lnl/talririx/fmcore/data/model/reports/MyParkedLocation;", "Lnl/talririx/fmcore/data/model/reports/BaseReport;", "latitude", "", "longitude", "(DD)V", "parcel", "Landroid/os/Parcel;", "(Landroid/os/Parcel;)V", "largeIcon", "", "getLargeIcon", "()I", "pinImage", "getPinImage", "reportColor", "getReportColor", "reportType", "Lnl/talririx/fmcore/data/model/reports/BaseReportType;", "getReportType", "()Lnl/talririx/fmcore/data/model/reports/BaseReportType;", "smallIcon", "getSmallIcon", "describeContents", "getMarkerOptions", "Lcom/google/android/gms/maps/model/MarkerOptions;", "context", "Landroid/content/Context;", "getShareableMessage", "", "getShortDescription", "toString", "Companion", "fmcore_release"},
    mv = {1, 1, 16}
)
public class MyParkedLocation extends BaseReport {
   public final int smallIcon;
   public final int largeIcon;
   public final int pinImage;
   public final int reportColor;
   public final BaseReportType reportType;
   public static final MyParkedLocation.Companion Companion = new MyParkedLocation.Companion((DefaultConstructorMarker)null);
   public static final Parcelable.Creator<MyParkedLocation> CREATOR = new Parcelable.Creator<MyParkedLocation>() {
      @Override
      public MyParkedLocation createFromParcel(Parcel parcel) {
         return new MyParkedLocation(parcel);
      }

      @Override
      public MyParkedLocation[] newArray(int size) {
         return new MyParkedLocation[size];
      }
   };

   @Override
   public int getSmallIcon() {
      return this.smallIcon;
   }

   @Override
   public int getLargeIcon() {
      return this.largeIcon;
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
   public int describeContents() {
      return 0;
   }

   @Override
   public String getShortDescription(Context context) {
      return null;
   }

   @Override
   public String getShareableMessage(Context context) {
      return null;
   }

   @Override
   public MarkerOptions getMarkerOptions(Context context) {
      return null;
   }

   @Override
   public String toString() {
      String text = String.format("MyParkedLocation[%s]", Arrays.copyOf(new Object[]{String.valueOf(this.getLocation())}, 1));
      return text;
   }

   public MyParkedLocation(double latitude, double longitude) {
      this.smallIcon = -1;
      this.largeIcon = -1;
      this.pinImage = R.drawable.pin_my_parked_location;
      this.reportColor = R.color.report_type_parked;
      this.reportType = BaseReportType.PARKED_LOCATION;
      Location location = new Location("");
      location.setLatitude(latitude);
      location.setLongitude(longitude);
      this.setLocation(location);
   }

   public MyParkedLocation(Parcel parcel) {
      super(parcel);
      this.smallIcon = -1;
      this.largeIcon = -1;
      this.pinImage = R.drawable.pin_my_parked_location;
      this.reportColor = R.color.report_type_parked;
      this.reportType = BaseReportType.PARKED_LOCATION;
   }

   @Metadata(
      d1 = {"\0\u0016\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u0016\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u00048\u0006X\u0087\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0006"},
      d2 = {"Lnl/talririx/fmcore/data/model/reports/MyParkedLocation$Companion;", "", "()V", "CREATOR", "Landroid/os/Parcelable$Creator;", "Lnl/talririx/fmcore/data/model/reports/MyParkedLocation;", "fmcore_release"},
      mv = {1, 1, 16}
   )
   public static final class Companion {
      public Companion() {
      }

      // Marker-only constructor used for the companion instance.
      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
