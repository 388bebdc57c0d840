package app.geohash;

import rx.Subscription;

import android.content.Context;
import android.location.Location;

import app.eventbus.EventObservable;
import app.location.LocationBusHub;
import app.service.BaseService;
import app.singleton.SingletonHolder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import ch.hsr.geohash.GeoHash;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

@Metadata(d1 = "\0<\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010%\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\u0010$\n\0\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\0 \u00172\u00020\u0001:\u0001\u0017B\u000f\b\u0002\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0010\u0010\u0011\u001a\u00020\u00122\u0006\u0010\u0013\u001a\u00020\u0014H\u0002J\b\u0010\u0015\u001a\u00020\u0012H\u0016J\b\u0010\u0016\u001a\u00020\u0012H\u0016R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006RN\u0010\u0007\u001aB\u0012\f\u0012\n \n*\u0004\u0018\u00010\t0\t\u0012\f\u0012\n \n*\u0004\u0018\u00010\u000b0\u000b \n* \u0012\f\u0012\n \n*\u0004\u0018\u00010\t0\t\u0012\f\u0012\n \n*\u0004\u0018\u00010\u000b0\u000b\u0018\u00010\f0\bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\r\u001a\u00020\u000eX\u0094D\u00a2\u0006\b\n\0\u001a\u0004\b\u000f\u0010\u0010\u00a8\u0006\u0018", d2 = {"Lnl/talririx/fmcore/service/geohash/AppGeoHashService;",
        "Lnl/talririx/fmcore/service/base/TalririxBackgroundService;", "context", "Landroid/content/Context;",
        "(Landroid/content/Context;)V", "getContext", "()Landroid/content/Context;", "geoHashMap", "", "",
        "kotlin.jvm.PlatformType", "Lnl/talririx/fmcore/data/model/geohash/GeoHash;", "", "name", "", "getName",
        "()Ljava/lang/String;", "onLocationChanged", "", "location", "Landroid/location/Location;", "onStart", "onStop",
        "Companion", "fmcore_release"}, mv = {1, 1, 16})
public final class GeoHashService extends BaseService {
    public static final GeoHashServiceCompanion Companion = new GeoHashServiceCompanion(null);
    public final Map<Integer, GeoHash> geoHashMap = Collections.synchronizedMap(new HashMap<>());
    public final String name = "GeoHashService";

    public GeoHashService(Context context, DefaultConstructorMarker marker) {
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void onStart() {
        EventObservable bus25M = LocationBusHub.getBus25M();
        final class OnLocationChangedReference extends FunctionReference implements Function1 {
            @Override
            public Object invoke(Object arg) {
                Location location = (Location) arg;
                if (location != null) {
                    ((GeoHashService) this.receiver).onLocationChanged(location);
                    return Unit.INSTANCE;
                }
                Intrinsics.checkNotNullParameter(null, "p1");
                throw null;
            }

            public OnLocationChangedReference(GeoHashService service) {
                super(1, service);
            }

            @Override
            public final String getName() {
                return "onLocationChanged";
            }

            @Override
            public final kotlin.reflect.KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(GeoHashService.class);
            }

            @Override
            public final String getSignature() {
                return "onLocationChanged(Landroid/location/Location;)V";
            }
        }
        Subscription subscribe = bus25M.subscribe(new FunctionAction(new OnLocationChangedReference(this)));
        Intrinsics.checkExpressionValueIsNotNull(subscribe, "bus25M.subscribe(::onLocationChanged)");
        addSubscription(subscribe);
    }

    @Override
    public void onStop() {
        unsubscribeToAll();
    }

    // Handles the new location in the background.
    private final void onLocationChanged(Location location) {
        org.jetbrains.anko.AsyncKt.doAsync(this,  null,  new GeoHashUpdater(this, location));
    }

    public static final class GeoHashServiceCompanion extends SingletonHolder<GeoHashService> {
        public GeoHashServiceCompanion(DefaultConstructorMarker marker) {
            super(GeoHashServiceConstructor.INSTANCE);
        }
    }
}
