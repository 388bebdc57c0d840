/*
 * Translates app events into short string keys that name files. Early-warning types, route
 * directions, road reports and integer country codes each go through their own lookup, and each
 * lookup returns one of the constants declared in the object below. The object holds no mutable
 * state, so the lookups can be called in any order, and @JvmStatic lets Java call them as plain
 * static methods. Every lookup returns null when its input has no matching key, and callers must
 * treat null as no file. Several inputs share one key, so a key alone does not identify the input
 * that produced it.
 */
package nl.talririx.models.data.elbenia

import nl.talririx.earlywarning.model.EarlyWarningTypeEnum
import nl.talririx.fmcore.data.model.reports.ElneTro
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.data.model.reports.Incident
import nl.talririx.fmcore.data.model.reports.PoliceHotspot
import nl.talririx.fmcore.data.model.reports.WelreNix
import nl.talririx.fmcore.data.model.reports.SpeedTrap
import nl.talririx.fmcore.data.model.reports.TrafficJam
import app.navigation.directions.RouteDirection
import nl.talririx.fmcore.models.data.cits.CitsLaneClosed
import nl.talririx.fmcore.models.enums.NavigationDirectionType
import nl.talririx.fmcore.data.model.reports.IncidentType
import nl.talririx.fmcore.data.model.reports.WelreNixType

/**
 * Keys are lowercase snake-case strings, and some are returned by more than one lookup. For
 * example, CAUTION_SLOWING_DOWN_TRAFFIC comes back both for the early warning and for the incident
 * type of the same name.
 */
object ElbeNiaFiles {
    const val CAUTION_ROAD_CLOSURE = "caution_road_closure"
    const val CAUTION_CLOSED_LANE = "caution_closed_lane"
    const val CAUTION_VEHICLE_SERVICE = "caution_service_vehicle"
    const val CAUTION_POLICE = "caution_police"
    const val CAUTION_FIRE_BRIGADE = "caution_fire_brigade"
    const val CAUTION_ACCIDENT = "caution_accident"
    const val CAUTION_OBSTACLE = "caution_obstacle"
    const val CAUTION_ANIMAL = "caution_animal"
    const val CAUTION_SLIPPERY_ROAD = "caution_slippery_road"
    const val CAUTION_STATIONARY_VEHICLE = "caution_stationary_vehicle"
    const val CAUTION_BUMPY_ROAD = "caution_bumpy_road"
    const val CAUTION_ROADWORKS = "caution_roadworks"
    const val CAUTION_SLOWING_DOWN_TRAFFIC = "caution_slowing_down_traffic"
    const val CAUTION_ACTION_CAR = "caution_action_car"
    const val END_OF_TRAFFIC_JAM = "end_of_traffic_jam"
    const val CAUTION_AMBULANCE = "caution_ambulance"
    const val CAUTION_TRAFFIC_JAM = "caution_traffic_jam"
    const val CAUTION_BRIDGE_OPEN = "caution_bridge_open"
    const val CAUTION_FLITSBUNKER = "caution_flitsbunker"
    const val CAUTION_SPEED_TRAP = "caution_speed_trap"
    const val CAUTION_SPEED_TRAP_HOTSPOT = "caution_speed_trap_hotspot"
    /**
     * WELRENIX without a suffix is returned only for a variable-limit WelreNix. The suffixed keys
     * carry the fixed limit that the lookup matched.
     */
    const val WELRENIX = "welrenix"
    const val WELRENIX_30 = "welrenix_30"
    const val WELRENIX_50 = "welrenix_50"
    const val WELRENIX_60 = "welrenix_60"
    const val WELRENIX_70 = "welrenix_70"
    const val WELRENIX_80 = "welrenix_80"
    const val WELRENIX_90 = "welrenix_90"
    const val WELRENIX_100 = "welrenix_100"
    const val WELRENIX_110 = "welrenix_110"
    const val WELRENIX_120 = "welrenix_120"
    const val WELRENIX_130 = "welrenix_130"
    const val WELRENIX_RED_LIGHT = "welrenix_red_light"
    const val WELRENIX_RED_30 = "welrenix_red_30"
    const val WELRENIX_RED_50 = "welrenix_red_50"
    const val WELRENIX_RED_60 = "welrenix_red_60"
    const val WELRENIX_RED_70 = "welrenix_red_70"
    const val WELRENIX_RED_80 = "welrenix_red_80"
    const val WELRENIX_RED_90 = "welrenix_red_90"
    /**
     * Section-control keys exist only for 30, 50, 70, 80, 90, 100, 120 and 130, so
     * getFileForReport returns null for any other ElneTro maxSpeed, such as 60 or 110.
     */
    const val SECTION_CONTROL_30 = "section_control_30"
    const val SECTION_CONTROL_50 = "section_control_50"
    const val SECTION_CONTROL_70 = "section_control_70"
    const val SECTION_CONTROL_80 = "section_control_80"
    const val SECTION_CONTROL_90 = "section_control_90"
    const val SECTION_CONTROL_100 = "section_control_100"
    const val SECTION_CONTROL_120 = "section_control_120"
    const val SECTION_CONTROL_130 = "section_control_130"
    const val END_OF_SECTION_CONTROL = "end_of_section_control"

