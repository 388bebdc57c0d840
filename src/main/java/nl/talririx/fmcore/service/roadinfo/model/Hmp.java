package nl.talririx.fmcore.service.roadinfo.model;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;

/**
 * A hectometre marker of the hectometre database (table hmp_client), as HmpStore.readHmp fills it:
 * road code, hectometre value, position, geohash, letter and carriageway, speed limits and the two
 * bearings of the road at the marker.
 */
public class Hmp implements Parcelable {
    /** Road code (column weg). */
    public String code;
    /** Hectometre value (column hmp). */
    public Float weight;
    public double latitude;
    public double longitude;
    /** Geohash of the position (column geohash). */
    public String label;
    /** Hectometre letter (column letter). */
    public String direction;
    /** Carriageway (column baan). */
    public String remark;
    /** Limit by day (column maxsnelheid_overdag); null when unknown. */
    public Integer dayLimit;
    /** Limit by night (column maxsnelheid_snachts); null when unknown. */
    public Integer nightLimit;
    /** Variable limit (column maxsnelheid_variabel). */
    public Integer defaultLimit;
    /** First bearing of the road (column bearing1). */
    public Integer speedMin;
    /** Second bearing of the road (column bearing2). */
    public Integer speedMax;

    public static final Creator<Hmp> CREATOR = new Creator<Hmp>() {
        @Override
        public Hmp createFromParcel(Parcel in) {
            Hmp hmp = new Hmp();
            hmp.code = in.readString();
            hmp.weight = (Float) in.readValue(Float.class.getClassLoader());
            hmp.latitude = in.readDouble();
            hmp.longitude = in.readDouble();
            hmp.label = in.readString();
            hmp.direction = in.readString();
            hmp.remark = in.readString();
            hmp.dayLimit = (Integer) in.readValue(Integer.class.getClassLoader());
            hmp.nightLimit = (Integer) in.readValue(Integer.class.getClassLoader());
            hmp.defaultLimit = (Integer) in.readValue(Integer.class.getClassLoader());
            hmp.speedMin = (Integer) in.readValue(Integer.class.getClassLoader());
            hmp.speedMax = (Integer) in.readValue(Integer.class.getClassLoader());
            return hmp;
        }

        @Override
        public Hmp[] newArray(int size) {
            return new Hmp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeValue(weight);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(label);
        dest.writeString(direction);
        dest.writeString(remark);
        dest.writeValue(dayLimit);
        dest.writeValue(nightLimit);
        dest.writeValue(defaultLimit);
        dest.writeValue(speedMin);
        dest.writeValue(speedMax);
    }

    public Integer getSpeedMin() {
        return speedMin;
    }

    public Integer getSpeedMax() {
        return speedMax;
    }

    public Float getBearing() {
        return speedMin != null ? speedMin.floatValue() : null;
    }

    public Float getSecondaryBearing() {
        return speedMax != null ? speedMax.floatValue() : null;
    }

    /**
     * The direction of the hectometre count along the carriageway (column baan): the right-hand
     * carriageway ("Re"/"R") counts up, the left-hand one ("Li"/"L") counts down.
     */
    public app.model.enums.DirectionType getDirectionType() {
        if (remark == null) return app.model.enums.DirectionType.UNKNOWN;
        String side = remark.trim().toUpperCase(java.util.Locale.ROOT);
        if (side.startsWith("R")) return app.model.enums.DirectionType.ASCENDING;
        if (side.startsWith("L")) return app.model.enums.DirectionType.DESCENDING;
        return app.model.enums.DirectionType.UNKNOWN;
    }

    public String getGeohash() {
        return label;
    }

    /**
     * The limit that applies now: the night limit from 19:00 to 06:00 where one is known, else the
     * day limit, else the variable limit; 0 when none is known.
     */
    public int getCurrentLimit() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        boolean night = hour >= 19 || hour < 6;
        if (night && nightLimit != null && nightLimit > 0) {
            return nightLimit;
        }
        if (dayLimit != null && dayLimit > 0) {
            return dayLimit;
        }
        return defaultLimit != null ? defaultLimit : 0;
    }

    public Location toLocation() {
        Location location = new Location("hmp");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    @Override
    public String toString() {
        return "Hmp(code=" + code + ", weight=" + weight + ", direction=" + direction + ", remark=" + remark
                + ", latitude=" + latitude + ", longitude=" + longitude + ")";
    }
}
