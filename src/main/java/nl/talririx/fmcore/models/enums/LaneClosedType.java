package nl.talririx.fmcore.models.enums;

/** Which lane a C-ITS lane closure closes. */
public enum LaneClosedType {
    LEFT_LANE,
    ANY_MIDDLE_LANE,
    RIGHT_LANE
}