    const val SHUTDOWN = "shutdown"
    const val STARTUP = "startup"
    const val HOPPA = "hoppa"

    /**
     * These keys are returned only by getFileForCountry, which selects them by integer code rather
     * than by their suffixes.
     */
    const val WELCOME_NL = "welcome_nl"
    const val WELCOME_BE = "welcome_be"
    const val WELCOME_FR = "welcome_fr"
    const val WELCOME_DE = "welcome_de"
    const val WELCOME_LU = "welcome_lu"

    /**
     * CONTINUE and STRAIGHT get distinct keys here. Left and right variants of U-turns and highway
     * joins each collapse to a single key.
     */
    const val NAVI_STRAIGHT_AHEAD = "navi_straight_ahead"
    const val NAVI_STRAIGHT_ON = "navi_straight_on"
    const val NAVI_STAY_LEFT = "navi_stay_left"
    const val NAVI_STAY_RIGHT = "navi_stay_right"
    const val NAVI_KEEP_LEFT = "navi_keep_left"
    const val NAVI_KEEP_RIGHT = "navi_keep_right"
    const val NAVI_LEFT_TURN = "navi_left_turn"
    const val NAVI_RIGHT_TURN = "navi_right_turn"
    const val NAVI_TURN_AROUND = "navi_turn_around"
    const val NAVI_TAKE_LEFT_EXIT = "navi_take_left_exit"
    const val NAVI_TAKE_RIGHT_EXIT = "navi_take_right_exit"
    const val NAVI_HIGHWAY = "navi_highway"
    const val NAVI_HIGHWAY_LEFT = "navi_highway_left"
    const val NAVI_HIGHWAY_RIGHT = "navi_highway_right"
    const val NAVI_ROUNDABOUT_FIRST_EXIT = "navi_roundabout_first_exit"
    const val NAVI_ROUNDABOUT_SECOND_EXIT = "navi_roundabout_second_exit"
    const val NAVI_ROUNDABOUT_THIRD_EXIT = "navi_roundabout_third_exit"
    const val NAVI_ROUNDABOUT_FOURTH_EXIT = "navi_roundabout_fourth_exit"
    const val NAVI_ROUNDABOUT_FIFTH_EXIT = "navi_roundabout_fifth_exit"
    const val NAVI_DEPART = "navi_depart"
    const val NAVI_TAKE_FERRY = "navi_take_ferry"
    const val NAVI_REACHED_STOP = "navi_reached_stop"
    const val NAVI_ARRIVED_DESTINATION = "navi_arrived_destination"

    /**
     * Maps seven early-warning types one-to-one to caution keys. Every other enum value reaches
     * the else branch and yields null, so a new EarlyWarningTypeEnum value produces no file until
     * a branch is added here.
     */
    @JvmStatic
    fun getFileForEarlyWarning(earlyWarningType: EarlyWarningTypeEnum): String? {
        return when (earlyWarningType) {
            EarlyWarningTypeEnum.FIRE_DEPARTMENT -> CAUTION_FIRE_BRIGADE
            EarlyWarningTypeEnum.AMBULANCE -> CAUTION_AMBULANCE
            EarlyWarningTypeEnum.POLICE -> CAUTION_POLICE
            EarlyWarningTypeEnum.ROAD_SERVICE -> CAUTION_VEHICLE_SERVICE
            EarlyWarningTypeEnum.BRIDGE_CLOSED -> CAUTION_BRIDGE_OPEN
            EarlyWarningTypeEnum.SLOWING_DOWN_TRAFFIC -> CAUTION_SLOWING_DOWN_TRAFFIC
            EarlyWarningTypeEnum.ACTION_CAR -> CAUTION_ACTION_CAR
            else -> null
        }
    }

