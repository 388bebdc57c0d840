package nl.talririx.services.parking.model.common;

import java.io.Serializable;
import java.util.Date;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;
import org.joda.time.Duration;

/** A parking session: started at a location for a license plate, stopped by the driver or at its automatic stop. */
public final class Parking4411Session implements Serializable {
    private int id;
    private String customer;
    @SerializedName("time_start")
    private Date timeStart;
    @SerializedName("time_stop")
    private Date timeStop;
    private Details details = new Details();

    public int getId() { return id; }
    public String getCustomer() { return customer; }
    public Date getTimeStart() { return timeStart; }
    public Date getTimeStop() { return timeStop; }
    public Details getDetails() { return details; }

    public boolean isStopped() {
        return timeStop != null;
    }

    /** From the start to the automatic stop; negative when the session has no automatic stop. */
    public Duration getMaxDuration() {
        Date autoStop = details.getTimeAutoStop();
        if (autoStop == null || timeStart == null) {
            return new Duration(-1L);
        }
        return new Duration(new DateTime(timeStart), new DateTime(autoStop));
    }

    /** From now to the automatic stop; negative when the session has no automatic stop. */
    public Duration getDurationLeft() {
        Date autoStop = details.getTimeAutoStop();
        if (autoStop == null) {
            return new Duration(-1L);
        }
        return new Duration(new DateTime(), new DateTime(autoStop));
    }

    public static final class Details implements Serializable {
        @SerializedName("location_code")
        private String locationCode;
        @SerializedName("license_plate")
        private String licensePlate;
        private String partner;
        @SerializedName("time_auto_stop")
        private Date timeAutoStop;
        private Double cost;
        /** The location the session was started at, kept by the app; the API does not send it. */
        private transient Parking4411Location location;

        public String getLocationCode() { return locationCode; }
        public String getLicensePlate() { return licensePlate; }
        public String getPartner() { return partner; }
        public Date getTimeAutoStop() { return timeAutoStop; }
        public Double getCost() { return cost; }
        public Parking4411Location getLocation() { return location; }
        public void setLocation(Parking4411Location location) { this.location = location; }
    }
}
