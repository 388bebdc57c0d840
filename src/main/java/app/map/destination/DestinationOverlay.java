package app.map.destination;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.mapbox.geojson.FeatureCollection;
import com.mapbox.mapboxsdk.maps.Style;
import com.vtrafic.app.R;

import rx.Subscription;

import app.eventbus.Subscriptions;
import app.map.overlay.SymbolMapOverlay;

import nl.talririx.fmcore.models.eventbuses.RouteBus;
import nl.talririx.fmcore.models.eventbuses.RouteEvent;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(
        d1 = {"\u00006\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\0 \u00172\u00020\u0001:\u0001\u0017B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0010\u0010\u0011\u001a\u00020\u00122\u0006\u0010\u0013\u001a\u00020\u0014H\u0016J\b\u0010\u0015\u001a\u00020\u0012H\u0016J\b\u0010\u0016\u001a\u00020\u0012H\u0016R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006R\u0014\u0010\u0007\u001a\u00020\bX\u0094D\u00a2\u0006\b\n\0\u001a\u0004\b\t\u0010\nR\u0014\u0010\u000b\u001a\u00020\fX\u0094D\u00a2\u0006\b\n\0\u001a\u0004\b\r\u0010\u000eR\u000e\u0010\u000f\u001a\u00020\u0010X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0018"},
        d2 = {"Lnl/talririx/overlays/destination/DestinationOverlay;", "Lnl/talririx/fmcore/overlays/MapboxMapOverlay;", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V", "getContext", "()Landroid/content/Context;", "layerId", "", "getLayerId", "()Ljava/lang/String;", "maxZoomLevel", "", "getMaxZoomLevel", "()I", "subscriptionManager", "Lnl/talririx/fmcore/service/event/SubscriptionManager;", "setUpStyle", "", "style", "Lcom/mapbox/mapboxsdk/maps/Style;", "start", "stop", "Companion", "app_prodVTrafficRelease"},
        mv = {1, 1, 16}
)
public final class DestinationOverlay extends SymbolMapOverlay {
    public final Context context;
    public final int maxZoomLevel;
    public final String layerId;
    public final Subscriptions subscriptions;

    public static final void applyCollection(DestinationOverlay overlay, FeatureCollection collection) {
        overlay.setBottomFeatureCollection(collection);
    }

    @Override
    public void attachTo(Style style) {
        if (style == null) {
            Intrinsics.checkNotNullParameter(null, "style");
            throw null;
        } else {
            super.attachTo(style);
            Drawable pin = androidx.core.content.ContextCompat.getDrawable(this.context, R.drawable.pin_destination);
            if (pin != null) {
                style.addImage("destination-pin", pin);
            }

        }
    }

    @Override
    public void start() {
        Subscriptions subscriptions = this.subscriptions;
        Subscription subscription = RouteBus.getBusUpdated().subscribe(new OverlayListener() {
            @Override
            public void call(Object arg) {
                RouteEvent event = (RouteEvent) arg;
                org.jetbrains.anko.AsyncKt.doAsync(DestinationOverlay.this,  null,  new RouteUpdateLambda(this, event));
            }
        });
        subscriptions.subscriptionList.add(subscription);
    }

    @Override
    public void stop() {
        this.subscriptions.unsubscribeAll();
    }

    @Override
    public String getLayerId() {
        return this.layerId;
    }

    @Override
    public int getMaxZoomLevel() {
        return this.maxZoomLevel;
    }

    public DestinationOverlay(Context context) {
        super();
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        this.context = context;
        this.subscriptions = new Subscriptions();
        this.maxZoomLevel = 5;
        this.layerId = "destination";
    }

    // Route listener that gives the async callbacks access to the enclosing overlay.
    public abstract class OverlayListener implements rx.functions.Action1 {
        public DestinationOverlay getOverlay() {
            return DestinationOverlay.this;
        }
    }
}
