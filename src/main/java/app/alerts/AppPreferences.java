/*
 * Declares every app setting as a typed AppPreference, which pairs a key with a default, and reads
 * and writes these settings in the Context's default SharedPreferences. Each plain getter passes
 * the preference's own default, so an absent key yields that default rather than null. Each setter
 * commits before returning. The mute helpers build on this: muteFilter picks one of two string
 * preferences by report type, isReportMuted and setReportMuted split and rejoin that string
 * through TokenUtils, and toggleReportMuted combines them with a category check.
 */
package app.alerts;

import android.content.Context;
import android.preference.PreferenceManager;

import app.model.enums.AlertSound;

import nl.talririx.fmcore.data.model.vehicle.VehicleType;
import nl.talririx.fmcore.models.enums.TrafficLightMovement;
import nl.talririx.models.data.preferences.AppPreference;

public final class AppPreferences {
    static {
        // The final fields are assigned here, above their declarations, which Java allows because
        // the block only writes them, and each must be assigned exactly once. The boxed Boolean,
        // Integer and Long locals are shared as defaults by many preferences, which is harmless
        // because boxed values are immutable.
        Boolean valueOf = Boolean.TRUE;
        autoClose = new AppPreference<>("pref_auto_close", valueOf);
        autoStartBluetooth = new AppPreference<>("pref_auto_start_bluetooth", valueOf);
        autoCloseBluetooth = new AppPreference<>("pref_auto_close_bluetooth", valueOf);
        Long valueOf2 = Long.valueOf(0);
        appUsedForeground = new AppPreference<>("pref_app_used_foreground", valueOf2);
        Integer valueOf3 = 20;
        signalSpeedTrapSeconds = new AppPreference<>("pref_signal_speed_trap_seconds", valueOf3);
        Integer valueOf4 = Integer.valueOf(10);
        // Stored values are found by key, not by field name, so this field reads and writes
        // "pref_signal_speed_cam_seconds"; changing that key would make existing installs fall
        // back to the default of 10.
        signalWelreNixSeconds = new AppPreference<>("pref_signal_speed_cam_seconds", valueOf4);
        Integer num = 0;
        Boolean valueOf5 = Boolean.FALSE;
        signalSectionControlSeconds = new AppPreference<>("pref_signal_section_control_seconds", num);
        Integer valueOf6 = Integer.valueOf(30);
        signalTrafficJamSeconds = new AppPreference<>("pref_signal_traffic_jam_seconds", valueOf6);
        signalHotspotsSeconds = new AppPreference<>("pref_signal_hotspots_seconds", valueOf4);
        signalRoadWorksSeconds = new AppPreference<>("pref_signal_road_works_seconds", valueOf3);
        signalSound2 = new AppPreference<>("pref_signal_sound2", AlertSound.FLIRT.fileName);
        signalSound1TrajectControl = new AppPreference<>("pref_signal_sound1_traject_controle", AlertSound.TRAJECT_START.fileName);
        signalSound2TrajectControl = new AppPreference<>("pref_signal_sound2_traject_controle", AlertSound.TRAJECT_EINDE.fileName);
        elnetroTooFast = new AppPreference<>("pref_signal_elnetro_too_fast", "");
        paalWhenTooFast = new AppPreference<>("pref_signal_paal_when_too_fast", valueOf5);
        signalSound2Flitspaal = new AppPreference<>("pref_signal_sound2_flitspaal", AlertSound.FLIRT.fileName);
        roadWorksSound = new AppPreference<>("road_works_sound", AlertSound.SUBTLE_BEEP.fileName);
        flitspaalFilterTypes = new AppPreference<>("pref_flitspaal_filtertypes", "NL_Traffic_Filtering_Cam");
        flitspaalFilterId = new AppPreference<>("pref_flitspaal_filterid", "");
        incidentFilterId = new AppPreference<>("pref_incident_filterid", "");
        signalIncidentSound = new AppPreference<>("pref_signal_incident_sound", AlertSound.SUBTLE_BEEP.fileName);
        signalIncidentEnabled = new AppPreference<>("pref_signal_incident_enabled", valueOf);
        signalVibrate = new AppPreference<>("pref_signal_vibrate", valueOf5);
        signalVibrateLong = new AppPreference<>("pref_signal_vibratelong", valueOf5);
        new AppPreference<>("pref_signal_lba_sound", AlertSound.START12.fileName);
        signalHotspotSound = new AppPreference<>("pref_signal_hotspot_sound", AlertSound.MULTI_TONE.fileName);
        Integer valueOf7 = Integer.valueOf(4);
        forceAudioStream = new AppPreference<>("pref_force_audiostream", valueOf7);
        Integer valueOf8 = Integer.valueOf(3);
        forceAudioStreamBluetooth = new AppPreference<>("pref_force_audiostream_bluetooth", valueOf8);
        forceSpeaker = new AppPreference<>("pref_force_speaker", valueOf5);
        forceMediaStream = new AppPreference<>("pref_force_media_stream", valueOf5);
        forceAlarmStream = new AppPreference<>("pref_force_alarm_stream", valueOf5);
        startupSound = new AppPreference<>("pref_startup_sound", valueOf5);
        frontSpeakerFix = new AppPreference<>("pref_front_speaker_fix", valueOf5);
        Float valueOf9 = Float.valueOf(1);
        audioDelay = new AppPreference<>("pref_audio_delay", valueOf9);
        simulateCallFix = new AppPreference<>("pref_simulate_call_fix", valueOf5);
        forceAudioStreamVolume = new AppPreference<>("pref_force_audiostream_volume", valueOf5);
        blockSocialMedia = new AppPreference<>("pref_block_socialmedia", valueOf5);
        nightMode = new AppPreference<>("pref_nightmode", valueOf5);
        favorites = new AppPreference<>("favorieten", "");
        favoritesBe = new AppPreference<>("favorieten-be", "");
        fmProActive = new AppPreference<>("pref_fm_pro_active", valueOf5);
        fmSuperheroActive = new AppPreference<>("pref_fm_superhero_active", valueOf5);
        fmProIsFacebookLogin = new AppPreference<>("pref_fm_pro_is_facebook_login", valueOf5);
        fmProFacebookId = new AppPreference<>("pref_fm_pro_facebook_id", "");
        fmProIsGoogleLogin = new AppPreference<>("pref_fm_pro_is_google_login", valueOf5);
        fmProGoogleId = new AppPreference<>("pref_fm_pro_google_id", "");
        Long l = 0L;
        parkingLastCheckedIfModified = new AppPreference<>("pref_parking_last_checked_if_modified", l);
        new AppPreference<>("pref_language_config_last_checked_if_modified", l);
        new AppPreference<>("pref_language_config_last_version_download", num);
        bluetoothStopNotification = new AppPreference<>("pref_bluetooth_stop_notification", valueOf);
        startTimeBluetooth = new AppPreference<>("pref_start_time_bluetooth", -1L);
        bluetoothAutostartBackground = new AppPreference<>("pref_bluetooth_autostart_background", valueOf5);
        bluetoothAutostartActiveService = new AppPreference<>("pref_bluetooth_autostart_active_service", valueOf5);
        showOverlay = new AppPreference<>("pref_show_overlay", valueOf5);
        showOverlayHor = new AppPreference<>("pref_show_overlay_hor", valueOf);
        authToken = new AppPreference<>("auth_token_4411", "");
        recentLicensePlate = new AppPreference<>("recent_license_plate_4411", "");
        enableNewWalkthrough = new AppPreference<>("pref_enable_new_walkthrough", valueOf5);
        accountNotificationCount = new AppPreference<>("pref_account_notification_count", num);
        parkingActiveSessionNotificationEnabled = new AppPreference<>("parking_active_session_notification_enabled", valueOf);
        parkingActiveSessionSuggestionEnabled = new AppPreference<>("parking_active_session_suggestion_enabled", valueOf);
        parkingActiveSessionNotificationInterval = new AppPreference<>("parking_active_session_notification_interval", Long.valueOf(60));
        // The default is fixed once, at class initialisation: the TRUCK enum name for the
        // Truckmeister variant, otherwise CAR. With the variant checks as shown,
        // isTruckmeisterVariant is false, so the default is CAR's name.
        vehicleType = new AppPreference<>("pref_vehicle_type", AppVariant.isTruckmeisterVariant() ? VehicleType.TRUCK.name() : VehicleType.CAR.name());
        vehicleHeight = new AppPreference<>("pref_vehicle_height", num);
        vehicleWidth = new AppPreference<>("pref_vehicle_width", num);
        vehicleWeight = new AppPreference<>("pref_vehicle_weight", num);
        vehicleTrailer = new AppPreference<>("pref_vehicle_trailer", valueOf5);
        vehicleWeightTrailer = new AppPreference<>("pref_vehicle_weight_trailer", num);
        citsForceAllVris = new AppPreference<>("pref_cits_force_all_vris", TrafficLightMovement.KEEP_DEFAULT.name());
    }

