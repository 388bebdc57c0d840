package nl.talririx.common;

import app.alerts.AppVariant;
import app.alerts.PreferenceKeys;
import app.config.AppConfig;

/**
 * Which of the data-sharing features the driving views may follow: matrix signs (VMS) where the
 * variant has them, parking where the downloaded configuration switched it on.
 */
public final class PrivacySettings {
    private PrivacySettings() {
    }

    public static boolean isVmsEnabled() {
        return AppVariant.isVmsEnabled();
    }

    public static boolean isParkingEnabled() {
        return AppConfig.context != null && PreferenceKeys.parkingEnabled.getBoolean(AppConfig.context);
    }
}
