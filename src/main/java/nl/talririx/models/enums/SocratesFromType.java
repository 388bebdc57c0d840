package nl.talririx.models.enums;

/**
 * Where a Pro reward screen was opened from; its name is sent as the "rewardSource" extra.
 */
public enum SocratesFromType {
    NOTIFICATION,
    MENU
}
