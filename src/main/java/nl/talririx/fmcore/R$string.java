/*
 * Maps symbolic names to fixed int identifiers of string resources, which Android code passes to
 * the resource lookup APIs such as Context.getString(int) to get the text. The class holds only
 * public static final int fields with literal values, so it has no methods, no shared mutable
 * state and no required call order. Identifier values rise in the sorted order of the field names,
 * not in declaration order and not in the numeric order of any digits inside a name. An identifier
 * has meaning only to the resource table of the app build it was generated with.
 */
package nl.talririx.fmcore;

/**
 * Every member is a compile-time constant, a static final primitive with a literal initializer, so
 * javac copies the literal into each class that reads it rather than loading this class at run
 * time. A class compiled against an older value keeps that old number until it is recompiled,
 * which is why any change here must be rebuilt together with every user of these fields.
 */
public final class R$string {
    /**
     * Worked example of the Android resource ID layout: 2131951619 is 0x7F130003. The top byte
     * 0x7F marks the application package, the next byte 0x13 is the resource type, and the low 16
     * bits give entry index 3. All values in this class lie between 0x7F130003 and 0x7F130957, so
     * they share both high bytes. The abc_ run is dense: 27 fields with values 2131951619 through
     * 2131951645.
     */
    public static final int abc_action_bar_home_description = 2131951619;
    public static final int abc_action_bar_up_description = 2131951620;
    public static final int abc_action_menu_overflow_description = 2131951621;
    public static final int abc_action_mode_done = 2131951622;
    public static final int abc_activity_chooser_view_see_all = 2131951623;
    public static final int abc_activitychooserview_choose_application = 2131951624;
    public static final int abc_capital_off = 2131951625;
    public static final int abc_capital_on = 2131951626;
    public static final int abc_menu_alt_shortcut_label = 2131951627;
    public static final int abc_menu_ctrl_shortcut_label = 2131951628;
    public static final int abc_menu_delete_shortcut_label = 2131951629;
    public static final int abc_menu_enter_shortcut_label = 2131951630;
    public static final int abc_menu_function_shortcut_label = 2131951631;
    public static final int abc_menu_meta_shortcut_label = 2131951632;
    public static final int abc_menu_shift_shortcut_label = 2131951633;
    public static final int abc_menu_space_shortcut_label = 2131951634;
    public static final int abc_menu_sym_shortcut_label = 2131951635;
    public static final int abc_prepend_shortcut_label = 2131951636;
    public static final int abc_search_hint = 2131951637;
    public static final int abc_searchview_description_clear = 2131951638;
    public static final int abc_searchview_description_query = 2131951639;
    public static final int abc_searchview_description_search = 2131951640;
    public static final int abc_searchview_description_submit = 2131951641;
    public static final int abc_searchview_description_voice = 2131951642;
    public static final int abc_shareactionprovider_share_with = 2131951643;
    public static final int abc_shareactionprovider_share_with_application = 2131951644;
    public static final int abc_toolbar_collapse_description = 2131951645;
    /**
     * The jump from 2131951645 on the previous line to 2131951726 here shows that identifiers are
     * not dense across the class. Code must not compute one field's value by adding an offset to
     * another's.
     */
    public static final int alert1004 = 2131951726;
    public static final int alert1005 = 2131951727;
    public static final int alert1042 = 2131951728;
    public static final int alert1043 = 2131951729;
    public static final int alert1044 = 2131951730;
    public static final int alert1045 = 2131951731;
    /**
     * Sorting is by characters, not by number: alert1045 is 2131951731 and alert16 is 2131951732,
     * because the character 6 sorts after the 0 in 1045. For the same reason alert16 comes before
     * alert204.
     */
    public static final int alert16 = 2131951732;
    public static final int alert204 = 2131951733;
    public static final int alert213 = 2131951734;
    public static final int alert3011 = 2131951735;
    public static final int alert3092 = 2131951736;
    public static final int alert338 = 2131951737;
    public static final int alert406 = 2131951738;
    public static final int alert407 = 2131951739;
    public static final int alert478 = 2131951740;
    public static final int alert479 = 2131951741;
    public static final int alert483 = 2131951742;
    public static final int alert505 = 2131951743;
    public static final int alert506 = 2131951744;
    /**
     * alert52 (2131951745) directly follows alert506 (2131951744), since 505 and 506 sort before
     * 52 character by character. A mapping from a numeric alert code to one of these fields
     * therefore has to name each field explicitly; the suffix digits and the identifier do not
     * move together.
     */
    public static final int alert52 = 2131951745;
    public static final int alert641 = 2131951746;
    public static final int alert681 = 2131951747;
    public static final int alert703 = 2131951748;
    public static final int alert704 = 2131951749;
    public static final int alert706 = 2131951750;
    public static final int alert84 = 2131951751;
    public static final int alert924 = 2131951752;
    /**
     * In the an_ group the values skip: an_common_delay is 2131951774 and an_report_accident is
     * 2131951776. So even names that sort next to each other here are not always one apart.
     */
    public static final int an_cits_bridge_open = 2131951773;
    public static final int an_common_delay = 2131951774;
    public static final int an_report_accident = 2131951776;
    public static final int an_report_animal_on_road = 2131951777;
    public static final int an_report_bumpy_road = 2131951778;
    public static final int an_report_elks_on_road = 2131951779;
    public static final int an_report_obstacle = 2131951780;
    public static final int an_report_reindeer_near_road = 2131951781;
    public static final int an_report_reindeer_on_road = 2131951782;
    public static final int an_report_stationary = 2131951783;
    public static final int an_report_wild_animals_on_road = 2131951784;
    public static final int an_wegafsluiting = 2131951785;
    /**
     * animal (2131951790), another_x_minutes_delay (2131951797) and app_name (2131951810) share a
     * prefix but sit 7 and 13 entries apart. Sort position, not closeness of meaning, decides the
     * order, and the gaps vary.
     */
    public static final int animal = 2131951790;
    public static final int another_x_minutes_delay = 2131951797;
    public static final int app_name = 2131951810;
    public static final int appbar_scrolling_view_behavior = 2131951812;
    public static final int articulated_lorry = 2131951816;
    public static final int botsabsorbeerder = 2131951869;
    public static final int bottom_sheet_behavior = 2131951870;
    public static final int boxtruck = 2131951871;
    public static final int bridge_closed_description = 2131951872;
    public static final int caution = 2131951894;
    public static final int caution_approaching_other = 2131951895;
    public static final int caution_approaching_self = 2131951896;
    public static final int channel_name = 2131951900;
    public static final int character_counter_content_description = 2131951901;
    public static final int character_counter_overflowed_content_description = 2131951902;
    public static final int character_counter_pattern = 2131951903;
    public static final int chip_text = 2131951910;
    public static final int clear_text_end_icon_content_description = 2131951929;
    public static final int close = 2131951931;
    /**
     * The cits_ fields are declared after close, yet their values, 2131951920 to 2131951927, are
     * below close's 2131951931. In sorted order "cits" comes before "clear" and "close" because i
     * sorts before l. Declaration order in this class therefore carries no meaning, and code must
     * not treat neighbouring declarations as a numeric range. Within the group,
     * cits_ice_on_the_road (2131951924) and cits_watch_speed (2131951927) are also three apart.
     */
    public static final int cits_advice_speed = 2131951920;
    public static final int cits_be_careful = 2131951921;
    public static final int cits_bridge_open = 2131951922;
    public static final int cits_fog = 2131951923;
    public static final int cits_ice_on_the_road = 2131951924;
    public static final int cits_watch_speed = 2131951927;
    public static final int common_delay = 2131951980;
    public static final int common_distance_in_x_km = 2131951983;
    public static final int common_distance_in_x_m = 2131951984;
    public static final int common_drive_in_time = 2131951986;
    /**
     * The common_google_play_services_ run is dense: 15 fields with values 2131951997 through
     * 2131952011. Inside it, enable_button, enable_text and enable_title are consecutive because
     * button, text and title sort in that order.
     */
    public static final int common_google_play_services_enable_button = 2131951997;
    public static final int common_google_play_services_enable_text = 2131951998;
    public static final int common_google_play_services_enable_title = 2131951999;
    public static final int common_google_play_services_install_button = 2131952000;
    public static final int common_google_play_services_install_text = 2131952001;
    public static final int common_google_play_services_install_title = 2131952002;
    public static final int common_google_play_services_notification_channel_name = 2131952003;
    public static final int common_google_play_services_notification_ticker = 2131952004;
    public static final int common_google_play_services_unknown_issue = 2131952005;
    public static final int common_google_play_services_unsupported_text = 2131952006;
    public static final int common_google_play_services_update_button = 2131952007;
    public static final int common_google_play_services_update_text = 2131952008;
    public static final int common_google_play_services_update_title = 2131952009;
    public static final int common_google_play_services_updating_text = 2131952010;
    public static final int common_google_play_services_wear_update_text = 2131952011;
    /**
     * Values in this stretch step by two: common_hotspot 2131952013, common_hours 2131952015,
     * common_hours_short 2131952017. These gaps are normal and carry no meaning that code can use.
     */
    public static final int common_hotspot = 2131952013;
    public static final int common_hours = 2131952015;
    public static final int common_hours_short = 2131952017;
    public static final int common_incident = 2131952019;
    public static final int common_kmu = 2131952026;
    public static final int common_length_km = 2131952028;
    public static final int common_length_km_full = 2131952029;
    public static final int common_length_m = 2131952030;
    public static final int common_length_m_full = 2131952031;
    public static final int common_min = 2131952034;
    public static final int common_min_extra_short = 2131952035;
    public static final int common_min_short = 2131952036;
    /**
     * common_one_min (2131952051) comes 15 entries after common_min_short (2131952036). Closely
     * related names, such as the common_min family and common_one_min, can still be far apart
     * because min sorts before one.
     */
    public static final int common_one_min = 2131952051;
    public static final int common_open_on_phone = 2131952054;
    public static final int common_pay_attention = 2131952064;
    public static final int common_signin_button_text = 2131952073;
    public static final int common_signin_button_text_long = 2131952074;
    /**
     * Three consecutive values, 2131952077 to 2131952079, follow the alphabetical order of the
     * suffixes android, ios and windows_phone.
     */
    public static final int common_source_android = 2131952077;
    public static final int common_source_ios = 2131952078;
    public static final int common_source_windows_phone = 2131952079;
    public static final int common_speed_bunker = 2131952080;
    public static final int common_speed_cam = 2131952081;
    public static final int common_speed_trap = 2131952083;
    public static final int common_traffic_jam = 2131952094;
    public static final int common_trajectcontrole = 2131952099;
    public static final int common_updates = 2131952105;
    public static final int corner = 2131952125;
    /**
     * The country_ run is dense: 17 fields from 2131952126 to 2131952142, ordered by country name.
     * Within italy, the motorway1 and motorway2 fields (2131952134, 2131952135) come before
     * non_urban1 and non_urban2 (2131952136, 2131952137) because m sorts before n.
     */
    public static final int country_belgium_speed_limit_non_urban1 = 2131952126;
    public static final int country_belgium_speed_limit_non_urban2 = 2131952127;
    public static final int country_bulgaria_speed_limit_non_urban1 = 2131952128;
    public static final int country_france_speed_limit_non_urban1 = 2131952129;
    public static final int country_germany_speed_limit_non_urban1 = 2131952130;
    public static final int country_germany_speed_limit_non_urban2 = 2131952131;
    public static final int country_greece_speed_limit_motorway1 = 2131952132;
    public static final int country_greece_speed_limit_motorway2 = 2131952133;
    public static final int country_italy_speed_limit_motorway1 = 2131952134;
    public static final int country_italy_speed_limit_motorway2 = 2131952135;
    public static final int country_italy_speed_limit_non_urban1 = 2131952136;
    public static final int country_italy_speed_limit_non_urban2 = 2131952137;
    public static final int country_lithuania_speed_limit_non_urban1 = 2131952138;
    public static final int country_lithuania_speed_limit_non_urban2 = 2131952139;
    public static final int country_poland_speed_limit_urban1 = 2131952140;
    public static final int country_poland_speed_limit_urban2 = 2131952141;
    public static final int country_portugal_speed_limit_motorway1 = 2131952142;
    /**
     * Like every field here, this is the int identifier of a string resource, not a boolean flag.
     * Its text has to be fetched through the resource API, and any meaning beyond the string is up
     * to the code that reads it.
     */
    public static final int dark_theme_enabled = 2131952154;
    public static final int delay_of_x = 2131952167;
    public static final int description_incident = 2131952174;
    public static final int description_incident_with_cause = 2131952175;
    public static final int description_traffic_jam_variation_2 = 2131952176;
    public static final int destination_reached = 2131952177;
    public static final int dropoff_dialog_negative_text = 2131952229;
    public static final int dropoff_dialog_positive_text = 2131952230;
    public static final int dropoff_dialog_text = 2131952231;
    public static final int earlywarning_at_distance = 2131952232;
    public static final int emergency_help_come = 2131952250;
    public static final int end_navigation = 2131952258;
    public static final int environmental_zone = 2131952266;
    /**
     * The name is spelled environmetal here but environmental in url_environmental_zones_api
     * further down. Both spellings must be used exactly as declared, or the reference will not
     * compile.
     */
    public static final int environmetal_zones_api_key = 2131952267;
    public static final int error_icon_content_description = 2131952277;
    public static final int eta_format = 2131952305;
    public static final int europe_mode_title = 2131952311;
    public static final int exposed_dropdown_menu_content_description = 2131952321;
    public static final int express_lane_closed = 2131952322;
    public static final int fab_transformation_scrim_behavior = 2131952329;
    public static final int fab_transformation_sheet_behavior = 2131952330;
    /**
     * feedback_confusing_instruction is 2131952343 and feedback_general_issue is 2131952346, a gap
     * of three inside the feedback_ group. Code that walks this group must list its members
     * instead of stepping through a numeric range.
     */
    public static final int feedback_bad_route = 2131952342;
    public static final int feedback_confusing_instruction = 2131952343;
    public static final int feedback_general_issue = 2131952346;
    public static final int feedback_missing_exit = 2131952347;
    public static final int feedback_missing_road = 2131952348;
    public static final int feedback_not_allowed = 2131952349;
    public static final int feedback_report_traffic = 2131952350;
    public static final int feedback_road_closure = 2131952351;
    public static final int feet = 2131952352;
    /**
     * go_start (2131952530) sits 178 entries above feet (2131952352), one of the larger jumps
     * between declarations that are next to each other.
     */
    public static final int go_start = 2131952530;
    public static final int go_straight = 2131952531;
    public static final int hide = 2131952540;
    public static final int hide_bottom_view_on_scroll_behavior = 2131952541;
    public static final int hr = 2131952554;
    public static final int icon_content_description = 2131952572;
    public static final int important_message = 2131952574;
    /**
     * The joda_time_android_ group has four consecutive values, 2131952594 to 2131952597, ordered
     * date_time, preposition_for_date, preposition_for_time, relative_time.
     */
    public static final int joda_time_android_date_time = 2131952594;
    public static final int joda_time_android_preposition_for_date = 2131952595;
    public static final int joda_time_android_preposition_for_time = 2131952596;
    public static final int joda_time_android_relative_time = 2131952597;
    public static final int join_left = 2131952598;
    public static final int join_right = 2131952599;
    public static final int keep_left = 2131952602;
    public static final int keep_right = 2131952603;
    public static final int kilometers = 2131952612;
    /**
     * lane_closed_count through lane_closure_in_x_meters run consecutively from 2131952614 to
     * 2131952618. The lane_closed_ names sort before lane_closure because e sorts before u.
     */
    public static final int lane_closed_count = 2131952614;
    public static final int lane_closed_left = 2131952615;
    public static final int lane_closed_middle = 2131952616;
    public static final int lane_closed_right = 2131952617;
    public static final int lane_closure_in_x_meters = 2131952618;
    public static final int language_flemish = 2131952619;
    public static final int log_count_toast_text = 2131952649;
    public static final int lzh = 2131952660;
    public static final int major_event = 2131952661;
    /**
     * These two names differ only in their last word, left and lright, and their values are one
     * apart (2131952662, 2131952663). Both must be spelled exactly as declared.
     */
    public static final int make_a_u_turn_left = 2131952662;
    public static final int make_a_u_turn_lright = 2131952663;
    /**
     * The mapbox_ run is dense: 23 fields from 2131952670 to 2131952692. The sort is
     * case-sensitive. mapbox_attributionTelemetryTitle (2131952675) comes before
     * mapbox_attributionsDialogTitle (2131952676) because uppercase T (0x54) sorts before
     * lowercase s (0x73).
     */
    public static final int mapbox_attributionErrorNoBrowser = 2131952670;
    public static final int mapbox_attributionTelemetryMessage = 2131952671;
    public static final int mapbox_attributionTelemetryNegative = 2131952672;
    public static final int mapbox_attributionTelemetryNeutral = 2131952673;
    public static final int mapbox_attributionTelemetryPositive = 2131952674;
    public static final int mapbox_attributionTelemetryTitle = 2131952675;
    public static final int mapbox_attributionsDialogTitle = 2131952676;
    public static final int mapbox_attributionsIconContentDescription = 2131952677;
    public static final int mapbox_compassContentDescription = 2131952678;
    public static final int mapbox_mapActionDescription = 2131952679;
    public static final int mapbox_myLocationViewContentDescription = 2131952680;
    public static final int mapbox_offline_error_region_definition_invalid = 2131952681;
    public static final int mapbox_style_dark = 2131952682;
    public static final int mapbox_style_light = 2131952683;
    public static final int mapbox_style_mapbox_streets = 2131952684;
    public static final int mapbox_style_outdoors = 2131952685;
    public static final int mapbox_style_satellite = 2131952686;
    public static final int mapbox_style_satellite_streets = 2131952687;
    public static final int mapbox_style_traffic_day = 2131952688;
    public static final int mapbox_style_traffic_night = 2131952689;
    public static final int mapbox_telemetryImproveMap = 2131952690;
    public static final int mapbox_telemetryLink = 2131952691;
    public static final int mapbox_telemetrySettings = 2131952692;
    public static final int maximize = 2131952701;
    public static final int meters = 2131952751;
    public static final int miles = 2131952753;
    public static final int min = 2131952754;
    /**
     * The mtrl_ run is dense: 34 fields from 2131952765 to 2131952798. In
     * mtrl_picker_text_input_date_hint and the two date_range fields that follow, the shorter name
     * sorts first because "date_hint" is compared against "date_range" at h versus r.
     */
    public static final int mtrl_badge_numberless_content_description = 2131952765;
    public static final int mtrl_chip_close_icon_content_description = 2131952766;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131952767;
    public static final int mtrl_picker_a11y_next_month = 2131952768;
    public static final int mtrl_picker_a11y_prev_month = 2131952769;
    public static final int mtrl_picker_announce_current_selection = 2131952770;
    public static final int mtrl_picker_cancel = 2131952771;
    public static final int mtrl_picker_confirm = 2131952772;
    public static final int mtrl_picker_date_header_selected = 2131952773;
    public static final int mtrl_picker_date_header_title = 2131952774;
    public static final int mtrl_picker_date_header_unselected = 2131952775;
    public static final int mtrl_picker_day_of_week_column_header = 2131952776;
    public static final int mtrl_picker_invalid_format = 2131952777;
    public static final int mtrl_picker_invalid_format_example = 2131952778;
    public static final int mtrl_picker_invalid_format_use = 2131952779;
    public static final int mtrl_picker_invalid_range = 2131952780;
    public static final int mtrl_picker_navigate_to_year_description = 2131952781;
    public static final int mtrl_picker_out_of_range = 2131952782;
    public static final int mtrl_picker_range_header_only_end_selected = 2131952783;
    public static final int mtrl_picker_range_header_only_start_selected = 2131952784;
    public static final int mtrl_picker_range_header_selected = 2131952785;
    public static final int mtrl_picker_range_header_title = 2131952786;
    public static final int mtrl_picker_range_header_unselected = 2131952787;
    public static final int mtrl_picker_save = 2131952788;
    public static final int mtrl_picker_text_input_date_hint = 2131952789;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131952790;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131952791;
    public static final int mtrl_picker_text_input_day_abbr = 2131952792;
    public static final int mtrl_picker_text_input_month_abbr = 2131952793;
    public static final int mtrl_picker_text_input_year_abbr = 2131952794;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131952795;
    public static final int mtrl_picker_toggle_to_day_selection = 2131952796;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131952797;
    public static final int mtrl_picker_toggle_to_year_selection = 2131952798;
    public static final int muted = 2131952802;
    public static final int nav_app_bar_navigate_up_description = 2131952809;
    public static final int nav_app_bar_open_drawer_description = 2131952810;
    public static final int navigation_guidance_day = 2131952815;
    public static final int navigation_guidance_night = 2131952816;
    public static final int navigation_running = 2131952817;
    public static final int navigation_view_instance_state = 2131952818;
    /**
     * The notification_channel_ run is dense: 13 fields from 2131952864 to 2131952876. Fields with
     * the same channel prefix alternate between description or content and title, because c and d
     * sort before t.
     */
    public static final int notification_arrival_time_format = 2131952864;
    public static final int notification_channel_alerts_content = 2131952865;
    public static final int notification_channel_alerts_title = 2131952866;
    public static final int notification_channel_fm_one_description = 2131952867;
    public static final int notification_channel_fm_one_title = 2131952868;
    public static final int notification_channel_navigation_content = 2131952869;
    public static final int notification_channel_navigation_title = 2131952870;
    public static final int notification_channel_parking_description = 2131952871;
    public static final int notification_channel_parking_title = 2131952872;
    public static final int notification_channel_service_autostart_content = 2131952873;
    public static final int notification_channel_service_autostart_title = 2131952874;
    public static final int notification_channel_service_content = 2131952875;
    public static final int notification_channel_service_title = 2131952876;
    public static final int other = 2131952922;
    public static final int overlay_report_text = 2131952927;
    public static final int park_and_proceed_by_foot = 2131952929;
    /**
     * The parking_ fields are widely spaced: 2131953032, 2131953043, 2131953055 and 2131953056.
     * Only parking_per_hour and parking_per_min are adjacent.
     */
    public static final int parking_from_min = 2131953032;
    public static final int parking_min = 2131953043;
    public static final int parking_per_hour = 2131953055;
    public static final int parking_per_min = 2131953056;
    /**
     * password_toggle_content_description is 2131953097, and the four path_password_ fields follow
     * at 2131953099 through 2131953102, with one value skipped in between.
     */
    public static final int password_toggle_content_description = 2131953097;
    public static final int path_password_eye = 2131953099;
    public static final int path_password_eye_mask_strike_through = 2131953100;
    public static final int path_password_eye_mask_visible = 2131953101;
    public static final int path_password_strike_through = 2131953102;
    public static final int pijlwagen = 2131953115;
    /**
     * railway_crossing, railway_crossing_description and railway_crossing_single_line are
     * consecutive (2131953140 to 2131953142). The shorter base name sorts first, and _description
     * sorts before _single_line. The unsecured_railway_crossing trio further down follows the same
     * pattern at 2131953832 to 2131953834.
     */
    public static final int railway_crossing = 2131953140;
    public static final int railway_crossing_description = 2131953141;
    public static final int railway_crossing_single_line = 2131953142;
    public static final int re_center = 2131953144;
    /**
     * The report_ fields are spread out, with values from 2131953166 to 2131953236 and gaps of
     * different sizes. For example, report_accident is 2131953166 while report_animal_on_road is
     * 2131953167, but report_bumpy_road is 2131953176.
     */
    public static final int report_accident = 2131953166;
    public static final int report_animal_on_road = 2131953167;
    public static final int report_bumpy_road = 2131953176;
    public static final int report_elks_on_road = 2131953189;
    public static final int report_fog = 2131953190;
    public static final int report_ghost_driver = 2131953191;
    public static final int report_ice_on_the_road = 2131953194;
    public static final int report_incident_lane_closed = 2131953197;
    public static final int report_max_speed = 2131953201;
    public static final int report_obstacle = 2131953204;
    public static final int report_other = 2131953205;
    public static final int report_reindeer_near_road = 2131953210;
    public static final int report_reindeer_on_road = 2131953211;
    public static final int report_roadworks_singleline = 2131953212;
    public static final int report_slippery_road = 2131953215;
    public static final int report_speed_trap = 2131953219;
    public static final int report_stationary = 2131953223;
    public static final int report_traffic = 2131953229;
    public static final int report_weather_heavy_wind = 2131953231;
    public static final int report_weather_poor_visibility = 2131953232;
    public static final int report_weather_snow = 2131953233;
    public static final int report_wild_animals_on_road = 2131953236;
    public static final int rerouting = 2131953240;
    public static final int search_menu_title = 2131953361;
    public static final int share_message_incident = 2131953449;
    public static final int share_message_traffic_jam = 2131953453;
    public static final int short_description_avg_speed_check = 2131953461;
    public static final int slowing_down_traffic = 2131953469;
    public static final int slowing_down_traffic_alert = 2131953470;
    public static final int slowing_down_traffic_description = 2131953471;
    public static final int speech_speed_trap_nl = 2131953523;
    public static final int speech_traffic_jam_variation_2 = 2131953525;
    /**
     * From this field through speed_cam_type_weight_control the values are dense: 147 fields from
     * 2131953547 to 2131953693. Any range check over them still depends on names that sort between
     * them, not on what the names mean.
     */
    public static final int speed_cam_category_traffic_filters = 2131953547;
    public static final int speed_cam_category_trucks = 2131953548;
    /**
     * Worked example of the sort: speed_cam_type_10 is 2131953549, _100 is 2131953550, _100_tts is
     * 2131953551 and _10_tts is 2131953552, because digits (0x30 to 0x39) sort before underscore
     * (0x5F). Adding 1 to a display field gives its _tts partner for 100 (2131953550 to
     * 2131953551) but not for 10 (2131953549 to 2131953552). Pairs must therefore be matched by
     * name, not by arithmetic.
     */
    public static final int speed_cam_type_10 = 2131953549;
    public static final int speed_cam_type_100 = 2131953550;
    public static final int speed_cam_type_100_tts = 2131953551;
    public static final int speed_cam_type_10_tts = 2131953552;
    public static final int speed_cam_type_110 = 2131953553;
    public static final int speed_cam_type_110_tts = 2131953554;
    public static final int speed_cam_type_120 = 2131953555;
    public static final int speed_cam_type_120_tts = 2131953556;
    public static final int speed_cam_type_130 = 2131953557;
    public static final int speed_cam_type_130_tts = 2131953558;
    public static final int speed_cam_type_140 = 2131953559;
    public static final int speed_cam_type_140_tts = 2131953560;
    public static final int speed_cam_type_20 = 2131953561;
    public static final int speed_cam_type_20_tts = 2131953562;
    public static final int speed_cam_type_30 = 2131953563;
    public static final int speed_cam_type_30_tts = 2131953564;
    public static final int speed_cam_type_40 = 2131953565;
    public static final int speed_cam_type_40_tts = 2131953566;
    public static final int speed_cam_type_50 = 2131953567;
    public static final int speed_cam_type_50_tts = 2131953568;
    public static final int speed_cam_type_60 = 2131953569;
    public static final int speed_cam_type_60_tts = 2131953570;
    public static final int speed_cam_type_70 = 2131953571;
    public static final int speed_cam_type_70_tts = 2131953572;
    public static final int speed_cam_type_80 = 2131953573;
    public static final int speed_cam_type_80_tts = 2131953574;
    public static final int speed_cam_type_90 = 2131953575;
    public static final int speed_cam_type_90_tts = 2131953576;
    public static final int speed_cam_type_buslane_control = 2131953577;
    public static final int speed_cam_type_checkpoint = 2131953578;
    public static final int speed_cam_type_crosswalk_control = 2131953579;
    public static final int speed_cam_type_distance_control = 2131953580;
    public static final int speed_cam_type_driveway_control = 2131953581;
    /**
     * speed_cam_type_dummy (2131953582) comes before speed_cam_type_dummy_30 (2131953583) because
     * a name that is a prefix of another sorts first. The dummy group only has speeds 30, 50, 70
     * and 80, so a lookup by speed must handle speeds that have no field here.
     */
    public static final int speed_cam_type_dummy = 2131953582;
    public static final int speed_cam_type_dummy_30 = 2131953583;
    public static final int speed_cam_type_dummy_30_tts = 2131953584;
    public static final int speed_cam_type_dummy_50 = 2131953585;
    public static final int speed_cam_type_dummy_50_tts = 2131953586;
    public static final int speed_cam_type_dummy_70 = 2131953587;
    public static final int speed_cam_type_dummy_70_tts = 2131953588;
    public static final int speed_cam_type_dummy_80 = 2131953589;
    public static final int speed_cam_type_dummy_80_tts = 2131953590;
    /**
     * The end_section group has a bare field, fields for 20 through 130 in steps of ten, each with
     * a _tts partner, and variable_speed last at 2131953616. variable_speed comes after 90_tts
     * because v sorts after 9.
     */
    public static final int speed_cam_type_end_section = 2131953591;
    public static final int speed_cam_type_end_section_100 = 2131953592;
    public static final int speed_cam_type_end_section_100_tts = 2131953593;
    public static final int speed_cam_type_end_section_110 = 2131953594;
    public static final int speed_cam_type_end_section_110_tts = 2131953595;
    public static final int speed_cam_type_end_section_120 = 2131953596;
    public static final int speed_cam_type_end_section_120_tts = 2131953597;
    public static final int speed_cam_type_end_section_130 = 2131953598;
    public static final int speed_cam_type_end_section_130_tts = 2131953599;
    public static final int speed_cam_type_end_section_20 = 2131953600;
    public static final int speed_cam_type_end_section_20_tts = 2131953601;
    public static final int speed_cam_type_end_section_30 = 2131953602;
    public static final int speed_cam_type_end_section_30_tts = 2131953603;
    public static final int speed_cam_type_end_section_40 = 2131953604;
    public static final int speed_cam_type_end_section_40_tts = 2131953605;
    public static final int speed_cam_type_end_section_50 = 2131953606;
    public static final int speed_cam_type_end_section_50_tts = 2131953607;
    public static final int speed_cam_type_end_section_60 = 2131953608;
    public static final int speed_cam_type_end_section_60_tts = 2131953609;
    public static final int speed_cam_type_end_section_70 = 2131953610;
    public static final int speed_cam_type_end_section_70_tts = 2131953611;
    public static final int speed_cam_type_end_section_80 = 2131953612;
    public static final int speed_cam_type_end_section_80_tts = 2131953613;
    public static final int speed_cam_type_end_section_90 = 2131953614;
    public static final int speed_cam_type_end_section_90_tts = 2131953615;
    public static final int speed_cam_type_end_section_variable_speed = 2131953616;
    public static final int speed_cam_type_entrance_control = 2131953617;
    public static final int speed_cam_type_height_control = 2131953618;
    public static final int speed_cam_type_passing_control = 2131953619;
    public static final int speed_cam_type_ramp_meter = 2131953620;
    /**
     * The red_light group only covers 20 through 100 and ends with red_light_speed (2131953640).
     * Unlike the section groups, it has no 110, 120 or 130 fields, so a lookup built from the
     * start_section speed list would find no matching field here for those three speeds.
     */
    public static final int speed_cam_type_red_light = 2131953621;
    public static final int speed_cam_type_red_light_100 = 2131953622;
    public static final int speed_cam_type_red_light_100_tts = 2131953623;
    public static final int speed_cam_type_red_light_20 = 2131953624;
    public static final int speed_cam_type_red_light_20_tts = 2131953625;
    public static final int speed_cam_type_red_light_30 = 2131953626;
    public static final int speed_cam_type_red_light_30_tts = 2131953627;
    public static final int speed_cam_type_red_light_40 = 2131953628;
    public static final int speed_cam_type_red_light_40_tts = 2131953629;
    public static final int speed_cam_type_red_light_50 = 2131953630;
    public static final int speed_cam_type_red_light_50_tts = 2131953631;
    public static final int speed_cam_type_red_light_60 = 2131953632;
    public static final int speed_cam_type_red_light_60_tts = 2131953633;
    public static final int speed_cam_type_red_light_70 = 2131953634;
    public static final int speed_cam_type_red_light_70_tts = 2131953635;
    public static final int speed_cam_type_red_light_80 = 2131953636;
    public static final int speed_cam_type_red_light_80_tts = 2131953637;
    public static final int speed_cam_type_red_light_90 = 2131953638;
    public static final int speed_cam_type_red_light_90_tts = 2131953639;
    public static final int speed_cam_type_red_light_speed = 2131953640;
    /**
     * start_section has the same shape as end_section: a bare field, speeds 20 through 130 with
     * _tts partners, and variable_speed at 2131953666. Its values sit exactly 50 above the
     * matching end_section values, for example 2131953641 against 2131953591, but that offset
     * comes only from sort order and should not be relied on.
     */
    public static final int speed_cam_type_start_section = 2131953641;
    public static final int speed_cam_type_start_section_100 = 2131953642;
    public static final int speed_cam_type_start_section_100_tts = 2131953643;
    public static final int speed_cam_type_start_section_110 = 2131953644;
    public static final int speed_cam_type_start_section_110_tts = 2131953645;
    public static final int speed_cam_type_start_section_120 = 2131953646;
    public static final int speed_cam_type_start_section_120_tts = 2131953647;
    public static final int speed_cam_type_start_section_130 = 2131953648;
    public static final int speed_cam_type_start_section_130_tts = 2131953649;
    public static final int speed_cam_type_start_section_20 = 2131953650;
    public static final int speed_cam_type_start_section_20_tts = 2131953651;
    public static final int speed_cam_type_start_section_30 = 2131953652;
    public static final int speed_cam_type_start_section_30_tts = 2131953653;
    public static final int speed_cam_type_start_section_40 = 2131953654;
    public static final int speed_cam_type_start_section_40_tts = 2131953655;
    public static final int speed_cam_type_start_section_50 = 2131953656;
    public static final int speed_cam_type_start_section_50_tts = 2131953657;
    public static final int speed_cam_type_start_section_60 = 2131953658;
    public static final int speed_cam_type_start_section_60_tts = 2131953659;
    public static final int speed_cam_type_start_section_70 = 2131953660;
    public static final int speed_cam_type_start_section_70_tts = 2131953661;
    public static final int speed_cam_type_start_section_80 = 2131953662;
    public static final int speed_cam_type_start_section_80_tts = 2131953663;
    public static final int speed_cam_type_start_section_90 = 2131953664;
    public static final int speed_cam_type_start_section_90_tts = 2131953665;
    public static final int speed_cam_type_start_section_variable_speed = 2131953666;
    /**
     * speed_cam_type_toll_control (2131953667), speed_cam_type_truck_80 (2131953668) and
     * speed_cam_type_tunnel (2131953669) are consecutive because "to" sorts before "tr", which
     * sorts before "tu". This is a plain example of how the sort places unrelated names next to
     * each other.
     */
    public static final int speed_cam_type_toll_control = 2131953667;
    public static final int speed_cam_type_truck_80 = 2131953668;
    /**
     * The tunnel group covers 30 through 110 and 130, with no 20 or 120 field, and ends with
     * variable_speed at 2131953690. Callers keyed by group and speed must allow for these
     * differences between groups.
     */
    public static final int speed_cam_type_tunnel = 2131953669;
    public static final int speed_cam_type_tunnel_100 = 2131953670;
    public static final int speed_cam_type_tunnel_100_tts = 2131953671;
    public static final int speed_cam_type_tunnel_110 = 2131953672;
    public static final int speed_cam_type_tunnel_110_tts = 2131953673;
    public static final int speed_cam_type_tunnel_130 = 2131953674;
    public static final int speed_cam_type_tunnel_130_tts = 2131953675;
    public static final int speed_cam_type_tunnel_30 = 2131953676;
    public static final int speed_cam_type_tunnel_30_tts = 2131953677;
    public static final int speed_cam_type_tunnel_40 = 2131953678;
    public static final int speed_cam_type_tunnel_40_tts = 2131953679;
    public static final int speed_cam_type_tunnel_50 = 2131953680;
    public static final int speed_cam_type_tunnel_50_tts = 2131953681;
    public static final int speed_cam_type_tunnel_60 = 2131953682;
    public static final int speed_cam_type_tunnel_60_tts = 2131953683;
    public static final int speed_cam_type_tunnel_70 = 2131953684;
    public static final int speed_cam_type_tunnel_70_tts = 2131953685;
    public static final int speed_cam_type_tunnel_80 = 2131953686;
    public static final int speed_cam_type_tunnel_80_tts = 2131953687;
    public static final int speed_cam_type_tunnel_90 = 2131953688;
    public static final int speed_cam_type_tunnel_90_tts = 2131953689;
    public static final int speed_cam_type_tunnel_variable_speed = 2131953690;
    public static final int speed_cam_type_unknown = 2131953691;
    public static final int speed_cam_type_variable_speed = 2131953692;
    public static final int speed_cam_type_weight_control = 2131953693;
    public static final int speed_trap_at = 2131953696;
    public static final int status_bar_notification_info_overflow = 2131953722;
    public static final int store_picture_message = 2131953728;
    public static final int store_picture_title = 2131953729;
    /**
     * take_exit_left, take_exit_right and take_ferry are consecutive (2131953738 to 2131953740),
     * while take_roundabout skips one value to 2131953742.
     */
    public static final int take_exit_left = 2131953738;
    public static final int take_exit_right = 2131953739;
    public static final int take_ferry = 2131953740;
    public static final int take_roundabout = 2131953742;
    public static final int touring_assist = 2131953764;
    public static final int truck_with_trailer = 2131953804;
    public static final int turn_left = 2131953812;
    public static final int turn_right = 2131953813;
    public static final int unmuted = 2131953827;
    public static final int unsecured_railway_crossing = 2131953832;
    public static final int unsecured_railway_crossing_description = 2131953833;
    public static final int unsecured_railway_crossing_single_line = 2131953834;
    public static final int url_autocomplete_api = 2131953844;
    public static final int url_environmental_zones_api = 2131953850;
    /**
     * The vehicle_type_ values are 2131953920, 2131953921, 2131953923, 2131953925, 2131953926 and
     * 2131953927. These gaps mean an index into this group cannot be turned into a field value by
     * adding it to the first value.
     */
    public static final int vehicle_type_ambulance = 2131953920;
    public static final int vehicle_type_car = 2131953921;
    public static final int vehicle_type_moto = 2131953923;
    public static final int vehicle_type_public_transport = 2131953925;
    public static final int vehicle_type_road_inspector = 2131953926;
    public static final int vehicle_type_truck = 2131953927;
    public static final int view_statistics_speed_metric = 2131953951;
    public static final int view_statistics_speed_metric_miles = 2131953952;
    public static final int warning_user_logged_out = 2131953964;
    public static final int waypoint_reached = 2131953967;
    public static final int weather = 2131953969;
    public static final int wegafsluiting = 2131953980;
    public static final int window_icon = 2131953995;
    /**
     * This is the highest value, 2131954007 (0x7F130957, entry 2391). The 520 fields of this class
     * spread across entry indexes 3 to 2391, which is another reason each identifier must be
     * referenced by its field name.
     */
    public static final int x_meters = 2131954007;
}
