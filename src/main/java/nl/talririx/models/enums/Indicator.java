package nl.talririx.models.enums;

/**
 * The toolbar's navigation icon. The walkthrough maps these by ordinal to: menu, white back, black
 * back, white close, black close and the emoji menu, so the order is fixed.
 */
public enum Indicator {
    MENU,
    NIGHTMODE_BACK,
    BACK,
    NIGHTMODE_CLOSE,
    CLOSE,
    MENU_EMOJI
}
