package nl.talririx.fmcore.data.model.vehicle;

import kotlin.jvm.internal.DefaultConstructorMarker;

import nl.talririx.fmcore.R;

/**
 * A truck profile: the car fields plus the trailer (and its weight), the number of axles and the
 * kind of truck. The constructor with a mask fills every parameter whose bit is set with its
 * default, the way the callers build the default profile.
 */
public class TruckVehicleProfile extends BaseVehicleProfile {
    public int id;
    public int title;
    public boolean hasTrailer;
    public int trailerWeight;
    public int axles;
    public TruckVehicleType truckVehicleType;
    public boolean avoidTolls;

    public TruckVehicleProfile(int id, int title, VehicleType vehicleType, boolean isDefault, int weight, int width, int height, int length, boolean hasTrailer, int trailerWeight, int axles, TruckVehicleType truckVehicleType, boolean avoidTolls) {
        super(vehicleType, weight, width, height, length);
        this.id = id;
        this.title = title;
        this.isDefault = isDefault;
        this.hasTrailer = hasTrailer;
        this.trailerWeight = trailerWeight;
        this.axles = axles;
        this.truckVehicleType = truckVehicleType;
        this.avoidTolls = avoidTolls;
    }

    public TruckVehicleProfile(int id, int title, VehicleType vehicleType, boolean isDefault, int weight, int width, int height, int length, boolean hasTrailer, int trailerWeight, int axles, TruckVehicleType truckVehicleType, boolean avoidTolls, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : id,
                (mask & 2) != 0 ? R.string.vehicle_type_truck : title,
                (mask & 4) != 0 ? VehicleType.TRUCK : vehicleType,
                (mask & 8) != 0 ? false : isDefault,
                (mask & 16) != 0 ? 0 : weight,
                (mask & 32) != 0 ? 0 : width,
                (mask & 64) != 0 ? 0 : height,
                (mask & 128) != 0 ? 0 : length,
                (mask & 256) != 0 ? false : hasTrailer,
                (mask & 512) != 0 ? 0 : trailerWeight,
                (mask & 1024) != 0 ? 0 : axles,
                (mask & 2048) != 0 ? TruckVehicleType.BOX_TRUCK : truckVehicleType,
                (mask & 4096) != 0 ? false : avoidTolls);
    }

    public TruckVehicleProfile() {
        this(0, 0, null, false, 0, 0, 0, 0, false, 0, 0, null, false, 8191, null);
    }

    public boolean getHasTrailer() {
        return hasTrailer;
    }
}
