/*
 * Gson type token whose type is passed to fromJson as the target when stored vehicle profiles are
 * read.
 */
package app.vehicleprofile;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import nl.talririx.fmcore.data.model.vehicle.BaseVehicleProfile;

public final class VehicleProfileListType extends TypeToken<List<? extends BaseVehicleProfile>> {
}