    /**
     * The key depends only on navigationDirectionType and, for roundabouts, roundaboutExitNumber.
     * The type parameters R, T and N play no part, so any RouteDirection is accepted.
     */
    @JvmStatic
    fun <R, T, N> getFileForNavigationDirection(navigationDirection: RouteDirection<R, T, N>): String? {
        return when (navigationDirection.navigationDirectionType) {
            NavigationDirectionType.START -> NAVI_DEPART
            NavigationDirectionType.FINISH -> NAVI_ARRIVED_DESTINATION
            NavigationDirectionType.CONTINUE -> NAVI_STRAIGHT_AHEAD
            NavigationDirectionType.STRAIGHT -> NAVI_STRAIGHT_ON
            NavigationDirectionType.BEAR_LEFT -> NAVI_STAY_LEFT
            NavigationDirectionType.BEAR_RIGHT -> NAVI_STAY_RIGHT
            NavigationDirectionType.KEEP_LEFT -> NAVI_KEEP_LEFT
            NavigationDirectionType.KEEP_RIGHT -> NAVI_KEEP_RIGHT
            NavigationDirectionType.TURN_LEFT -> NAVI_LEFT_TURN
            NavigationDirectionType.TURN_RIGHT -> NAVI_RIGHT_TURN
            NavigationDirectionType.U_TURN_LEFT -> NAVI_TURN_AROUND
            NavigationDirectionType.U_TURN_RIGHT -> NAVI_TURN_AROUND
            NavigationDirectionType.EXIT_LEFT -> NAVI_TAKE_LEFT_EXIT
            NavigationDirectionType.EXIT_RIGHT -> NAVI_TAKE_RIGHT_EXIT
            NavigationDirectionType.JOIN_LEFT -> NAVI_HIGHWAY
            NavigationDirectionType.JOIN_RIGHT -> NAVI_HIGHWAY
            // Both roundabout directions share the exit-number lookup. Exit 3 gives
            // NAVI_ROUNDABOUT_THIRD_EXIT, while exit 0, 6 or any other value yields null even
            // though the direction type matched.
            NavigationDirectionType.ROUNDABOUT_CLOCKWISE,
            NavigationDirectionType.ROUNDABOUT_ANTICLOCKWISE,
            ->
                when (navigationDirection.roundaboutExitNumber) {
                    1 -> NAVI_ROUNDABOUT_FIRST_EXIT
                    2 -> NAVI_ROUNDABOUT_SECOND_EXIT
                    3 -> NAVI_ROUNDABOUT_THIRD_EXIT
                    4 -> NAVI_ROUNDABOUT_FOURTH_EXIT
                    5 -> NAVI_ROUNDABOUT_FIFTH_EXIT
                    else -> null
                }

            NavigationDirectionType.TAKE_FERRY -> NAVI_TAKE_FERRY
            // Any direction type not listed above, for example one added to the enum later, falls
            // through to null.
            NavigationDirectionType.WAYPOINT_REACHED -> NAVI_REACHED_STOP
            else -> null
        }
    }

