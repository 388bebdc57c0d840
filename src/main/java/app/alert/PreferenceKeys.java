/*
 * Declares the app's settings as shared static constants, each a PrefValue built from a key string
 * and a typed default, with no methods, so callers use the constants directly. Boolean keys mostly
 * cover on/off switches, String keys hold sound file names, an enum name, locale and country codes
 * and serialized text, and numeric keys hold intervals, map camera values and usage counters. One
 * constant is an alias of another rather than a separate setting. Defaults are fixed when the
 * class loads and are shared by every caller.
 */
package app.alert;

import java.util.LinkedHashSet;
import java.util.Set;

import app.phoneid.prefs.PrefValue;
import app.model.enums.AlertSound;
import nl.talririx.fmcore.models.data.tripdata.TripData;
import nl.talririx.fmcore.views.map.MapFollowNorthButton;

public final class PreferenceKeys {

    /**
     * A single shared instance; every member is static, so the instance carries no settings of its
     * own.
     */
    public static final PreferenceKeys instance = new PreferenceKeys();

    /**
     * Most boolean switches here default to true; the exceptions in this group are
     * fmProHotspotsEnabled and signalIncidentsEnvironmentZone, which default to false.
     */
    public static final PrefValue<Boolean> signalFlitser = new PrefValue<>("pref_signal_flitser", true);
    public static final PrefValue<Boolean> signalPaal = new PrefValue<>("pref_signal_paal", true);
    public static final PrefValue<Boolean> filemeldingenEnabled = new PrefValue<>("pref_filemeldingen_enabled", true);
    public static final PrefValue<Boolean> signalTraject = new PrefValue<>("pref_signal_traject", true);
    /**
     * Alias, not a new key: this is the very same object as signalTraject, so both names use
     * pref_signal_traject and can never hold different values.
     */
    public static final PrefValue<Boolean> showAvgSpeedChecks = signalTraject;
    public static final PrefValue<Boolean> citsLaneClosedEnabled = new PrefValue<>("pref_cits_lane_closed_enabled", true);
    public static final PrefValue<Boolean> signalIncidentTypeBumpyRoad = new PrefValue<>("pref_signal_incident_type_bumpy_road", true);
    public static final PrefValue<Boolean> signalIncidentTypeStationaryVehicle = new PrefValue<>("pref_signal_incident_type_stationary_vehicle", true);
    public static final PrefValue<Boolean> signalIncidentTypeRoadWorks = new PrefValue<>("pref_signal_incident_type_road_works", true);
    public static final PrefValue<Boolean> signalIncidentTypeRoadClosures = new PrefValue<>("pref_signal_incident_type_road_closures", true);
    public static final PrefValue<Boolean> signalIncidentsWeatherAlerts = new PrefValue<>("pref_signal_incidents_weather_alerts", true);
    /**
     * Sound settings store the fileName string of AlertSound.SUBTLE_BEEP rather than the enum
     * itself, so code reading them gets a file name and must match on that text.
     */
    public static final PrefValue<String> signalIncidentsWeatherAlertsSound = new PrefValue<>("pref_signal_incidents_weather_alerts_sound", AlertSound.SUBTLE_BEEP.fileName);
    public static final PrefValue<Boolean> signalIncidentsAnimalAlerts = new PrefValue<>("pref_signal_incidents_animal_alerts", true);
    public static final PrefValue<String> signalIncidentsAnimalAlertsSound = new PrefValue<>("pref_signal_incidents_animal_alerts_sound", AlertSound.SUBTLE_BEEP.fileName);
    public static final PrefValue<Boolean> signalIncidentTypeOther = new PrefValue<>("pref_signal_incident_type_other", true);
    public static final PrefValue<Boolean> fmProHotspotsEnabled = new PrefValue<>("pref_fm_pro_hotspots_enabled", false);
    public static final PrefValue<Boolean> signalIncidentsEnvironmentZone = new PrefValue<>("pref_signal_incidents_environment_zone", false);
    public static final PrefValue<Boolean> earlyWarningAmbulanceEnabled = new PrefValue<>("pref_early_warning_ambulance_enabled", true);
    public static final PrefValue<Boolean> earlyWarningFireTruckEnabled = new PrefValue<>("pref_early_warning_fire_truck_enabled", true);
    public static final PrefValue<Boolean> earlyWarningActionCarEnabled = new PrefValue<>("pref_early_warning_action_car_enabled", true);
    public static final PrefValue<Boolean> earlyWarningPoliceEnabled = new PrefValue<>("pref_early_warning_police_enabled", true);
    public static final PrefValue<Boolean> bridgeOpeningsEnabled = new PrefValue<>("pref_bridge_openings_enabled", true);
    public static final PrefValue<Boolean> railwayCrossingsEnabled = new PrefValue<>("pref_railway_crossings_enabled", true);
    public static final PrefValue<Boolean> slowingDownTrafficEnabled = new PrefValue<>("pref_slowing_down_traffic_enabled", true);
    public static final PrefValue<Boolean> weefvakRotterdamEnabled = new PrefValue<>("pref_weefvak_rotterdam_enabled", true);
    /**
     * These four sound keys share the same SUBTLE_BEEP file name default as the weather and animal
     * sound keys above.
     */
    public static final PrefValue<String> signalRailwayCrossingSound = new PrefValue<>("pref_signal_railway_crossing_sound", AlertSound.SUBTLE_BEEP.fileName);
    public static final PrefValue<String> signalBridgeOpeningSound = new PrefValue<>("pref_signal_bridge_opening_sound", AlertSound.SUBTLE_BEEP.fileName);
    public static final PrefValue<String> signalSlowingDownTrafficSound = new PrefValue<>("pref_signal_slowing_down_traffic_sound", AlertSound.SUBTLE_BEEP.fileName);
    public static final PrefValue<String> signalWeefvakRotterdamSound = new PrefValue<>("pref_signal_weefvak_rotterdam_sound", AlertSound.SUBTLE_BEEP.fileName);
    /**
     * Defaults to an empty string, whereas fcdId and citsBaseUrl below are declared with null
     * defaults.
     */
    public static final PrefValue<String> userCountryCode = new PrefValue<>("pref_user_country_code", "");
    /**
     * Holds the follow mode as the enum constant's name() text, FOLLOW_BEARING by default; turning
     * it back into a mode needs FollowMode.valueOf, which throws IllegalArgumentException for text
     * that no longer names a constant.
     */
    public static final PrefValue<String> coreMapFollowState = new PrefValue<>("pref_core_map_follow_state", MapFollowNorthButton.FollowMode.FOLLOW_BEARING.name());
    /**
     * Declared with a null default, unlike the empty-string defaults around it, so any code using
     * the default must handle null.
     */
    public static final PrefValue<String> fcdId = new PrefValue<>("pref_fcd_id", null);
    public static final PrefValue<String> lastRouteInfo = new PrefValue<>("pref_last_route_info", "");
    /**
     * Float.valueOf(1) gives a default of 1.0f, boxed to match the Float type parameter.
     */
    public static final PrefValue<Float> volume = new PrefValue<>("pref_volume", Float.valueOf(1));
    public static final PrefValue<String> forceLocale = new PrefValue<>("pref_force_locale", "");
    public static final PrefValue<String> forceLocaleCountry = new PrefValue<>("pref_force_locale_country", "");
    public static final PrefValue<String> citsBaseUrl = new PrefValue<>("pref_cits_base_url", null);
    public static final PrefValue<String> welrenixCorrectionMap = new PrefValue<>("pref_welrenix_correction_map", "");
    public static final PrefValue<Boolean> fcdEnabled = new PrefValue<>("pref_fcd_enabled", true);
    /**
     * Defaults are 10 for the collect interval and 49 for the send interval; units are not fixed
     * by this declaration.
     */
    public static final PrefValue<Integer> gpsCollectInterval = new PrefValue<>("pref_gps_collect_interval", 10);
    public static final PrefValue<Integer> gpsSendInterval = new PrefValue<>("pref_gps_send_interval", 49);
    public static final PrefValue<Boolean> finishedTutorial1 = new PrefValue<>("pref_finished_tutorial1", false);
    public static final PrefValue<Boolean> enableCitsAbroad = new PrefValue<>("pref_enable_cits_abroad", false);
    public static final PrefValue<Boolean> extraLfkVouchers = new PrefValue<>("pref_extra_lfk_vouchers", false);
    public static final PrefValue<Boolean> automaticZoomMap = new PrefValue<>("pref_automatic_zoom_map", true);
    /**
     * Map camera defaults are zoom 15.5 and tilt 45, written as float literals so they box to
     * Float.
     */
    public static final PrefValue<Float> zoomLevel = new PrefValue<>("pref_zoom_level", 15.5f);
    public static final PrefValue<Float> mapTilt = new PrefValue<>("pref_map_tilt", 45f);
    public static final PrefValue<Boolean> useNavigationCamera = new PrefValue<>("pref_use_navigation_camera", false);
    public static final PrefValue<Boolean> automaticNorthAlwaysUpMap = new PrefValue<>("pref_automatic_north_always_up_map", false);
    public static final PrefValue<Boolean> automaticNightmode = new PrefValue<>("pref_automatic_nightmode", true);
    public static final PrefValue<Boolean> nightmodeForceActive = new PrefValue<>("pref_nightmode_force_active", false);
    /**
     * The default TripData passes 24 constructor arguments: nulls for references, zeros for
     * numbers and one nonzero hex literal; since many neighbouring arguments share a type, a swap
     * would still compile, so the order must follow the TripData constructor exactly.
     */
    public static final PrefValue<TripData> sessionTripData = new PrefValue<>("pref_session_trip_data", new TripData(null, null, null, null, null, null, 0, 0, 0, 0, 0L, 0, 0, 0L, 0L, 0, 0, 0L, null, null, 0, 0, 0x3fffff, null));
    public static final PrefValue<Boolean> priorityRequest = new PrefValue<>("pref_priority_request", false);
    /**
     * Coordinates are kept as strings with empty defaults, so readers must parse them and cope
     * with the empty case before using them as numbers.
     */
    public static final PrefValue<String> lastKnownLatS = new PrefValue<>("pref_last_known_lat_s", "");
    public static final PrefValue<String> lastKnownLngS = new PrefValue<>("pref_last_known_lng_s", "");
    public static final PrefValue<String> vehicleProfiles = new PrefValue<>("pref_vehicle_profiles", "");
    /**
     * Starts at 0L, below any positive last-modified value.
     */
    public static final PrefValue<Long> environmentalZonesLastModified = new PrefValue<>("pref_environmental_zones_last_modified", 0L);
    /**
     * Unlike most keys here, this key string starts with key_ rather than pref_.
     */
    public static final PrefValue<String> environmentalZonesKey = new PrefValue<>("key_environmental_zones", "");
    /** Report id to the time (epoch ms, as a string) it was verified: a JSON map. */
    public static final PrefValue<String> VERIFIED_REPORTS = new PrefValue<>("pref_verified_reports", "");
    /**
     * Set-valued defaults are empty LinkedHashSets, which iterate in insertion order.
     */
    public static final PrefValue<Set<String>> userVisitedCountries = new PrefValue<>("user_visited_countries", new LinkedHashSet<String>());
    public static final PrefValue<Integer> userFinishedNavigation = new PrefValue<>("user_finished_navigation", 0);
    /**
     * Both consecutive-use counters start at 1, not 0.
     */
    public static final PrefValue<Integer> userUsedAppConsecutivelyCurrent = new PrefValue<>("user_used_app_consecutively_current", 1);
    public static final PrefValue<Integer> userUsedAppConsecutivelyTop = new PrefValue<>("user_used_app_consecutively_top", 1);
    public static final PrefValue<Boolean> userWasPro = new PrefValue<>("user_was_pro", false);
    /**
     * Default -1 lies below any non-negative value, so a never-set value can be told apart from a
     * stored one.
     */
    public static final PrefValue<Long> userLastUsedApp = new PrefValue<>("user_last_used_app", -1L);
    public static final PrefValue<Integer> userTimesInTraffic = new PrefValue<>("user_times_in_traffic", 0);
    public static final PrefValue<Integer> userTimesSpotted = new PrefValue<>("user_times_spotted", 0);
    /**
     * Distance accumulates as a float and starts at 0f.
     */
    public static final PrefValue<Float> userKilometersDriven = new PrefValue<>("user_kilometers_driven", 0f);
    public static final PrefValue<Set<String>> userVisitedProvinces = new PrefValue<>("user_visited_provinces", new LinkedHashSet<String>());
    public static final PrefValue<Integer> userAvoidedSpeeding = new PrefValue<>("user_avoided_speeding", 0);
    public static final PrefValue<Integer> fmProHighestSpeed = new PrefValue<>("pref_fm_pro_highest_speed", 0);
    public static final PrefValue<Float> fmProZeroToHundred = new PrefValue<>("pref_fm_pro_zerotohundred", 0.0f);
    public static final PrefValue<Long> journeyMillisecondsTraveled = new PrefValue<>("pref_journey_milliseconds_traveled_2", 0L);
    /**
     * Two separate sets of achievement ids live under different keys; nothing here keeps them in
     * step.
     */
    public static final PrefValue<Set<String>> achievementIdsShown = new PrefValue<>("achievement_ids_shown", new LinkedHashSet<String>());
    public static final PrefValue<Set<String>> achievementIdsShownToUser = new PrefValue<>("achievement_ids_shown_to_user", new LinkedHashSet<String>());
    public static final PrefValue<Boolean> achievementNotificationsEnabled = new PrefValue<>("achievement_notifications_enabled", true);

}
