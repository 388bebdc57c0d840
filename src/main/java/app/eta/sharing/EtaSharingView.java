package app.eta.sharing;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import app.singleton.SingletonHolder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import nl.talririx.models.enums.EtaStatusEnum;

/**
 * Holds the arrival-time sharing of the active route, one for the app: its share button, the link
 * and id the ETA server gave, and the socket that sends the position while sharing. The route sheet
 * (RouteBottomSheet) turns it on with EtaRequest, which posts destination and ETA;
 * EtaShareResultHandler stores the reply, opens the socket and the share sheet.
 */
public final class EtaSharingView {
    public static final Companion Companion = new Companion();

    public final Context context;
    public final EtaSharingSocketManager socketManager;
    public TextView shareEtaButton;
    public boolean isSharing;
    public String url;
    public String etaId;
    /** The last text shared, holding the link, offered again when sharing is resumed. */
    public String shareText;

    public EtaSharingView(Context context, DefaultConstructorMarker marker) {
        this.context = context;
        this.socketManager = EtaSharingSocketManager.Companion.getInstance(context);
    }

    /** Offers the link of the given share again, when sharing is turned back on. */
    public void shareEta(String etaId) {
        if (etaId.equals(this.etaId) && shareText != null) share(shareText);
    }

    /** Sends the final status (arrived or aborted) of the running share and stops sending. */
    public void setSharingStatus(EtaStatusEnum status) {
        if (etaId != null) socketManager.disconnectFromSocketAndEmitStatus(etaId, status);
        isSharing = false;
    }

    /** Opens the share sheet with the text that holds the link. */
    public void share(String text) {
        shareText = text;
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static final class Companion extends SingletonHolder<EtaSharingView> {
        public Companion() {
            super(EtaSharingViewFactory.INSTANCE);
        }
    }
}
