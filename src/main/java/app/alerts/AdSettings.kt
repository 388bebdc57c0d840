package app.alerts

import android.content.Context

/** The ad settings kept on the device. */
class AdSettings {
    companion object {
        /** Keeps the device's advertising id (AdvertisingIdTask fetches it). */
        fun saveAdvertisingId(context: Context, advertisingId: String?) {
            PreferenceKeys.advertisingId.putStringOrNull(context, advertisingId)
        }
    }
}
