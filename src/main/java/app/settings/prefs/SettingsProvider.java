/*
 * Answers the SettingsSource queries (alert display durations, audio routing, vehicle details,
 * feature flags) by reading the app's stored preferences for the given Context. Each
 * Context-taking method first tests the context: when present it reads one key through
 * AppPreferences or PreferenceKeys, unboxes or converts it and returns it; when null it calls
 * Kotlin's Intrinsics.checkNotNullParameter, which throws a NullPointerException naming the
 * parameter. Nothing is cached, so each call reflects the currently stored value. The class holds
 * no state and is used through its shared instance.
 */
package app.settings.prefs;

import android.content.Context;

import app.alerts.AppPreferences;
import app.alerts.AppVariant;
import app.alerts.PreferenceKeys;
import app.phoneid.prefs.PrefValue;
import app.utils.SettingsSource;

import kotlin.jvm.internal.Intrinsics;

import nl.talririx.fmcore.data.model.vehicle.VehicleType;
import nl.talririx.fmcore.models.enums.TrafficLightMovement;


public final class SettingsProvider implements SettingsSource {
    /**
     * Shared stateless instance used in place of constructing new providers.
     */
    public static final SettingsProvider instance = new SettingsProvider();

    @Override // app.utils.SettingsSource
    public float getAudioDelayInMs(Context context) {
        if (context != null) {
            Float audioDelay = AppPreferences.getFloat(context, AppPreferences.audioDelay);
            // Kotlin's runtime check: throws IllegalStateException with this text if the stored
            // Float is null, instead of a bare NullPointerException from unboxing on the next
            // line.
            Intrinsics.checkExpressionValueIsNotNull(audioDelay, "getFloat(context, AUDIO_DELAY_IN_MS)");
            return audioDelay.floatValue();
        }
        // checkNotNullParameter throws because its value is null, so the following throw is never
        // reached; it only satisfies the compiler's need for a return or throw on this path. The
        // same pair ends every Context-taking method below.
        Intrinsics.checkNotNullParameter(null, "context");
        throw null;
    }

    @Override // app.utils.SettingsSource
    public PrefValue getDefaultSettings() {
        // Takes no context and returns a fixed PrefValue; the fully qualified name is needed
        // because app.alert.PreferenceKeys is a different class from the imported
        // app.alerts.PreferenceKeys.
        return app.alert.PreferenceKeys.fmProHotspotsEnabled;
    }

    @Override // app.utils.SettingsSource
    public int getDisplayDuration(Context context) {
        if (context != null) {
            // Reads the road-works seconds key through the PreferenceKeys value object, whose
            // getInt takes the context, rather than through AppPreferences.getInt as
            // getRoadWorksSeconds does.
            return PreferenceKeys.signalRoadWorksSeconds.getInt(context);
        }
        Intrinsics.checkNotNullParameter(null, "context");
        throw null;
    }

    @Override // app.utils.SettingsSource
    public boolean getForceAlarmStream(Context context) {
        if (context != null) {
            // The three stream and speaker flags (forceAlarmStream, forceMediaStream,
            // forceSpeaker) are plain boolean reads with no conversion.
            return AppPreferences.getBoolean(context, AppPreferences.forceAlarmStream);
        }
        Intrinsics.checkNotNullParameter(null, "context");
        throw null;
    }

    @Override // app.utils.SettingsSource
    public boolean getForceMediaStream(Context context) {
        if (context != null) {
            return AppPreferences.getBoolean(context, AppPreferences.forceMediaStream);
        }
        Intrinsics.checkNotNullParameter(null, "context");
        throw null;
    }

    @Override // app.utils.SettingsSource
    public boolean getForceSpeaker(Context context) {
        if (context != null) {
            return AppPreferences.getBoolean(context, AppPreferences.forceSpeaker);
        }
        Intrinsics.checkNotNullParameter(null, "context");
        throw null;
    }

