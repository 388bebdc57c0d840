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

import s0.g;
import s0.o;
import s0.v.b.l;
import s0.v.c.k;

import w1.a0;
import w1.c0;
import w1.e0;
import w1.f0;
import w1.g0;
import w1.h0;
import w1.j0;

@g(d1 = "\u00006\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J&\u0010\u0006\u001a\u00020\u00072\u0006\u0010\b\u001a\u00020\t2\b\u0010\n\u001a\u0004\u0018\u00010\u000b2\n\b\u0002\u0010\f\u001a\u0004\u0018\u00010\u000bH\u0007J8\u0010\r\u001a\u00020\u000e2\u0006\u0010\b\u001a\u00020\t2\b\u0010\n\u001a\u0004\u0018\u00010\u000b2\n\b\u0002\u0010\f\u001a\u0004\u0018\u00010\u000b2\u0012\u0010\u000f\u001a\u000e\u0012\u0004\u0012\u00020\u0007\u0012\u0004\u0012\u00020\u000e0\u0010J\u001a\u0010\u0011\u001a\u00020\u00072\u0006\u0010\b\u001a\u00020\t2\b\u0010\u0012\u001a\u0004\u0018\u00010\u000bH\u0007J,\u0010\u0013\u001a\u00020\u000e2\u0006\u0010\b\u001a\u00020\t2\b\u0010\u0012\u001a\u0004\u0018\u00010\u000b2\u0012\u0010\u000f\u001a\u000e\u0012\u0004\u0012\u00020\u0007\u0012\u0004\u0012\u00020\u000e0\u0010R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0014", d2 = {"Lnl/talririx/fmcore/managers/roadinfo/RoadInfoManager;",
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
                k.a("context");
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
                c0 client = ServiceHttpClient.getClient();
                f0.a requestBuilder = ServiceHttpClient.getInstance(context).newRequestBuilder(context, AppConfig.getInstance().getEndpoint(context, "info"));
                String requestText = requestJson.toString();
                requestBuilder.a("POST", g0.create(a0.b("application/json"), requestText.getBytes(s0.z.a.a)));
                f0 request = requestBuilder.a();
                h0 response = null;
                try {
                    response = ((e0) client.a(request)).execute();
                    j0 responseBody;
                    String responseText;
                    if (response == null || (responseBody = response.g) == null || (responseText = responseBody.f()) == null) {
                        responseText = "{}";
                    }
                    JSONObject responseJson = new JSONObject(responseText);
                    roadInfoResult.setRoad(responseJson.optString("RN"));
                    roadInfoResult.setMaxSpeed(responseJson.has("MS") ? responseJson.optInt("MS") : 0);
                    roadInfoResult.setUsersAhead(responseJson.has("U") ? responseJson.optInt("U") : 0);
                    roadInfoResult.setNoLimit(responseJson.has("NO_LIMIT") && responseJson.optInt("NO_LIMIT") == 1);
                    if (response.c != 200) {
                        roadInfoResult.setFailed(true);
                    }
                } catch (Exception e) {
                    LogUtil.logError("Exception getting road info with previous location: " + e);
                    roadInfoResult.setFailed(true);
                } finally {
                    if (response != null) {
                        j0 responseBody = response.g;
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

    public final void getRoadInfoExtendedAsync(Context context, Location location, l<? super RoadInfoResult, o> callback) {
        if (context == null) {
            k.a("context");
            throw null;
        }
        if (callback == null) {
            k.a("callback");
            throw null;
        }
        x1.d.a.b.a(this, null, new ExtendedRoadInfoTask(context, location, callback), 1);
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
