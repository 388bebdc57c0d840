package nl.talririx.fmcore.data.model.vehicle;

import kotlin.jvm.internal.DefaultConstructorMarker;

import nl.talririx.fmcore.R;

/**
 * A motorbike profile. The constructor with a mask fills every parameter whose bit is set with its
 * default, the way the callers build the default profiles.
 */
public class MotoVehicleProfile extends BaseVehicleProfile {
    public int id;
    public int title;
    public boolean avoidHighways;

    public MotoVehicleProfile(int id, int title, VehicleType vehicleType, boolean isDefault, int weight, int width, int height, int length, boolean avoidHighways) {
        super(vehicleType, weight, width, height, length);
        this.id = id;
        this.title = title;
        this.isDefault = isDefault;
        this.avoidHighways = avoidHighways;
    }

    public MotoVehicleProfile(int id, int title, VehicleType vehicleType, boolean isDefault, int weight, int width, int height, int length, boolean avoidHighways, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : id,
                (mask & 2) != 0 ? R.string.vehicle_type_moto : title,
                (mask & 4) != 0 ? VehicleType.MOTO : vehicleType,
                (mask & 8) != 0 ? false : isDefault,
                (mask & 16) != 0 ? 0 : weight,
                (mask & 32) != 0 ? 0 : width,
                (mask & 64) != 0 ? 0 : height,
                (mask & 128) != 0 ? 0 : length,
                (mask & 256) != 0 ? false : avoidHighways);
    }
}
