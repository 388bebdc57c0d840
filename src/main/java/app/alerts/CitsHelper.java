package app.alerts;

import android.content.Context;
import android.location.Location;

import app.cits.CitsUtilKt;
import app.model.enums.DestinationGroup;
import app.vehicleprofile.VehicleProfileManager;
import h.a.e.account.AccountProvider;

import landeto.cits.sdk.core.model.request.VehicleInfo;

import nl.talririx.fmcore.data.model.vehicle.BaseVehicleProfile;
import nl.talririx.fmcore.models.data.cits.CitsParking;
import nl.talririx.fmcore.models.data.destinations.Destination;
import app.user.profile.UserProfile;

/** What the C-ITS requests and parking screens need from the app: the vehicle, the user and destinations. */
public final class CitsHelper {
    /** The signed-in user's id as last read by {@link #getUserId(Context)}; null until then or when signed out. */
    public static String cachedUserId;

    private CitsHelper() {
    }

    /**
     * The vehicle as the C-ITS server wants it: the type of the current profile, and the weight (kg),
     * width and height that Settings > C-ITS parking stores (in cm; sent in metres).
     */
    public static VehicleInfo buildVehicleInfo(Context context) {
        BaseVehicleProfile profile = VehicleProfileManager.Companion.getInstance(context).currentVehicleProfile;
        return new VehicleInfo(profile.getVehicleType().name(), null, (double) AppPreferences.getInt(context, AppPreferences.vehicleWeight),
                AppPreferences.getInt(context, AppPreferences.vehicleWidth) / 100.0, (double) profile.getLength(), AppPreferences.getInt(context, AppPreferences.vehicleHeight) / 100.0);
    }

    public static String getUserId(Context context) {
        UserProfile account = AccountProvider.getAccount(context);
        cachedUserId = account != null ? account.getObjectId() : null;
        return cachedUserId;
    }

    /** A destination for a place picked on the map, as a recent search (group OTHER). */
    public static Destination findOrCreateDestination(Context context, Location location, String name) {
        Destination destination = new Destination();
        destination.setLocation(location);
        destination.setLocationName(name != null ? name : "");
        destination.setDestinationGroupEnum(DestinationGroup.OTHER.databaseEnum);
        return destination;
    }

    /** Whether the current vehicle fits the parking and the parking has room. */
    public static boolean isParkingAllowed(CitsParking parking, Context context) {
        return CitsUtilKt.vehicleFitsParkingAndNotFull(parking, context);
    }
}