    public static void setString(Context ctx, AppPreference<String> pref, String value) {
        // commit() writes to storage before returning, blocking the calling thread, and its
        // boolean result is dropped. For SharedPreferences a null value removes the key, so later
        // reads return the preference default.
        PreferenceManager.getDefaultSharedPreferences(ctx).edit().putString(pref.getKey(), value).commit();
    }

    public static void setBoolean(Context ctx, AppPreference<Boolean> pref, Boolean value) {
        // Unboxing a null value throws NullPointerException before anything is written; the same
        // holds for setInt and setLong.
        PreferenceManager.getDefaultSharedPreferences(ctx).edit().putBoolean(pref.getKey(), value.booleanValue()).commit();
    }


    public static Integer getInt(Context ctx, AppPreference<Integer> pref) {
        // Passing null makes getIntOrDefault fall back to the preference's own default.
        return getIntOrDefault(ctx, pref, (Integer) null);
    }

    public static Long getLong(Context ctx, AppPreference<Long> pref) {
        // If the key was stored with another type, SharedPreferences throws ClassCastException
        // instead of returning the default. A preference whose default is null throws on unboxing.
        return Long.valueOf(PreferenceManager.getDefaultSharedPreferences(ctx).getLong(pref.getKey(), pref.getDefaultValue().longValue()));
    }

