/*
 * Sends one ETA-sharing request and routes its answer to the UI. invoke runs with an Anko async
 * context, packs the destination coordinates and the eta string into JSON, posts it to the URL in
 * R.string.url_eta_api through the ServiceHttpClient instance, and parses the reply. Whatever the
 * outcome, it then schedules EtaShareResultHandler on the UI thread with a non-null JSONObject,
 * from which that handler reads the url and id. address, arrivalTime and view are not used here;
 * they are carried for that handler.
 */
package app.eta.sharing;

import android.content.Context;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.vtrafic.app.R;

import org.json.JSONException;
import org.json.JSONObject;

import app.net.ServiceHttpClient;
import app.log.LogExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EtaRequest extends Lambda implements kotlin.jvm.functions.Function1 {
    public final EtaSharingView sharingView;
    public final LatLng destination;
    public final String eta;
    public final String address;
    public final String arrivalTime;
    /**
     * Used by EtaShareResultHandler only to read resources when it restores the share button text
     * after a failure.
     */
    public final View view;

    public EtaRequest(EtaSharingView etaSharingView, LatLng destination, String eta, String address, String arrivalTime, View view) {
        super(1);
        this.sharingView = etaSharingView;
        this.destination = destination;
        this.eta = eta;
        this.address = address;
        this.arrivalTime = arrivalTime;
        this.view = view;
    }

    @Override
    public Object invoke(Object obj) {
        org.jetbrains.anko.AnkoAsyncContext ankoContext = (org.jetbrains.anko.AnkoAsyncContext) obj;
        if (ankoContext == null) {
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        }
        JSONObject dataToSend = new JSONObject();
        try {
            dataToSend.put("destination_lat", this.destination.latitude);
            dataToSend.put("destination_lng", this.destination.longitude);
            dataToSend.put("eta", this.eta);
        } catch (JSONException jsonException) {
            // org.json's put rejects a NaN or infinite double with JSONException; rethrowing it
            // ends invoke before any request is sent.
            throw sneakyThrow(jsonException);
        }
        String response = null;
        try {
            ServiceHttpClient.Companion companion = ServiceHttpClient.Companion;
            Context context = this.sharingView.context;
            if (context != null) {
                ServiceHttpClient httpClient = companion.getInstance(context);
                Context context2 = this.sharingView.context;
                if (context2 != null) {
                    String etaApiUrl = context2.getString(R.string.url_eta_api);
                    Intrinsics.checkExpressionValueIsNotNull(etaApiUrl, "context.getString(R.string.url_eta_api)");
                    String requestBody = dataToSend.toString();
                    Intrinsics.checkExpressionValueIsNotNull(requestBody, "dataToSend.toString()");
                    // The fourth argument is left to its default value
                    response = ServiceHttpClient.postData$default(httpClient, etaApiUrl, requestBody, "application/json", null, 8);
                } else {
                    Intrinsics.checkNotNullParameter(null, "context");
                    throw null;
                }
            } else {
                Intrinsics.checkNotNullParameter(null, "context");
                throw null;
            }
        } catch (Throwable th) {
            // Any failure here, including a null context, is only logged, and response stays null.
            LogExtensionsKt.logError(ankoContext, "Exception getting result: " + th);
        }
        JSONObject result;
        try {
            // A null response parses as "{}", giving an empty object. A body that is not JSON,
            // such as an HTML error page, throws and also ends as an empty object. In both cases
            // the handler's getString("url") fails and it takes its reset path.
            result = new JSONObject(response != null ? response : "{}");
        } catch (Throwable parseError) {
            LogExtensionsKt.logError(ankoContext, "Result is invalid json: " + response);
            result = new JSONObject();
        }
        org.jetbrains.anko.AsyncKt.uiThread(ankoContext, new EtaShareResultHandler(this, ankoContext, result));
        return Unit.INSTANCE;
    }

    // Rethrows a checked exception as is, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at run time and the original exception
        // propagates. The RuntimeException return type only lets callers write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }
}
