/*
 * Maps each maneuver of a route-direction display to a fixed drawable resource ID from the fmcore
 * module's R class, all taken from the white direction icon set. Every getter returns a constant,
 * so the shared instance holds no state and callers may keep the returned IDs.
 */
package app.navigation.icons;

import app.utils.DirectionIcons;

import nl.talririx.fmcore.R;

public final class DirectionIconProvider implements DirectionIcons {
    /**
     * Single shared instance; nothing is computed per call, so one object serves every caller.
     */
    public static final DirectionIconProvider instance = new DirectionIconProvider();

    /**
     * The bear, exit, join and keep getters come in left/right pairs, each side with its own
     * drawable.
     */
    @Override // app.utils.DirectionIcons
    public int getBearLeftIcon() {
        return R.drawable.direction_white_bearleft;
    }

    @Override // app.utils.DirectionIcons
    public int getBearRightIcon() {
        return R.drawable.direction_white_bearright;
    }

    @Override // app.utils.DirectionIcons
    public int getContinueIcon() {
        return R.drawable.direction_white_continue;
    }

    @Override // app.utils.DirectionIcons
    public int getExitLeftIcon() {
        return R.drawable.direction_white_exitleft;
    }

    @Override // app.utils.DirectionIcons
    public int getExitRightIcon() {
        return R.drawable.direction_white_exitright;
    }

    /**
     * Returns a different drawable from getWaypointReachedIcon.
     */
    @Override // app.utils.DirectionIcons
    public int getFinishIcon() {
        return R.drawable.direction_white_finish;
    }

    @Override // app.utils.DirectionIcons
    public int getJoinLeftIcon() {
        return R.drawable.direction_white_joinleft;
    }

    @Override // app.utils.DirectionIcons
    public int getJoinRightIcon() {
        return R.drawable.direction_white_joinright;
    }

    @Override // app.utils.DirectionIcons
    public int getKeepLeftIcon() {
        return R.drawable.direction_white_keepleft;
    }

    @Override // app.utils.DirectionIcons
    public int getKeepRightIcon() {
        return R.drawable.direction_white_keepright;
    }

    /**
     * The numbered left-turn getters pick the lh drawable with the same angle in its name, e.g.
     * getLeftTurn135Icon gives direction_white_lh_135; the U-turn has its own lh_uturn image apart
     * from the 180 one.
     */
    @Override // app.utils.DirectionIcons
    public int getLeftTurn135Icon() {
        return R.drawable.direction_white_lh_135;
    }

    @Override // app.utils.DirectionIcons
    public int getLeftTurn180Icon() {
        return R.drawable.direction_white_lh_180;
    }

    @Override // app.utils.DirectionIcons
    public int getLeftTurn225Icon() {
        return R.drawable.direction_white_lh_225;
    }

    @Override // app.utils.DirectionIcons
    public int getLeftTurn270Icon() {
        return R.drawable.direction_white_lh_270;
    }

    @Override // app.utils.DirectionIcons
    public int getLeftTurn315Icon() {
        return R.drawable.direction_white_lh_315;
    }

    @Override // app.utils.DirectionIcons
    public int getLeftTurn45Icon() {
        return R.drawable.direction_white_lh_45;
    }

    @Override // app.utils.DirectionIcons
    public int getLeftTurn90Icon() {
        return R.drawable.direction_white_lh_90;
    }

    @Override // app.utils.DirectionIcons
    public int getLeftUturnIcon() {
        return R.drawable.direction_white_lh_uturn;
    }

    /**
     * Right-turn counterparts of the left-turn getters, using the rh drawables with the same angle
     * numbers.
     */
    @Override // app.utils.DirectionIcons
    public int getRightTurn135Icon() {
        return R.drawable.direction_white_rh_135;
    }

    @Override // app.utils.DirectionIcons
    public int getRightTurn180Icon() {
        return R.drawable.direction_white_rh_180;
    }

    @Override // app.utils.DirectionIcons
    public int getRightTurn225Icon() {
        return R.drawable.direction_white_rh_225;
    }

    @Override // app.utils.DirectionIcons
    public int getRightTurn270Icon() {
        return R.drawable.direction_white_rh_270;
    }

    @Override // app.utils.DirectionIcons
    public int getRightTurn315Icon() {
        return R.drawable.direction_white_rh_315;
    }

    @Override // app.utils.DirectionIcons
    public int getRightTurn45Icon() {
        return R.drawable.direction_white_rh_45;
    }

    @Override // app.utils.DirectionIcons
    public int getRightTurn90Icon() {
        return R.drawable.direction_white_rh_90;
    }

    @Override // app.utils.DirectionIcons
    public int getRightUturnIcon() {
        return R.drawable.direction_white_rh_uturn;
    }

    /**
     * getStart has no image of its own and shares direction_white_straight with getStraightIcon,
     * so both return the same ID.
     */
    @Override // app.utils.DirectionIcons
    public int getStart() {
        return R.drawable.direction_white_straight;
    }

    @Override // app.utils.DirectionIcons
    public int getStraightIcon() {
        return R.drawable.direction_white_straight;
    }

    /**
     * These three getters return combined images; straight plus left, straight plus left and
     * right, and straight plus right each have a distinct drawable.
     */
    @Override // app.utils.DirectionIcons
    public int getStraightLeftIcon() {
        return R.drawable.direction_white_straight_left;
    }

    @Override // app.utils.DirectionIcons
    public int getStraightLeftRightIcon() {
        return R.drawable.direction_white_straight_left_right;
    }

    @Override // app.utils.DirectionIcons
    public int getStraightRightIcon() {
        return R.drawable.direction_white_straight_right;
    }

    /**
     * Returns the ferry drawable, which no turn getter shares.
     */
    @Override // app.utils.DirectionIcons
    public int getTakeFerryIcon() {
        return R.drawable.direction_white_takeferry;
    }

    /**
     * getTurnLeftIcon and getTurnRightIcon return plain turn images distinct from the
     * angle-numbered lh and rh sets above.
     */
    @Override // app.utils.DirectionIcons
    public int getTurnLeftIcon() {
        return R.drawable.direction_white_turnleft;
    }

    @Override // app.utils.DirectionIcons
    public int getTurnRightIcon() {
        return R.drawable.direction_white_turnright;
    }

    @Override // app.utils.DirectionIcons
    public int getWaypointReachedIcon() {
        return R.drawable.direction_white_waypointreached;
    }
}
