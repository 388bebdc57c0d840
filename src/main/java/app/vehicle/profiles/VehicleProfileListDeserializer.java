/*
 * Turns a JSON array of vehicle profile objects into a list of concrete profile types, picking
 * each element's class from the ordinal of its vehicleType enum value.
 */
package app.vehicle.profiles;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import nl.talririx.fmcore.data.model.vehicle.BaseVehicleProfile;
import nl.talririx.fmcore.data.model.vehicle.CarVehicleProfile;
import nl.talririx.fmcore.data.model.vehicle.MotoVehicleProfile;
import nl.talririx.fmcore.data.model.vehicle.TruckVehicleProfile;
import nl.talririx.fmcore.data.model.vehicle.VehicleType;

public final class VehicleProfileListDeserializer<T> implements JsonDeserializer {

  public static final VehicleProfileListDeserializer INSTANCE = new VehicleProfileListDeserializer<>();

  @Override
  public Object deserialize(JsonElement json, Type typeOfTarget, JsonDeserializationContext context) {
    List<BaseVehicleProfile> profiles = (List<BaseVehicleProfile>) new ArrayList();

    // Input that is not an array, a non-object element, or a missing or unmatched vehicleType
    // throws, failing the whole list.
    for (JsonElement es : json.getAsJsonArray()) {
      JsonObject jsonObject = es.getAsJsonObject();
      VehicleType vehicleType = VehicleType.valueOf(jsonObject.get("vehicleType").getAsString());
      // Ordinal 1 gives trucks, 3 motorbikes, any other cars; each element is parsed by a fresh
      // Gson, not the supplied context.
      switch (vehicleType.ordinal()) {
        case 1:
          profiles.add(new Gson().fromJson(jsonObject, TruckVehicleProfile.class));
          break;
        case 3:
          profiles.add(new Gson().fromJson(jsonObject, MotoVehicleProfile.class));
          break;
        default:
          profiles.add(new Gson().fromJson(jsonObject, CarVehicleProfile.class));
          break;
      }
    }
    return profiles;
  }
}