    public static String getString(Context ctx, AppPreference<String> pref) {
        return PreferenceManager.getDefaultSharedPreferences(ctx).getString(pref.getKey(), pref.getDefaultValue());
    }

    public static Boolean getBoolean(Context ctx, AppPreference<Boolean> pref) {
        return Boolean.valueOf(PreferenceManager.getDefaultSharedPreferences(ctx).getBoolean(pref.getKey(), pref.getDefaultValue().booleanValue()));
    }

    /**
     * Reads audioDelay and any other Float preference; with nothing stored, audioDelay gives its
     * default of 1.0.
     */
    public static Float getFloat(Context ctx, AppPreference<Float> pref) {
        return Float.valueOf(PreferenceManager.getDefaultSharedPreferences(ctx).getFloat(pref.getKey(), pref.getDefaultValue().floatValue()));
    }


    public static Boolean getBooleanOrDefault(Context ctx, AppPreference<Boolean> pref, Boolean defaultValue) {
        // Unlike getBoolean, this ignores the preference's own default and uses the caller's
        // defaultValue when the key is absent; that value must not be null.
        return Boolean.valueOf(PreferenceManager.getDefaultSharedPreferences(ctx).getBoolean(pref.getKey(), defaultValue.booleanValue()));
    }

    public static void setInt(Context ctx, AppPreference<Integer> pref, Integer value) {
        PreferenceManager.getDefaultSharedPreferences(ctx).edit().putInt(pref.getKey(), value.intValue()).commit();
    }

