package app.route2;

import android.app.Activity;
import android.content.Context;

import app.navigation.routeparts.RouteAnalyzer;
import app.route.RouteService;
import app.singleton.SingletonHolder;
import app.alerts.PreferenceKeys;
import app.dialog.parking.ParkingDestinationReachedDialog;
import app.util.logging.LogHelper;
import nl.talririx.TalririxApplication;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata(
        d1 = "\0\"\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\0 \r2\u00020\u0001:\u0001\rB\u000f\b\u0002\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\b\u0010\u0007\u001a\u00020\bH\u0016J\b\u0010\t\u001a\u00020\bH\u0016J\u0010\u0010\n\u001a\u00020\b2\u0006\u0010\u000b\u001a\u00020\fH\u0016R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\u000e",
        d2 = {"Lnl/talririx/services/route/AppRouteServiceImpl;", "Lnl/talririx/fmcore/service/route/AppRouteService;", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V", "getContext", "()Landroid/content/Context;", "errorDuringStartingRoute", "", "onAppRouteProxyEventDestinationReached", "startTalririxRoute", "talririxRoute", "Lnl/talririx/fmcore/data/routes/fm/TalririxRoute;", "Companion", "app_prodBrandRelease"},
        mv = {1, 1, 16}
)
public final class RouteServiceImpl extends RouteService {
    public static final RouteServiceImpl.Companion Companion = new RouteServiceImpl.Companion(null);
    public final Context context;

    public RouteServiceImpl(Context context, DefaultConstructorMarker marker) {
        super(context);
        this.context = context;
    }

    @Override
    public void startRoute(RouteAnalyzer talririxRoute) {
        if (talririxRoute == null) {
            Intrinsics.checkNotNullParameter(null, "talririxRoute");
            throw null;
        }
        super.startRoute(talririxRoute);
        if (!PreferenceKeys.extraSocratesAmsterdam.isEnabled(context)) {
            talririxRoute = null;
        }
        if (talririxRoute != null) {
            StringBuilder message = new StringBuilder().append("Route started. ETA[").append(talririxRoute.formatArrivalDateTime()).append("] GPS_PATH[");
            CharSequence gpsPath = CollectionsKt.joinToString(talririxRoute.getGpsPath(), ", ", "", "", -1, "...", LatLngFormatter.INSTANCE);
            LogHelper.log(LogHelper.INSTANCE, this.context, message.append(gpsPath).append(']').toString(), null, 4);
        }

    }

    /**
     * The route has reached its destination: where parking is switched on, the screen on top
     * offers to start parking there.
     */
    @Override
    public void onAppRouteProxyEventDestinationReached() {
        Activity screen = TalririxApplication.currentActivity();
        if (screen != null && PreferenceKeys.parkingEnabled.get(screen)) {
            new ParkingDestinationReachedDialog(screen).show();
        }
    }

    /** The shared instance, as Kotlin callers name it. */
    public static RouteServiceImpl getInstance(Context context) {
        return Companion.getInstance(context);
    }

    /**
     * Holds the lazily created RouteServiceImpl.
     */
    public static final class Companion extends SingletonHolder<RouteServiceImpl> {
        public Companion(DefaultConstructorMarker marker) {
            super(RouteServiceFactory.INSTANCE);
        }
    }
}
