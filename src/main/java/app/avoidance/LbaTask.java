package app.avoidance;

import android.content.Context;
import android.location.Location;

import java.util.HashSet;
import java.util.List;

import app.eventbus.EventObservable;
import app.geohash.GeoHashPrecisions;
import app.location.LocationBusHub;
import app.singleton.SingletonHolder;
import app.tasks.BaseTask;

import ch.hsr.geohash.GeoHash;
import nl.talririx.models.data.lba.LBA;
import nl.talririx.models.data.lba.geometry.LBAPoint;
import nl.talririx.models.data.lba.geometry.LBAPolygon;
import nl.talririx.models.eventbuses.LBABus;

import kotlin.jvm.internal.Reflection;

@kotlin.Metadata(d1 = "\0H\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u000b\u0018\0  2\u00020\u0001:\u0001 B\u000f\b\u0002\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0010\u0010\u0013\u001a\u00020\u00142\u0006\u0010\u0015\u001a\u00020\u0016H\u0002J\u0010\u0010\u0017\u001a\u00020\u00142\u0006\u0010\u0018\u001a\u00020\u0011H\u0002J\b\u0010\u0019\u001a\u00020\u0014H\u0016J\b\u0010\u001a\u001a\u00020\u0014H\u0016J\u0010\u0010\u001b\u001a\u00020\u00142\u0006\u0010\u0018\u001a\u00020\u0011H\u0002J\u0010\u0010\u001c\u001a\u00020\u00142\u0006\u0010\u0018\u001a\u00020\u0011H\u0002J\u001c\u0010\u001d\u001a\n\u0012\u0004\u0012\u00020\u0007\u0018\u00010\u000e*\u00020\u000f2\u0006\u0010\u0018\u001a\u00020\u0011H\u0002J\u001c\u0010\u001e\u001a\n\u0012\u0004\u0012\u00020\n\u0018\u00010\u000e*\u00020\u000f2\u0006\u0010\u001f\u001a\u00020\u0016H\u0002R\u001e\u0010\u0005\u001a\u0012\u0012\u0004\u0012\u00020\u00070\u0006j\b\u0012\u0004\u0012\u00020\u0007`\bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u001e\u0010\t\u001a\u0012\u0012\u0004\u0012\u00020\n0\u0006j\b\u0012\u0004\u0012\u00020\n`\bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u000b\u0010\fR\u0014\u0010\r\u001a\b\u0012\u0004\u0012\u00020\u000f0\u000eX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0010\u001a\u0004\u0018\u00010\u0011X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001e\u0010\u0012\u001a\u0012\u0012\u0004\u0012\u00020\n0\u0006j\b\u0012\u0004\u0012\u00020\n`\bX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006!", d2 = {"Lnl/talririx/tasks/distance/LBATask;",
        "Lnl/talririx/fmcore/service/task/BaseTask;", "context", "Landroid/content/Context;",
        "(Landroid/content/Context;)V", "activeLBACoordinates", "Ljava/util/HashSet;",
        "Lnl/talririx/models/data/lba/geometry/LBAPoint;", "Lkotlin/collections/HashSet;", "activeLBAPolygons",
        "Lnl/talririx/models/data/lba/geometry/LBAPolygon;", "getContext", "()Landroid/content/Context;",
        "lastKnownLBAs", "", "Lnl/talririx/models/data/lba/LBA;", "lastKnownLocation",
        "Landroid/location/Location;", "polygonsInGeoHashRange", "onGeoHashUpdate", "", "geoHash",
        "Lnl/talririx/fmcore/data/model/geohash/GeoHash;", "onLocationUpdate", "location", "start", "stop",
        "updateActiveLBACoordinates", "updateActiveLBAPolygons", "getLBAPointsInRange", "getPolygonsInGeoHashRange",
        "currentGeoHash", "Companion", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public final class LbaTask extends BaseTask {
    public static final Companion Companion = new Companion(null);
    public Location lastKnownLocation;
    public final Context context;
    public List<LBA> lastKnownLBAs;
    public HashSet<LBAPoint> activeLBACoordinates;
    public HashSet<LBAPolygon> activeLBAPolygons;
    public HashSet<LBAPolygon> polygonsInGeoHashRange;

    public LbaTask(Context context, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this.context = context;
        lastKnownLBAs = kotlin.collections.EmptyList.INSTANCE;
        activeLBACoordinates = new HashSet<>();
        activeLBAPolygons = new HashSet<>();
        polygonsInGeoHashRange = new HashSet<>();
    }

    @Override
    public void start() {
        EventObservable locationBus = LocationBusHub.getBus250M();
        // Reference to onLocationUpdate, run asynchronously on the task
        final class OnLocationUpdateReference extends kotlin.jvm.internal.FunctionReference implements kotlin.jvm.functions.Function1 {
            @Override
            public kotlin.Unit invoke(Object location$) {
                Location location = (Location) location$;
                LbaTask receiver = (LbaTask) this.receiver;
                org.jetbrains.anko.AsyncKt.doAsync(receiver,  null,  new LocationParkingFilter(receiver, location));
                return kotlin.Unit.INSTANCE;
            }

            public OnLocationUpdateReference(LbaTask task) {
                super(1, task);
            }

            @Override
            public final String getName() {
                return "onLocationUpdate";
            }

            @Override
            public final kotlin.reflect.KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(LbaTask.class);
            }

            @Override
            public final String getSignature() {
                return "onLocationUpdate(Landroid/location/Location;)V";
            }
        }
        OnLocationUpdateReference onLocationUpdate = new OnLocationUpdateReference(this);
        subscribe(locationBus.subscribe(new FunctionAction(onLocationUpdate)));
        EventObservable geoHashBus = GeoHashPrecisions.getBus(6);
        // Reference to onGeoHashUpdate, run asynchronously on the task
        final class OnGeoHashUpdateReference extends kotlin.jvm.internal.FunctionReference implements kotlin.jvm.functions.Function1 {
            @Override
            public kotlin.Unit invoke(Object hash$) {
                GeoHash hash = (GeoHash) hash$;
                LbaTask receiver = (LbaTask) this.receiver;
                org.jetbrains.anko.AsyncKt.doAsync(receiver,  null,  new PolygonGeoHashFilter(receiver, hash));
                return kotlin.Unit.INSTANCE;
            }

            public OnGeoHashUpdateReference(LbaTask task) {
                super(1, task);
            }

            @Override
            public final String getName() {
                return "onGeoHashUpdate";
            }

            @Override
            public final kotlin.reflect.KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(LbaTask.class);
            }

            @Override
            public final String getSignature() {
                return "onGeoHashUpdate(Lnl/talririx/fmcore/data/model/geohash/GeoHash;)V";
            }
        }
        OnGeoHashUpdateReference onGeoHashUpdate = new OnGeoHashUpdateReference(this);
        subscribe(geoHashBus.subscribe(new FunctionAction(onGeoHashUpdate)));
        subscribe(LBABus.INSTANCE.getBusLBAUpdated().subscribe(new rx.functions.Action1() {
            @Override
            public void call(Object o) {
                List list = (List) o;
                LbaTask.this.lastKnownLBAs = list;
            }
        }));
    }

    @Override
    public void stop() {
        subscriptions.unsubscribeAll();
    }

    public static final class Companion extends SingletonHolder<LbaTask> {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            super(LbaTaskConstructor.INSTANCE);
        }
    }
}