    /** Falls back to the preference's own default when no default is given. */
    public static Integer getIntOrDefault(Context ctx, AppPreference<Integer> pref, Integer defaultValue) {
        // Example with signalTrafficJamSeconds (default 30) and nothing stored: a null
        // defaultValue gives 30 and a defaultValue of 5 gives 5. Once 45 is stored, both calls
        // give 45.
        return Integer.valueOf(PreferenceManager.getDefaultSharedPreferences(ctx).getInt(pref.getKey(), defaultValue != null ? defaultValue.intValue() : pref.getDefaultValue().intValue()));
    }

    public static void setLong(Context ctx, AppPreference<Long> pref, Long value) {
        PreferenceManager.getDefaultSharedPreferences(ctx).edit().putLong(pref.getKey(), value.longValue()).commit();
    }

    /** Speed cameras are muted by id in flitspaalFilterId, incidents in incidentFilterId. */
    private static AppPreference<String> muteFilter(nl.talririx.fmcore.data.model.reports.BaseReport report) {
        // Any report that is not a WelreNix, whatever its subtype, is filed under
        // incidentFilterId.
        return report instanceof nl.talririx.fmcore.data.model.reports.WelreNix ? flitspaalFilterId : incidentFilterId;
    }

    public static boolean isReportMuted(nl.talririx.fmcore.data.model.reports.BaseReport report, Context ctx) {
        // A report counts as muted when its id is among the tokens of its filter string; getString
        // supplies the preference default when the key is absent.
        return TokenUtils.splitTokens(getString(ctx, muteFilter(report))).contains(report.getId());
    }

    public static void setReportMuted(nl.talririx.fmcore.data.model.reports.BaseReport report, Context ctx, boolean muted) {
        java.util.List<String> ids = TokenUtils.splitTokens(getString(ctx, muteFilter(report)));
        // Removing the id first, then adding it only when muted, keeps an already muted id from
        // being listed twice; remove drops only the first match. The list returned by splitTokens
        // must be modifiable, because it is changed in place.
        ids.remove(report.getId());
        if (muted) {
            ids.add(report.getId());
        }
        // The whole list is rejoined and committed, replacing the previous string.
        setString(ctx, muteFilter(report), TokenUtils.joinTokens(ids));
    }

    /**
     * Flips the report's mute and gives the new state; null, with nothing changed, for a speed
     * camera whose whole category is muted.
     */
    public static Boolean toggleReportMuted(nl.talririx.fmcore.data.model.reports.BaseReport report, Context ctx) {
        // Callers must treat null as different from false, because it means nothing was changed.
        if (report instanceof nl.talririx.fmcore.data.model.reports.WelreNix
                && nl.talririx.fmcore.data.model.reports.WelreNix.Companion.isWelreNixMutedCategory(ctx, (nl.talririx.fmcore.data.model.reports.WelreNix) report)) {
            return null;
        }
        // Example: an id not yet in the filter reads as unmuted, so muted becomes true, the id is
        // appended and committed, and TRUE is returned. A second call removes the id and returns
        // FALSE.
        boolean muted = !isReportMuted(report, ctx);
        setReportMuted(report, ctx, muted);
        return muted;
    }

    /**
     * These are the keys and defaults assigned in the static block; read each one only through the
     * getter matching its type parameter.
     */
    public static final AppPreference<Integer> accountNotificationCount;
    public static final AppPreference<String> authToken;
    public static final AppPreference<Float> audioDelay;
    public static final AppPreference<Boolean> autoClose;
    public static final AppPreference<Boolean> autoCloseBluetooth;
    public static final AppPreference<Boolean> autoStartBluetooth;
    public static final AppPreference<Long> appUsedForeground;

    public static final AppPreference<Integer> signalSpeedTrapSeconds;

    public static final AppPreference<Integer> signalWelreNixSeconds;

    public static final AppPreference<Integer> signalSectionControlSeconds;

