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

import s0.o;
import s0.v.c.k;
import s0.v.c.l;

import w1.a0;
import w1.c0;
import w1.e0;
import w1.f0;
import w1.g0;
import w1.h0;
import w1.j0;

public final class ExtendedRoadInfoTask extends l implements s0.v.b.l<x1.d.a.a<RoadInfoManager>, o> {
    public final Context context;
    public final s0.v.b.l callback;
    public final Location location;

    @Override
    public Object invoke(Object obj) {
        try {
            x1.d.a.a<RoadInfoManager> ankoContext = (x1.d.a.a) obj;
            // A null receiver is rejected. If k.a returns, throw null raises a
            // NullPointerException.
            if (ankoContext == null) {
                k.a("$receiver");
                throw null;
            }
            Context context = this.context;
            Location location = this.location;
            if (context != null) {
                Location lastLocation = location;
                RoadInfoResult result = new RoadInfoResult(null, 0, 0, false, null, false, 63, null);
                // A null location skips the request, and the default result is still delivered.
                if (lastLocation != null) {
                    JSONObject json = new JSONObject();
                    json.put("latitude", lastLocation.getLatitude());
                    json.put("longitude", lastLocation.getLongitude());
                    // The bearing is only sent when the location has one
                    if (!lastLocation.hasBearing()) {
                        // Clearing the local reference is what keeps "bearing" out of the request.
                        lastLocation = null;
                    }
                    if (lastLocation != null) {
                        json.put("bearing", Float.valueOf(lastLocation.getBearing()));
                    }
                    json.put("country_code", UserCountries.getCountryCode(Integer.valueOf(RouteIds.currentId)));
                    c0 client = ServiceHttpClient.getClient();
                    f0.a request = ServiceHttpClient.getInstance(context).newRequestBuilder(context, AppConfig.getInstance().getEndpoint(context, "reverse"));

                    String requestJson = json.toString();
                    request.a("POST", g0.create(a0.b("application/json"), requestJson.getBytes(s0.z.a.a)));
                    f0 requestBlock = request.a();

                    h0 response = null;
                    try {
                        response = ((e0) client.a(requestBlock)).execute();
                        j0 responseBody;
                        String responseText;
                        // A missing response, body or text is read as "{}", so every field keeps
                        // its default.
                        if (response == null || (responseBody = response.g) == null || (responseText = responseBody.f()) == null) {
                            responseText = "{}";
                        }
                        JSONObject jsonObject = new JSONObject(responseText);
                        result.setRoad(jsonObject.optString("road"));
                        // Unlike optString, getInt throws on a non-numeric value. The catch below
                        // then marks the result failed, keeping any fields already set.
                        result.setMaxSpeed(jsonObject.has("speed") ? jsonObject.getInt("speed") : 0);
                        result.setUsersAhead(jsonObject.has("users") ? jsonObject.getInt("users") : 0);
                        result.setLocationName(jsonObject.optString("location"));
                    } catch (Exception e) {
                        LogUtil.logError("Exception getting road info extended: " + e);
                        result.setFailed(true);
                    } finally {
                        // The body is closed on every path, including after a parse error.
                        if (response != null) {
                            j0 responseBody = response.g;
                            if (responseBody != null) {
                                responseBody.close();
                            }
                        }
                    }
                }
                // Delivery happens whether or not the request failed. Callers must check the
                // failed flag.
                x1.d.a.b.a(ankoContext, new RoadInfoDelivery(this, result));
                return o.a;
            }
            k.a("context");
            throw null;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public ExtendedRoadInfoTask(Context context, Location location, s0.v.b.l lVar) {
        super(1);
        this.context = context;
        this.location = location;
        this.callback = lVar;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
