package app.vehicle.profiles;

import com.google.gson.JsonDeserializer;

import java.util.List;

import nl.talririx.fmcore.data.model.vehicle.BaseVehicleProfile;

/**
 * JSON Deserializer for a list of VehicleProfile subtypes, based on the vehicleType field
 */
public final class VehicleProfileHolder {
  /**
   * The shared singleton, typed for registration as the list deserializer.
   */
  public static JsonDeserializer<List<BaseVehicleProfile>> vehicleProfileDeserializer
          = VehicleProfileListDeserializer.INSTANCE;
}