    @Override // app.utils.SettingsSource
    public int getHotspotSeconds(Context context) {
        if (context != null) {
            // The seconds getters read a boxed Integer and unbox it after the not-null check; the
            // check's text is only an error message and plays no part in choosing the key.
            Integer integer = AppPreferences.getInt(context, AppPreferences.signalHotspotsSeconds);
            Intrinsics.checkExpressionValueIsNotNull(integer, "getInteger(context, SIGNAL_HOTSPOT_SECONDS)");
            return integer.intValue();
        }
        Intrinsics.checkNotNullParameter(null, "context");
        throw null;
    }

    @Override // app.utils.SettingsSource
    public boolean getShouldShowClosedNotification(Context context) {
        if (context != null) {
            return AppPreferences.getBoolean(context, AppPreferences.bluetoothStopNotification);
        }
        Intrinsics.checkNotNullParameter(null, "context");
        throw null;
    }

    @Override // app.utils.SettingsSource
    public int getWelreNixSeconds(Context context) {
        if (context != null) {
            Integer integer = AppPreferences.getInt(context, AppPreferences.signalWelreNixSeconds);
            Intrinsics.checkExpressionValueIsNotNull(integer, "getInteger(context, SIGNAL_SPEED_CAM_SECONDS)");
            return integer.intValue();
        }
        Intrinsics.checkNotNullParameter(null, "context");
        throw null;
    }

    @Override // app.utils.SettingsSource
    public boolean getWelreNixWhenTooFast(Context context) {
        if (context != null) {
            return AppPreferences.getBoolean(context, AppPreferences.paalWhenTooFast);
        }
        Intrinsics.checkNotNullParameter(null, "context");
        throw null;
    }

    @Override // app.utils.SettingsSource
    public int getSpeedTrapSeconds(Context context) {
        if (context != null) {
            Integer integer = AppPreferences.getInt(context, AppPreferences.signalSpeedTrapSeconds);
            Intrinsics.checkExpressionValueIsNotNull(integer, "getInteger(context, SIGNAL_SPEED_TRAP_SECONDS)");
            return integer.intValue();
        }
        Intrinsics.checkNotNullParameter(null, "context");
        throw null;
    }

    @Override // app.utils.SettingsSource
    public int getTrafficJamSeconds(Context context) {
        if (context != null) {
            Integer integer = AppPreferences.getInt(context, AppPreferences.signalTrafficJamSeconds);
            Intrinsics.checkExpressionValueIsNotNull(integer, "getInteger(context, SIGNAL_TRAFFIC_JAM_SECONDS)");
            return integer.intValue();
        }
        Intrinsics.checkNotNullParameter(null, "context");
        throw null;
    }

    @Override // app.utils.SettingsSource
    public int getVehicleWeight(Context context) {
        if (context != null) {
            // Vehicle weight and trailer weight are returned as stored; no unit conversion or
            // range check happens here, so zero or negative values pass straight through.
            Integer integer = AppPreferences.getInt(context, AppPreferences.vehicleWeight);
            Intrinsics.checkExpressionValueIsNotNull(integer, "getInteger(context, VEHICLE_WEIGHT)");
            return integer.intValue();
        }
        Intrinsics.checkNotNullParameter(null, "context");
        throw null;
    }

    @Override // app.utils.SettingsSource
    public int getVehicleWeightTrailer(Context context) {
        if (context != null) {
            Integer integer = AppPreferences.getInt(context, AppPreferences.vehicleWeightTrailer);
            Intrinsics.checkExpressionValueIsNotNull(integer, "getInteger(context, VEHICLE_WEIGHT_TRAILER)");
            return integer.intValue();
        }
        Intrinsics.checkNotNullParameter(null, "context");
        throw null;
    }

    @Override // app.utils.SettingsSource
    public int getSectionControlSeconds(Context context) {
        if (context != null) {
            Integer integer = AppPreferences.getInt(context, AppPreferences.signalSectionControlSeconds);
            Intrinsics.checkExpressionValueIsNotNull(integer, "getInteger(context, SIGN\u2026_SECTION_CONTROL_SECONDS)");
            return integer.intValue();
        }
        Intrinsics.checkNotNullParameter(null, "context");
        throw null;
    }

