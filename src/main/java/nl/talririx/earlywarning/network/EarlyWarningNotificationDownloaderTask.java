/*
 * Posts the user's position to the early-warning service's /vehicles/near endpoint on a background
 * thread and passes the parsed JSON reply to subclass callbacks. A caller chains setters for debug
 * mode, user agent and either a raw location or a JSON payload, then executes the task.
 * doInBackground builds the matching OkHttp request and runs it synchronously; onPostExecute then
 * routes the outcome on the main thread. Failure is a null result, with responseCode and
 * errorMessage carrying the details from the background pass to onError.
 */
package nl.talririx.earlywarning.network;

import android.location.Location;
import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;

import app.config.AppConfig;

import nl.talririx.earlywarning.R;
import nl.talririx.earlywarning.extensions.String_ExtensionsKt;
import nl.talririx.earlywarning.manager.EarlyWarningManager;
import nl.talririx.earlywarning.util.EarlyWarningUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.DefaultConstructorMarker;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Subclasses supply onError and onSuccess; onSuccess receives the server's JSON object with an
 * added "interval" entry.
 */
public abstract class EarlyWarningNotificationDownloaderTask extends AsyncTask<Void, Void, JSONObject> {

    public static final String KEY_LOCATION = "l";
    public static final String KEY_HEADING = "h";
    public static final String KEY_IDENTIFIER = "i";
    public static final String KEY_ROAD = "r";
    public static final String KEY_SPEED = "s";

    public static final String BASE_URL = "https://earlywarning.vehicle-alerts.example";
    public static final String BASE_URL_DEV = "https://earlywarning.dev.vehicle-alerts.example";
    public static final String RELATIVE_URL = "/vehicles/near";

    /**
     * Taken from the shared manager, so every task reuses the same client, timeouts and cookie
     * jar.
     */
    public final OkHttpClient okHttpClient = OkHttpClientManager.INSTANCE.getInstance();
    public boolean isDebugMode;
    public String userAgent;

    /**
     * Written during the background pass and read in onPostExecute; stays null when the server
     * returns a non-success status without an exception.
     */
    public String errorMessage;
    /**
     * Stays 0 until a response arrives, so an IOException before any reply reports code 0 to
     * onError.
     */
    public int responseCode;
    public Location postLocation;
    public JSONObject postData;


    public abstract void onError(int code, String errorMessage);

    public abstract void onSuccess(JSONObject result);


    public final EarlyWarningNotificationDownloaderTask setDebugMode(boolean isDebugMode) {
        this.isDebugMode = isDebugMode;
        return this;
    }

    /**
     * Payload: "l" is [longitude, latitude] in that order, "h" the bearing, "s" the speed, "i" the
     * app identifier and "r" the road name. Clearing postLocation makes the JSON request the one
     * that is sent.
     */
    public EarlyWarningNotificationDownloaderTask setPostData(Location userLocation, String roadName) {
        try {
            JSONObject locationData = new JSONObject();
            JSONArray jsonLocationArray = new JSONArray();
            jsonLocationArray.put(userLocation.getLongitude());
            jsonLocationArray.put(userLocation.getLatitude());
            locationData.put(KEY_LOCATION, jsonLocationArray);
            locationData.put(KEY_HEADING, userLocation.getBearing());
            locationData.put(KEY_IDENTIFIER, EarlyWarningUtils.INSTANCE.getEarlyWarningIdentifier().toString());
            locationData.put(KEY_SPEED, userLocation.getSpeed());
            // JSONObject.put with a null value removes the key, so a null or empty road name
            // leaves "r" out of the payload.
            if (roadName == null || roadName.length() == 0) locationData.put(KEY_ROAD, null);
            else locationData.put(KEY_ROAD, roadName);

            postData = locationData;
            postLocation = null;
        } catch (JSONException e) {
            // On failure, postData and postLocation keep their previous values.
            Log.e("VehicleLocationDownload", "Exception setting post data: " + e);
        }
        return this;
    }

    /**
     * Selects the plain-text request and drops any JSON payload.
     */
    public EarlyWarningNotificationDownloaderTask setPostLocation(Location userLocation) {
        postLocation = userLocation;
        postData = null;

        return this;
    }

    public EarlyWarningNotificationDownloaderTask setUserAgent(String userAgent) {
        this.userAgent = userAgent;

        return this;
    }

