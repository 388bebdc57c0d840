/*
 * Declares the app's persisted settings as static PrefValue constants, each built from a string
 * key and a default value, and has no methods. All fields and the static block run once, in
 * textual order, when the class is initialized. Some defaults are computed at that moment rather
 * than on each read. Settings tied to enums come in two forms: some hold the enum value itself and
 * others hold its name string, and code reading a field must use the form its declared type gives.
 */
package app.alerts;

import app.model.enums.AlertSound;
import app.phoneid.prefs.PrefValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import nl.talririx.fmcore.models.enums.Emoji;
import nl.talririx.fmcore.views.map.MapFollowNorthButton;
import nl.talririx.models.data.config.Ext;
import nl.talririx.models.enums.TalririxDeviceVolume;
import nl.talririx.models.enums.EvnoTroState;
import nl.talririx.models.enums.NullMeasurementInitState;
import nl.talririx.models.enums.ParkingScreenType;
import nl.talririx.models.enums.SmileySpeedEnum;
import nl.talririx.models.enums.SmileyWidgetEnum;
import nl.talririx.models.enums.SoundPacks;
import nl.talririx.models.enums.VTrafficState;


public final class PreferenceKeys {

    /**
     * Every member is static, so the fields can be reached without this shared instance.
     */
    public static final PreferenceKeys instance = new PreferenceKeys();

    /**
     * This is built as a raw PrefValue, so the compiler does not check the default against the
     * declared type argument. Fields created with the diamond form further down do get that check.
     */
    public static final PrefValue<Boolean> touringGdprOptionsTerm1 = new PrefValue("pref_touring_gdpr_options_term1", false);
    public static final PrefValue<Boolean> touringGdprOptionsTerm2 = new PrefValue("pref_touring_gdpr_options_term2", false);
    public static final PrefValue<Boolean> touringGdprOptionsNewsletter = new PrefValue("pref_touring_gdpr_options_newsletter", false);
    public static final PrefValue<Boolean> touringGdprOptionsPromo = new PrefValue("pref_touring_gdpr_options_promo", false);
    public static final PrefValue<Boolean> newPolicyAccepted = new PrefValue("pref_new_policy_accepted_16_10_2019", false);

    /**
     * The default comes from a build-variant check that runs once during class initialization.
     */
    public static final PrefValue<Boolean> logPrivacyData = new PrefValue("pref_log_privacy_data", AppVariant.isTruckmeisterVariant());

    public static final PrefValue<Boolean> enableNavigationGuidance = new PrefValue("pref_enable_navigation_guidance", true);
    public static final PrefValue<Boolean> enableCustomSpokenNavigationInstructions = new PrefValue("pref_enable_custom_spoken_navigation_instructions", true);
    /**
     * This holds the enum value directly, unlike the smiley settings below.
     */
    public static final PrefValue<SoundPacks> navigationInstructionElbeNia = new PrefValue("pref_navigation_instruction_sound_pack", SoundPacks.DEFAULT);

    public static final PrefValue<SoundPacks> spokenWarningsElbeNia = new PrefValue("pref_spoken_warnings_sound_pack", SoundPacks.DEFAULT);
    /**
     * Each of the two sound pack lists defaults to its own one-element list containing
     * SoundPacks.DEFAULT.
     */
    public static final PrefValue<List<SoundPacks>> soundPacksAvailable = new PrefValue("pref_sound_packs_available", kotlin.collections.CollectionsKt.listOf(new SoundPacks[]{SoundPacks.DEFAULT}));
    public static final PrefValue<List<SoundPacks>> soundPacksPurchased = new PrefValue("pref_sound_packs_purchased", kotlin.collections.CollectionsKt.listOf(new SoundPacks[]{SoundPacks.DEFAULT}));
    public static final PrefValue<Boolean> enableCustomSpokenWarnings = new PrefValue("pref_enable_custom_spoken_warnings", true);

