/*
 * Runs as the body of an Anko doAsync block to fetch extended road info. It builds a JSON body
 * from the captured location (latitude, longitude, bearing when present, country code) and POSTs
 * it to the road and max-speed URL with the "reverse" path. It fills a RoadInfoResult from the
 * reply, then posts a RoadInfoDelivery to the UI thread, which calls the captured callback.
 * Network and parse errors are logged and mark the result failed instead of propagating, and a
 * null location skips the request so the callback gets the default result.
 */
package app.roadinfo2;

import android.content.Context;
import android.location.Location;

import app.config.AppConfig;
import app.log.LogUtil;
import app.model.enums.UserCountries;
import app.net.ServiceHttpClient;
import app.state.RouteIds;

import nl.talririx.fmcore.models.data.location.RoadInfoResult;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ExtendedRoadInfoTask extends Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * A null context reaches the not-null check after the if and throws before any request or
     * delivery.
     */
    public final Context context;
    public final kotlin.jvm.functions.Function1 callback;
    public final Location location;

    @Override
    public Object invoke(Object obj) {
        try {
            org.jetbrains.anko.AnkoAsyncContext<RoadInfoManager> ankoContext = (org.jetbrains.anko.AnkoAsyncContext) obj;
            if (ankoContext == null) {
                Intrinsics.checkNotNullParameter(null, "$receiver");
                throw null;
            }
            Context context = this.context;
            Location location = this.location;
            if (context != null) {
                Location lastLocation = location;
                // Starts from a default result so that a skipped or failed request still delivers
                // an object.
                RoadInfoResult result = new RoadInfoResult(null, 0, 0, false, null, false, 63, null);
                if (lastLocation != null) {
                    JSONObject json = new JSONObject();
                    json.put("latitude", lastLocation.getLatitude());
                    json.put("longitude", lastLocation.getLongitude());
                    // The bearing is only sent when the location has one
                    if (!lastLocation.hasBearing()) {
                        // lastLocation is reused as the bearing flag: from here it is non-null
                        // only when a bearing exists.
                        lastLocation = null;
                    }
                    if (lastLocation != null) {
                        json.put("bearing", Float.valueOf(lastLocation.getBearing()));
                    }
                    // The country code comes from the current route id held in RouteIds.
                    json.put("country_code", UserCountries.getCountryCode(Integer.valueOf(RouteIds.currentId)));
                    OkHttpClient client = ServiceHttpClient.httpClient();
                    Request.Builder request = ServiceHttpClient.getInstance(context).createOkHttpRequestBuilder(context, AppConfig.getUrlProvider().getRoadAndMaxSpeedUrl(context, "reverse"));

                    String requestJson = json.toString();
                    request.method("POST", RequestBody.create(MediaType.parse("application/json"), requestJson.getBytes(kotlin.text.Charsets.UTF_8)));
                    Request requestBlock = request.build();

                    Response response = null;
                    try {
                        response = ((Call) client.newCall(requestBlock)).execute();
                        // A non-success status becomes an IOException so it goes through the same
                        // catch, which marks the result failed and leaves the road and speed
                        // fields at their defaults.
                        if (response != null && !response.isSuccessful()) {
                            throw new java.io.IOException("HTTP status " + response.code());
                        }
                        ResponseBody responseBody;
                        String responseText;
                        // A missing response or body parses as an empty object, so road and
                        // location become empty strings through optString and speed and users fall
                        // to 0.
                        if (response == null || (responseBody = response.body()) == null || (responseText = responseBody.string()) == null) {
                            responseText = "{}";
                        }
                        JSONObject jsonObject = new JSONObject(responseText);
                        result.setRoad(jsonObject.optString("road"));
                        // getInt throws if "speed" exists but is not a number; the catch then
                        // marks the result failed, with road possibly already set.
                        result.setMaxSpeed(jsonObject.has("speed") ? jsonObject.getInt("speed") : 0);
                        result.setUsersAhead(jsonObject.has("users") ? jsonObject.getInt("users") : 0);
                        result.setLocationName(jsonObject.optString("location"));
                    } catch (Exception e) {
                        LogUtil.logError("Exception getting road info extended: " + e);
                        result.setFailed(true);
                    } finally {
                        // Closes the body on every path, including after the non-success throw.
                        if (response != null) {
                            ResponseBody responseBody = response.body();
                            if (responseBody != null) {
                                responseBody.close();
                            }
                        }
                    }
                }
                // Posts the result, failed or not, to the main thread through Anko for
                // RoadInfoDelivery to pass on.
                org.jetbrains.anko.AsyncKt.uiThread(ankoContext, new RoadInfoDelivery(this, result));
                return Unit.INSTANCE;
            }
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        } catch (Throwable throwable) {
            // Checked exceptions from outside the inner try, such as a JSONException from
            // json.put, are rethrown unchanged.
            throw sneakyThrow(throwable);
        }
    }

    public ExtendedRoadInfoTask(Context context, Location location, kotlin.jvm.functions.Function1 callback) {
        super(1);
        this.context = context;
        this.location = location;
        this.callback = callback;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
