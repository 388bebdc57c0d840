/*
 * Sends a remove request for a WelreNix by its id in the background and shows a success or failure
 * toast afterwards. It builds its own query string instead of using saveWelreNix, but it adds
 * usage stats, encodes and sends the message, and reads the reply the same way.
 */
package h.a.e.welrenix;

import android.os.AsyncTask;

import com.vtrafic.app.R;

import app.alerts.AppVariant;
import app.alerts.ColorUtils;
import app.util.bits.BitEncoder;
import app.net.parser.StringParser;
import app.config.AppConfig;
import app.utils.LoggerProvider;
import app.log.LogUtil;

import java.net.UnknownHostException;

import nl.talririx.fmcore.data.model.reports.WelreNix;

public class WelreNixRemoveTask extends AsyncTask<Void, Void, Boolean> {
    public final WelreNix welreNix;
    public final WelreNixUploader uploader;

    public WelreNixRemoveTask(WelreNixUploader uploader, WelreNix welreNix) {
        this.uploader = uploader;
        this.welreNix = welreNix;
    }

    @Override
    public Boolean doInBackground(Void... voids) {
        boolean uploaded;
        String id = this.welreNix.getId();
        // For device id d1 and record id 42 this gives removeWelrenix&deviceid=d1&recordid=42;
        // unlike add and edit, no location or type is sent.
        String message = "removeWelrenix&deviceid=" + LoggerProvider.AppUtils.getDeviceId(this.uploader.context) + "&recordid=" + id;
        if (AppVariant.isRoadClubVariant()) {
            // The touring variant sends a fixed vendor id, as saveWelreNix does.
            message = message + "&vendorid=6";
        }
        // Adds app usage minutes, start count, user id and last location, when those are known.
        String messageWithStats = this.uploader.appendUsageStats(message);
        // The whole message goes through BitEncoder.toBitString before the URL provider turns it
        // into the request URL.
        String reply = AppConfig.getUrlProvider().getAppServiceUrl(this.uploader.context, BitEncoder.toBitString(messageWithStats));
        try {
            // Boolean.parseBoolean is true only for the text "true", ignoring case, so any other
            // reply, including null, counts as a failure.
            uploaded = Boolean.parseBoolean((String) this.uploader.apiClient.getData(reply, new StringParser()));
        } catch (Exception e) {
            // A missing host is logged as having no connection; every exception ends with a false
            // result.
            if (e instanceof UnknownHostException) {
                LogUtil.logError("No internet connection: " + e);
            } else {
                app.log.LogUtil.logError("Exception removing speed camera: " + e);
            }
            uploaded = false;
        }
        return Boolean.valueOf(uploaded);
    }

    @Override
    public void onPostExecute(Boolean uploadResult) {
        // The same toast strings are used whether the failure came from the server reply or from
        // an exception.
        if (uploadResult.booleanValue()) {
            ColorUtils.showToast(this.uploader.context, this.uploader.context.getString(R.string.flitspaalbeheer_wijzigingsucces), 1);
        } else {
            ColorUtils.showToast(this.uploader.context, this.uploader.context.getString(R.string.flitspaalbeheer_wijziginggeensuccesinternet), 1);
        }
    }
}