    /**
     * These store the constant's name() text, so the smiley modifier default is "CLASSIC". A
     * reader must map the string back to the enum, and renaming a constant changes the text
     * written as the default.
     */
    public static final PrefValue<String> smileyModifier = new PrefValue("pref_smiley_modifier", SmileyWidgetEnum.CLASSIC.name());
    public static final PrefValue<String> smileyEmoji = new PrefValue("pref_smiley_emoji", Emoji.SMILING.name());
    public static final PrefValue<String> smileySpeed = new PrefValue("pref_smiley_speed", SmileySpeedEnum.STATIC.name());

    public static final PrefValue<String> uniqueUserIdentifier = new PrefValue("pref_unique_user_identifier", "");

    public static final PrefValue<Boolean> signalSpeechAll = new PrefValue("pref_signal_speech_all", true);
    public static final PrefValue<Boolean> muteSoundWhileCalling = new PrefValue("pref_mute_sound_while_calling", false);

    public static final PrefValue<String> forceLocale = new PrefValue("pref_force_locale", "");
    public static final PrefValue<String> forceLocaleCountry = new PrefValue("pref_force_locale_country", "");


    public static final PrefValue<Boolean> configAutomaticRatingsDisabled = new PrefValue("pref_config_automatic_ratings_disabled", false);
    /**
     * The default is a zero-length Ext array, not null.
     */
    public static final PrefValue<Ext[]> configExt = new PrefValue("pref_config_ext", new Ext[0]);

    public static final PrefValue<Integer> parkingSessionsCount = new PrefValue("pref_parking_sessions_count", 0);

    /**
     * confirmExit and popupNoGps both default to true.
     */
    public static final PrefValue<Boolean> confirmExit = new PrefValue("pref_confirm_exit", true);
    public static final PrefValue<Boolean> popupNoGps = new PrefValue("pref_popup_no_gps", true);

    /**
     * The l suffix makes the boxed default a Long. With the raw constructor, a plain -1 would box
     * to Integer while the field declares Long.
     */
    public static final PrefValue<Long> lastLbaNotificationShown = new PrefValue("pref_last_lba_notification_shown", -1l);

    /** Whether location-based alerts show on the map; the LBA overlay redraws when it changes. */
    public static final PrefValue<Boolean> LBA_VISIBILITY = new PrefValue<>("pref_lba_visibility", true);

    /**
     * This defaults to 1, whereas parkingSessionsCount and openedAfterMau default to 0.
     */
    public static final PrefValue<Integer> startupCount = new PrefValue("pref_startup_count", 1);
    public static final PrefValue<Long> appUsedBackground = new PrefValue("pref_app_used_background", 0l);

    /**
     * This is one of eight String settings whose default is null rather than "". The others are
     * the two uitschakelen texts, filesFooterText, the two unused…Token keys and the two fmOne
     * Bluetooth address keys.
     */
    public static final PrefValue<String> advertisingId = new PrefValue("pref_advertising_id", null);


    public static final PrefValue<Boolean> validatedSignalSettingsForSeconds = new PrefValue("pref_validated_signal_settings_for_seconds", false);
    public static final PrefValue<Boolean> validatedAudiostreamSettingsNew = new PrefValue("pref_validated_audiostream_settings_new", false);

    public static final PrefValue<Integer> signalRoadWorksSeconds = new PrefValue("pref_signal_road_works_seconds", 10);

    /**
     * The default is the file name carried by the AlertSound constant, not the constant itself.
     */
    public static final PrefValue<String> signalSoundFile = new PrefValue("pref_signal_sound_file", AlertSound.TRAJECT_START.fileName);
    public static final PrefValue<String> signalSoundFileEnd = new PrefValue("pref_signal_sound_file_end", AlertSound.TRAJECT_EINDE.fileName);

