package nl.talririx.models.enums;

/**
 * A user's gender. The ordinal is the number stored on the account (0 none, 1 male, 2 female).
 */
public enum Gender {
    UNSPECIFIED,
    MALE,
    FEMALE
}
