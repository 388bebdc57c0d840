/*
 * Defines the shared data of a route: addresses, waypoints, numeric and display distance and
 * duration, delay, start and end coordinates, a GPS path, map polylines and traffic events.
 * Subclasses add their own logic and must implement containsCarModality. Both constructors give
 * the NotNull fields non-null starting values. writeToParcel flattens the fields into an Android
 * Parcel through ParcelUtil, and the Parcel constructor reads them back in the same fixed order,
 * so the two methods must always be edited together. The list getters return the stored list
 * objects themselves, so a caller that changes a returned list also changes the route.
 */
package nl.talririx.fmcore.data.routes;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;

import nl.talririx.fmcore.data.trafficevent.TalririxTrafficEvent;
import nl.talririx.fmcore.utils.parcel.ParcelUtil;

import java.util.ArrayList;

/**
 * Supports two separate transfer paths: Android parcelling through writeToParcel and the Parcel
 * constructor, and standard Java serialization, which ignores those two methods.
 */
public abstract class BaseRoute implements android.os.Parcelable, java.io.Serializable {
    
    /**
     * Never null after construction: it starts as an empty string and is replaced only through
     * setId or the Parcel constructor.
     */
    @org.jetbrains.annotations.NotNull()
    public java.lang.String id;
    
    @org.jetbrains.annotations.Nullable()
    public java.lang.String startAddress;
    
    @org.jetbrains.annotations.NotNull()
    public java.lang.String endAddress;
    
    /**
     * Unlike gpsPath, this list has no default, so it stays null until it is set or read from a
     * Parcel.
     */
    @org.jetbrains.annotations.Nullable()
    public java.util.List<com.google.android.gms.maps.model.LatLng> wayPoints;
    
    /**
     * Stored separately from distanceText; nothing here keeps the number and its display text in
     * step.
     */
    public long distanceInMeters;
    
    @org.jetbrains.annotations.Nullable()
    public java.lang.String distanceText;
    
    public long durationInSeconds;
    
    @org.jetbrains.annotations.Nullable()
    public java.lang.String durationText;
    
    /**
     * An independent value alongside durationInSeconds; neither setter adjusts the other.
     */
    public long delayInSeconds;
    
    @org.jetbrains.annotations.Nullable()
    public com.google.android.gms.maps.model.LatLng startLocation;
    
    @org.jetbrains.annotations.Nullable()
    public com.google.android.gms.maps.model.LatLng endLocation;
    
    /**
     * Starts as an empty mutable list, so callers can append to it without a null check.
     */
    @org.jetbrains.annotations.NotNull()
    public java.util.List<com.google.android.gms.maps.model.LatLng> gpsPath;
    
    @org.jetbrains.annotations.NotNull()
    public java.util.List<com.google.android.gms.maps.model.PolylineOptions> polylineOptions;
    
    @org.jetbrains.annotations.NotNull()
    public java.util.List<nl.talririx.fmcore.data.trafficevent.TalririxTrafficEvent> trafficEvents;
    
    /**
     * Not final, unlike the address getters, so a subclass override changes the id that
     * writeToParcel writes.
     */
    @org.jetbrains.annotations.NotNull()
    public java.lang.String getId() {
        return id;
    }
    
