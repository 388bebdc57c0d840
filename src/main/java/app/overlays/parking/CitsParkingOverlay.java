package app.overlays.parking;

import rx.Subscription;

import android.content.Context;

import app.cits2.CitsManager;
import app.eventbus.Subscriptions;
import app.utils.AppUtils;
import app.map.overlay.ReportMapOverlay;
import app.navigation.routeparts.RouteAnalyzer;

import com.google.android.gms.maps.model.LatLng;
import com.mapbox.geojson.Feature;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import nl.talririx.fmcore.models.data.cits.CitsParking;
import nl.talririx.fmcore.models.data.map.objects.FMMapPin;
import nl.talririx.fmcore.models.eventbuses.OffStreetParkingBus;
import nl.talririx.fmcore.models.eventbuses.RouteBus;
import nl.talririx.fmcore.models.eventbuses.RouteEvent;
import nl.talririx.models.data.map.payloads.FMMapPinCITSParkingPayload;

import kotlin.Lazy;
import kotlin.Metadata;

/**
 * Takes care of the logic when Parking spaces should be shown
 */
@Metadata(d1 = "\0\\\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u000b\n\0\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0010$\n\u0002\u0010 \n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0006\u0018\0 ,2\b\u0012\u0004\u0012\u00020\u00020\u0001:\u0001,B\r\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\u0005J\u0012\u0010\u001d\u001a\u0004\u0018\u00010\u001e2\u0006\u0010\u001f\u001a\u00020 H\u0014J\u0010\u0010!\u001a\u00020\u000f2\u0006\u0010\"\u001a\u00020\u0002H\u0014J\u0010\u0010#\u001a\u00020\r2\u0006\u0010\"\u001a\u00020\u0002H\u0014J\u0018\u0010$\u001a\u00020%2\u0006\u0010&\u001a\u00020'2\u0006\u0010(\u001a\u00020\u0013H\u0002J\u001a\u0010)\u001a\u00020%2\b\u0010&\u001a\u0004\u0018\u00010'2\u0006\u0010*\u001a\u00020\rH\u0002J\b\u0010+\u001a\u00020%H\u0016R\u001b\u0010\u0006\u001a\u00020\u00078BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\n\u0010\u000b\u001a\u0004\b\b\u0010\tR\u000e\u0010\f\u001a\u00020\rX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0014\u0010\u000e\u001a\u00020\u000fX\u0094D\u00a2\u0006\b\n\0\u001a\u0004\b\u0010\u0010\u0011R\u0014\u0010\u0012\u001a\u00020\u0013X\u0094D\u00a2\u0006\b\n\0\u001a\u0004\b\u0014\u0010\u0015R,\u0010\u0016\u001a\u0014\u0012\u0004\u0012\u00020\u0013\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00020\u00180\u0017X\u0096\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0019\u0010\u001a\"\u0004\b\u001b\u0010\u001c\u00a8\u0006-", d2 = {"Lnl/talririx/overlays/parking/CITSParkingOverlay;",
        "Lnl/talririx/fmcore/overlays/BaseReportMapOverlay;",
        "Lnl/talririx/fmcore/models/data/cits/CitsParking;", "context", "Landroid/content/Context;",
        "(Landroid/content/Context;)V", "citsManager", "Lnl/talririx/fmcore/managers/cits/CitsManager;",
        "getCitsManager", "()Lnl/talririx/fmcore/managers/cits/CitsManager;", "citsManager$delegate",
        "Lkotlin/Lazy;", "inZone", "", "layerId", "", "getLayerId", "()Ljava/lang/String;", "maxZoomLevel", "",
        "getMaxZoomLevel", "()I", "reportsByCountry", "", "", "getReportsByCountry", "()Ljava/util/Map;",
        "setReportsByCountry", "(Ljava/util/Map;)V", "getFMMapPinForFeature",
        "Lnl/talririx/fmcore/models/data/map/objects/FMMapPin;", "feature", "Lcom/mapbox/geojson/Feature;",
        "getImage", "report", "hasCenterIconAnchor", "onRouteStateChanged", "", "route",
        "Lnl/talririx/fmcore/data/routes/fm/TalririxRoute;", "routeState", "requestParkingsNear", "update",
        "start", "Companion", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public final class CitsParkingOverlay extends ReportMapOverlay<CitsParking> {
    public boolean inZone;
    public final Lazy citsManagerLazy;
    public Map<Integer, ? extends List<? extends CitsParking>> reportsByCountry;
    public final int maxZoomLevel;
    public final String layerId;

    public CitsParkingOverlay(Context context) {
        super(context);
        this.citsManagerLazy = kotlin.LazyKt.lazy(new CitsManagerProvider(context));
        this.reportsByCountry = kotlin.collections.MapsKt.emptyMap();
        this.maxZoomLevel = 11;
        this.layerId = "cits-parkings";
    }


    @Override
    public String getImage(CitsParking citsParking) {
        return "cits-parking-pin";
    }

    @Override
    public boolean hasCenterIconAnchor(CitsParking citsParking) {
        return true;
    }

    @Override
    public String getLayerId() {
        return this.layerId;
    }

    @Override
    public int getMaxZoomLevel() {
        return this.maxZoomLevel;
    }

    @Override
    public Map<Integer, List<CitsParking>> getReportsByCountry() {
        return (Map<Integer, List<CitsParking>>) (Map) this.reportsByCountry;
    }

    @Override
    public FMMapPin getFMMapPinForFeature(Feature feature) {
        Number numberProperty = feature.getNumberProperty("hashCode");
        List list = (List) reportsByCountry.get(this.currentlyFocusedCountry);
        Object matchingParking = null;
        if (list != null) {
            Iterator it = list.iterator();
            while (true) {
                if (it.hasNext()) {
                    Object next = it.next();
                    int hashCode = ((CitsParking) next).hashCode();
                    // Only an Integer "hashCode" property can match a parking
                    if (numberProperty instanceof Integer && hashCode == ((Integer) numberProperty).intValue()) {
                        matchingParking = next;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        CitsParking citsParking = (CitsParking) matchingParking;
        if (citsParking != null) {
            return new FMMapPin(new FMMapPinCITSParkingPayload(this.context, citsParking));
        }
        return null;
    }

    @Override
    public void start() {
        super.start();
        Subscriptions subscriptions = this.subscriptionManager;
        Subscription routeSubscription = RouteBus.getBusUpdated().subscribe(new rx.functions.Action1() {
            @Override
            public void call(Object routeEvent) {
                RouteEvent event = (RouteEvent) routeEvent;
                RouteAnalyzer talririxRoute = event.getTalririxRoute();
                if (talririxRoute != null) {
                    CitsParkingOverlay overlay = CitsParkingOverlay.this;
                    int routeState = event.getRouteState();
                    if (routeState != 3) {
                        if (routeState == 4) {
                            // On entering the destination zone, load the parkings near the route's end once
                            if (!overlay.inZone && talririxRoute.isNearEndLocation()) {
                                overlay.inZone = true;
                                List list = overlay.reportsByCountry.get(overlay.currentlyFocusedCountry);
                                if (list == null || list.isEmpty()) {
                                    overlay.reportsByCountry = kotlin.collections.MapsKt.emptyMap();
                                    LatLng endLocation = talririxRoute.route.getEndLocation();
                                    if (endLocation != null) {
                                        ((CitsManager) overlay.citsManagerLazy.getValue())
                                                .getParkingsNear(AppUtils.createLocation(endLocation.latitude, endLocation.longitude),
                                                new ParkingListCallback(overlay, true));
                                    }
                                    overlay.requestUpdate();
                                }
                                return;
                            }
                            overlay.requestUpdate();
                            return;
                        }
                        if (routeState != 7 && routeState != 8) {
                            return;
                        }
                    }
                    overlay.inZone = false;
                    overlay.reportsByCountry = kotlin.collections.MapsKt.emptyMap();
                    overlay.requestUpdate();
                }
            }
        });
        subscriptions.subscriptionList.add(routeSubscription);
        Subscriptions subscriptions2 = this.subscriptionManager;
        Subscription parkingSubscription = OffStreetParkingBus.busOffStreetParking().subscribe(new rx.functions.Action1() {
            @Override
            public void call(Object parkings) {
                List list = (List) parkings;
                CitsParkingOverlay overlay = CitsParkingOverlay.this;
                HashMap map = new HashMap<>();
                map.put(CitsParkingOverlay.this.currentlyFocusedCountry, list);
                overlay.reportsByCountry = map;
                CitsParkingOverlay.this.requestUpdate();
            }
        });
        subscriptions2.subscriptionList.add(parkingSubscription);
    }

}
