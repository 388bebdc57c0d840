package nl.talririx.models.enums;

import com.google.gson.annotations.SerializedName;

/**
 * How an LBA is shown: as a notification with its pin on the map, or only monitored (counted
 * when passed, never shown).
 */
public enum LBADisplayType {
    @SerializedName("notification")
    NOTIFICATION,
    @SerializedName("monitoring")
    MONITORING
}
