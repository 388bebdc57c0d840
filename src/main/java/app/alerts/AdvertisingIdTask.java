/*
 * Looks up the device's advertising ID from Google Play services on a background thread. On the
 * main thread it stores the ID in TokenUtils.advertisingId and saves it through AdSettings. If the
 * lookup fails, the error is logged and null is returned, so neither the static field nor the
 * saved setting changes.
 */
package app.alerts;

import android.content.Context;
import android.os.AsyncTask;


import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

public final class AdvertisingIdTask extends AsyncTask<Void, Void, AdvertisingIdClient.Info> {
    public final Context context;

    public AdvertisingIdTask(Context context) {
        super();
        this.context = context;
    }

    @Override
    public AdvertisingIdClient.Info doInBackground(Void[] params) {
        try {
            // This call blocks, so it runs in doInBackground rather than on the main thread.
            return AdvertisingIdClient.getAdvertisingIdInfo(this.context);
        } catch (IOException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
            app.log.LogUtil.logError("Exception getting ad id: " + e);
            return null;
        }
    }

    @Override
    public void onPostExecute(AdvertisingIdClient.Info advertisingIdInfo) {
        // A null result means the lookup failed. Any previously stored ID is kept in that case.
        if (advertisingIdInfo != null) {
            TokenUtils.advertisingId = advertisingIdInfo.getId();
            AdSettings.Companion.saveAdvertisingId(this.context, TokenUtils.advertisingId);
        }
    }
}
