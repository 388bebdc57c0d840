package nl.talririx.views.vri;

import rx.Subscription;
import rx.functions.Action1;

import android.content.Context;
import android.location.Location;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TableRow;

import com.vtrafic.app.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import app.alerts.map.internal.BusAlertViewKt;
import app.alert.OrientationUtils;
import app.mobile.core.util.navigation.NavigationDirectionMapper;
import nl.talririx.fmcore.data.model.reports.BaseReport;
import app.state.LocationHistory;
import nl.talririx.fmcore.models.data.cits.CitsTrafficLight;
import nl.talririx.fmcore.models.data.navigation.MapboxNavigationDirection;
import nl.talririx.fmcore.models.enums.NavigationDirectionType;
import nl.talririx.fmcore.models.eventbuses.NavigationBus;
import nl.talririx.fmcore.models.eventbuses.RouteBus;
import nl.talririx.fmcore.models.eventbuses.RouteEvent;
import nl.talririx.fmcore.models.eventbuses.cits.VRIBus;
import app.navigation.directions.RouteDirection;
import nl.talririx.fmcore.service.event.SubscriptionManager;
import app.alerts.ColorUtils;
import nl.talririx.views.nightmode.NightmodeLinearLayout;

import kotlin.Metadata;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.view.Gravity;
import android.view.View;

