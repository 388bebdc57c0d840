/*
 * Gson type token for List<? extends BaseVehicleProfile>; its type keys the registered profile
 * deserializer.
 */
package app.vehicleprofile;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import nl.talririx.fmcore.data.model.vehicle.BaseVehicleProfile;

public final class VehicleProfileAdapterType extends TypeToken<List<? extends BaseVehicleProfile>> {
}
