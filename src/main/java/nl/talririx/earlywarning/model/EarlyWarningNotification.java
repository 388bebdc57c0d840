package nl.talririx.earlywarning.model;

import android.content.Context;
import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One early warning from the server: a vehicle (or place) near the user, with its distance,
 * heading, type, colours and texts. EarlyWarningNotificationUtils.parseJSONObject fills it.
 */
public class EarlyWarningNotification implements Parcelable {
    private String code;
    private double distance;
    private long heading;
    private EarlyWarningTypeEnum type;
    private double latitude;
    private double longitude;
    private double speed;
    private int timestamp;
    private double maxDistance;
    private int startColor;
    private int endColor;
    private String name;
    private String description;
    private String freetext;
    private String title;

    public EarlyWarningNotification() {
    }

    protected EarlyWarningNotification(Parcel in) {
        code = in.readString();
        distance = in.readDouble();
        heading = in.readLong();
        int typeOrdinal = in.readInt();
        type = typeOrdinal >= 0 ? EarlyWarningTypeEnum.values()[typeOrdinal] : null;
        latitude = in.readDouble();
        longitude = in.readDouble();
        speed = in.readDouble();
        timestamp = in.readInt();
        maxDistance = in.readDouble();
        startColor = in.readInt();
        endColor = in.readInt();
        name = in.readString();
        description = in.readString();
        freetext = in.readString();
        title = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeDouble(distance);
        dest.writeLong(heading);
        dest.writeInt(type != null ? type.ordinal() : -1);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeDouble(speed);
        dest.writeInt(timestamp);
        dest.writeDouble(maxDistance);
        dest.writeInt(startColor);
        dest.writeInt(endColor);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(freetext);
        dest.writeString(title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EarlyWarningNotification> CREATOR = new Creator<EarlyWarningNotification>() {
        @Override
        public EarlyWarningNotification createFromParcel(Parcel in) {
            return new EarlyWarningNotification(in);
        }

        @Override
        public EarlyWarningNotification[] newArray(int size) {
            return new EarlyWarningNotification[size];
        }
    };

    /** Where the warned-about vehicle is. */
    public Location getLocation() {
        Location location = new Location("earlywarning");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setBearing(heading);
        return location;
    }

    /** The title the server sent, else the name of the vehicle. */
    public String getNotificationTitle(Context context) {
        return title != null && !title.isEmpty() ? title : name;
    }

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public double getDistance() { return distance; }
    public void setDistance(double distance) { this.distance = distance; }
    public long getHeading() { return heading; }
    public void setHeading(long heading) { this.heading = heading; }
    public EarlyWarningTypeEnum getType() { return type; }
    public void setType(EarlyWarningTypeEnum type) { this.type = type; }
    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public double getSpeed() { return speed; }
    public void setSpeed(double speed) { this.speed = speed; }
    public int getTimestamp() { return timestamp; }
    public void setTimestamp(int timestamp) { this.timestamp = timestamp; }
    public double getMaxDistance() { return maxDistance; }
    public void setMaxDistance(double maxDistance) { this.maxDistance = maxDistance; }
    public int getStartColor() { return startColor; }
    public void setStartColor(int startColor) { this.startColor = startColor; }
    public int getEndColor() { return endColor; }
    public void setEndColor(int endColor) { this.endColor = endColor; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getFreetext() { return freetext; }
    public void setFreetext(String freetext) { this.freetext = freetext; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
}
