package h.a.e.lfk;

import android.content.Context;

import app.util.logging.LogHelper;
import app.utils.AppUtils;
import app.alert.PreferenceKeys;
import app.log.LogUtil;
import app.net.ServiceHttpClient;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.vtrafic.app.R;

import java.lang.reflect.Type;
import java.util.List;

import kotlin.Lazy;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

@Metadata(
        d1 = "\0l\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0004\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\b\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0007\n\u0002\b\u0005\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002JC\u0010\u0012\u001a\u00020\u00132\u0006\u0010\u0014\u001a\u00020\u00152\u0006\u0010\u0016\u001a\u00020\u00172\u0006\u0010\u0018\u001a\u00020\u00192#\u0010\u001a\u001a\u001f\u0012\u0015\u0012\u0013\u0018\u00010\u001c\u00a2\u0006\f\b\u001d\u0012\b\b\u001e\u0012\u0004\b\b(\u001f\u0012\u0004\u0012\u00020\u00130\u001bJK\u0010 \u001a\u0004\u0018\u0001H!\"\u0004\b\0\u0010!2\u0006\u0010\u0014\u001a\u00020\u00152\u0006\u0010\"\u001a\u00020\u00042\u0006\u0010#\u001a\u00020$2\u0010\b\u0002\u0010%\u001a\n\u0012\u0004\u0012\u0002H!\u0018\u00010&2\n\b\u0002\u0010'\u001a\u0004\u0018\u00010(H\u0002\u00a2\u0006\u0002\u0010)J\u001a\u0010*\u001a\u0004\u0018\u00010+2\u0006\u0010\u0014\u001a\u00020\u00152\u0006\u0010,\u001a\u00020\u0004H\u0007J\u000e\u0010-\u001a\u00020\u00042\u0006\u0010.\u001a\u00020/J\u0018\u00100\u001a\u00020\u00132\u0006\u0010\u0014\u001a\u00020\u00152\u0006\u00101\u001a\u00020\u0004H\u0002J \u00102\u001a\u00020\u00192\u0006\u0010\u0014\u001a\u00020\u00152\u0006\u00103\u001a\u00020\u00042\u0006\u0010,\u001a\u00020\u0004H\u0007R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R!\u0010\b\u001a\b\u0012\u0004\u0012\u00020\n0\t8BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\r\u0010\u000e\u001a\u0004\b\u000b\u0010\fR!\u0010\u000f\u001a\b\u0012\u0004\u0012\u00020\n0\t8BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0011\u0010\u000e\u001a\u0004\b\u0010\u0010\f\u00a8\u00064",
        d2 = {"Lnl/talririx/managers/lfk/LFKVoucherManager;", "", "()V", "ACTION_CHECK_VOUCHERS", "", "ACTION_SEND_VOUCHER", "DIRECTION_NORTH", "DIRECTION_SOUTH", "LFK_VIA_LOCATIONS_NORTH", "", "Lcom/google/android/gms/maps/model/LatLng;", "getLFK_VIA_LOCATIONS_NORTH", "()Ljava/util/List;", "LFK_VIA_LOCATIONS_NORTH$delegate", "Lkotlin/Lazy;", "LFK_VIA_LOCATIONS_SOUTH", "getLFK_VIA_LOCATIONS_SOUTH", "LFK_VIA_LOCATIONS_SOUTH$delegate", "calculateRouteThroughLFKTunnel", "", "context", "Landroid/content/Context;", "routeRequest", "Lnl/talririx/fmcore/models/data/requests/CalculateRouteRequest;", "goingNorth", "", "callback", "Lkotlin/Function1;", "Lnl/talririx/fmcore/data/routes/fm/TalririxRoute;", "Lkotlin/ParameterName;", "name", "lfkRoute", "callLFKVoucherAPI", "T", "action", "jsonBody", "Lorg/json/JSONObject;", "clazz", "Ljava/lang/Class;", "type", "Ljava/lang/reflect/Type;", "(Landroid/content/Context;Ljava/lang/String;Lorg/json/JSONObject;Ljava/lang/Class;Ljava/lang/reflect/Type;)Ljava/lang/Object;", "getAvailableVouchers", "Lnl/talririx/models/data/lfk/LFKAvailableVoucherResponse;", "direction", "getDirectionFromKennedyTunnelBearing", "kennedyTunnelBearing", "", "logLFKInfo", "message", "sendVoucherToEmailAddress", "emailAddress", "app_prodVTrafficRelease"},
        mv = {1, 1, 16}
)
public final class LfkVoucherManager {
    public static final LfkVoucherManager INSTANCE = new LfkVoucherManager();
    public static final Lazy northViaLocations;
    public static final Lazy southViaLocations;