    public void setId(@org.jetbrains.annotations.NotNull()
    java.lang.String id) {
        this.id = id;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getStartAddress() {
        return startAddress;
    }
    
    public final void setStartAddress(@org.jetbrains.annotations.Nullable()
    java.lang.String startAddress) {
        this.startAddress = startAddress;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getEndAddress() {
        return endAddress;
    }
    
    public final void setEndAddress(@org.jetbrains.annotations.NotNull()
    java.lang.String endAddress) {
        this.endAddress = endAddress;
    }
    
    @org.jetbrains.annotations.Nullable()
    public java.util.List<com.google.android.gms.maps.model.LatLng> getWayPoints() {
        return wayPoints;
    }
    
    public void setWayPoints(@org.jetbrains.annotations.Nullable()
    java.util.List<com.google.android.gms.maps.model.LatLng> wayPoints) {
        this.wayPoints = wayPoints;
    }
    
    public long getDistanceInMeters() {
        return distanceInMeters;
    }
    
    public void setDistanceInMeters(long distanceInMeters) {
        this.distanceInMeters = distanceInMeters;
    }
    
    @org.jetbrains.annotations.Nullable()
    public java.lang.String getDistanceText() {
        return distanceText;
    }
    
    public void setDistanceText(@org.jetbrains.annotations.Nullable()
    java.lang.String distanceText) {
        this.distanceText = distanceText;
    }
    
    public long getDurationInSeconds() {
        return durationInSeconds;
    }
    
    public void setDurationInSeconds(long durationInSeconds) {
        this.durationInSeconds = durationInSeconds;
    }
    
    @org.jetbrains.annotations.Nullable()
    public java.lang.String getDurationText() {
        return durationText;
    }
    
    public void setDurationText(@org.jetbrains.annotations.Nullable()
    java.lang.String durationText) {
        this.durationText = durationText;
    }
    
    public long getDelayInSeconds() {
        return delayInSeconds;
    }
    
    public void setDelayInSeconds(long delayInSeconds) {
        this.delayInSeconds = delayInSeconds;
    }
    
    @org.jetbrains.annotations.Nullable()
    public com.google.android.gms.maps.model.LatLng getStartLocation() {
        return startLocation;
    }
    
    public void setStartLocation(@org.jetbrains.annotations.Nullable()
    com.google.android.gms.maps.model.LatLng startLocation) {
        this.startLocation = startLocation;
    }
    
    @org.jetbrains.annotations.Nullable()
    public com.google.android.gms.maps.model.LatLng getEndLocation() {
        return endLocation;
    }
    
    public void setEndLocation(@org.jetbrains.annotations.Nullable()
    com.google.android.gms.maps.model.LatLng endLocation) {
        this.endLocation = endLocation;
    }
    
    @org.jetbrains.annotations.NotNull()
    public java.util.List<com.google.android.gms.maps.model.LatLng> getGpsPath() {
        return gpsPath;
    }
    
    public void setGpsPath(@org.jetbrains.annotations.NotNull()
    java.util.List<com.google.android.gms.maps.model.LatLng> gpsPath) {
        this.gpsPath = gpsPath;
    }
    
    @org.jetbrains.annotations.NotNull()
    public java.util.List<com.google.android.gms.maps.model.PolylineOptions> getPolylineOptions() {
        return polylineOptions;
    }
    
    public void setPolylineOptions(@org.jetbrains.annotations.NotNull()
    java.util.List<com.google.android.gms.maps.model.PolylineOptions> polylineOptions) {
        this.polylineOptions = polylineOptions;
    }
    
    @org.jetbrains.annotations.NotNull()
    public java.util.List<nl.talririx.fmcore.data.trafficevent.TalririxTrafficEvent> getTrafficEvents() {
        return trafficEvents;
    }
    
    public void setTrafficEvents(@org.jetbrains.annotations.NotNull()
    java.util.List<nl.talririx.fmcore.data.trafficevent.TalririxTrafficEvent> trafficEvents) {
        this.trafficEvents = trafficEvents;
    }
    
    /**
     * Sets every NotNull field, giving each instance its own empty ArrayLists so routes never
     * share list objects.
     */
    public BaseRoute() {
        super();
        id = "";
        endAddress = "";
        gpsPath = new ArrayList<>();
        polylineOptions = new ArrayList<>();
        trafficEvents = new ArrayList<>();
    }
    
    /**
     * Each concrete route type decides this itself; the base class has no list of travel modes to
     * check.
     */
    public abstract boolean containsCarModality();
    
    @java.lang.Override()
    public void writeToParcel(@org.jetbrains.annotations.NotNull()
    android.os.Parcel dest, int flags) {
        // Field order must match the Parcel constructor below
        ParcelUtil.INSTANCE.writeString(dest, getId());
        // Reads the fields directly here because their getters are final and simply return the
        // field.
        ParcelUtil.INSTANCE.writeString(dest, startAddress);
        ParcelUtil.INSTANCE.writeString(dest, endAddress);
        // This is the nullable list, so ParcelUtil has to handle a null value at this position.
        ParcelUtil.INSTANCE.writeList(dest, getWayPoints());
        ParcelUtil.INSTANCE.writeLatLng(dest, getStartLocation());
        ParcelUtil.INSTANCE.writeLatLng(dest, getEndLocation());
        // The primitive is boxed to a Long before ParcelUtil writes it; the matching read unboxes
        // it in setDistanceInMeters.
        ParcelUtil.INSTANCE.writeLong(dest, Long.valueOf(getDistanceInMeters()));
        ParcelUtil.INSTANCE.writeString(dest, getDistanceText());
        ParcelUtil.INSTANCE.writeLong(dest, Long.valueOf(getDurationInSeconds()));
        ParcelUtil.INSTANCE.writeString(dest, getDurationText());
        ParcelUtil.INSTANCE.writeLong(dest, Long.valueOf(getDelayInSeconds()));
        // The three NotNull lists come last; their read calls in the constructor must stay in this
        // same order.
        ParcelUtil.INSTANCE.writeList(dest, getGpsPath());
        ParcelUtil.INSTANCE.writeList(dest, getPolylineOptions());
        ParcelUtil.INSTANCE.writeList(dest, getTrafficEvents());
    }
    
    /**
     * First sets the same defaults as the no-argument constructor, then overwrites every field
     * with values read from the Parcel. If a field is added, removed or moved, the reads go out of
     * step with the writes and every later field gets the wrong data.
     */
    public BaseRoute(android.os.Parcel input) {
        super();
        id = "";
        endAddress = "";
        gpsPath = new ArrayList<>();
        polylineOptions = new ArrayList<>();
        trafficEvents = new ArrayList<>();
        // setId can be overridden, so a subclass override also runs here during construction.
        setId(ParcelUtil.INSTANCE.readString(input));
        startAddress = ParcelUtil.INSTANCE.readString(input);
        endAddress = ParcelUtil.INSTANCE.readString(input);
        // The element class tells ParcelUtil which type to rebuild for each entry of the list.
        setWayPoints(ParcelUtil.INSTANCE.readList(input, LatLng.class));
        setStartLocation(ParcelUtil.INSTANCE.readLatLng(input));
        setEndLocation(ParcelUtil.INSTANCE.readLatLng(input));
        setDistanceInMeters(ParcelUtil.INSTANCE.readLong(input));
        setDistanceText(ParcelUtil.INSTANCE.readString(input));
        setDurationInSeconds(ParcelUtil.INSTANCE.readLong(input));
        setDurationText(ParcelUtil.INSTANCE.readString(input));
        setDelayInSeconds(ParcelUtil.INSTANCE.readLong(input));
        // Replaces the empty default list with the one read from the Parcel.
        setGpsPath(ParcelUtil.INSTANCE.readList(input, LatLng.class));
        setPolylineOptions(ParcelUtil.INSTANCE.readList(input, PolylineOptions.class));
        // The last read, matching the last write in writeToParcel.
        setTrafficEvents(ParcelUtil.INSTANCE.readList(input, TalririxTrafficEvent.class));
    }
}