    public static final PrefValue<Boolean> vriSpeedAdviceEnabled = new PrefValue("pref_vri_speed_advice_enabled", true);
    public static final PrefValue<Boolean> vriWaitingMotivationEnabled = new PrefValue("pref_vri_waiting_motivation_enabled", true);
    public static final PrefValue<Boolean> citsEnabled = new PrefValue("pref_cits_enabled", false);
    public static final PrefValue<Boolean> citsMatrixEnabled = new PrefValue("pref_cits_matrix_enabled", false);
    public static final PrefValue<Boolean> citsVriEnabled = new PrefValue("pref_cits_vri_enabled", false);

    public static final PrefValue<Boolean> socratesRerouteEnabled = new PrefValue("pref_socrates_reroute_enabled", false);
    public static final PrefValue<Boolean> socratesParkingGuidanceEnabled = new PrefValue("pref_socrates_parking_guidance_enabled", false);
    public static final PrefValue<String> socratesProRewards = new PrefValue("pref_socrates_pro_rewards", "");

    /**
     * This is a raw PrefValue with an empty ArrayList default, so the element type is not fixed.
     */
    public static final PrefValue<List<?>> translations = new PrefValue("pref_translations", new ArrayList<>());
    public static final PrefValue<String> lastVersion = new PrefValue("pref_last_version", "");

    public static final PrefValue<String> truckVehicleSubType = new PrefValue<>("pref_truck_vehicle_sub_type", "");
    /**
     * The default HashSet is one object created when the class initializes.
     */
    public static final PrefValue<Set<String>> linkedCalendars = new PrefValue<>("pref_linked_calendars", new HashSet<>());

    public static final PrefValue<Long> mauTimeScheduled = new PrefValue<>("pref_mau_time_scheduled", 0L);
    public static final PrefValue<Boolean> openedAppAfterMau = new PrefValue<>("pref_opened_app_after_mau", false);
    public static final PrefValue<Long> firstTimeOpenedAfterMau = new PrefValue<>("pref_first_time_opened_after_mau", 0L);
    public static final PrefValue<Integer> openedAfterMau = new PrefValue<>("pref_opened_after_mau", 0);

    /**
     * This is declared with the concrete HashSet type, while linkedCalendars and
     * ignoreCountriesPopup use Set.
     */
    public static final PrefValue<HashSet<String>> enablePopupNotSupportedCountry = new PrefValue<>("pref_enable_popup_not_supported_country", new HashSet<>());

    /**
     * motionAutoStartBg and motionAutoStart are separate keys, and both default to false.
     */
    public static final PrefValue<Boolean> motionAutoStartBg = new PrefValue<>("pref_motion_auto_start_bg", false);
    /** Whether this phone works with the paired device. */
    public static final PrefValue<Boolean> deviceSupported = new PrefValue<>("pref_device_supported", false);
    public static final PrefValue<Integer> sensitivityAutoStart = new PrefValue<>("pref_sensitivity_auto_start", 55);
    public static final PrefValue<Boolean> motionAutoStart = new PrefValue<>("pref_motion_auto_start", false);

    /**
     * This stores the follow mode's toString() rather than name(). The two match only when the
     * enum does not override toString, so converting the value back must expect whichever text is
     * written here.
     */
    public static final PrefValue<String> mapFollowStateNew = new PrefValue("pref_map_follow_state_new", MapFollowNorthButton.FollowMode.FOLLOW_BEARING.toString());
    public static final PrefValue<Integer> defaultMainTab = new PrefValue("pref_default_main_tab", -1);

    /**
     * The f suffix boxes the default as a Float, matching the declared type.
     */
    public static final PrefValue<Float> userBaseZoomLevel = new PrefValue("pref_user_base_zoom_level", 16.5f);
    public static final PrefValue<String> accountSavedLogin = new PrefValue("pref_account_saved_login", "");

    public static final PrefValue<Set<String>> ignoreCountriesPopup = new PrefValue("pref_ignore_countries_popup", new HashSet<>());

    public static final PrefValue<String> bluetoothPairs = new PrefValue("pref_bluetooth_pairs", "");
    public static final PrefValue<String> secondFcd = new PrefValue<>("pref_second_fcd", "");
    public static final PrefValue<String> dfptagsAndroidBe = new PrefValue<>("pref_dfptags_android_be", "");
    public static final PrefValue<String> dfptagsAndroidNl = new PrefValue<>("pref_dfptags_android_nl", "");

