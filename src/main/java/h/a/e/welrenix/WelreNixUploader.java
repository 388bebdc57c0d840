/*
 * Builds and sends the requests that add or edit a WelreNix record. saveWelreNix puts together a
 * query string from the record, the device id and the app variant, appendUsageStats adds usage
 * figures, the user id and the last location, and the encoded message is sent through apiClient,
 * with the reply read as a boolean. context and apiClient are not set in this class, so they must
 * be filled in before any request, as ContextWelreNixUploader does.
 */
package h.a.e.welrenix;

import android.content.Context;
import android.location.Location;

import app.main.common.AppPreferences;
import app.alerts.AppVariant;
import app.alerts.PreferenceKeys;
import app.util.bits.BitEncoder;
import app.model.enums.UserCountries;
import app.net.parser.StringParser;
import app.config.AppConfig;
import app.utils.LoggerProvider;
import app.state.DriveSession;
import app.state.LocationHistory;
import app.log.LogUtil;
import app.net.ServiceHttpClient;
import h.a.e.account.AccountProvider;

import java.net.UnknownHostException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import nl.talririx.fmcore.data.model.reports.WelreNix;
import nl.talririx.fmcore.data.model.reports.WelreNixType;

public class WelreNixUploader {
    public ServiceHttpClient apiClient;
    public Context context;
    public final Executor executor = Executors.newSingleThreadExecutor();

    /** Appends usage statistics, the user id and the last known location to a request. */
    public String appendUsageStats(String url) {
        // Stored background and foreground usage are added together with the time of the current
        // drive session.
        long usageTimeMs = PreferenceKeys.appUsedBackground.getLong(this.context);
        long appUsedMs = AppPreferences.getLong(this.context, AppPreferences.appUsedForeground);
        long totalAppUsedMs = usageTimeMs + appUsedMs;
        // Math.abs keeps the session time non-negative even if the clock is behind
        // DriveSession.startTime.
        long sessionUsedMs = Math.abs(System.currentTimeMillis() - DriveSession.startTime);
        // toMinutes truncates: 3,000,000 ms stored plus 630,000 ms of session is 3,630,000 ms,
        // which gives 60 minutes.
        int appUsedTotalMinutes = (int) TimeUnit.MILLISECONDS.toMinutes(totalAppUsedMs + sessionUsedMs);
        int startUpCount = PreferenceKeys.startupCount.getInt(this.context);
        String urlWithStats = (url + "&app_usage_mins=" + appUsedTotalMinutes) + "&app_started_times=" + startUpCount;
        // The account is looked up twice, once for the null check and once to read its object id.
        if (AccountProvider.getAccount(this.context) != null) {
            urlWithStats = urlWithStats + "&userid=" + AccountProvider.getAccount(this.context).getObjectId();
        }
        // With no known location the latitude and longitude parameters are left out.
        Location location = LocationHistory.lastLocation;
        if (location == null) {
            return urlWithStats;
        }
        return urlWithStats + "&latuser=" + location.getLatitude() + "&longuser=" + location.getLongitude();
    }

    /**
     * Blocks on the network call, so callers run it off the main thread, as the add and edit tasks
     * do in doInBackground. It returns true only when the server answers "true".
     */
    public static boolean saveWelreNix(WelreNixUploader uploader, WelreNix welreNix, boolean add) {
        boolean success = false;
        String deviceId = LoggerProvider.AppUtils.getDeviceId(uploader.context);
        WelreNixType welreNixType = welreNix.getWelreNixType();
        // Editing record 42 starts with editWelrenix&recordid=42, while adding starts with
        // addWelrenix alone.
        String message = add ? "addWelrenix" : "editWelrenix&recordid=" + welreNix.getId();
        String messageWithLocation = message + "&deviceid=" + deviceId + "&lat=" + welreNix.getLocation().getLatitude() + "&long=" + welreNix.getLocation().getLongitude();
        // type_id is sent only when the type maps to a database type id.
        if (welreNixType.firstDbTypeId() != null) {
            messageWithLocation = messageWithLocation + "&type_id=" + welreNixType.firstDbTypeId();
        }
        String url = messageWithLocation + "&country_code=" + UserCountries.getCountryCode(Integer.valueOf(welreNix.getCountry()));
        // Bearings are sent only when bearing1 is set; a missing bearing2 is sent as an empty
        // value. For example, 90.6 and null give &bearing1=91&bearing2=.
        if (welreNix.getBearing1() != null) {
            url = (url + "&bearing1=" + (welreNix.getBearing1() != null ? Integer.valueOf(Math.round(welreNix.getBearing1().floatValue())) : "")) + "&bearing2=" + (welreNix.getBearing2() != null ? Integer.valueOf(Math.round(welreNix.getBearing2().floatValue())) : "");
        }
        if (AppVariant.isRoadClubVariant()) {
            // The same fixed vendor id is added by the remove task.
            url = url + "&vendorid=6";
        }
        String messageWithStats = uploader.appendUsageStats(url);
        String reply = AppConfig.getUrlProvider().getAppServiceUrl(uploader.context, BitEncoder.toBitString(messageWithStats));
        try {
            success = Boolean.parseBoolean((String) uploader.apiClient.getData(reply, new StringParser()));
        } catch (Exception e) {
            if (e instanceof UnknownHostException) {
                LogUtil.logError("No internet connection: " + e);
            } else if (add) {
                app.log.LogUtil.logError("Exception saving welrenix: " + e);
            } else {
                app.log.LogUtil.logError("Exception editing welrenix: " + e);
            }
        }
        // success is still false when an exception was caught, so a failed send reads the same as
        // a negative reply.
        return success;
    }
}