@Metadata(d1 = "\0n\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000b\n\u0002\b\b\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\n\u0018\0 92\u00020\u0001:\u00019B\u001b\b\u0007\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\n\b\u0002\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u00a2\u0006\u0002\u0010\u0006J0\u0010\u001b\u001a\u00020\u001c2\u0006\u0010\u001d\u001a\u00020\u001e2\u0006\u0010\u001f\u001a\u00020\u00112\u0006\u0010 \u001a\u00020!2\u0006\u0010\"\u001a\u00020!2\u0006\u0010#\u001a\u00020\u0011H\u0002J\b\u0010$\u001a\u00020%H\u0002J$\u0010&\u001a\u00020\u00112\f\u0010'\u001a\b\u0012\u0004\u0012\u00020\r0\f2\f\u0010(\u001a\b\u0012\u0004\u0012\u00020)0\fH\u0002J\u001e\u0010*\u001a\u00020\u00112\f\u0010'\u001a\b\u0012\u0004\u0012\u00020\r0\f2\u0006\u0010+\u001a\u00020\bH\u0002J\u0018\u0010,\u001a\u00020\u00112\u0006\u0010-\u001a\u00020.2\u0006\u0010/\u001a\u000200H\u0002J\b\u00101\u001a\u00020%H\u0014J\b\u00102\u001a\u00020%H\u0014J\b\u00103\u001a\u00020%H\u0002J\u0016\u00104\u001a\u00020%2\f\u0010'\u001a\b\u0012\u0004\u0012\u00020\r0\fH\u0002J\b\u00105\u001a\u00020%H\u0002J\u0012\u00106\u001a\u00020!*\b\u0012\u0004\u0012\u00020\r0\fH\u0002J\u0012\u00107\u001a\u00020!*\b\u0012\u0004\u0012\u00020\r0\fH\u0002J\u0012\u00108\u001a\u00020!*\b\u0012\u0004\u0012\u00020\r0\fH\u0002J\u0012\u0010#\u001a\u00020\u0011*\b\u0012\u0004\u0012\u00020\r0\fH\u0002R\"\u0010\t\u001a\u0004\u0018\u00010\b2\b\u0010\u0007\u001a\u0004\u0018\u00010\b@BX\u0082\u000e\u00a2\u0006\b\n\0\"\u0004\b\n\u0010\u000bR*\u0010\u000e\u001a\b\u0012\u0004\u0012\u00020\r0\f2\f\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\r0\f@BX\u0082\u000e\u00a2\u0006\b\n\0\"\u0004\b\u000f\u0010\u0010R$\u0010\u0012\u001a\u00020\u00112\u0006\u0010\u0007\u001a\u00020\u0011@FX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0012\u0010\u0013\"\u0004\b\u0014\u0010\u0015R\u001e\u0010\u0017\u001a\u00020\u00112\u0006\u0010\u0016\u001a\u00020\u0011@BX\u0086\u000e\u00a2\u0006\b\n\0\u001a\u0004\b\u0018\u0010\u0013R\u000e\u0010\u0019\u001a\u00020\u001aX\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006:", d2 = {"Lnl/talririx/views/vri/NewVRIView;", "Lnl/talririx/views/nightmode/NightmodeLinearLayout;", "context", "Landroid/content/Context;", "attrs", "Landroid/util/AttributeSet;", "(Landroid/content/Context;Landroid/util/AttributeSet;)V", "value", "Lnl/talririx/fmcore/models/data/navigation/MapboxNavigationDirection;", "currentNavigationDirection", "setCurrentNavigationDirection", "(Lnl/talririx/fmcore/models/data/navigation/MapboxNavigationDirection;)V", "", "Lnl/talririx/views/vri/NewVRIView$Companion$VRIViewItem;", "currentVRIPortal", "setCurrentVRIPortal", "(Ljava/util/List;)V", "", "isOnMap", "()Z", "setOnMap", "(Z)V", "<set-?>", "shouldBeVisible", "getShouldBeVisible", "subscriptionManager", "Lnl/talririx/fmcore/service/event/SubscriptionManager;", "createVRIView", "Landroid/view/View;", "vri", "Lnl/talririx/fmcore/models/data/cits/CitsTrafficLight;", "isActive", "vriLightSize", "", "vriSignSize", "shouldUseSmallIcon", "hide", "", "isLaneGuidanceValid", "vriPortal", "laneGuidance", "Lnl/talririx/views/vri/NewVRIView$Companion$LaneGuidanceItem;", "isNavigationDirectionOnSameLocationAsTrafficLight", "navigationDirection", "isVRITypeEqualToDirectionType", "vriType", "Lnl/talririx/fmcore/models/data/cits/CitsTrafficLight$TrafficLightType;", "directionType", "Lnl/talririx/fmcore/models/enums/NavigationDirectionType;", "onAttachedToWindow", "onDetachedFromWindow", "show", "updateTrafficLightsForNavigationDirection", "updateViews", "getLightSize", "getMargin", "getSignSize", "Companion", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public final class NewVRIView extends NightmodeLinearLayout {
    public static final Companion Companion = new Companion(null);

    public MapboxNavigationDirection currentNavigationDirection;
    public List<Companion.VRIViewItem> currentVRIPortal;
    public boolean isOnMap;
    public boolean shouldBeVisible;
    public final SubscriptionManager subscriptionManager;

    @Metadata(d1 = "\0\u001c\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\b\u0086\u0003\u0018\u00002\u00020\u0001:\u0002\t\nB\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u001e\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u0004*\u00020\u00068BX\u0082\u0004\u00a2\u0006\u0006\u001a\u0004\b\u0007\u0010\b\u00a8\u0006\u000b", d2 = {"Lnl/talririx/views/vri/NewVRIView$Companion;", "", "()V", "laneGuidanceItems", "", "Lnl/talririx/views/vri/NewVRIView$Companion$LaneGuidanceItem;", "Lnl/talririx/fmcore/models/data/navigation/MapboxNavigationDirection;", "getLaneGuidanceItems", "(Lnl/talririx/fmcore/models/data/navigation/MapboxNavigationDirection;)Ljava/util/List;", "LaneGuidanceItem", "VRIViewItem", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
    public static final class Companion {

        public static final class LaneGuidanceItem {
            public final NavigationDirectionType directionType;
            public boolean isActive;

            public LaneGuidanceItem(NavigationDirectionType navigationDirectionType, boolean active) {
                this.directionType = navigationDirectionType;
                this.isActive = active;
            }

            @Override
            public final boolean equals(Object obj) {
                if (this != obj) {
                    if (obj instanceof LaneGuidanceItem) {
                        LaneGuidanceItem laneGuidanceItem = (LaneGuidanceItem) obj;
                        if (Intrinsics.areEqual(this.directionType, laneGuidanceItem.directionType)) {
                            if (this.isActive == laneGuidanceItem.isActive) {
                                return true;
                            }
                        }
                    }
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                int directionHash = 0;
                NavigationDirectionType navigationDirectionType = this.directionType;
                if (navigationDirectionType != null) {
                    directionHash = navigationDirectionType.hashCode();
                }
                int hashBeforeActive = directionHash * 31;
                boolean active = this.isActive;
                if (active) {
                    active = true;
                }
                return hashBeforeActive + (active ? 1 : 0);
            }

            @Override
            public final String toString() {
                StringBuilder stringBuilder = new StringBuilder("LaneGuidanceItem(directionType=");
                stringBuilder.append(this.directionType);
                stringBuilder.append(", isActive=");
                stringBuilder.append(this.isActive);
                stringBuilder.append(")");
                return stringBuilder.toString();
            }
        }

        public static final class VRIViewItem {
            public boolean isActive;
            public final CitsTrafficLight trafficLight;

            // Bit 2 of the defaults mask makes isActive fall back to true
            public VRIViewItem(CitsTrafficLight citsTrafficLight, boolean active, int defaults) {
                if ((defaults & 2) != 0) {
                    active = true;
                }
                this.trafficLight = citsTrafficLight;
                this.isActive = active;
            }

            @Override
            public final boolean equals(Object obj) {
                if (this != obj) {
                    if (obj instanceof VRIViewItem) {
                        VRIViewItem vRIViewItem = (VRIViewItem) obj;
                        if (Intrinsics.areEqual(this.trafficLight, vRIViewItem.trafficLight)) {
                            if (this.isActive == vRIViewItem.isActive) {
                                return true;
                            }
                        }
                    }
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                int lightHash = 0;
                CitsTrafficLight citsTrafficLight = this.trafficLight;
                if (citsTrafficLight != null) {
                    lightHash = citsTrafficLight.hashCode();
                }
                int hashBeforeActive = lightHash * 31;
                boolean active = this.isActive;
                if (active) {
                    active = true;
                }
                return hashBeforeActive + (active ? 1 : 0);
            }

            @Override
            public final String toString() {
                StringBuilder stringBuilder = new StringBuilder("VRIViewItem(trafficLight=");
                stringBuilder.append(this.trafficLight);
                stringBuilder.append(", isActive=");
                stringBuilder.append(this.isActive);
                stringBuilder.append(")");
                return stringBuilder.toString();
            }
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public NewVRIView(Context context) {
        this(context, null, 2, null);
    }

    public NewVRIView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setDayTimeBackgroundDrawable(Integer.valueOf(R.drawable.vri_bg_dashboard));
        setNightTimeBackgroundDrawable(R.drawable.vri_bg_dashboard);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        this.subscriptionManager = new SubscriptionManager();
        this.currentVRIPortal = EmptyList.INSTANCE;
    }

    public NewVRIView(Context context, AttributeSet attributeSet, int i, DefaultConstructorMarker marker) {
        this(context, (i & 2) != 0 ? null : attributeSet);
    }

    public final void updateViews() {
        List<Companion.VRIViewItem> list = this.currentVRIPortal;
        removeAllViews();
        int size = list.size();
        int i = 16;
        if (!(size <= 3)) {
            i = list.size() <= 5 ? 8 : 2;
        }
        int margin = ColorUtils.getMargin(getContext(), i);
        int dimension = (int) getResources().getDimension(list.size() <= 6 ? R.dimen.new_vri_light_size : R.dimen.new_vri_light_size_small);
        int dimension2 = (int) getResources().getDimension(list.size() <= 6 ? R.dimen.new_vri_arrow_size : R.dimen.new_vri_arrow_size_small);
        boolean shouldUseSmallIcon = list.size() > 6;
        Iterator<Companion.VRIViewItem> it = list.iterator();
        while (it.hasNext()) {
            Companion.VRIViewItem vriViewItem = it.next();
            CitsTrafficLight trafficLight = vriViewItem.trafficLight;
            boolean isActive = vriViewItem.isActive;
            FrameLayout frameLayout = new FrameLayout(getContext());
            ImageView imageView = new ImageView(frameLayout.getContext());
            imageView.setImageResource(shouldUseSmallIcon ? R.drawable.vri_light_small_bg : R.drawable.vri_light_bg);
            imageView.setColorFilter(androidx.core.content.ContextCompat.getColor(imageView.getContext(), trafficLight.getColorRes()));
            imageView.setAlpha(isActive ? 1.0f : 0.5f);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(dimension, dimension);
            layoutParams.gravity = Gravity.CENTER;
            frameLayout.addView(imageView, layoutParams);
            imageView = new ImageView(frameLayout.getContext());
            int drawableId = trafficLight.getType().drawableId;
            imageView.setImageResource(drawableId);
            imageView.setAlpha(isActive ? 1.0f : 0.5f);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            layoutParams = new FrameLayout.LayoutParams(dimension2, dimension2);
            layoutParams.gravity = Gravity.CENTER;
            frameLayout.addView(imageView, layoutParams);
            TableRow.LayoutParams layoutParams2 = new TableRow.LayoutParams(dimension, -2);
            layoutParams2.leftMargin = margin;
            layoutParams2.rightMargin = margin;
            addView(frameLayout, layoutParams2);
        }
        if (getChildCount() == 0) {
            this.shouldBeVisible = false;
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        this.shouldBeVisible = true;
    }

    public final void updateTrafficLightsForNavigationDirection(List<Companion.VRIViewItem> list) {
        MapboxNavigationDirection mapboxNavigationDirection = this.currentNavigationDirection;
        if (mapboxNavigationDirection != null) {
            if (list.isEmpty()) {
                return;
            }
            // Is the navigation direction at the same spot as the first traffic light?
            Companion.VRIViewItem firstItem = kotlin.collections.CollectionsKt.firstOrNull(list);
            boolean sameLocation = false;
            if (firstItem != null) {
                BaseReport report = firstItem.trafficLight;
                if (report != null) {
                    Location location = report.getLocation();
                    if (location != null) {
                        float distanceTo = location.distanceTo(LocationHistory.lastLocation);
                        sameLocation = Math.abs(mapboxNavigationDirection.getDirectionDistance() - distanceTo) <= 20;
                    }
                }
            }
            if (!sameLocation) {
                for (Companion.VRIViewItem vRIViewItem : list) {
                    vRIViewItem.isActive = vRIViewItem.trafficLight.getType() == CitsTrafficLight.TrafficLightType.STRAIGHT;
                }
                return;
            }
            ArrayList<Companion.LaneGuidanceItem> laneGuidance = new ArrayList<>();
            for (MapboxNavigationDirection.MapboxLaneGuidanceType laneGuidanceType : mapboxNavigationDirection.getLaneGuidanceList()) {
                NavigationDirectionType fromGuidance = NavigationDirectionMapper.fromGuidance(laneGuidanceType.getDirections());
                if (fromGuidance != null) {
                    laneGuidance.add(new Companion.LaneGuidanceItem(fromGuidance, laneGuidanceType.isActive()));
                }
            }
            // Lane guidance is valid when every traffic light pairs up with a lane, both sorted
            boolean laneGuidanceValid = false;
            if (list.size() == laneGuidance.size()) {
                ArrayList<CitsTrafficLight.TrafficLightType> lightTypes = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault((Iterable) list, 10));
                for (Companion.VRIViewItem vRIViewItem : list) {
                    lightTypes.add(vRIViewItem.trafficLight.getType());
                }
                List<CitsTrafficLight.TrafficLightType> sortedTrafficLightTypes = kotlin.collections.CollectionsKt.sorted((Iterable) lightTypes);
                ArrayList<NavigationDirectionType> directionTypes = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault((Iterable) laneGuidance, 10));
                for (Companion.LaneGuidanceItem laneGuidanceItem : laneGuidance) {
                    directionTypes.add(laneGuidanceItem.directionType);
                }
                List<NavigationDirectionType> sortedDirectionTypes = kotlin.collections.CollectionsKt.sorted((Iterable) directionTypes);
                laneGuidanceValid = true;
                if (sortedTrafficLightTypes.size() == sortedDirectionTypes.size()) {
                    int i = 0;
                    for (CitsTrafficLight.TrafficLightType trafficLightType : sortedTrafficLightTypes) {
                        int nextIndex = i + 1;
                        if (i < 0) {
                            kotlin.collections.CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        if (!isVRITypeEqualToDirectionType(trafficLightType, sortedDirectionTypes.get(i))) {
                            laneGuidanceValid = false;
                            break;
                        }
                        i = nextIndex;
                    }
                }
            }
            if (laneGuidanceValid) {
                ArrayList<Companion.LaneGuidanceItem> activeLanes = new ArrayList<>();
                for (Companion.LaneGuidanceItem laneGuidanceItem : laneGuidance) {
                    if (laneGuidanceItem.isActive) {
                        activeLanes.add(laneGuidanceItem);
                    }
                }
                ArrayList<NavigationDirectionType> activeDirectionTypes = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault((Iterable) activeLanes, 10));
                for (Companion.LaneGuidanceItem laneGuidanceItem : activeLanes) {
                    activeDirectionTypes.add(laneGuidanceItem.directionType);
                }
                for (Companion.VRIViewItem vRIViewItem : list) {
                    boolean matchesActiveLane = false;
                    for (NavigationDirectionType navigationDirectionType : activeDirectionTypes) {
                        CitsTrafficLight.TrafficLightType type = vRIViewItem.trafficLight.getType();
                        if (isVRITypeEqualToDirectionType(type, navigationDirectionType)) {
                            matchesActiveLane = true;
                            break;
                        }
                    }
                    vRIViewItem.isActive = matchesActiveLane;
                }
            } else {
                ArrayList<Companion.VRIViewItem> matchingLights = new ArrayList<>();
                NavigationDirectionType currentDirectionType = mapboxNavigationDirection.getNavigationDirectionType();
                if (currentDirectionType != null) {
                    for (Companion.VRIViewItem candidate : list) {
                        CitsTrafficLight.TrafficLightType lightType = candidate.trafficLight.getType();
                        if (isVRITypeEqualToDirectionType(lightType, currentDirectionType)) {
                            matchingLights.add(candidate);
                        }
                    }
                }
                if (!matchingLights.isEmpty()) {
                    for (Companion.VRIViewItem vriItem : list) {
                        vriItem.isActive = matchingLights.contains(vriItem);
                    }
                }
            }
        }
    }

    public final boolean isVRITypeEqualToDirectionType(CitsTrafficLight.TrafficLightType trafficLightType, NavigationDirectionType navigationDirectionType) {
        // Switches on the ordinal of the traffic light type
        switch (trafficLightType.ordinal()) {
            case 0:
            case 8:
            case 9:
                break;
            case 1:
                if (navigationDirectionType == NavigationDirectionType.STRAIGHT) {
                    return true;
                }
                break;
            case 2:
                if (navigationDirectionType == NavigationDirectionType.TURN_LEFT) {
                    return true;
                }
                break;
            case 3:
                if (navigationDirectionType == NavigationDirectionType.TURN_RIGHT) {
                    return true;
                }
                break;
            case 4:
                if (navigationDirectionType == NavigationDirectionType.STRAIGHT_LEFT) {
                    return true;
                }
                break;
            case 5:
                if (navigationDirectionType == NavigationDirectionType.STRAIGHT_RIGHT) {
                    return true;
                }
                break;
            case 6:
                if (navigationDirectionType == NavigationDirectionType.STRAIGHT_LEFT_RIGHT) {
                    return true;
                }
                break;
            case 7:
                if (navigationDirectionType != NavigationDirectionType.U_TURN_LEFT && navigationDirectionType != NavigationDirectionType.U_TURN_RIGHT) {
                    break;
                }
                return true;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return false;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        SubscriptionManager subscriptions = this.subscriptionManager;
        Subscription subscription = VRIBus.INSTANCE.getBusVRIPortal().subscribe(new Action1<CitsTrafficLight[]>() {
            @Override
            public void call(CitsTrafficLight[] lights) {
                ArrayList<CitsTrafficLight> nonNullLights = new ArrayList<>();
                for (CitsTrafficLight light : lights) {
                    if (light != null) {
                        nonNullLights.add(light);
                    }
                }
                ArrayList<Companion.VRIViewItem> items = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault((Iterable) nonNullLights, 10));
                for (CitsTrafficLight light : nonNullLights) {
                    items.add(new Companion.VRIViewItem(light, false, 2));
                }
                currentVRIPortal = items;
                updateTrafficLightsForNavigationDirection(items);
                updateViews();
            }
        });
        subscriptions.subscriptions.add(subscription);
        subscriptions = this.subscriptionManager;
        subscription = NavigationBus.busNewDirection().subscribe(new Action1<RouteDirection>() {
            @Override
            public void call(RouteDirection routeDirection) {
                MapboxNavigationDirection direction = routeDirection instanceof MapboxNavigationDirection
                        ? (MapboxNavigationDirection) routeDirection : null;
                if (direction != null) {
                    currentNavigationDirection = direction;
                    updateTrafficLightsForNavigationDirection(currentVRIPortal);
                    updateViews();
                }
            }
        });
        subscriptions.subscriptions.add(subscription);
        subscriptions = this.subscriptionManager;
        subscription = BusAlertViewKt.getBusAlertViewTranslateY().subscribe(new Action1<Float>() {
            @Override
            public void call(Float translationY) {
                if (OrientationUtils.isLandscape(getContext())) {
                    if (isOnMap) {
                        setTranslationY(translationY);
                    }
                }
            }
        });
        subscriptions.subscriptions.add(subscription);
        subscriptions = this.subscriptionManager;
        subscription = RouteBus.getBusUpdated().subscribe(new Action1<RouteEvent>() {
            @Override
            public void call(RouteEvent routeEvent) {
                if (routeEvent.getRouteState() == 8) {
                    currentNavigationDirection = null;
                    updateTrafficLightsForNavigationDirection(currentVRIPortal);
                    updateViews();
                }
            }
        });
        subscriptions.subscriptions.add(subscription);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.subscriptionManager.unsubscribeAll();
    }
}
