package nl.talririx.fmcore.models.enums;

import android.content.Context;

import app.config.AppConfig;
import app.utils.DirectionIcons;

import nl.talririx.fmcore.R;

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
    FINISH;

    /**
     * The drawable of this instruction from the app's direction icons; a roundabout's icon shows
     * its exit angle (degrees around the roundabout, to the nearest 45). Null for NONE.
     */
    public Integer getDirectionImage(float roundaboutAngle) {
        DirectionIcons icons = AppConfig.getInstance().getRouteService();
        int eighth = Math.max(1, Math.min(7, Math.round(roundaboutAngle / 45f)));
        switch (this) {
            case START: return icons.getStart();
            case CONTINUE: return icons.getContinueIcon();
            case STRAIGHT: return icons.getStraightIcon();
            case STRAIGHT_LEFT: return icons.getStraightLeftIcon();
            case STRAIGHT_RIGHT: return icons.getStraightRightIcon();
            case STRAIGHT_LEFT_RIGHT: return icons.getStraightLeftRightIcon();
            case TURN_LEFT: return icons.getTurnLeftIcon();
            case TURN_RIGHT: return icons.getTurnRightIcon();
            case BEAR_LEFT: return icons.getBearLeftIcon();
            case BEAR_RIGHT: return icons.getBearRightIcon();
            case KEEP_LEFT: return icons.getKeepLeftIcon();
            case KEEP_RIGHT: return icons.getKeepRightIcon();
            case JOIN_LEFT: return icons.getJoinLeftIcon();
            case JOIN_RIGHT: return icons.getJoinRightIcon();
            case EXIT_LEFT: return icons.getExitLeftIcon();
            case EXIT_RIGHT: return icons.getExitRightIcon();
            case U_TURN_LEFT: return icons.getLeftUturnIcon();
            case U_TURN_RIGHT: return icons.getRightUturnIcon();
            // Clockwise roundabouts are those of left-hand traffic.
            case ROUNDABOUT_CLOCKWISE: {
                int[] lh = {0, icons.getLeftTurn45Icon(), icons.getLeftTurn90Icon(), icons.getLeftTurn135Icon(),
                        icons.getLeftTurn180Icon(), icons.getLeftTurn225Icon(), icons.getLeftTurn270Icon(),
                        icons.getLeftTurn315Icon()};
                return lh[eighth];
            }
            case ROUNDABOUT_ANTICLOCKWISE: {
                int[] rh = {0, icons.getRightTurn45Icon(), icons.getRightTurn90Icon(), icons.getRightTurn135Icon(),
                        icons.getRightTurn180Icon(), icons.getRightTurn225Icon(), icons.getRightTurn270Icon(),
                        icons.getRightTurn315Icon()};
                return rh[eighth];
            }
            case TAKE_FERRY: return icons.getTakeFerryIcon();
            case WAYPOINT_REACHED: return icons.getWaypointReachedIcon();
            case FINISH: return icons.getFinishIcon();
            default: return null;
        }
    }

    /** The spoken form of this instruction in the app's language; null for NONE. */
    public String getTranslatedText(Context context) {
        int text;
        switch (this) {
            case START: text = R.string.go_start; break;
            case CONTINUE:
            case STRAIGHT:
            case STRAIGHT_LEFT:
            case STRAIGHT_RIGHT:
            case STRAIGHT_LEFT_RIGHT: text = R.string.go_straight; break;
            case TURN_LEFT:
            case BEAR_LEFT: text = R.string.turn_left; break;
            case TURN_RIGHT:
            case BEAR_RIGHT: text = R.string.turn_right; break;
            case KEEP_LEFT: text = R.string.keep_left; break;
            case KEEP_RIGHT: text = R.string.keep_right; break;
            case JOIN_LEFT: text = R.string.join_left; break;
            case JOIN_RIGHT: text = R.string.join_right; break;
            case EXIT_LEFT: text = R.string.take_exit_left; break;
            case EXIT_RIGHT: text = R.string.take_exit_right; break;
            case U_TURN_LEFT: text = R.string.make_a_u_turn_left; break;
            case U_TURN_RIGHT: text = R.string.make_a_u_turn_lright; break;
            case ROUNDABOUT_CLOCKWISE:
            case ROUNDABOUT_ANTICLOCKWISE: text = R.string.take_roundabout; break;
            case TAKE_FERRY: text = R.string.take_ferry; break;
            case WAYPOINT_REACHED: text = R.string.waypoint_reached; break;
            case FINISH: text = R.string.destination_reached; break;
            default: return null;
        }
        return context.getString(text);
    }
}
