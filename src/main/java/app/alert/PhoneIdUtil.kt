/*
 * Returns an identifier for the device, preferring the IMEI, or deviceId before Android O, when
 * READ_PHONE_STATE is granted and the value is non-empty, and saving it as the stored phone id.
 * Failing that it returns the phone id saved by an earlier call, and failing both a random UUID
 * kept in its own preference.
 */
package app.alert

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.TelephonyManager
import app.utils.AppUtils
import app.log.LogUtil.citsLogger
import app.log.LogUtil.logError
import app.phoneid.prefs.PrefValue
import java.util.UUID
import androidx.core.content.ContextCompat

object PhoneIdUtil {
    private val phoneIdPref = PrefValue("pref_phone_id", "")
    private val tempPhoneIdPref = PrefValue("pref_temp_phone_id", "")

    @SuppressLint("HardwareIds")
    fun getPhoneId(context: Context): String {
        //First read the previously used ID
        var rval = phoneIdPref.getStringOrDefault(context, "")
        //Read the temp_id as a fallback
        var tempId = tempPhoneIdPref.getStringOrDefault(context, "")
        //If there is no temp_id, create a new one.
        if (tempId.isEmpty()) {
            // Created only once; later calls read the stored value back, so the fallback id stays
            // the same across calls and app restarts.
            tempId = UUID.randomUUID().toString()
            tempPhoneIdPref.putString(context, tempId)
        }

        //Check IMEI
        try {
            // Any throw from the permission check or the telephony lookup lands in the outer
            // catch, leaving the stored id or the temporary one as the result.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                val imei = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    manager.imei
                } else {
                    @Suppress("DEPRECATION")
                    manager.deviceId
                }
                if (AppUtils.isNotEmpty(imei)) {
                    try {

                        phoneIdPref.putString(context, imei)
                    } catch (e: Exception) {
                        logError(citsLogger(), "Not allowed to read IMEI from device.", e)
                    }

                    // Taken as the result even if saving it threw.
                    rval = imei
                }
            }
        } catch (e: Exception) {
            logError(citsLogger(), "Not allowed to read IMEI from device.", e)
        }

        //If there is no phone_id return the temp_id
        if (rval.isEmpty()) {
            rval = tempId
        }

        return rval
    }
}
