package nl.talririx.models.enums;

/**
 * Movement state of a bottom popup. Declaration order is used: 3 and 4 (showing, shown) move the
 * driving-mode side panels out, 6 (hidden) brings them back.
 */
public enum State {
    IDLE,
    LOADING,
    LOADED,
    SHOWING,
    SHOWN,
    HIDING,
    HIDDEN
}
