package nl.talririx.fmcore.data.model.vehicle;

import kotlin.jvm.internal.DefaultConstructorMarker;

import nl.talririx.fmcore.R;

/**
 * A car profile (also used for ambulances, road inspectors and public transport, each with its own
 * title). The constructor with a mask fills every parameter whose bit is set with its default, the
 * way the callers build the default profiles.
 */
public class CarVehicleProfile extends BaseVehicleProfile {
    public int id;
    public int title;
    public boolean avoidTolls;
    public boolean avoidHighways;
    public int maxSpeed;

    public CarVehicleProfile(int id, int title, VehicleType vehicleType, boolean isDefault, int weight, int width, int height, int length, boolean avoidTolls, boolean avoidHighways, int maxSpeed) {
        super(vehicleType, weight, width, height, length);
        this.id = id;
        this.title = title;
        this.isDefault = isDefault;
        this.avoidTolls = avoidTolls;
        this.avoidHighways = avoidHighways;
        this.maxSpeed = maxSpeed;
    }

    public CarVehicleProfile(int id, int title, VehicleType vehicleType, boolean isDefault, int weight, int width, int height, int length, boolean avoidTolls, boolean avoidHighways, int maxSpeed, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : id,
                (mask & 2) != 0 ? R.string.vehicle_type_car : title,
                (mask & 4) != 0 ? VehicleType.CAR : vehicleType,
                (mask & 8) != 0 ? false : isDefault,
                (mask & 16) != 0 ? 0 : weight,
                (mask & 32) != 0 ? 0 : width,
                (mask & 64) != 0 ? 0 : height,
                (mask & 128) != 0 ? 0 : length,
                (mask & 256) != 0 ? false : avoidTolls,
                (mask & 512) != 0 ? false : avoidHighways,
                (mask & 1024) != 0 ? 0 : maxSpeed);
    }

    public CarVehicleProfile() {
        this(0, 0, null, false, 0, 0, 0, 0, false, false, 0, 2047, null);
    }
}
