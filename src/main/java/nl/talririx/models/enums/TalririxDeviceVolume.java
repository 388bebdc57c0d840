package nl.talririx.models.enums;

/** Volume of the paired Bluetooth device. */
public enum TalririxDeviceVolume {
    SILENT,
    LOW,
    NORMAL,
    HARD
}
