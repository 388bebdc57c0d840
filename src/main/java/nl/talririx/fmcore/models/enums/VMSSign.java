package nl.talririx.fmcore.models.enums;

import nl.talririx.fmcore.R;

/**
 * What a matrix sign (VMS) above a lane shows. The order of the first seven matters:
 * CitsUtilKt.toReadableString maps them by ordinal. getIcon is -1 for a sign without an icon.
 */
public enum VMSSign {
    SPEED_LIMIT(-1),
    LANE_OPEN(R.drawable.direction_white_straight),
    DRIVE_TO_LEFT_LANE(R.drawable.direction_white_bearleft),
    DRIVE_TO_RIGHT_LANE(R.drawable.direction_white_bearright),
    LANE_CLOSED(R.drawable.vms_lane_closed),
    RESTRICTION_END(R.drawable.vms_restriction_end),
    DANGER(R.drawable.vms_danger),
    NOT_ACTIVE(-1),
    SPEED(-1),
    ACCIDENT(R.drawable.vms_danger),
    LANE_NORMAL_TO_LEFT(R.drawable.direction_white_keepleft),
    LANE_NORMAL_IN_MIDDLE(R.drawable.direction_white_straight),
    LANE_NORMAL_TO_RIGHT(R.drawable.direction_white_keepright),
    EXAMPLE(-1);

    private final int icon;

    VMSSign(int icon) {
        this.icon = icon;
    }

    public int getIcon() {
        return icon;
    }
}
