package nl.talririx.fmcore.models.enums;

/**
 * A statistic the server can reset (ordinal 0 zero-to-hundred time, ordinal 1 highest speed).
 */
public enum UserStatistic {
    ZERO_TO_HUNDRED,
    HIGHEST_SPEED
}
