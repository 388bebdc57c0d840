package app.model.enums;

/** The ways a view slides into or out of sight, as the slide animations take them. */
public enum SlideDirection {
    SLIDE_IN_BOTTOM,
    SLIDE_OUT_BOTTOM,
    SLIDE_IN_LEFT,
    SLIDE_OUT_LEFT,
    SLIDE_IN_RIGHT,
    SLIDE_OUT_RIGHT,
    SLIDE_IN_TOP,
    SLIDE_OUT_TOP
}