    /**
     * testManager and staticMode both default to false.
     */
    public static final PrefValue<Boolean> testManager = new PrefValue<>("pref_test_manager", false);
    public static final PrefValue<Boolean> staticMode = new PrefValue<>("pref_static_mode", false);

    public static final PrefValue<String> uitschakelenText = new PrefValue<>("pref_uitschakelen_text", null);
    public static final PrefValue<String> uitschakelenTextBe = new PrefValue<>("pref_uitschakelen_text_be", null);

    public static final PrefValue<String> filesFooterText = new PrefValue<>("pref_files_footer_text", null);
    /**
     * This key lacks the pref_ prefix, as do the parking_ and customer_ keys further down.
     */
    public static final PrefValue<String> parkingDisabledDescription = new PrefValue<>("parking_disabled_description", "");

    /**
     * These two hold enum name strings, whereas fmOneVolume below holds its enum value directly.
     */
    public static final PrefValue<String> fmOneState = new PrefValue<>("pref_fm_one_state", EvnoTroState.RELEASED.name());
    public static final PrefValue<String> vtrafficState = new PrefValue<>("pref_vtraffic_state", VTrafficState.NO_CHANGES.name());
    /**
     * All three traffic map defaults are Float values of 1f.
     */
    public static final PrefValue<Float> trafficMapZoom = new PrefValue<>("pref_traffic_map_zoom", 1f);
    public static final PrefValue<Float> trafficMapLatitude = new PrefValue<>("pref_traffic_map_latitude", 1f);
    public static final PrefValue<Float> trafficMapLongitude = new PrefValue<>("pref_traffic_map_longitude", 1f);

    public static final PrefValue<String> unusedProToken = new PrefValue<>("pref_unused_pro_token", null);
    public static final PrefValue<String> unusedJebroerToken = new PrefValue<>("pref_unused_jebroer_token", null);
    public static final PrefValue<Boolean> fmProUserShowAds = new PrefValue<>("pref_fm_pro_user_show_ads", false);
    /**
     * firstTimeOnDashboard defaults to true, unlike the other fmPro flags around it.
     */
    public static final PrefValue<Boolean> firstTimeOnDashboard = new PrefValue<>("pref_first_time_on_dashboard", true);
    /**
     * The L suffix keeps each of these literals a long, so the boxed default matches
     * PrefValue<Long>.
     */
    public static final PrefValue<Long> fmProLastValidate = new PrefValue<>("pref_fm_pro_last_validate", -1L);
    public static final PrefValue<Long> fmProExpireDate = new PrefValue<>("pref_fm_pro_expire_date", -1L);
    public static final PrefValue<Boolean> fmProAboutToExpireMessageShown = new PrefValue<>("pref_fm_pro_about_to_expire_message_shown", false);
    public static final PrefValue<Long> fmProAboutToExpireMessageLastShownDate = new PrefValue<>("pref_fm_pro_about_to_expire_message_last_shown_date", -1L);
    /**
     * The default is a fixed display string that includes the currency sign, not a numeric amount.
     */
    public static final PrefValue<String> fmProLastKnownPrice = new PrefValue<>("pref_fm_pro_last_known_price", "€8.99");
    /**
     * The default is read from a sound pack constant's own price default when the class
     * initializes.
     */
    public static final PrefValue<String> jebroerLastKnownPrice = new PrefValue<>("pref_jebroer_last_known_price", SoundPacks.JE_BROER.getPriceDefaultValue());

    static {
        // Static initializers run in textual order, so this call happens after
        // jebroerLastKnownPrice is built and before the fields below it.
        SoundPacks.JE_BROER.getVersionDefaultValue();
    }

