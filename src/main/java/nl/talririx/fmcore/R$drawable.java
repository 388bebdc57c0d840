/*
 * Holds integer handles for drawable resources, one public static final int per image, shape,
 * selector or animation that the app's code and layouts can load. Code passes one of these values
 * to the platform's resource APIs, such as Resources.getDrawable, ContextCompat.getDrawable or
 * View.setBackgroundResource, and the platform resolves it against the resource table packaged
 * with the app. There is no mutable state and no required call order. Every field is a
 * compile-time constant, so the Java compiler copies each value into every class that reads it.
 * The numbers must match the packaged table exactly, or a lookup loads the wrong drawable or
 * throws Resources.NotFoundException.
 */
package nl.talririx.fmcore;

/**
 * The class is final and holds only static constants, so it carries no instance data and nothing
 * extends it; callers write R$drawable.name, since $ is a legal Java identifier character. Values
 * run from 2131230757 (0x7F080025) to 2131232125 (0x7F08057D), so all 513 fields share the upper
 * 16 bits 0x7F08 and differ only in the low 16-bit entry index. This follows the platform's
 * 0xPPTTEEEE layout of package byte, type byte and entry index.
 */
public final class R$drawable {
    /**
     * Worked decode: 2131230757 minus 0x7F000000 (2130706432) leaves 524325, and minus 0x080000
     * (524288) leaves 37, so this is entry 0x25 under package byte 0x7F and type byte 0x08. The
     * top byte 0x7F is below 0x80, so every value here is a positive int and signed comparison or
     * sorting acts as plain numeric order. None of them is 0, which the platform's resource calls
     * treat as no resource, so 0 can serve as a "none" marker without clashing with any field.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230757;
    public static final int abc_action_bar_item_background_material = 2131230758;
    public static final int abc_btn_borderless_material = 2131230759;
    public static final int abc_btn_check_material = 2131230760;
    public static final int abc_btn_check_material_anim = 2131230761;
    /**
     * A trailing number in a name does not make these fields an indexed series. _000 and _015 hold
     * the neighbouring values 2131230762 and 2131230763 only because no other name sorts between
     * them. Code must not reach one from the other by adding the difference of the suffixes, which
     * would be 15 here but is 1 in the values.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230762;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230763;
    public static final int abc_btn_colored_material = 2131230764;
    public static final int abc_btn_default_mtrl_shape = 2131230765;
    public static final int abc_btn_radio_material = 2131230766;
    public static final int abc_btn_radio_material_anim = 2131230767;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230768;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230769;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230770;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230771;
    public static final int abc_cab_background_internal_bg = 2131230772;
    public static final int abc_cab_background_top_material = 2131230773;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230774;
    public static final int abc_control_background_material = 2131230775;
    public static final int abc_dialog_material_background = 2131230776;
    public static final int abc_edit_text_material = 2131230777;
    public static final int abc_ic_ab_back_material = 2131230778;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230779;
    public static final int abc_ic_clear_material = 2131230780;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230781;
    public static final int abc_ic_go_search_api_material = 2131230782;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230783;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230784;
    public static final int abc_ic_menu_overflow_material = 2131230785;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230786;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230787;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230788;
    public static final int abc_ic_search_api_material = 2131230789;
    /**
     * Sizes in these names sort as text. Here 16, 36 and 48 happen to sort the same way
     * numerically, so IDs rise with size (2131230790, 2131230791, 2131230792). The notification
     * and toast cam_ sets further down show that this order breaks once a suffix has a different
     * number of digits.
     */
    public static final int abc_ic_star_black_16dp = 2131230790;
    public static final int abc_ic_star_black_36dp = 2131230791;
    public static final int abc_ic_star_black_48dp = 2131230792;
    public static final int abc_ic_star_half_black_16dp = 2131230793;
    public static final int abc_ic_star_half_black_36dp = 2131230794;
    public static final int abc_ic_star_half_black_48dp = 2131230795;
    public static final int abc_ic_voice_search_api_material = 2131230796;
    /**
     * Dark and light variants are separate entries with adjacent IDs (2131230797 and 2131230798).
     * Which one is lower depends only on the alphabetical order of the suffixes, so
     * theme-dependent code must name the field it wants instead of adding or subtracting one.
     */
    public static final int abc_item_background_holo_dark = 2131230797;
    public static final int abc_item_background_holo_light = 2131230798;
    public static final int abc_list_divider_material = 2131230799;
    public static final int abc_list_divider_mtrl_alpha = 2131230800;
    public static final int abc_list_focused_holo = 2131230801;
    public static final int abc_list_longpressed_holo = 2131230802;
    public static final int abc_list_pressed_holo_dark = 2131230803;
    public static final int abc_list_pressed_holo_light = 2131230804;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230805;
    public static final int abc_list_selector_background_transition_holo_light = 2131230806;
    public static final int abc_list_selector_disabled_holo_dark = 2131230807;
    public static final int abc_list_selector_disabled_holo_light = 2131230808;
    public static final int abc_list_selector_holo_dark = 2131230809;
    public static final int abc_list_selector_holo_light = 2131230810;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230811;
    public static final int abc_popup_background_mtrl_mult = 2131230812;
    public static final int abc_ratingbar_indicator_material = 2131230813;
    public static final int abc_ratingbar_material = 2131230814;
    public static final int abc_ratingbar_small_material = 2131230815;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230816;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230817;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230818;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230819;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230820;
    public static final int abc_seekbar_thumb_material = 2131230821;
    public static final int abc_seekbar_tick_mark_material = 2131230822;
    public static final int abc_seekbar_track_material = 2131230823;
    public static final int abc_spinner_mtrl_am_alpha = 2131230824;
    public static final int abc_spinner_textfield_background_material = 2131230825;
    public static final int abc_switch_thumb_material = 2131230826;
    public static final int abc_switch_track_mtrl_alpha = 2131230827;
    public static final int abc_tab_indicator_material = 2131230828;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230829;
    public static final int abc_text_cursor_material = 2131230830;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230831;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230832;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230833;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230834;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230835;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230836;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230837;
    public static final int abc_textfield_default_mtrl_alpha = 2131230838;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230839;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230840;
    public static final int abc_textfield_search_material = 2131230841;
    public static final int abc_vector_test = 2131230842;
    /**
     * IDs are not consecutive across the class. abc_vector_test is 2131230842 (entry 0x7A) and
     * this value is 2131230851 (entry 0x83), a step of 9 between neighbouring fields. Stepping
     * through constants by arithmetic lands on values that belong to no field here; each drawable
     * has to be referenced by its field name.
     */
    public static final int alert_progress_drawable = 2131230851;
    public static final int ambulance = 2131230852;
    public static final int ambulance_yellow = 2131230853;
    public static final int amu_bubble_mask = 2131230855;
    public static final int amu_bubble_shadow = 2131230856;
    public static final int avd_hide_password = 2131230866;
    public static final int avd_show_password = 2131230867;
    public static final int balloon_blue = 2131230870;
    public static final int balloon_white = 2131230871;
    public static final int bg_grid = 2131230877;
    public static final int border = 2131230893;
    public static final int border_focused = 2131230894;
    public static final int btn_checkbox_checked_mtrl = 2131230904;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230905;
    public static final int btn_checkbox_unchecked_mtrl = 2131230906;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230907;
    public static final int btn_radio_off_mtrl = 2131230909;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230910;
    public static final int btn_radio_on_mtrl = 2131230911;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230912;
    public static final int button_drawer_pro = 2131230928;
    public static final int close = 2131230967;
    public static final int common_full_open_on_phone = 2131230997;
    public static final int common_google_signin_btn_icon_dark = 2131230998;
    public static final int common_google_signin_btn_icon_dark_focused = 2131230999;
    public static final int common_google_signin_btn_icon_dark_normal = 2131231000;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131231001;
    public static final int common_google_signin_btn_icon_disabled = 2131231002;
    public static final int common_google_signin_btn_icon_light = 2131231003;
    public static final int common_google_signin_btn_icon_light_focused = 2131231004;
    public static final int common_google_signin_btn_icon_light_normal = 2131231005;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131231006;
    public static final int common_google_signin_btn_text_dark = 2131231007;
    public static final int common_google_signin_btn_text_dark_focused = 2131231008;
    public static final int common_google_signin_btn_text_dark_normal = 2131231009;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131231010;
    public static final int common_google_signin_btn_text_disabled = 2131231011;
    public static final int common_google_signin_btn_text_light = 2131231012;
    public static final int common_google_signin_btn_text_light_focused = 2131231013;
    public static final int common_google_signin_btn_text_light_normal = 2131231014;
    public static final int common_google_signin_btn_text_light_normal_background = 2131231015;
    /**
     * The six colour variants sit at 2131231017 to 2131231022 in alphabetical order of the colour
     * words. Random or cyclic selection should draw from an explicit array of these fields rather
     * than from that numeric range, because the range is correct only while these exact values are
     * kept.
     */
    public static final int confetti_blue = 2131231017;
    public static final int confetti_green = 2131231018;
    public static final int confetti_orange = 2131231019;
    public static final int confetti_purple = 2131231020;
    public static final int confetti_red = 2131231021;
    public static final int confetti_yellow = 2131231022;
    public static final int corner = 2131231023;
    /**
     * All fields are constant expressions, so any of them can be a case label in a switch over a
     * drawable ID. The values are all distinct, so no pair of labels taken from this class
     * collides.
     */
    public static final int design_bottom_navigation_item_background = 2131231033;
    public static final int design_fab_background = 2131231034;
    public static final int design_ic_visibility = 2131231035;
    public static final int design_ic_visibility_off = 2131231036;
    public static final int design_password_eye = 2131231037;
    public static final int design_snackbar_background = 2131231038;
    /**
     * From here to direction_uturn the names follow one pattern per manoeuvre and side, but each
     * value stands alone. A lookup by a name built at runtime needs Resources.getIdentifier(name,
     * "drawable", packageName). That call returns the same int as the matching field, or 0 when no
     * drawable has that name, so callers must handle 0 before loading.
     */
    public static final int direction_arrive = 2131231043;
    public static final int direction_arrive_left = 2131231044;
    public static final int direction_arrive_right = 2131231045;
    public static final int direction_continue_straight = 2131231046;
    public static final int direction_depart = 2131231047;
    public static final int direction_depart_left = 2131231048;
    public static final int direction_depart_right = 2131231049;
    public static final int direction_end_of_road_left = 2131231050;
    public static final int direction_end_of_road_right = 2131231051;
    public static final int direction_fork = 2131231052;
    public static final int direction_fork_left = 2131231053;
    public static final int direction_fork_right = 2131231054;
    public static final int direction_fork_slight_left = 2131231055;
    public static final int direction_fork_slight_right = 2131231056;
    public static final int direction_fork_straight = 2131231057;
    public static final int direction_merge_left = 2131231058;
    public static final int direction_merge_right = 2131231059;
    public static final int direction_merge_slight_left = 2131231060;
    public static final int direction_merge_slight_right = 2131231061;
    public static final int direction_merge_straight = 2131231062;
    public static final int direction_notification_left = 2131231063;
    public static final int direction_notification_right = 2131231064;
    public static final int direction_notification_sharp_left = 2131231065;
    public static final int direction_notification_sharp_right = 2131231066;
    public static final int direction_notification_slight_left = 2131231067;
    public static final int direction_notification_slight_right = 2131231068;
    public static final int direction_notification_straight = 2131231069;
    public static final int direction_off_ramp_left = 2131231070;
    public static final int direction_off_ramp_right = 2131231071;
    public static final int direction_off_ramp_slight_left = 2131231072;
    public static final int direction_off_ramp_slight_right = 2131231073;
    public static final int direction_on_ramp_left = 2131231074;
    public static final int direction_on_ramp_right = 2131231075;
    public static final int direction_on_ramp_sharp_left = 2131231076;
    public static final int direction_on_ramp_sharp_right = 2131231077;
    public static final int direction_on_ramp_slight_left = 2131231078;
    public static final int direction_on_ramp_slight_right = 2131231079;
    public static final int direction_roundabout = 2131231080;
    public static final int direction_roundabout_left = 2131231081;
    public static final int direction_roundabout_right = 2131231082;
    public static final int direction_roundabout_sharp_left = 2131231083;
    public static final int direction_roundabout_sharp_right = 2131231084;
    public static final int direction_roundabout_slight_left = 2131231085;
    public static final int direction_roundabout_slight_right = 2131231086;
    public static final int direction_roundabout_straight = 2131231087;
    public static final int direction_turn_left = 2131231088;
    public static final int direction_turn_right = 2131231089;
    public static final int direction_turn_sharp_left = 2131231090;
    public static final int direction_turn_sharp_right = 2131231091;
    public static final int direction_turn_slight_left = 2131231092;
    public static final int direction_turn_slight_right = 2131231093;
    public static final int direction_uturn = 2131231094;
    /**
     * The white set is spelled differently from the direction_turn_ entries above, for example
     * turnleft here against turn_left there. Inserting or replacing a prefix therefore does not
     * map a name from one set onto a field of the other, and any mapping between the sets has to
     * be written out name by name.
     */
    public static final int direction_white_bearleft = 2131231095;
    public static final int direction_white_bearright = 2131231096;
    public static final int direction_white_continue = 2131231097;
    public static final int direction_white_exitleft = 2131231098;
    public static final int direction_white_exitright = 2131231099;
    public static final int direction_white_finish = 2131231100;
    public static final int direction_white_joinleft = 2131231101;
    public static final int direction_white_joinright = 2131231102;
    public static final int direction_white_keepleft = 2131231103;
    public static final int direction_white_keepright = 2131231104;
    /**
     * Angle suffixes sort as text, so lh_135, lh_180, lh_225, lh_270 and lh_315 come before lh_45
     * and lh_90. lh_45 is 2131231110 while lh_135 is 2131231105, so ID order does not follow angle
     * order, and picking an icon from a computed angle needs an explicit table from angle to
     * field.
     */
    public static final int direction_white_lh_135 = 2131231105;
    public static final int direction_white_lh_180 = 2131231106;
    public static final int direction_white_lh_225 = 2131231107;
    public static final int direction_white_lh_270 = 2131231108;
    public static final int direction_white_lh_315 = 2131231109;
    public static final int direction_white_lh_45 = 2131231110;
    public static final int direction_white_lh_90 = 2131231111;
    public static final int direction_white_lh_uturn = 2131231112;
    public static final int direction_white_rh_135 = 2131231113;
    public static final int direction_white_rh_180 = 2131231114;
    public static final int direction_white_rh_225 = 2131231115;
    public static final int direction_white_rh_270 = 2131231116;
    public static final int direction_white_rh_315 = 2131231117;
    public static final int direction_white_rh_45 = 2131231118;
    /**
     * The right-hand set has a 70 entry with no left-hand partner, so the offset between matching
     * names is not constant. lh_135 to rh_135 is 8 (2131231105 to 2131231113), but lh_90 to rh_90
     * is 9 (2131231111 to 2131231120), so adding a fixed offset to turn a left-hand ID into a
     * right-hand one picks the wrong drawable.
     */
    public static final int direction_white_rh_70 = 2131231119;
    public static final int direction_white_rh_90 = 2131231120;
    public static final int direction_white_rh_uturn = 2131231121;
    public static final int direction_white_start = 2131231122;
    public static final int direction_white_straight = 2131231123;
    public static final int direction_white_straight_left = 2131231124;
    public static final int direction_white_straight_left_right = 2131231125;
    /**
     * A gap inside one family: straight_left_right is 2131231125 (entry 0x195) and this field is
     * 2131231127 (entry 0x197). Even names that share a prefix are not placed at a fixed stride.
     */
    public static final int direction_white_straight_right = 2131231127;
    public static final int direction_white_takeferry = 2131231128;
    public static final int direction_white_turnleft = 2131231129;
    public static final int direction_white_turnright = 2131231130;
    public static final int direction_white_waypointreached = 2131231131;
    public static final int down = 2131231133;
    public static final int earlywarning_arrow = 2131231151;
    public static final int earlywarning_pulse = 2131231152;
    public static final int emergency_service = 2131231153;
    public static final int emergency_services_purple = 2131231154;
    public static final int feedback_bottomsheet_background = 2131231165;
    public static final int feedback_progress_drawable = 2131231166;
    public static final int fire_department_red = 2131231168;
    public static final int firedepartment = 2131231169;
    public static final int googleg_disabled_color_18 = 2131231199;
    public static final int googleg_standard_color_18 = 2131231200;
    public static final int gradient_shadow_down = 2131231203;
    public static final int gradient_shadow_up = 2131231204;
    public static final int hide = 2131231216;
    public static final int ic_accident = 2131231220;
    public static final int ic_accident_symbol = 2131231221;
    public static final int ic_alert = 2131231251;
    public static final int ic_alert_symbol = 2131231252;
    public static final int ic_animal = 2131231253;
    public static final int ic_animal_symbol = 2131231254;
    public static final int ic_arrow_head = 2131231261;
    public static final int ic_arrow_head_casting = 2131231262;
    public static final int ic_arrow_up = 2131231268;
    public static final int ic_average_speed_cam = 2131231269;
    public static final int ic_average_speed_cam_symbol = 2131231270;
    /**
     * Most ic_ names that have a _symbol twin get the next ID, but not all do. ic_bridge is
     * 2131231278, and the next value, 2131231279, belongs to ic_bridge_closed, while
     * ic_bridge_symbol is 2131231280. A plus-one rule for finding the symbol form would load the
     * closed-bridge drawable instead.
     */
    public static final int ic_bridge = 2131231278;
    public static final int ic_bridge_closed = 2131231279;
    public static final int ic_bridge_symbol = 2131231280;
    public static final int ic_bumpy_road = 2131231282;
    public static final int ic_bumpy_road_symbol = 2131231283;
    public static final int ic_calendar_black_24dp = 2131231285;
    public static final int ic_circle = 2131231291;
    public static final int ic_clear = 2131231292;
    public static final int ic_clear_black_24dp = 2131231293;
    public static final int ic_close = 2131231295;
    public static final int ic_closed_lane = 2131231299;
    public static final int ic_closed_lane_symbol = 2131231300;
    public static final int ic_confusing_directions = 2131231301;
    public static final int ic_danger = 2131231302;
    public static final int ic_earlywarning_ambulance = 2131231305;
    public static final int ic_earlywarning_fire_department = 2131231306;
    public static final int ic_earlywarning_police = 2131231307;
    public static final int ic_earlywarning_target = 2131231308;
    public static final int ic_edit_black_24dp = 2131231309;
    public static final int ic_end = 2131231311;
    public static final int ic_flitsbunker = 2131231312;
    public static final int ic_flitsbunker_symbol = 2131231313;
    public static final int ic_ghost = 2131231324;
    public static final int ic_ghost_symbol = 2131231325;
    public static final int ic_hotspot = 2131231327;
    public static final int ic_hotspot_symbol = 2131231328;
    public static final int ic_info = 2131231329;
    public static final int ic_info_black = 2131231330;
    public static final int ic_keyboard_arrow_left_black_24dp = 2131231335;
    public static final int ic_keyboard_arrow_right_black_24dp = 2131231336;
    public static final int ic_lane_closed = 2131231337;
    public static final int ic_lane_closing_left = 2131231338;
    public static final int ic_lane_closing_right = 2131231339;
    public static final int ic_lane_open = 2131231340;
    public static final int ic_launcher = 2131231341;
    public static final int ic_list = 2131231342;
    /**
     * The ic_maneuver_ family repeats many suffixes of the direction_ family, but the resources
     * are distinct: ic_maneuver_fork_left is 2131231356 and direction_fork_left is 2131231053.
     * Passing a value from one family where the other is expected loads a different drawable
     * without any error.
     */
    public static final int ic_maneuver_arrive = 2131231347;
    public static final int ic_maneuver_arrive_left = 2131231348;
    public static final int ic_maneuver_arrive_right = 2131231349;
    public static final int ic_maneuver_depart = 2131231350;
    public static final int ic_maneuver_depart_left = 2131231351;
    public static final int ic_maneuver_depart_right = 2131231352;
    public static final int ic_maneuver_end_of_road_left = 2131231353;
    public static final int ic_maneuver_end_of_road_right = 2131231354;
    public static final int ic_maneuver_fork = 2131231355;
    public static final int ic_maneuver_fork_left = 2131231356;
    public static final int ic_maneuver_fork_right = 2131231357;
    public static final int ic_maneuver_fork_slight_left = 2131231358;
    public static final int ic_maneuver_fork_slight_right = 2131231359;
    public static final int ic_maneuver_fork_straight = 2131231360;
    public static final int ic_maneuver_merge_left = 2131231361;
    public static final int ic_maneuver_merge_right = 2131231362;
    public static final int ic_maneuver_off_ramp_left = 2131231363;
    public static final int ic_maneuver_off_ramp_right = 2131231364;
    public static final int ic_maneuver_off_ramp_slight_left = 2131231365;
    public static final int ic_maneuver_off_ramp_slight_right = 2131231366;
    public static final int ic_maneuver_roundabout = 2131231367;
    public static final int ic_maneuver_roundabout_left = 2131231368;
    public static final int ic_maneuver_roundabout_right = 2131231369;
    public static final int ic_maneuver_roundabout_sharp_left = 2131231370;
    public static final int ic_maneuver_roundabout_sharp_right = 2131231371;
    public static final int ic_maneuver_roundabout_slight_left = 2131231372;
    public static final int ic_maneuver_roundabout_slight_right = 2131231373;
    public static final int ic_maneuver_roundabout_straight = 2131231374;
    /**
     * Text order again: turn_180 (2131231376) comes before turn_30 (2131231377). Each _left
     * variant directly follows the name without that suffix, as turn_30_left (2131231378) follows
     * turn_30. Mapping a turn angle to an icon therefore needs explicit entries, not a sorted
     * search over the values.
     */
    public static final int ic_maneuver_turn_0 = 2131231375;
    public static final int ic_maneuver_turn_180 = 2131231376;
    public static final int ic_maneuver_turn_30 = 2131231377;
    public static final int ic_maneuver_turn_30_left = 2131231378;
    public static final int ic_maneuver_turn_45 = 2131231379;
    public static final int ic_maneuver_turn_45_left = 2131231380;
    public static final int ic_maneuver_turn_75 = 2131231381;
    public static final int ic_maneuver_turn_75_left = 2131231382;
    public static final int ic_map_error = 2131231383;
    public static final int ic_menu_arrow_down_black_24dp = 2131231385;
    public static final int ic_menu_arrow_up_black_24dp = 2131231386;
    public static final int ic_menu_pechhulp = 2131231393;
    public static final int ic_message = 2131231398;
    public static final int ic_mtrl_checked_circle = 2131231399;
    public static final int ic_mtrl_chip_checked_black = 2131231400;
    public static final int ic_mtrl_chip_checked_circle = 2131231401;
    public static final int ic_mtrl_chip_close_circle = 2131231402;
    public static final int ic_navigation = 2131231403;
    public static final int ic_no_turn_allowed = 2131231407;
    public static final int ic_object = 2131231410;
    public static final int ic_object_symbol = 2131231411;
    public static final int ic_pin_important_message = 2131231429;
    public static final int ic_railway = 2131231438;
    public static final int ic_railway_symbol = 2131231439;
    public static final int ic_road_closed = 2131231443;
    public static final int ic_road_closure = 2131231444;
    public static final int ic_road_closure_symbol = 2131231445;
    public static final int ic_road_works = 2131231446;
    public static final int ic_road_works_symbol = 2131231447;
    public static final int ic_route_destination = 2131231449;
    public static final int ic_route_origin = 2131231450;
    public static final int ic_route_preview = 2131231451;
    public static final int ic_route_preview_dark = 2131231452;
    public static final int ic_slippery_road = 2131231457;
    public static final int ic_slippery_road_symbol = 2131231458;
    public static final int ic_snow = 2131231459;
    /**
     * For a two-state toggle, the off form has the lower ID (2131231462 against 2131231463) only
     * because "off" sorts before "on". State code should choose between the two fields directly
     * and not add a boolean converted to 0 or 1 to the off value.
     */
    public static final int ic_sound_off = 2131231462;
    public static final int ic_sound_on = 2131231463;
    public static final int ic_speed_cam = 2131231464;
    public static final int ic_speed_cam_symbol = 2131231465;
    public static final int ic_speed_trap = 2131231466;
    public static final int ic_speed_trap_symbol = 2131231467;
    public static final int ic_stationary_vehicle = 2131231470;
    public static final int ic_stationary_vehicle_symbol = 2131231471;
    public static final int ic_traffic = 2131231476;
    public static final int ic_traffic_jam = 2131231477;
    public static final int ic_traffic_symbol = 2131231478;
    public static final int ic_wrong_directions = 2131231489;
    public static final int icon_dispatch_message = 2131231496;
    public static final int icon_ez = 2131231497;
    public static final int icon_important_message = 2131231499;
    public static final int instruction_background = 2131231512;
    public static final int kruidnoot = 2131231519;
    public static final int lane_right = 2131231523;
    public static final int lane_right_only = 2131231524;
    public static final int lane_straight = 2131231525;
    public static final int lane_straight_only_right = 2131231526;
    public static final int lane_uturn = 2131231527;
    public static final int map_marker_dark = 2131231549;
    public static final int map_marker_light = 2131231550;
    public static final int mapbox_compass_icon = 2131231554;
    public static final int mapbox_info_bg_selector = 2131231555;
    public static final int mapbox_info_icon_default = 2131231556;
    public static final int mapbox_info_icon_selected = 2131231557;
    public static final int mapbox_logo_helmet = 2131231558;
    public static final int mapbox_logo_icon = 2131231559;
    public static final int mapbox_marker_icon_default = 2131231560;
    public static final int mapbox_markerview_icon_default = 2131231561;
    public static final int mapbox_mylocation_bg_shape = 2131231562;
    public static final int mapbox_mylocation_icon_bearing = 2131231563;
    public static final int mapbox_mylocation_icon_default = 2131231564;
    public static final int mapbox_popup_window_transparent = 2131231565;
    public static final int mapbox_rounded_corner = 2131231566;
    public static final int mapbox_user_bearing_icon = 2131231567;
    public static final int mapbox_user_icon = 2131231568;
    public static final int mapbox_user_icon_shadow = 2131231569;
    public static final int mapbox_user_icon_stale = 2131231570;
    public static final int mapbox_user_puck_icon = 2131231571;
    public static final int mapbox_user_stroke_icon = 2131231572;
    public static final int maximize = 2131231574;
    /**
     * The widest step in the class: maximize is 2131231574 (entry 0x356) and this field is
     * 2131231817 (entry 0x449), 243 apart. A range check between two named fields says nothing
     * about which drawables, if any, lie between them.
     */
    public static final int mtrl_dialog_background = 2131231817;
    public static final int mtrl_dropdown_arrow = 2131231818;
    public static final int mtrl_ic_arrow_drop_down = 2131231819;
    public static final int mtrl_ic_arrow_drop_up = 2131231820;
    public static final int mtrl_ic_cancel = 2131231821;
    public static final int mtrl_ic_error = 2131231822;
    public static final int mtrl_popupmenu_background = 2131231823;
    public static final int mtrl_popupmenu_background_dark = 2131231824;
    public static final int mtrl_tabs_default_indicator = 2131231825;
    public static final int navigation_empty_icon = 2131231831;
    public static final int notification_action_background = 2131231835;
    public static final int notification_bg = 2131231836;
    public static final int notification_bg_low = 2131231837;
    public static final int notification_bg_low_normal = 2131231838;
    public static final int notification_bg_low_pressed = 2131231839;
    public static final int notification_bg_normal = 2131231840;
    public static final int notification_bg_normal_pressed = 2131231841;
    public static final int notification_icon_background = 2131231842;
    /**
     * The suffixes sort as text, so cam_100 is 2131231843, cam_120 is 2131231844 and cam_30 is
     * only 2131231845, with cam_unknown last at 2131231851. Choosing one of these from a number
     * needs an explicit mapping to the fields, and the mapping has to state what to use when the
     * number matches no suffix.
     */
    public static final int notification_icon_cam_100 = 2131231843;
    public static final int notification_icon_cam_120 = 2131231844;
    public static final int notification_icon_cam_30 = 2131231845;
    public static final int notification_icon_cam_50 = 2131231846;
    public static final int notification_icon_cam_60 = 2131231847;
    public static final int notification_icon_cam_70 = 2131231848;
    public static final int notification_icon_cam_80 = 2131231849;
    public static final int notification_icon_cam_90 = 2131231850;
    public static final int notification_icon_cam_unknown = 2131231851;
    public static final int notification_template_icon_bg = 2131231852;
    public static final int notification_template_icon_low_bg = 2131231853;
    public static final int notification_tile_bg = 2131231854;
    public static final int notify_panel_notification_icon_bg = 2131231855;
    public static final int pin_animal = 2131231886;
    public static final int pin_auto = 2131231887;
    public static final int pin_brug_opening = 2131231888;
    public static final int pin_elks_on_road = 2131231890;
    public static final int pin_file = 2131231891;
    public static final int pin_flitsbunker = 2131231892;
    public static final int pin_flitspaal = 2131231893;
    public static final int pin_flitspaal_groot = 2131231894;
    public static final int pin_lane_closed = 2131231896;
    public static final int pin_mist = 2131231897;
    public static final int pin_mobiele_flitser = 2131231898;
    public static final int pin_my_parked_location = 2131231899;
    public static final int pin_object_op_weg = 2131231900;
    public static final int pin_ongeval = 2131231901;
    public static final int pin_overige = 2131231902;
    public static final int pin_parking = 2131231903;
    public static final int pin_police_favorites = 2131231904;
    public static final int pin_slecht_wegdek = 2131231905;
    public static final int pin_slipgevaar = 2131231906;
    public static final int pin_slippery_road = 2131231907;
    public static final int pin_spookrijder = 2131231908;
    public static final int pin_stilstaand_voertuig = 2131231909;
    public static final int pin_trajectcontrole = 2131231910;
    public static final int pin_vananaarbeter = 2131231912;
    public static final int pin_weather_poor_visibility = 2131231913;
    public static final int pin_weather_rain = 2131231914;
    public static final int pin_weather_snow = 2131231915;
    public static final int pin_weather_storm = 2131231916;
    public static final int pin_weather_wind = 2131231917;
    public static final int pin_wegwerkzaamheden = 2131231918;
    public static final int pin_wild_animals_on_road = 2131231919;
    public static final int police = 2131231923;
    public static final int police_blue = 2131231924;
    public static final int powered_by_google_dark = 2131231927;
    public static final int powered_by_google_light = 2131231928;
    /**
     * Size variants are not at a fixed distance. report_max_speed and report_max_speed_big are 2
     * apart (2131231958, 2131231960), while report_other and report_other_big are 1 apart
     * (2131231963, 2131231964). A large form must be picked by name.
     */
    public static final int report_bridge_closed = 2131231954;
    public static final int report_max_speed = 2131231958;
    public static final int report_max_speed_big = 2131231960;
    public static final int report_other = 2131231963;
    public static final int report_other_big = 2131231964;
    public static final int round = 2131231972;
    /**
     * The _night form has its own ID, one higher at 2131231978. The platform's night-mode resource
     * qualifiers swap files behind a single ID and so never switch between these two fields; the
     * calling code has to pick one according to the current mode.
     */
    public static final int rounded_corner_snackbar = 2131231977;
    public static final int rounded_corner_snackbar_night = 2131231978;
    public static final int route_suggestion_shimmer_background_daymode = 2131231995;
    public static final int route_suggestion_shimmer_background_nightmode = 2131231996;
    public static final int snow_star = 2131232021;
    public static final int sound_chip_background = 2131232023;
    public static final int speed_advice_sign = 2131232026;
    public static final int sub_banner_background = 2131232041;
    public static final int test_custom_background = 2131232051;
    /**
     * These nine names repeat the notification_icon_cam_ suffixes with different IDs: cam_30 is
     * 2131232062 here and 2131231845 there. Every matching pair differs by 217, but that follows
     * only from these constant values. Code that derives one set from the other by adding 217
     * relies on those numbers staying as they are, instead of naming the field it needs.
     */
    public static final int toast_icon_cam_100 = 2131232060;
    public static final int toast_icon_cam_120 = 2131232061;
    public static final int toast_icon_cam_30 = 2131232062;
    public static final int toast_icon_cam_50 = 2131232063;
    public static final int toast_icon_cam_60 = 2131232064;
    public static final int toast_icon_cam_70 = 2131232065;
    public static final int toast_icon_cam_80 = 2131232066;
    public static final int toast_icon_cam_90 = 2131232067;
    public static final int toast_icon_cam_unknown = 2131232068;
    public static final int tooltip_frame_dark = 2131232072;
    public static final int tooltip_frame_light = 2131232073;
    public static final int touring_assist = 2131232077;
    /**
     * The three colour entries are consecutive (2131232082 to 2131232084) in alphabetical order:
     * green, orange, red. Any other ordering of states, such as a severity scale, has to map each
     * state to its field explicitly.
     */
    public static final int traffic_light_background = 2131232081;
    public static final int traffic_light_progress_green = 2131232082;
    public static final int traffic_light_progress_orange = 2131232083;
    public static final int traffic_light_progress_red = 2131232084;
    public static final int traffic_light_small_background = 2131232085;
    public static final int turn_lane_background = 2131232089;
    public static final int underline = 2131232090;
    public static final int up = 2131232091;
    public static final int vms_arrow_green = 2131232095;
    public static final int vms_arrow_left = 2131232096;
    public static final int vms_arrow_right = 2131232097;
    public static final int vms_danger = 2131232098;
    public static final int vms_grey = 2131232099;
    public static final int vms_lane_closed = 2131232100;
    public static final int vms_restriction_end = 2131232101;
    public static final int vms_speed = 2131232102;
    /**
     * Three background variants with dashboard first only because it sorts before day and night.
     * Its ID is 2131232110 and night is 2131232112, so selecting one of these by a mode index
     * added to a base value would follow alphabetical order, not any display-mode order.
     */
    public static final int vri_bg_dashboard = 2131232110;
    public static final int vri_bg_day = 2131232111;
    public static final int vri_bg_night = 2131232112;
    public static final int vri_light_bg = 2131232113;
    public static final int vri_light_small_bg = 2131232114;
    public static final int wayname_text_background = 2131232122;
    /**
     * Last and highest value, 2131232125 (0x7F08057D, entry 1405). With the lowest entry at 37,
     * the range covers 1369 entry indexes and this class names 513 of them. Code should never
     * treat an arbitrary int in that range as a valid drawable ID without resolving it through the
     * platform first.
     */
    public static final int wegafsluiting_icon_big = 2131232125;
}
