package app.core.common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import app.config.AppConfig;

/**
 * What the device can do.
 */
public final class DeviceInfo {

    private DeviceInfo() {
    }

    /** Whether the device can make phone calls (the app's context, set with the configuration). */
    public static boolean canMakePhoneCalls() {
        Context context = AppConfig.context;
        if (context == null || !context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
            return false;
        }
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephony != null && telephony.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE;
    }
}
