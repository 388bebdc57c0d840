package nl.talririx.models.enums;

/** Lifecycle state of the app as the downloaded configuration announces it. */
public enum VTrafficState {
    NO_CHANGES,
    PHASED_OUT,
    END_OF_LIFE
}