    @JvmStatic
    @JvmOverloads
    fun getFileForReport(report: BaseReport, isStart: Boolean = true): String? {
        // A SpeedTrap whose type equals "B" gets CAUTION_FLITSBUNKER, and any other type, null
        // included, gets CAUTION_SPEED_TRAP. PoliceHotspot and CitsLaneClosed each map to one
        // fixed key whatever their fields hold.
        return when (report) {
            is WelreNix ->
                when (report.welreNixType) {
                    WelreNixType.SPEED_30 -> WELRENIX_30
                    WelreNixType.SPEED_50 -> WELRENIX_50
                    WelreNixType.SPEED_60 -> WELRENIX_60
                    WelreNixType.SPEED_70 -> WELRENIX_70
                    WelreNixType.SPEED_80 -> WELRENIX_80
                    WelreNixType.SPEED_90 -> WELRENIX_90
                    WelreNixType.SPEED_100 -> WELRENIX_100
                    WelreNixType.SPEED_110 -> WELRENIX_110
                    WelreNixType.SPEED_120 -> WELRENIX_120
                    WelreNixType.SPEED_130 -> WELRENIX_130
                    // A variable-limit camera has no fixed speed to announce, so it uses the plain
                    // welrenix clip.
                    WelreNixType.SPEED_VARIABLE -> WELRENIX
                    // Red-light keys are listed only from 30 to 90. Any WelreNixType not named in
                    // this block returns null.
                    WelreNixType.RED_LIGHT -> WELRENIX_RED_LIGHT
                    WelreNixType.RED_LIGHT_30 -> WELRENIX_RED_30
                    WelreNixType.RED_LIGHT_50 -> WELRENIX_RED_50
                    WelreNixType.RED_LIGHT_60 -> WELRENIX_RED_60
                    WelreNixType.RED_LIGHT_70 -> WELRENIX_RED_70
                    WelreNixType.RED_LIGHT_80 -> WELRENIX_RED_80
                    WelreNixType.RED_LIGHT_90 -> WELRENIX_RED_90
                    else -> null
                }

            is SpeedTrap -> if (report.type == "B") CAUTION_FLITSBUNKER else CAUTION_SPEED_TRAP
            is PoliceHotspot -> CAUTION_SPEED_TRAP_HOTSPOT
            is TrafficJam -> if (isStart) CAUTION_TRAFFIC_JAM else END_OF_TRAFFIC_JAM
            is ElneTro -> {
                // For ElneTro, isStart true selects the limit-specific start key, so maxSpeed 80
                // gives SECTION_CONTROL_80. isStart false gives END_OF_SECTION_CONTROL whatever
                // maxSpeed is, so an end lookup never returns null. TrafficJam uses isStart the
                // same way, choosing between its start key and END_OF_TRAFFIC_JAM.
                if (isStart) {
                    when (report.maxSpeed) {
                        30 -> SECTION_CONTROL_30
                        50 -> SECTION_CONTROL_50
                        70 -> SECTION_CONTROL_70
                        80 -> SECTION_CONTROL_80
                        90 -> SECTION_CONTROL_90
                        100 -> SECTION_CONTROL_100
                        120 -> SECTION_CONTROL_120
                        130 -> SECTION_CONTROL_130
                        else -> null
                    }
                } else {
                    END_OF_SECTION_CONTROL
                }
            }

            is Incident ->
                when (report.incidentType) {
                    // Ten incident types have keys, and any other IncidentType yields null.
                    IncidentType.ROADWORKS -> CAUTION_ROADWORKS
                    IncidentType.ACCIDENT -> CAUTION_ACCIDENT
                    IncidentType.STATIONARY_VEHICLE -> CAUTION_STATIONARY_VEHICLE
                    IncidentType.OBSTACLE -> CAUTION_OBSTACLE
                    IncidentType.SLIPPERY_ROAD -> CAUTION_SLIPPERY_ROAD
                    IncidentType.BUMPY_ROAD -> CAUTION_BUMPY_ROAD
                    IncidentType.SLOWING_DOWN_TRAFFIC -> CAUTION_SLOWING_DOWN_TRAFFIC
                    IncidentType.ROAD_CLOSURE -> CAUTION_ROAD_CLOSURE
                    IncidentType.BRIDGE_OPEN -> CAUTION_BRIDGE_OPEN
                    IncidentType.ANIMAL_ON_ROAD -> CAUTION_ANIMAL
                    else -> null
                }

            is CitsLaneClosed -> CAUTION_CLOSED_LANE
            else -> null
        }
    }

    /**
     * Only the integer codes 0, 1, 12, 13 and 23 have welcome keys. Any other code, for example 2
     * or a negative number, returns null, with no other range check.
     */
    @JvmStatic
    fun getFileForCountry(country: Int): String? {
        return when (country) {
            0 -> WELCOME_NL
            1 -> WELCOME_BE
            12 -> WELCOME_FR
            13 -> WELCOME_DE
            23 -> WELCOME_LU
            else -> null
        }
    }
}
