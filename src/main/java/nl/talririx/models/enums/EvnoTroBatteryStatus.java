package nl.talririx.models.enums;

/** Battery level reported by the paired device, from its measured voltage. */
public enum EvnoTroBatteryStatus {
    LOW,
    HALF,
    FULL
}
