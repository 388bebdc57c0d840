package nl.talririx.fmcore.models.enums;

/** Kind of a navigation instruction. */
public enum NavigationDirectionType {
    NONE,
    START,
    CONTINUE,
    STRAIGHT,
    STRAIGHT_LEFT,
    STRAIGHT_RIGHT,
    STRAIGHT_LEFT_RIGHT,
    TURN_LEFT,
    TURN_RIGHT,
    BEAR_LEFT,
    BEAR_RIGHT,
    KEEP_LEFT,
    KEEP_RIGHT,
    JOIN_LEFT,
    JOIN_RIGHT,
    EXIT_LEFT,
    EXIT_RIGHT,
    U_TURN_LEFT,
    U_TURN_RIGHT,
    ROUNDABOUT_CLOCKWISE,
    ROUNDABOUT_ANTICLOCKWISE,
    TAKE_FERRY,
    WAYPOINT_REACHED,
    FINISH
}
