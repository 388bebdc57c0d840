package nl.talririx.fmcore.data.model.vehicle;

/**
 * The vehicle the user drives, which routes and speed alerts take into account: its type and its
 * size and weight. Stored as JSON; the "vehicleType" field tells which profile class to read.
 */
public abstract class BaseVehicleProfile {
    public VehicleType vehicleType;
    public int weight;
    public int width;
    public int height;
    public int length;

    protected BaseVehicleProfile(VehicleType vehicleType, int weight, int width, int height, int length) {
        this.vehicleType = vehicleType;
        this.weight = weight;
        this.width = width;
        this.height = height;
        this.length = length;
    }

    public VehicleType getVehicleType() {
        return vehicleType;
    }

    public int getWeight() {
        return weight;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getLength() {
        return length;
    }

    /** Whether this is the profile in use. */
    public boolean isDefault;

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
