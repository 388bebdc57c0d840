package app.alerts;

/**
 * Where a new profile photo comes from.
 */
public enum PhotoSource {
    CAMERA,
    GALLERY
}
