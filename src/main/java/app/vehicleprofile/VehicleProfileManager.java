package app.vehicleprofile;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.alert.PreferenceKeys;
import app.singleton.SingletonHolder;
import app.config.AppConfig;
import app.vehicle.profiles.VehicleProfileHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import nl.talririx.fmcore.R;
import nl.talririx.fmcore.data.model.vehicle.BaseVehicleProfile;
import nl.talririx.fmcore.data.model.vehicle.CarVehicleProfile;
import nl.talririx.fmcore.data.model.vehicle.MotoVehicleProfile;
import nl.talririx.fmcore.data.model.vehicle.TruckVehicleProfile;
import nl.talririx.fmcore.data.model.vehicle.VehicleType;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata(d1 = "\0@\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0010 \n\u0002\b\u0003\n\u0002\u0010!\n\u0002\b\u0004\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\u0002\b\u0004\u0018\0 #2\u00020\u0001:\u0001#B\u000f\b\u0002\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0006\u0010\u0017\u001a\u00020\u0018J\u0006\u0010\u0019\u001a\u00020\u001aJ\u000e\u0010\u001b\u001a\b\u0012\u0004\u0012\u00020\b0\u000fH\u0002J\u0010\u0010\u001c\u001a\u00020\b2\u0006\u0010\u001d\u001a\u00020\u001aH\u0002J\u000e\u0010\u001e\u001a\b\u0012\u0004\u0012\u00020\b0\u000fH\u0002J\u0016\u0010\u001f\u001a\u00020 2\f\u0010!\u001a\b\u0012\u0004\u0012\u00020\b0\u000fH\u0002J\u000e\u0010\"\u001a\u00020 2\u0006\u0010!\u001a\u00020\bR\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006R$\u0010\t\u001a\u00020\b2\u0006\u0010\u0007\u001a\u00020\b@FX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\n\u0010\u000b\"\u0004\b\f\u0010\rR\u0017\u0010\u000e\u001a\b\u0012\u0004\u0012\u00020\b0\u000f\u00a2\u0006\b\n\0\u001a\u0004\b\u0010\u0010\u0011R \u0010\u0012\u001a\b\u0012\u0004\u0012\u00020\b0\u0013X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0014\u0010\u0011\"\u0004\b\u0015\u0010\u0016\u00a8\u0006$", d2 = {"Lnl/talririx/fmcore/managers/vehicleprofile/VehicleProfileManager;", "", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V", "getContext", "()Landroid/content/Context;", "value", "Lnl/talririx/fmcore/data/model/vehicle/BaseVehicleProfile;", "currentVehicleProfile", "getCurrentVehicleProfile", "()Lnl/talririx/fmcore/data/model/vehicle/BaseVehicleProfile;", "setCurrentVehicleProfile", "(Lnl/talririx/fmcore/data/model/vehicle/BaseVehicleProfile;)V", "defaultVehicleProfiles", "", "getDefaultVehicleProfiles", "()Ljava/util/List;", "vehicleProfiles", "", "getVehicleProfiles", "setVehicleProfiles", "(Ljava/util/List;)V", "getCurrentStringName", "", "getCurrentType", "Lnl/talririx/fmcore/data/model/vehicle/VehicleType;", "getDefaultProfileList", "getVehicleProfile", "type", "loadVehicleProfileList", "saveVehicleProfile", "", "vehicleProfile", "updateVehicleProfile", "Companion", "fmcore_release"}, mv = {1, 1, 16})
public final class VehicleProfileManager {
    public static final Companion Companion = new Companion(null);
    public final Context context;
    public final List<BaseVehicleProfile> defaultVehicleProfiles = kotlin.collections.CollectionsKt.listOf(new CarVehicleProfile(0, 0, null, false, 0, 0, 0, 0, false, false, 0, 2047, null), new TruckVehicleProfile(0, 0, null, false, 0, 0, 0, 0, false, 0, 0, null, false, 8191, null), new MotoVehicleProfile(0, 0, null, false, 0, 0, 0, 0, false, 511, null), new CarVehicleProfile(0, R.string.vehicle_type_ambulance, VehicleType.AMBULANCE, false, 0, 0, 0, 0, false, false, 0, 1785, null), new CarVehicleProfile(0, R.string.vehicle_type_road_inspector, VehicleType.ROAD_INSPECTOR, false, 0, 0, 0, 0, false, false, 0, 1785, null), new CarVehicleProfile(0, R.string.vehicle_type_public_transport, VehicleType.PUBLIC_TRANSPORT, false, 0, 0, 0, 0, false, false, 0, 1785, null));
    public List<BaseVehicleProfile> vehicleProfiles;
    public BaseVehicleProfile currentVehicleProfile;

    public VehicleProfileManager(Context context2, DefaultConstructorMarker marker) {
        this.context = context2;
        this.vehicleProfiles = new ArrayList();
        this.currentVehicleProfile = new CarVehicleProfile(0, 0, null, false, 0, 0, 0, 0, false, false, 0, 2047, null);
        CharSequence sequence = PreferenceKeys.vehicleProfiles.load(context2);
        if (sequence == null || sequence.length() == 0) {
            // No stored profiles yet: derive the profile from the configured vehicle type
            BaseVehicleProfile currentVehicleProfile;
            app.utils.SettingsSource config = AppConfig.settings();
            int ordinal = config.getVehicleType(context2).ordinal();
            if (ordinal != 1) {
                currentVehicleProfile = ordinal != 3 ? new CarVehicleProfile(0, 0, null, false, 0, 0, 0, 0, false, false, 0, 2047, null) : new MotoVehicleProfile(0, 0, null, false, 0, 0, 0, 0, false, 511, null);
            } else {
                currentVehicleProfile = new TruckVehicleProfile(0, 0, null, false, 0, 0, 0, 0, false, 0, 0, null, false, 8191, null);
            }
            List<BaseVehicleProfile> vehicleProfileList = kotlin.collections.CollectionsKt.listOf(currentVehicleProfile);
            PreferenceKeys.vehicleProfiles.save(context2, new Gson().toJson(vehicleProfileList));
            setCurrentVehicleProfile(currentVehicleProfile);
            return;
        }
        Gson gson = new GsonBuilder().registerTypeAdapter(new VehicleProfileAdapterType().getType(), VehicleProfileHolder.vehicleProfileDeserializer).create();
        List<BaseVehicleProfile> list = (List) gson.fromJson(PreferenceKeys.vehicleProfiles.load(context2), new VehicleProfileListType().getType());
        this.vehicleProfiles = CollectionsKt.toMutableList(list == null ? (Collection) EmptyList.INSTANCE : (Collection) list);
        Iterator<BaseVehicleProfile> it = this.vehicleProfiles.iterator();
        BaseVehicleProfile vehicle;
        while (true) {
            if (!it.hasNext()) {
                vehicle = null;
                break;
            }
            BaseVehicleProfile next = it.next();
            if (next.isDefault()) {
                vehicle = next;
                break;
            }
        }
        setCurrentVehicleProfile(vehicle != null ? vehicle : new CarVehicleProfile(0, 0, null, false, 0, 0, 0, 0, false, false, 0, 2047, null));
    }

    public final void setCurrentVehicleProfile(BaseVehicleProfile value) {
        if (value == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "value");
            throw null;
        } else if (value.getVehicleType() != this.currentVehicleProfile.getVehicleType()) {
            value.setDefault(true);
            List<BaseVehicleProfile> vehicleProfileList = kotlin.collections.CollectionsKt.listOf(value);
            PreferenceKeys.vehicleProfiles.save(this.context, new Gson().toJson(vehicleProfileList));
            PreferenceKeys.signalIncidentsEnvironmentZone.set(this.context, value instanceof TruckVehicleProfile);
            this.currentVehicleProfile = value;
        }
    }

    /** The shared instance, as Kotlin callers name it. */
    public static VehicleProfileManager getInstance(Context context) {
        return Companion.getInstance(context);
    }

    public static final class Companion extends SingletonHolder<VehicleProfileManager> {
        public Companion(DefaultConstructorMarker marker) {
            super(VehicleProfileManagerFactory.INSTANCE);
        }
    }
}