    public static final PrefValue<Long> configLastCheckedIfModified = new PrefValue<>("pref_config_last_checked_if_modified", 0L);
    /**
     * The default is an empty HashMap from string to Long, created once when the class
     * initializes.
     */
    public static final PrefValue<HashMap<String, Long>> elbeNiaLastCheckedIfModified = new PrefValue<>("pref_sound_pack_last_checked_if_modified", new HashMap<>());

    public static final PrefValue<Integer> configLastVersionDownload = new PrefValue<>("pref_config_last_version_download_new", 0);
    public static final PrefValue<Boolean> forcePriority = new PrefValue<>("pref_force_priority", false);

    public static final PrefValue<Integer> parkingTransactionCost = new PrefValue<>("parking_transaction_cost", 25);
    /**
     * All the parking_ flags default to false.
     */
    public static final PrefValue<Boolean> parkingEnabled = new PrefValue<>("parking_enabled", false);
    public static final PrefValue<Boolean> parkingTooltipShown = new PrefValue<>("parking_tooltip_shown", false);
    public static final PrefValue<Boolean> parkingWhatsNewEntered = new PrefValue<>("parking_whats_new_entered", false);
    public static final PrefValue<Boolean> parkingPaymentMethodUpdateEntered = new PrefValue<>("parking_payment_method_update_entered", false);
    public static final PrefValue<Boolean> parkingTransactionCostChanged = new PrefValue<>("parking_transaction_cost_changed", false);
    public static final PrefValue<Boolean> parkingAlreadyLoggedInOnce = new PrefValue<>("parking_already_logged_in_once", false);

    public static final PrefValue<String> customerNumber = new PrefValue<>("customer_number_4411", "");
    public static final PrefValue<String> customerPaymentMethod = new PrefValue<>("customer_payment_method_4411", "");
    public static final PrefValue<String> customerSepaNumber = new PrefValue<>("customer_sepa_number_4411", "");
    public static final PrefValue<String> customerCreditcardNumber = new PrefValue<>("customer_creditcard_number_4411", "");
    /**
     * This is the only Boolean among the customer keys, and it defaults to true.
     */
    public static final PrefValue<Boolean> customerAllowedToStartSession = new PrefValue<>("customer_allowed_to_start_session_4411", true);

    public static final PrefValue<Boolean> bumpmeisterEnabled = new PrefValue<>("pref_bumpmeister_enabled", false);

    /**
     * From here to extraLockedCitsAbroad, each extraLocked flag defaults to true and each plain
     * extra flag defaults to false. Six features have both flags. Bumpyroad, LfkVouchers and
     * CitsAbroad have only the locked one.
     */
    public static final PrefValue<Boolean> extraLockedBumpyroad = new PrefValue("pref_extra_locked_bumpyroad", true);
    public static final PrefValue<Boolean> extraClosedLanesDynamicMaxSpeed = new PrefValue("pref_extra_closed_lanes_dynamic_max_speed", false);
    public static final PrefValue<Boolean> extraLockedClosedLanesDynamicMaxSpeed = new PrefValue("pref_extra_locked_closed_lanes_dynamic_max_speed", true);
    public static final PrefValue<Boolean> extraSmartTrafficLights = new PrefValue("pref_extra_smart_traffic_lights", false);
    public static final PrefValue<Boolean> extraLockedSmartTrafficLights = new PrefValue("pref_extra_locked_smart_traffic_lights", true);
    public static final PrefValue<Boolean> extraImpactAttenuators = new PrefValue("pref_extra_impact_attenuators", false);
    public static final PrefValue<Boolean> extraLockedImpactAttenuators = new PrefValue("pref_extra_locked_impact_attenuators", true);
    public static final PrefValue<Boolean> extraSpeedAdviceTrafficLights = new PrefValue("pref_extra_speed_advice_traffic_lights", false);
    public static final PrefValue<Boolean> extraLockedSpeedAdviceTrafficLights = new PrefValue("pref_extra_locked_speed_advice_traffic_lights", true);
    public static final PrefValue<Boolean> extraSocratesAmsterdam = new PrefValue("pref_extra_socrates_amsterdam", false);
    public static final PrefValue<Boolean> extraLockedSocratesAmsterdam = new PrefValue("pref_extra_locked_socrates_amsterdam", true);
    public static final PrefValue<Boolean> extraLockedLfkVouchers = new PrefValue("pref_extra_locked_lfk_vouchers", true);
    public static final PrefValue<Boolean> extraParkingGuidance = new PrefValue("pref_extra_parking_guidance", false);
    public static final PrefValue<Boolean> extraLockedParkingGuidance = new PrefValue("pref_extra_locked_parking_guidance", true);
    /**
     * This sits among the extra flags but holds a NullMeasurementInitState name string, with the
     * default "NOT_INITIALIZED".
     */
    public static final PrefValue<String> nullMeasurementInitialized = new PrefValue<>("pref_null_measurement_initialized", NullMeasurementInitState.NOT_INITIALIZED.name());
    public static final PrefValue<Boolean> extraLockedCitsAbroad = new PrefValue("pref_extra_locked_cits_abroad", true);