    @Override
    public JSONObject doInBackground(Void... _objects) {
        // Returns null without making a request if the task is already cancelled.
        if (isCancelled()){
            errorMessage = "no internet";
            return null;
        }

        return downloadEarlyWarningNotification();
    }

    @Override
    public void onPostExecute(JSONObject result) {
        // A null result covers exceptions, non-2xx responses, cancellation and the case where no
        // payload was set.
        if (result == null) onError(responseCode, errorMessage);
        else onSuccess(result);
    }

    private JSONObject downloadEarlyWarningNotification() {
        final EarlyWarningManager earlyWarningManager = EarlyWarningManager.INSTANCE;
        final String languageCode = earlyWarningManager.getClientConfig().getLanguageCode();

        Request request = null;

        // postData is checked second, so it wins if both fields are non-null; with neither set,
        // request stays null and no network call is made.
        if (postLocation != null) {
            request = getLocationRequest(postLocation, languageCode);
        }
        if (postData != null) {
            request = getJSONDataRequest(postData, languageCode);
        }

        if (request != null) {
            Response response = null;
            try {
                final Call call = okHttpClient.newCall(request);
                response = call.execute();
                responseCode = response != null ? response.code() : 0;

                // The body is read into a string before the status is checked; the finally block
                // closes it on every path.
                final String responseString = response != null && response.body() != null ? response.body().string() : null;

                final String intervalString = response != null ? response.headers().get("x-flister-interval") : null;

                // Server-provided polling interval, falls back to the default when missing or not numeric
                long intervalInMillis = 30 * 1000;

                if (intervalString != null) {
                    // Only an all-digit header replaces the default: "15000" gives 15000, while
                    // "15s" or "-1" keeps 30000.
                    String digitsOnly = String_ExtensionsKt.isDigitsOnly(intervalString) ? intervalString : null;
                    if (digitsOnly != null)
                        intervalInMillis = Long.parseLong(digitsOnly);
                }

                if (response != null && response.isSuccessful()) {
                    String responseJSON = responseString;
                    // An empty success body becomes {}, so it yields {"interval":30000} instead of
                    // a parse error.
                    if (responseString == null || responseString.length() == 0) responseJSON = "{}";
                    JSONObject jsonResponse = new JSONObject(responseJSON);
                    // This overwrites any "interval" key that the server sent.
                    jsonResponse.put("interval", intervalInMillis);

                    return jsonResponse;
                }
            } catch (IOException | JSONException e) {
                // A JSONException here also covers a success body that is not a JSON object.
                errorMessage = e.getMessage();
                Log.e("VialertNotificationDo..", "Exception during request: " + e);
            } finally {
                if (response != null){
                    ResponseBody body = response.body();
                    if (body != null) body.close();
                }
            }
        }
        return null;
    }

    /**
     * The server's address. The string resource earlywarning_base_url, read through the application
     * context that the program sets at start, comes first.
     */
    private String getBaseUrl() {
        // When the context is set, the debug flag has no effect on the address.
        if (AppConfig.context != null) return AppConfig.context.getString(R.string.earlywarning_base_url);
        return isDebugMode ? BASE_URL_DEV : BASE_URL;
    }

    /**
     * Unlike the location request below, this one also sends Accept and Accept-Language headers.
     */
    private Request getJSONDataRequest(JSONObject jsonMessage, String languageCode) {
        Request request = new Request.Builder()
                .url(getBaseUrl() + RELATIVE_URL)
                .method("POST", RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonMessage.toString()))
                .addHeader("User-Agent", userAgent)
                .addHeader("Accept", "application/json")
                .addHeader("Content-Type", "application/json")
                .addHeader("v", "a27")
                .addHeader("Accept-Language", languageCode)
                .build();
        return request;
    }

    /**
     * The body is "latitude,longitude", the reverse of the [longitude, latitude] order in the JSON
     * payload.
     */
    private Request getLocationRequest(Location location, String languageCode) {
        Request request = new Request.Builder()
                .url(getBaseUrl() + RELATIVE_URL)
                .method("POST", RequestBody.create(MediaType.parse("text/plain"), location.getLatitude() + "," + location.getLongitude()))
                .addHeader("User-Agent", userAgent)
                .addHeader("Content-Type", "text/plain")
                .addHeader("v", "a27")
                .build();
        return request;
    }

    /**
     * Companion has no members; its marker constructor only delegates to the no-argument one.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }
}