    public static Object callLFKVoucherAPI(LfkVoucherManager manager, Context context, String action, JSONObject jsonBody, Class clazz, Type type, int defaultsMask) {
        Response httpResponse = null;
        Object data = null;
        if ((defaultsMask & 8) != 0) {
            clazz = null;
        }

        if ((defaultsMask & 0x10) != 0) {
            type = null;
        }

        if (manager == null) {
            throw new NullPointerException();
        }

        try {
            String apiUrl = context.getString(R.string.url_lfk_vouchers);
            String apiKey = AppUtils.companion.decryptString(context.getString(R.string.be_mobile_api_key));
            Request.Builder requestBuilder = ServiceHttpClient.getInstance(context).createOkHttpRequestBuilder(context, apiUrl + "/" + action);
            requestBuilder.method("POST", RequestBody.create(MediaType.parse("application/json"), jsonBody.toString()));
            requestBuilder.addHeader("be-mobile-api-key", apiKey);
            Request request = requestBuilder.build();
            // the API key is masked before the request is logged
            Request loggedRequest = request.newBuilder().header("be-mobile-api-key", "<redacted>").build();
            manager.logLfkInfo(context, "[LFK] Calling LFK API for action: " + action + " with request: " + loggedRequest + " with header: " + loggedRequest.headers() + " and body json: " + jsonBody + " ");
            Call call = ServiceHttpClient.httpClient().newCall(request);
            httpResponse = call.execute();

            ResponseBody responseBody = httpResponse.body();
            String rawResponse;
            if (responseBody != null) {
                rawResponse = responseBody.string();
            } else {
                rawResponse = null;
            }
            manager.logLfkInfo(context, "[LFK] Response for action " + action + ": " + rawResponse);
            data = clazz != null ? new Gson().fromJson(rawResponse, clazz) : new Gson().fromJson(rawResponse, type);
        } catch (Exception e) {
            manager.logLfkInfo(context, "[LFK] Exception calling action " + action + ": " + e + "\"");
        } finally {
            if (httpResponse != null) {
                httpResponse.close();
            }
        }

        return data;
    }

    /**
     * True when the route drives through the Kennedy tunnel (passes within 30 m of its centre).
     */
    public static boolean goesThroughKennedyTunnel(app.navigation.routeparts.RouteAnalyzer route) {
        return com.google.maps.android.PolyUtil.isLocationOnPath(new LatLng(51.206103, 4.370865), route.getGpsPath(), true, 30);
    }

    public final void logLfkInfo(Context context, String message) {
        if (PreferenceKeys.extraLfkVouchers.isEnabled(context)) {
            LogUtil.logInfo(LogHelper.LFK_LOGGER, message);
        }

    }

    static {
        northViaLocations = kotlin.LazyKt.lazy(LfkViaLocationsProvider.NORTH_PROVIDER);
        southViaLocations = kotlin.LazyKt.lazy(LfkViaLocationsProvider.SOUTH_PROVIDER);
    }

    public static final class LfkViaLocationsProvider
            extends Lambda<List<? extends LatLng>>
            implements Function0<List<? extends LatLng>> {
        public static final LfkViaLocationsProvider NORTH_PROVIDER = new LfkViaLocationsProvider(0);
        public static final LfkViaLocationsProvider SOUTH_PROVIDER = new LfkViaLocationsProvider(1);
        public final int variant;

        @Override
        public final List<? extends LatLng> invoke() {
            switch (variant) {
                case 0:
                    return kotlin.collections.CollectionsKt.listOf(new LatLng[] { new LatLng(51.292845D, 4.294802D), new LatLng(51.304703D, 4.308917D) });
                case 1:
                    return kotlin.collections.CollectionsKt.listOf(new LatLng[] { new LatLng(51.304794D, 4.308859D), new LatLng(51.290937D, 4.293108D) });
                default:
                    throw null;
            }
        }

        public LfkViaLocationsProvider(int variant) {
            super(0);
            this.variant = variant;
        }

    }
}
