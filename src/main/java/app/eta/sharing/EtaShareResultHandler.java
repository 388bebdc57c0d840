/*
 * Applies the ETA-sharing server reply on the UI thread. On success it stores the returned url and
 * id on the EtaSharingView, opens the socket for that id through
 * EtaSharingSocketManager.setupSocket, and shares a formatted text. Any exception on that path,
 * such as a JSONException for a missing key, resets the view's sharing state, restores the button
 * label, logs the error and shows a toast.
 */
package app.eta.sharing;

import android.widget.TextView;
import android.widget.Toast;

import com.vtrafic.app.R;

import org.json.JSONObject;

import app.log.LogExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EtaShareResultHandler extends Lambda implements kotlin.jvm.functions.Function1 {
    public final EtaRequest request;
    public final org.jetbrains.anko.AnkoAsyncContext asyncContext;
    public final JSONObject response;

    public EtaShareResultHandler(EtaRequest etaRequest, org.jetbrains.anko.AnkoAsyncContext ankoContext, JSONObject response) {
        super(1);
        this.request = etaRequest;
        this.asyncContext = ankoContext;
        this.response = response;
    }

    @Override
    public Object invoke(Object obj) {
        if (((EtaSharingView) obj) == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        try {
            String url = this.response.getString("url");
            // url is stored before id is read, so if "id" is missing the catch below has to clear
            // url again.
            this.request.sharingView.url = url;
            this.request.sharingView.etaId = this.response.getString("id");
            EtaSharingSocketManager socketManager = this.request.sharingView.socketManager;
            String etaId = this.request.sharingView.etaId;
            if (etaId != null) {
                socketManager.setupSocket(etaId);
                EtaSharingView host = this.request.sharingView;
                // The format arguments are passed in the order address, arrival time, url.
                String shareText = this.request.sharingView.context.getString(R.string.eta_sharing_text, new Object[]{this.request.address, this.request.arrivalTime, url});
                Intrinsics.checkExpressionValueIsNotNull(shareText, "context.getString(R.stri\u2026Adress, arrivalTime, url)");
                host.share(shareText);
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } catch (Exception e) {
            this.request.sharingView.url = null;
            this.request.sharingView.etaId = null;
            this.request.sharingView.isSharing = false;
            TextView shareEtaButton = this.request.sharingView.shareEtaButton;
            if (shareEtaButton != null) {
                shareEtaButton.setText(this.request.view.getResources().getText(R.string.share_eta));
                LogExtensionsKt.logError(this.asyncContext, "Couldn't find URL or ID in data fetched for ETA-Sharing " + e);
                Toast.makeText(this.request.sharingView.context, R.string.share_eta_connection_failed_title, Toast.LENGTH_LONG).show();
            } else {
                // A null button throws here from inside the catch, so the error is neither logged
                // nor shown as a toast.
                Intrinsics.throwUninitializedPropertyAccessException("shareEtaButton");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
