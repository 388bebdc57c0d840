package nl.talririx.services.parking.model.common;

import java.io.Serializable;
import java.util.Date;

import com.google.gson.annotations.SerializedName;

/** A license plate of a parking customer. */
public final class Parking4411LicensePlate implements Serializable {
    private String number;
    private String name;
    @SerializedName("is_default")
    private Boolean isDefault;
    @SerializedName("last_used")
    private Date lastUsed;

    public Parking4411LicensePlate(String number, String name, Boolean isDefault, Date lastUsed) {
        this.number = number;
        this.name = name;
        this.isDefault = isDefault;
        this.lastUsed = lastUsed;
    }

    public String getNumber() { return number; }
    public String getName() { return name; }
    public Boolean isDefault() { return isDefault; }
    public Date getLastUsed() { return lastUsed; }
}
