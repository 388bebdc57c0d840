package app.eta.sharing;

import android.content.Context;
import android.location.Location;

import com.vtrafic.app.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import nl.talririx.models.enums.EtaStatusEnum;

import app.navigation.routeparts.RouteAnalyzer;
import app.utils.AppUtils;
import app.state.LocationHistory;
import app.singleton.SingletonHolder;
import app.route2.RouteServiceImpl;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.socket.client.Socket;

@Metadata(d1 = "\0B\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\t\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\0 \u00182\u00020\u0001:\u0002\u0018\u0019B\u000f\b\u0002\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0006\u0010\u000f\u001a\u00020\u0010J\u0016\u0010\u0011\u001a\u00020\u00102\u0006\u0010\u0012\u001a\u00020\u00132\u0006\u0010\u0014\u001a\u00020\u0015J\u0006\u0010\u0016\u001a\u00020\u0010J\u000e\u0010\u0017\u001a\u00020\u00102\u0006\u0010\u0012\u001a\u00020\u0013R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082D\u00a2\u0006\u0002\n\0R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\bR\u000e\u0010\t\u001a\u00020\nX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\fX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0010\u0010\r\u001a\u0004\u0018\u00010\u000eX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u001a", d2 = {"Lnl/talririx/managers/sharing/EtaSharingSocketManager;",
        "", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V", "ETA_SHARING_INTERVAL", "",
        "getContext", "()Landroid/content/Context;", "etaSharingTimer", "Ljava/util/Timer;", "isoDateFormatter",
        "Ljava/text/SimpleDateFormat;", "socket", "Lio/socket/client/Socket;", "connect", "",
        "disconnectFromSocketAndEmitStatus", "etaId", "", "status", "Lnl/talririx/models/enums/EtaStatusEnum;",
        "reset", "setupSocket", "Companion", "SendEta", "app_prodSampleRelease"}, mv = {1, 1, 16})
public final class EtaSharingSocketManager {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public final long ETA_SHARING_INTERVAL;
    public final Context context;
    public Timer etaSharingTimer;
    public final SimpleDateFormat isoDateFormatter;
    public Socket socket;

    public EtaSharingSocketManager(Context context, DefaultConstructorMarker marker) {
        this.context = context;
        this.ETA_SHARING_INTERVAL = 1000;
        this.etaSharingTimer = new Timer();
        this.isoDateFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        this.isoDateFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    public final void disconnectFromSocketAndEmitStatus(String etaId, EtaStatusEnum status) {
        if (etaId == null) {
            Intrinsics.checkNotNullParameter(null, "etaId");
            throw null;
        } else if (status != null) {
            Socket openSocket = this.socket;
            if (openSocket != null) {
                openSocket.emit("eta-status", etaId, status.getDescription());
            }
            Socket socketToClose = this.socket;
            if (socketToClose != null) {
                socketToClose.disconnect();
            }
            this.etaSharingTimer.cancel();
            this.etaSharingTimer.purge();
            HashMap eventParams = new HashMap();
            eventParams.put("Sharing state", status.getDescription());
            AppUtils.logFlurryEvent("eta sharing - changed sharing state", eventParams);
        } else {
            Intrinsics.checkNotNullParameter(null, "status");
            throw null;
        }
    }

    public final void setupSocket(String etaId) {
        if (etaId != null) {
            io.socket.client.IO.Options options = new io.socket.client.IO.Options();
            options.path = "/ws";
            options.transports = new String[]{"websocket"};
            Context context2 = this.context;
            if (context2 == null) {
                Intrinsics.checkNotNullParameter(null, "context");
                throw null;
            }
            String etaSocketUrl = context2.getString(R.string.url_eta_ws);
            Intrinsics.checkExpressionValueIsNotNull(etaSocketUrl, "context.getString(R.string.url_eta_ws)");
            this.socket = io.socket.client.IO.socket(java.net.URI.create(etaSocketUrl), options);
            Socket newSocket = this.socket;
            if (newSocket != null) {
                // Once connected, report the driving status and start sending the ETA periodically
                newSocket.on("connect", new io.socket.emitter.Emitter.Listener() {
                    @Override
                    public final void call(Object[] args) {
                        Socket currentSocket = EtaSharingSocketManager.this.socket;
                        if (currentSocket != null) {
                            currentSocket.emit("eta-status", etaId, EtaStatusEnum.DRIVING.getDescription());
                        }
                        EtaSharingSocketManager.this.etaSharingTimer.cancel();
                        EtaSharingSocketManager.this.etaSharingTimer = new Timer();
                        Timer timer = EtaSharingSocketManager.this.etaSharingTimer;
                        EtaSharingSocketManager manager = EtaSharingSocketManager.this;
                        Socket connectedSocket = manager.socket;
                        if (connectedSocket == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        timer.schedule(manager.new SendEta(connectedSocket, etaId), 0L, EtaSharingSocketManager.this.ETA_SHARING_INTERVAL);
                    }
                });
                Socket connectingSocket = this.socket;
                if (connectingSocket != null) {
                    connectingSocket.connect();
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "etaId");
            throw null;
        }
    }

    public final class SendEta extends TimerTask {
        public final Socket socket;
        public final String etaId;

        public SendEta(Socket socket, String etaId) {
            if (socket == null) {
                Intrinsics.checkNotNullParameter(null, "socket");
                throw null;
            } else if (etaId != null) {
                this.socket = socket;
                this.etaId = etaId;
            } else {
                Intrinsics.checkNotNullParameter(null, "etaId");
                throw null;
            }
        }

        @Override
        public void run() {
            RouteAnalyzer activeRoute = RouteServiceImpl.Companion.getInstance(EtaSharingSocketManager.this.context).getActiveRoute();
            if (activeRoute != null) {
                Location location = LocationHistory.lastLocation;
                if (location != null) {
                    Float speedKmh = LocationHistory.getSpeedKmh();
                    float speedKmhValue = speedKmh != null ? speedKmh.floatValue() : 0.0f;
                    Socket etaSocket = this.socket;
                    String sharedEtaId = this.etaId;
                    Object[] etaPayload = new Object[6];
                    etaPayload[0] = sharedEtaId;
                    etaPayload[1] = EtaSharingSocketManager.this.isoDateFormatter.format(new Date());
                    etaPayload[2] = Double.valueOf(location.getLatitude());
                    etaPayload[3] = Double.valueOf(location.getLongitude());
                    etaPayload[4] = activeRoute.formatArrivalDateTime();
                    etaPayload[5] = Integer.valueOf(Math.round(speedKmhValue));
                    etaSocket.emit("eta", etaPayload);
                }
            }
        }
    }

    public static final class Companion extends SingletonHolder<EtaSharingSocketManager> {
        public Companion(DefaultConstructorMarker marker) {
            super(SocketManagerFactory.INSTANCE);
        }
    }
}
