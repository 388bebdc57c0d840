package app.utils;

/**
 * The icon of each turn instruction; {@link app.navigation.icons.DirectionIconProvider} is the app's.
 */
public interface DirectionIcons {

    int getBearLeftIcon();

    int getBearRightIcon();

    int getContinueIcon();

    int getExitLeftIcon();

    int getExitRightIcon();

    int getFinishIcon();

    int getJoinLeftIcon();

    int getJoinRightIcon();

    int getKeepLeftIcon();

    int getKeepRightIcon();

    int getLeftTurn135Icon();

    int getLeftTurn180Icon();

    int getLeftTurn225Icon();

    int getLeftTurn270Icon();

    int getLeftTurn315Icon();

    int getLeftTurn45Icon();

    int getLeftTurn90Icon();

    int getLeftUturnIcon();

    int getRightTurn135Icon();

    int getRightTurn180Icon();

    int getRightTurn225Icon();

    int getRightTurn270Icon();

    int getRightTurn315Icon();

    int getRightTurn45Icon();

    int getRightTurn90Icon();

    int getRightUturnIcon();

    int getStart();

    int getStraightIcon();

    int getStraightLeftIcon();

    int getStraightLeftRightIcon();

    int getStraightRightIcon();

    int getTakeFerryIcon();

    int getTurnLeftIcon();

    int getTurnRightIcon();

    int getWaypointReachedIcon();
}

