/*
 * Holds a travel-time record from one named point to another (actual travel time, delay, delay
 * severity and start location) as a BaseReport that can be passed in a Parcel. Type, color and
 * icon values are plain public fields returned by the overrides, while the description, share
 * message and marker overrides return null. equals compares report ids and hashCode returns
 * recordId, which setRecordId keeps in step by setting the id as well.
 */
package nl.talririx.fmcore.data.model.reports;

import android.content.Context;
import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.MarkerOptions;

import app.utils.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public class GenericTravelTime extends BaseReport {
  public int largeIcon;
  
  public int pinImage;
  
  public int reportColor;
  
  /**
   * writeToParcel does not write reportType, reportColor or the icon fields, and the Parcel
   * constructor does not read them, so a copy rebuilt from a Parcel has them at 0 or null.
   */
  public BaseReportType reportType;
  
  public int smallIcon;
  
  public int totalActualTt;
  
  public int totalDelay;
  
  public int delaySeverity;
  
  public Location fromLocation;
  
  public String toName;
  
  public String fromName;
  
  public int recordId;
  
  public static final Companion Companion = new Companion();
  
  /**
   * Android calls createFromParcel to rebuild an instance, which goes through the Parcel
   * constructor below.
   */
  public static final Parcelable.Creator<GenericTravelTime> CREATOR = new Parcelable.Creator<GenericTravelTime>() {
      @Override
      public GenericTravelTime createFromParcel(Parcel parcel) {
        return new GenericTravelTime(parcel);
      }
      
      @Override
      public GenericTravelTime[] newArray(int size) {
        return new GenericTravelTime[size];
      }
    };
  
  @Override
  public BaseReportType getReportType() {
    return this.reportType;
  }
  
  @Override
  public int getReportColor() {
    return this.reportColor;
  }
  
  @Override
  public int getLargeIcon() {
    return this.largeIcon;
  }
  
  @Override
  public int getSmallIcon() {
    return this.smallIcon;
  }
  
  @Override
  public int getPinImage() {
    return this.pinImage;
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
  
  public final int getTotalActualTt() {
    return this.totalActualTt;
  }
  
  public final void setTotalActualTt(int totalActualTt) {
    this.totalActualTt = totalActualTt;
  }
  
  public final int getTotalDelay() {
    return this.totalDelay;
  }
  
  public final void setTotalDelay(int totalDelay) {
    this.totalDelay = totalDelay;
  }
  
  public final int getDelaySeverity() {
    return this.delaySeverity;
  }
  
  public final void setDelaySeverity(int delaySeverity) {
    this.delaySeverity = delaySeverity;
  }
  
  public final Location getFromLocation() {
    return this.fromLocation;
  }
  
  public final void setFromLocation(Location fromLocation) {
    this.fromLocation = fromLocation;
  }
  
  public final String getToName() {
    return this.toName;
  }
  
  public final void setToName(String toName) {
    this.toName = toName;
  }
  
  public final String getFromName() {
    return this.fromName;
  }
  
  public final void setFromName(String fromName) {
    this.fromName = fromName;
  }
  
  public final int getRecordId() {
    return this.recordId;
  }
  
  // The record id doubles as the report id
  public final void setRecordId(int recordId) {
    this.recordId = recordId;
    setId(String.valueOf(recordId));
  }
  
  @Override
  public boolean equals(Object other) {
    // Intrinsics.areEqual is null-safe, so two records that both have a null id count as equal,
    // and records with the same id are equal whatever their other fields hold.
    return (other instanceof GenericTravelTime && Intrinsics.areEqual(((GenericTravelTime)other).getId(), getId()));
  }
  
  @Override
  public int hashCode() {
    // Stays consistent with equals as long as the id comes from setRecordId; a
    // DistanceValidationMap keys its state for this report on this value.
    return this.recordId;
  }
  
  /**
   * Leaves every field at its default and does not call setId, so hashCode is 0 until setRecordId
   * is called.
   */
  public GenericTravelTime() {}
  
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The superclass data goes first so that super(parcel) in the Parcel constructor reads it
    // before this class's fields.
    super.writeToParcel(dest, flags);
    AppUtils.INSTANCE.writeNullableString(dest, this.toName);
    AppUtils.INSTANCE.writeNullableString(dest, this.fromName);
    AppUtils.INSTANCE.writeNullableInt(dest, Integer.valueOf(this.totalActualTt));
    AppUtils.INSTANCE.writeNullableInt(dest, Integer.valueOf(this.totalDelay));
    AppUtils.INSTANCE.writeNullableInt(dest, Integer.valueOf(this.delaySeverity));
    AppUtils.INSTANCE.writeNullableInt(dest, Integer.valueOf(this.recordId));
    AppUtils.INSTANCE.writeNullableParcelable(dest, this.fromLocation);
  }
  
  @Override
  public int describeContents() {
    return 0;
  }
  
  // Reads the fields in the order writeToParcel writes them
  public GenericTravelTime(Parcel parcel) {
    super(parcel);
    this.toName = AppUtils.INSTANCE.readNullableString(parcel);
    this.fromName = AppUtils.INSTANCE.readNullableString(parcel);
    Integer integer = AppUtils.INSTANCE.readNullableIntOrDefault(parcel, Integer.valueOf(-1));
    this.totalActualTt = integer.intValue();
    integer = AppUtils.INSTANCE.readNullableIntOrDefault(parcel, Integer.valueOf(-1));
    this.totalDelay = integer.intValue();
    integer = AppUtils.INSTANCE.readNullableIntOrDefault(parcel, Integer.valueOf(-1));
    this.delaySeverity = integer.intValue();
    integer = AppUtils.INSTANCE.readNullableIntOrDefault(parcel, Integer.valueOf(-1));
    // Calling setRecordId rather than assigning the field also runs
    // setId(String.valueOf(recordId)) after super(parcel), so equals and hashCode agree on the
    // rebuilt copy.
    setRecordId(integer.intValue());
    this.fromLocation = AppUtils.INSTANCE.readNullableParcelable(parcel, Location.class);
  }
  
  public static final class Companion {
    public final Parcelable.Creator<GenericTravelTime> getCREATOR() {
      return GenericTravelTime.CREATOR;
    }
    
    public Companion() {}
  }
}
