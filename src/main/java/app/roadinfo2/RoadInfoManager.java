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

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

@Metadata(d1 = "\u00006\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J&\u0010\u0006\u001a\u00020\u00072\u0006\u0010\b\u001a\u00020\t2\b\u0010\n\u001a\u0004\u0018\u00010\u000b2\n\b\u0002\u0010\f\u001a\u0004\u0018\u00010\u000bH\u0007J8\u0010\r\u001a\u00020\u000e2\u0006\u0010\b\u001a\u00020\t2\b\u0010\n\u001a\u0004\u0018\u00010\u000b2\n\b\u0002\u0010\f\u001a\u0004\u0018\u00010\u000b2\u0012\u0010\u000f\u001a\u000e\u0012\u0004\u0012\u00020\u0007\u0012\u0004\u0012\u00020\u000e0\u0010J\u001a\u0010\u0011\u001a\u00020\u00072\u0006\u0010\b\u001a\u00020\t2\b\u0010\u0012\u001a\u0004\u0018\u00010\u000bH\u0007J,\u0010\u0013\u001a\u00020\u000e2\u0006\u0010\b\u001a\u00020\t2\b\u0010\u0012\u001a\u0004\u0018\u00010\u000b2\u0012\u0010\u000f\u001a\u000e\u0012\u0004\u0012\u00020\u0007\u0012\u0004\u0012\u00020\u000e0\u0010R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0014", d2 = {"Lnl/talririx/fmcore/managers/roadinfo/RoadInfoManager;",
        "", "()V", "ENDPOINT_ROAD_INFO", "", "ENDPOINT_ROAD_INFO_EXTENDED", "getRoadInfo",
        "Lnl/talririx/fmcore/models/data/location/RoadInfoResult;", "context", "Landroid/content/Context;",
        "currentLocation", "Landroid/location/Location;", "previousLocation", "getRoadInfoAsync", "", "callback",
        "Lkotlin/Function1;", "getRoadInfoExtended", "location", "getRoadInfoExtendedAsync", "fmcore_release"}, mv = {1,
        1, 16})
public final class RoadInfoManager {
    public static final RoadInfoManager INSTANCE = new RoadInfoManager();

    public final RoadInfoResult getRoadInfo(Context context, Location location, Location previousLocation) {
        try {
            if (context == null) {
                Intrinsics.checkNotNullParameter(null, "context");
                throw null;
            }
            RoadInfoResult roadInfoResult = new RoadInfoResult(null, 0, 0, false, null, false, 63, null);
            // Road info is only requested for a location with a bearing
            if (location != null && location.hasBearing()) {
                JSONObject requestJson = new JSONObject();
                requestJson.put("c", UserCountries.getCountryCode(Integer.valueOf(RouteIds.currentId)));
                requestJson.put("lat", location.getLatitude());
                requestJson.put("lon", location.getLongitude());
                requestJson.put("b", (int) location.getBearing());
                if (previousLocation != null) {
                    JSONObject previousJson = new JSONObject();
                    previousJson.put("lat", previousLocation.getLatitude());
                    previousJson.put("lon", previousLocation.getLongitude());
                    requestJson.put("prev", previousJson);
                }
                OkHttpClient client = ServiceHttpClient.httpClient();
                Request.Builder requestBuilder = ServiceHttpClient.getInstance(context).createOkHttpRequestBuilder(context, AppConfig.getUrlProvider().getRoadAndMaxSpeedUrl(context, "info"));
                String requestText = requestJson.toString();
                requestBuilder.method("POST", RequestBody.create(MediaType.parse("application/json"), requestText.getBytes(kotlin.text.Charsets.UTF_8)));
                Request request = requestBuilder.build();
                Response response = null;
                try {
                    response = client.newCall(request).execute();
                    ResponseBody responseBody;
                    String responseText;
                    if (response == null || (responseBody = response.body()) == null || (responseText = responseBody.string()) == null) {
                        responseText = "{}";
                    }
                    JSONObject responseJson = new JSONObject(responseText);
                    roadInfoResult.setRoad(responseJson.optString("RN"));
                    roadInfoResult.setMaxSpeed(responseJson.has("MS") ? responseJson.optInt("MS") : 0);
                    roadInfoResult.setUsersAhead(responseJson.has("U") ? responseJson.optInt("U") : 0);
                    roadInfoResult.setNoLimit(responseJson.has("NO_LIMIT") && responseJson.optInt("NO_LIMIT") == 1);
                    if (response.code() != java.net.HttpURLConnection.HTTP_OK) {
                        roadInfoResult.setFailed(true);
                    }
                } catch (Exception e) {
                    LogUtil.logError("Exception getting road info with previous location: " + e);
                    roadInfoResult.setFailed(true);
                } finally {
                    if (response != null) {
                        ResponseBody responseBody = response.body();
                        if (responseBody != null) {
                            responseBody.close();
                        }
                    }
                }
            }
            return roadInfoResult;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public final void getRoadInfoExtendedAsync(Context context, Location location, Function1<? super RoadInfoResult, Unit> callback) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        if (callback == null) {
            Intrinsics.checkNotNullParameter(null, "callback");
            throw null;
        }
        org.jetbrains.anko.AsyncKt.doAsync(this,  null,  new ExtendedRoadInfoTask(context, location, callback));
    }

    /** Fetches the road info in the background and hands it to the callback on the main thread. */
    public static void fetchRoadInfo(Context context, Location location, Location previousLocation, Function1<? super RoadInfoResult, Unit> callback) {
        org.jetbrains.anko.AsyncKt.doAsync(INSTANCE, null, new RoadInfoLoader(context, location, previousLocation, callback));
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