    @Override // app.utils.SettingsSource
    public int getRoadWorksSeconds(Context context) {
        if (context != null) {
            Integer integer = AppPreferences.getInt(context, AppPreferences.signalRoadWorksSeconds);
            Intrinsics.checkExpressionValueIsNotNull(integer, "getInteger(context, SIGNAL_ROAD_WORKS_SECONDS)");
            return integer.intValue();
        }
        Intrinsics.checkNotNullParameter(null, "context");
        throw null;
    }

    @Override // app.utils.SettingsSource
    public boolean getUseHspProfile(Context context) {
        if (context != null) {
            // getUseHspProfile answers with the value stored under simulateCallFix.
            return AppPreferences.getBoolean(context, AppPreferences.simulateCallFix);
        }
        Intrinsics.checkNotNullParameter(null, "context");
        throw null;
    }

    @Override // app.utils.SettingsSource
    public VehicleType getVehicleType(Context context) {
        if (context != null) {
            String value = AppPreferences.getString(context, AppPreferences.vehicleType);
            Intrinsics.checkExpressionValueIsNotNull(value, "getString(context, VEHICLE_TYPE)");
            // The stored string must equal a VehicleType constant name exactly, case included, or
            // valueOf throws IllegalArgumentException; a null string is already rejected by the
            // check above.
            return VehicleType.valueOf(value);
        }
        Intrinsics.checkNotNullParameter(null, "context");
        throw null;
    }

    @Override // app.utils.SettingsSource
    public boolean getVehicleTrailer(Context context) {
        if (context != null) {
            return AppPreferences.getBoolean(context, AppPreferences.vehicleTrailer);
        }
        Intrinsics.checkNotNullParameter(null, "context");
        throw null;
    }

    @Override // app.utils.SettingsSource
    public TrafficLightMovement getCitsForceAllVris(Context context) {
        if (context != null) {
            String value = AppPreferences.getString(context, AppPreferences.citsForceAllVris);
            Intrinsics.checkExpressionValueIsNotNull(value, "getString(context, CITS_FORCE_ALL_VRIS)");
            // Same conversion as getVehicleType, into TrafficLightMovement; a stored name with no
            // matching constant makes valueOf throw IllegalArgumentException.
            return TrafficLightMovement.valueOf(value);
        }
        Intrinsics.checkNotNullParameter(null, "context");
        throw null;
    }

    @Override // app.utils.SettingsSource
    public boolean isAppAutoClosed(Context context) {
        if (context != null) {
            return AppPreferences.getBoolean(context, AppPreferences.autoClose);
        }
        Intrinsics.checkNotNullParameter(null, "context");
        throw null;
    }

    @Override // app.utils.SettingsSource
    public boolean isAudioDelayEnabled(Context context) {
        if (context != null) {
            // Enabled means strictly positive: a stored delay of 250 gives true, while 0 or any
            // negative value gives false; getAudioDelayInMs returns the raw value either way.
            return AppPreferences.getFloat(context, AppPreferences.audioDelay) > 0;
        }
        Intrinsics.checkNotNullParameter(null, "context");
        throw null;
    }

    @Override // app.utils.SettingsSource
    public boolean isCitsInternal(Context context) {
        if (context != null) {
            // The context is only null-checked; the answer comes from AppVariant and not from
            // stored preferences.
            return AppVariant.isCitsInternal();
        }
        Intrinsics.checkNotNullParameter(null, "context");
        throw null;
    }

    @Override // app.utils.SettingsSource
    public boolean isDeviceSupported(Context context) {
        if (context != null) {
            // Read through the PreferenceKeys value object rather than AppPreferences.
            return PreferenceKeys.deviceSupported.getBoolean(context);
        }
        Intrinsics.checkNotNullParameter(null, "context");
        throw null;
    }
}
