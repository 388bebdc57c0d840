/*
 * Possible outcomes of a map update, including redraw and missing-location cases.
 */
package app.ui.map2;

public enum MapUpdateResult {
    SUCCESS,
    FAIL,
    REDRAW,
    NO_USER_LOCATION,
    NO_REDRAW_NEEDED
}
