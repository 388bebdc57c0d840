package app.core.types;

/**
 * The role the app runs under: CITRUSMEISTER in the research fleets' variants (tracked without the
 * start-up delay), USER otherwise.
 */
public enum UserRole {
    USER,
    CITRUSMEISTER
}
