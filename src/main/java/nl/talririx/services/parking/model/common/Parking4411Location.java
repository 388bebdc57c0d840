package nl.talririx.services.parking.model.common;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A place where a parking session can be started: a ticket machine or zone, found by its code.
 * The fields carry the names of the parking API's JSON.
 */
public final class Parking4411Location implements Serializable, Parcelable {
    private Double distance;
    private int id;
    private String code;
    private String title;
    private String street_name;
    private String city;
    private String description;
    private double latitude;
    private double longitude;
    private String type;
    private String partner;
    private String zone_code;

    public Parking4411Location(Double distance, int id, String code, String title, String street_name, String city,
                               String description, double latitude, double longitude, String type, String partner,
                               String zone_code) {
        this.distance = distance;
        this.id = id;
        this.code = code;
        this.title = title;
        this.street_name = street_name;
        this.city = city;
        this.description = description;
        this.latitude = latitude;
        this.longitude = longitude;
        this.type = type;
        this.partner = partner;
        this.zone_code = zone_code;
    }

    public Double getDistance() { return distance; }
    public void setDistance(Double distance) { this.distance = distance; }
    public int getId() { return id; }
    public String getCode() { return code; }
    /** The code a driver types or reads on the machine. */
    public String getB2c_code() { return code; }
    public String getTitle() { return title; }
    public String getStreet_name() { return street_name; }
    public String getCity() { return city; }
    public String getDescription() { return description; }
    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public com.google.android.gms.maps.model.LatLng toLatLng() { return new com.google.android.gms.maps.model.LatLng(latitude, longitude); }
    public String getType() { return type; }
    public String getPartner() { return partner; }
    public String getZone_code() { return zone_code; }
    public String getZoneCode() { return zone_code; }

    /** Where the location is, as a location fix at its coordinates. */
    public Location getLocation() {
        Location location = new Location("parking");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(distance);
        out.writeInt(id);
        out.writeString(code);
        out.writeString(title);
        out.writeString(street_name);
        out.writeString(city);
        out.writeString(description);
        out.writeDouble(latitude);
        out.writeDouble(longitude);
        out.writeString(type);
        out.writeString(partner);
        out.writeString(zone_code);
    }

    public static final Parcelable.Creator<Parking4411Location> CREATOR = new Parcelable.Creator<Parking4411Location>() {
        @Override
        public Parking4411Location createFromParcel(Parcel in) {
            return new Parking4411Location((Double) in.readValue(Double.class.getClassLoader()), in.readInt(), in.readString(),
                    in.readString(), in.readString(), in.readString(), in.readString(), in.readDouble(), in.readDouble(),
                    in.readString(), in.readString(), in.readString());
        }

        @Override
        public Parking4411Location[] newArray(int size) { return new Parking4411Location[size]; }
    };
}
