package nl.talririx.fmcore.data.model.reports;

import android.content.Context;
import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import nl.talririx.fmcore.R;
import app.utils.AppUtils;

import kotlin.Metadata;

@Metadata(
    d1 = {"\0V\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0007\n\u0002\b\t\n\u0002\u0010\u000e\n\u0002\b\u0005\n\u0002\u0010\b\n\u0002\b\u0013\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0010\u000b\n\0\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0010\u0002\n\u0002\b\u0004\b\u0016\u0018\0 B2\u00020\u0001:\u0001BB\u0007\b\u0016\u00a2\u0006\u0002\u0010\u0002B\u000f\b\u0012\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\u0005J\b\u00100\u001a\u00020\u0017H\u0016J\u0013\u00101\u001a\u0002022\b\u00103\u001a\u0004\u0018\u000104H\u0096\u0002J\u0010\u00105\u001a\u0002062\u0006\u00107\u001a\u000208H\u0016J\u0010\u00109\u001a\u00020\u00112\u0006\u00107\u001a\u000208H\u0016J\u0010\u0010:\u001a\u00020\u00112\u0006\u00107\u001a\u000208H\u0016J\b\u0010;\u001a\u00020\u0017H\u0016J\b\u0010<\u001a\u00020\u0017H\u0016J\u0010\u0010=\u001a\u00020\u00112\u0006\u00107\u001a\u000208H\u0016J\u0018\u0010>\u001a\u00020?2\u0006\u0010@\u001a\u00020\u00042\u0006\u0010A\u001a\u00020\u0017H\u0016R\u001e\u0010\u0006\u001a\u0004\u0018\u00010\u0007X\u0086\u000e\u00a2\u0006\u0010\n\u0002\u0010\f\u001a\u0004\b\b\u0010\t\"\u0004\b\n\u0010\u000bR\u001e\u0010\r\u001a\u0004\u0018\u00010\u0007X\u0086\u000e\u00a2\u0006\u0010\n\u0002\u0010\f\u001a\u0004\b\u000e\u0010\t\"\u0004\b\u000f\u0010\u000bR\u001c\u0010\u0010\u001a\u0004\u0018\u00010\u0011X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0012\u0010\u0013\"\u0004\b\u0014\u0010\u0015R\u001e\u0010\u0016\u001a\u0004\u0018\u00010\u0017X\u0086\u000e\u00a2\u0006\u0010\n\u0002\u0010\u001c\u001a\u0004\b\u0018\u0010\u0019\"\u0004\b\u001a\u0010\u001bR\u001a\u0010\u001d\u001a\u00020\u0011X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001e\u0010\u0013\"\u0004\b\u001f\u0010\u0015R\u001e\u0010 \u001a\u0004\u0018\u00010\u0007X\u0086\u000e\u00a2\u0006\u0010\n\u0002\u0010\f\u001a\u0004\b!\u0010\t\"\u0004\b\"\u0010\u000bR\u0014\u0010#\u001a\u00020\u0017X\u0096\u0004\u00a2\u0006\b\n\0\u001a\u0004\b$\u0010%R\u0014\u0010&\u001a\u00020\u0017X\u0096\u0004\u00a2\u0006\b\n\0\u001a\u0004\b'\u0010%R\u0014\u0010(\u001a\u00020\u0017X\u0096\u0004\u00a2\u0006\b\n\0\u001a\u0004\b)\u0010%R\u0014\u0010*\u001a\u00020+X\u0096\u0004\u00a2\u0006\b\n\0\u001a\u0004\b,\u0010-R\u0014\u0010.\u001a\u00020\u0017X\u0096\u0004\u00a2\u0006\b\n\0\u001a\u0004\b/\u0010%\u00a8\u0006C"},
    d2 = {"Lnl/talririx/fmcore/data/model/reports/PoliceHotspot;", "Lnl/talririx/fmcore/data/model/reports/BaseReport;", "()V", "parcel", "Landroid/os/Parcel;", "(Landroid/os/Parcel;)V", "bearing1", "", "getBearing1", "()Ljava/lang/Float;", "setBearing1", "(Ljava/lang/Float;)V", "Ljava/lang/Float;", "bearing2", "getBearing2", "setBearing2", "city", "", "getCity", "()Ljava/lang/String;", "setCity", "(Ljava/lang/String;)V", "count", "", "getCount", "()Ljava/lang/Integer;", "setCount", "(Ljava/lang/Integer;)V", "Ljava/lang/Integer;", "directionText", "getDirectionText", "setDirectionText", "hmp", "getHmp", "setHmp", "largeIcon", "getLargeIcon", "()I", "pinImage", "getPinImage", "reportColor", "getReportColor", "reportType", "Lnl/talririx/fmcore/data/model/reports/BaseReportType;", "getReportType", "()Lnl/talririx/fmcore/data/model/reports/BaseReportType;", "smallIcon", "getSmallIcon", "describeContents", "equals", "", "other", "", "getMarkerOptions", "Lcom/google/android/gms/maps/model/MarkerOptions;", "context", "Landroid/content/Context;", "getShareableMessage", "getShortDescription", "hashCode", "reportTitleRes", "reportTitleText", "writeToParcel", "", "dest", "flags", "Companion", "fmcore_release"},
    mv = {1, 1, 16}
)
public class PoliceHotspot extends BaseReport {
   public final int smallIcon;
   public final int largeIcon;
   public final int pinImage;
   public final int reportColor;
   public final BaseReportType reportType;
   public Float hmp;
   public String directionText;
   public String city;
   public Float bearing1;
   public Float bearing2;
   public Integer count;
   public static final PoliceHotspot.Companion Companion = new PoliceHotspot.Companion((DefaultConstructorMarker)null);
   public static final Parcelable.Creator<PoliceHotspot> CREATOR = new Parcelable.Creator<PoliceHotspot>() {
      @Override
      public PoliceHotspot createFromParcel(Parcel in) {
         return new PoliceHotspot(in, (DefaultConstructorMarker)null);
      }

      @Override
      public PoliceHotspot[] newArray(int size) {
         return new PoliceHotspot[size];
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
   public int reportTitleRes() {
      return BaseReportType.POLICEHOTSPOT.getStringRes$fmcore_release();
   }

   @Override
   public String reportTitleText(Context context) {
      return this.getReportType().getTypeString(context);
   }

   public final Float getHmp() {
      return this.hmp;
   }

   public final void setHmp(Float hmp) {
      this.hmp = hmp;
   }

   public final String getDirectionText() {
      return this.directionText;
   }

   public final void setDirectionText(String directionText) {
      this.directionText = directionText;
   }

   public final String getCity() {
      return this.city;
   }

   public final void setCity(String city) {
      this.city = city;
   }

   public final Float getBearing1() {
      return this.bearing1;
   }

   public final void setBearing1(Float bearing1) {
      this.bearing1 = bearing1;
   }

   public final Float getBearing2() {
      return this.bearing2;
   }

   public final void setBearing2(Float bearing2) {
      this.bearing2 = bearing2;
   }

   public final Integer getCount() {
      return this.count;
   }

   public final void setCount(Integer count) {
      this.count = count;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public boolean equals(Object other) {
      return other != null && other instanceof PoliceHotspot && Intrinsics.areEqual(this.getId(), ((PoliceHotspot)other).getId());
   }

   @Override
   public int hashCode() {
      String id = this.getId();
      return id != null?id.hashCode():0;
   }

   @Override
   public String getShortDescription(Context context) {
      return !TextUtils.isEmpty((CharSequence)this.directionText) && !TextUtils.isEmpty((CharSequence)this.city)?this.directionText + "\n" + this.city:(!TextUtils.isEmpty((CharSequence)this.directionText)?this.directionText:(!TextUtils.isEmpty((CharSequence)this.city)?String.valueOf(this.city):""));
   }

   @Override
   public String getShareableMessage(Context context) {
      return context.getString(R.string.common_hotspot) + this.getShortDescription(context);
   }

   @Override
   public MarkerOptions getMarkerOptions(Context context) {
      MarkerOptions markerOptions = (new MarkerOptions()).title(this.getReportType().getTypeString(context)).snippet(this.getShortDescription(context)).icon(BitmapDescriptorFactory.fromResource(this.getPinImage()));
      Location location = this.getLocation();
      MarkerOptions positioned = markerOptions.position(location != null ? AppUtils.INSTANCE.toLatLng(location) : new LatLng(0.0, 0.0)).anchor(0.5F, 0.9F);
      return positioned;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      super.writeToParcel(dest, flags);
      AppUtils.INSTANCE.writeNullableFloat(dest, this.hmp);
      AppUtils.INSTANCE.writeNullableString(dest, this.directionText);
      AppUtils.INSTANCE.writeNullableString(dest, this.city);
      AppUtils.INSTANCE.writeNullableFloat(dest, this.bearing1);
      AppUtils.INSTANCE.writeNullableFloat(dest, this.bearing2);
      AppUtils.INSTANCE.writeNullableInt(dest, this.count);
   }

   public PoliceHotspot(Parcel parcel) {
      super(parcel);
      this.directionText = "";
      this.reportType = BaseReportType.POLICEHOTSPOT;
      this.smallIcon = R.drawable.ic_hotspot_symbol;
      this.largeIcon = R.drawable.ic_hotspot;
      this.pinImage = R.drawable.pin_police_favorites;
      this.reportColor = R.color.pink;
      this.hmp = AppUtils.INSTANCE.readNullableFloat(parcel);
      String readDirectionText = AppUtils.INSTANCE.readNullableString(parcel);
      this.directionText = readDirectionText;
      this.city = AppUtils.INSTANCE.readNullableString(parcel);
      this.bearing1 = AppUtils.INSTANCE.readNullableFloat(parcel);
      this.bearing2 = AppUtils.INSTANCE.readNullableFloat(parcel);
      this.count = AppUtils.INSTANCE.readNullableInteger(parcel);
   }

   public PoliceHotspot() {
      this.directionText = "";
      this.reportType = BaseReportType.POLICEHOTSPOT;
      this.smallIcon = R.drawable.ic_hotspot_symbol;
      this.largeIcon = R.drawable.ic_hotspot;
      this.pinImage = R.drawable.pin_police_favorites;
      this.reportColor = R.color.pink;
   }

   // Marker-only constructor used by CREATOR.
   public PoliceHotspot(Parcel parcel, DefaultConstructorMarker marker) {
      this(parcel);
   }

   @Metadata(
      d1 = {"\0\u0016\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u0016\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u00048\u0006X\u0087\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0006"},
      d2 = {"Lnl/talririx/fmcore/data/model/reports/PoliceHotspot$Companion;", "", "()V", "CREATOR", "Landroid/os/Parcelable$Creator;", "Lnl/talririx/fmcore/data/model/reports/PoliceHotspot;", "fmcore_release"},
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