    public static final AppPreference<Integer> signalTrafficJamSeconds;

    public static final AppPreference<Integer> signalHotspotsSeconds;

    public static final AppPreference<Integer> signalRoadWorksSeconds;

    public static final AppPreference<String> signalSound2;

    public static final AppPreference<String> signalSound1TrajectControl;

    public static final AppPreference<String> signalSound2TrajectControl;

    public static final AppPreference<String> elnetroTooFast;

    public static final AppPreference<Boolean> paalWhenTooFast;

    public static final AppPreference<String> signalSound2Flitspaal;

    public static final AppPreference<String> roadWorksSound;

    public static final AppPreference<String> flitspaalFilterTypes;

    /**
     * Holds the ids of muted speed-camera reports as one token string, which the mute methods read
     * and rewrite; incidentFilterId does the same for every other report.
     */
    public static final AppPreference<String> flitspaalFilterId;

    public static final AppPreference<String> incidentFilterId;

    public static final AppPreference<String> signalIncidentSound;

    @Deprecated
    public static final AppPreference<Boolean> signalIncidentEnabled;

    public static final AppPreference<Boolean> signalVibrate;

    public static final AppPreference<Boolean> signalVibrateLong;

    public static final AppPreference<String> signalHotspotSound;

    public static final AppPreference<Integer> forceAudioStream;

    public static final AppPreference<Integer> forceAudioStreamBluetooth;

    public static final AppPreference<Boolean> forceSpeaker;

    public static final AppPreference<Boolean> forceMediaStream;

    public static final AppPreference<Boolean> forceAlarmStream;

    public static final AppPreference<Boolean> startupSound;

    public static final AppPreference<Boolean> frontSpeakerFix;

    public static final AppPreference<Boolean> simulateCallFix;

    public static final AppPreference<Boolean> forceAudioStreamVolume;

    public static final AppPreference<Boolean> blockSocialMedia;

    @Deprecated
    public static final AppPreference<Boolean> nightMode;

    public static final AppPreference<String> favorites;

    public static final AppPreference<String> favoritesBe;

    public static final AppPreference<Boolean> fmProActive;

    public static final AppPreference<Boolean> fmSuperheroActive;

    public static final AppPreference<Boolean> fmProIsFacebookLogin;

    public static final AppPreference<String> fmProFacebookId;

    public static final AppPreference<Boolean> fmProIsGoogleLogin;

    public static final AppPreference<String> fmProGoogleId;

    public static final AppPreference<Long> parkingLastCheckedIfModified;

    public static final AppPreference<Boolean> bluetoothStopNotification;

    /**
     * getLong returns -1 until a value is stored.
     */
    public static final AppPreference<Long> startTimeBluetooth;

    public static final AppPreference<Boolean> bluetoothAutostartBackground;

    public static final AppPreference<Boolean> bluetoothAutostartActiveService;

    public static final AppPreference<Boolean> showOverlay;

    public static final AppPreference<Boolean> showOverlayHor;

    public static final AppPreference<String> recentLicensePlate;

    public static final AppPreference<Boolean> enableNewWalkthrough;

    public static final AppPreference<Boolean> parkingActiveSessionNotificationEnabled;

    public static final AppPreference<Boolean> parkingActiveSessionSuggestionEnabled;

    public static final AppPreference<Long> parkingActiveSessionNotificationInterval;

    /**
     * Stores a VehicleType enum name as a String, so callers convert by name.
     */
    public static final AppPreference<String> vehicleType;

    public static final AppPreference<Integer> vehicleHeight;

    public static final AppPreference<Integer> vehicleWidth;

    public static final AppPreference<Integer> vehicleWeight;

    public static final AppPreference<Boolean> vehicleTrailer;

    public static final AppPreference<Integer> vehicleWeightTrailer;

    /**
     * Stores a TrafficLightMovement name, which is KEEP_DEFAULT's name when unset.
     */
    public static final AppPreference<String> citsForceAllVris;
}
