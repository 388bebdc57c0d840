package nl.talririx.fmcore.data.model.vehicle;

/**
 * The kinds of vehicle a profile is for. The order is stored: ordinal 1 is read back as a truck
 * profile and ordinal 3 as a motorbike profile, every other one as a car profile.
 */
public enum VehicleType {
    CAR,
    TRUCK,
    PUBLIC_TRANSPORT,
    MOTO,
    AMBULANCE,
    ROAD_INSPECTOR
}
