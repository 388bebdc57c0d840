package nl.talririx.models.enums;

/**
 * How the remote config offers the paired device in the menu: pre-order, hidden or released.
 */
public enum EvnoTroState {
    PREORDER,
    HIDDEN,
    RELEASED
}