    /**
     * fmOneIsNew and fmFirstTimeClosedThroughRecents default to true.
     */
    public static final PrefValue<Boolean> fmOneIsNew = new PrefValue<>("pref_fm_one_is_new", true);
    public static final PrefValue<String> fmOneBluetoothAddress = new PrefValue<>("pref_fm_one_bluetooth_address", null);
    public static final PrefValue<String> fmOneBluetoothAddressTemp = new PrefValue<>("pref_fm_one_bluetooth_address_temp", null);
    public static final PrefValue<Boolean> fmOneAutoStart = new PrefValue<>("pref_fm_one_auto_start", false);
    /**
     * This holds the device volume enum value itself, with HARD as the default.
     */
    public static final PrefValue<TalririxDeviceVolume> fmOneVolume = new PrefValue<>("pref_fm_one_volume", TalririxDeviceVolume.HARD);
    public static final PrefValue<String> fmDiagnosisEmail = new PrefValue<>("pref_fm_diagnosis_email", "");
    public static final PrefValue<Boolean> fmFirstTimeClosedThroughRecents = new PrefValue<>("pref_fm_first_time_closed_through_recents", true);
    public static final PrefValue<String> fmPaymentVerificationId = new PrefValue<>("pref_fm_payment_verification_id", "");

    /**
     * This holds the enum value directly, with ParkingScreenType.NONE as the default.
     */
    public static final PrefValue<ParkingScreenType> fmPaymentType = new PrefValue<>("pref_fm_payment_type", ParkingScreenType.NONE);
    /**
     * Both Socrates counters start at 0, and sequenceSocrates starts as an empty string.
     */
    public static final PrefValue<Integer> countSocratesAccepted = new PrefValue<>("pref_count_socrates_accepted", 0);
    public static final PrefValue<Integer> countSocratesDenied = new PrefValue<>("pref_count_socrates_denied", 0);
    public static final PrefValue<String> sequenceSocrates = new PrefValue<>("pref_sequence_socrates", "");

    public static final PrefValue<Boolean> fmIbanVerified = new PrefValue<>("pref_fm_iban_verified", false);

    /**
     * lbaLastDownload uses the same -1L default as lastLbaNotificationShown and the fmPro time
     * fields.
     */
    public static final PrefValue<Long> lbaLastDownload = new PrefValue<>("pref_lba_last_download", -1L);

    public static final PrefValue<String> openRewards = new PrefValue<>("pref_open_rewards", "");

    public static final PrefValue<Boolean> parkingPersuadeUserNotificationShown = new PrefValue<>("pref_parking_persuade_user_notification_shown", false);

    // The two switches ToggleSwitchListener writes.
    public static final PrefValue<Boolean> firstSwitchEnabled = new PrefValue<>("pref_first_switch_enabled", false);
    /**
     * Both switch settings default to false.
     */
    public static final PrefValue<Boolean> secondSwitchEnabled = new PrefValue<>("pref_second_switch_enabled", false);
}
