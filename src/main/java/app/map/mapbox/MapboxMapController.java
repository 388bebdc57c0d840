package app.map.mapbox;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PointF;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.mapbox.api.directions.v5.models.DirectionsRoute;
import com.mapbox.geojson.Feature;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.location.LocationComponent;
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.services.android.navigation.v5.navigation.MapboxNavigation;
import com.mapbox.services.android.navigation.v5.navigation.NavigationMapRoute;
import com.mapbox.services.android.navigation.v5.navigation.camera.RouteInformation;
import com.mapbox.services.android.navigation.v5.navigation.camera.SimpleCamera;
import com.mapbox.services.android.navigation.v5.route.OnRouteSelectionChangeListener;

import app.config.AppConfig;
import app.map.gestures.MapMoveEndListener;
import app.map.controller.MapController;
import app.map.controller.MapControllerListener;
import app.geohash.tracking.LocationUpdateAction;
import app.geohash.tracking.OverlayManager;
import app.geohash.tracking.ZoomLevelAction;
import app.map.overlay.SymbolMapOverlay;
import app.location.mapbox.MapboxLocationEngine;
import app.state.LocationHistory;
import app.alert.PreferenceKeys;
import app.log.LogUtil;
import app.phoneid.prefs.PrefValue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Future;

import nl.talririx.fmcore.R;
import nl.talririx.fmcore.controllers.FMNavigationCamera;
import nl.talririx.fmcore.models.data.Target;
import nl.talririx.fmcore.models.data.map.objects.FMMapPin;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

@Metadata(d1 = "\0\u0096\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\n\n\u0002\u0010\u000b\n\u0002\b\u0004\n\u0002\u0010#\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\t\n\u0002\u0010\u0006\n\u0002\b\u0003\n\u0002\u0010\u000e\n\u0002\b\b\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0010\u0007\n\u0002\b\u0006\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u001e\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0010\u0011\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\b\u000b\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0013\u0018\0 \u00b5\u00012\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u00012\u00020\u00042\u00020\u00052\u00020\u00062\u00020\u0007:\u0002\u00b5\u0001B\u0017\u0012\u0006\u0010\b\u001a\u00020\t\u0012\b\b\u0002\u0010\n\u001a\u00020\u000b\u00a2\u0006\u0002\u0010\fJ\u000e\u0010i\u001a\u00020j2\u0006\u0010k\u001a\u00020lJ\u0010\u0010m\u001a\u00020j2\u0006\u0010n\u001a\u00020]H\u0016J\u0016\u0010o\u001a\u00020j2\f\u0010p\u001a\b\u0012\u0004\u0012\u00020]0qH\u0016J\u0010\u0010r\u001a\u00020j2\u0006\u0010s\u001a\u00020\u001fH\u0016J\u0016\u0010t\u001a\u00020j2\f\u0010u\u001a\b\u0012\u0004\u0012\u00020\u001f0qH\u0016J=\u0010v\u001a\u00020j2\b\u0010w\u001a\u0004\u0018\u00010x2\b\u0010y\u001a\u0004\u0018\u0001072\b\u0010z\u001a\u0004\u0018\u0001072\b\u0010{\u001a\u0004\u0018\u00010c2\u0006\u0010|\u001a\u00020`H\u0016\u00a2\u0006\u0002\u0010}JW\u0010~\u001a\u00020j2\u0013\u0010\u007f\u001a\u000b\u0012\u0006\b\u0001\u0012\u00020x0\u0080\u0001\"\u00020x2\b\u0010y\u001a\u0004\u0018\u0001072\b\u0010z\u001a\u0004\u0018\u0001072\b\u0010{\u001a\u0004\u0018\u00010c2\n\u0010\u0081\u0001\u001a\u0005\u0018\u00010\u0082\u00012\b\u0010|\u001a\u0004\u0018\u00010`H\u0016\u00a2\u0006\u0003\u0010\u0083\u0001J<\u0010~\u001a\u00020j2\u000e\u0010\u0084\u0001\u001a\t\u0012\u0004\u0012\u00020x0\u0085\u00012\u0007\u0010\u0086\u0001\u001a\u00020`2\u0007\u0010\u0087\u0001\u001a\u00020`2\u0007\u0010\u0088\u0001\u001a\u00020`2\u0007\u0010\u0089\u0001\u001a\u00020`H\u0016J\u0012\u0010\u008a\u0001\u001a\u00020j2\u0007\u0010\u008b\u0001\u001a\u00020\u0002H\u0016J\"\u0010\u008c\u0001\u001a\u00020j2\u000e\u0010\u008d\u0001\u001a\t\u0012\u0004\u0012\u00020\u00020\u0085\u00012\u0007\u0010\u008e\u0001\u001a\u00020`H\u0016J\u0013\u0010\u008f\u0001\u001a\u00020j2\b\u0010\u0090\u0001\u001a\u00030\u0091\u0001H\u0002J\"\u0010\u0092\u0001\u001a\u00020j2\u000e\u0010\u0093\u0001\u001a\t\u0012\u0004\u0012\u00020x0\u0085\u00012\u0007\u0010\u0081\u0001\u001a\u00020`H\u0016J=\u0010\u0092\u0001\u001a\u00020j2\u000e\u0010\u0093\u0001\u001a\t\u0012\u0004\u0012\u00020x0\u0085\u00012\u0007\u0010\u0086\u0001\u001a\u00020`2\u0007\u0010\u0087\u0001\u001a\u00020`2\u0007\u0010\u0088\u0001\u001a\u00020`2\u0007\u0010\u0089\u0001\u001a\u00020`H\u0016J5\u0010\u0092\u0001\u001a\u00020j2\u0006\u0010w\u001a\u00020x2\b\u0010y\u001a\u0004\u0018\u0001072\b\u0010z\u001a\u0004\u0018\u0001072\b\u0010{\u001a\u0004\u0018\u00010cH\u0016\u00a2\u0006\u0003\u0010\u0094\u0001J5\u0010\u0092\u0001\u001a\u00020j2\u0006\u0010w\u001a\u00020x2\u0007\u0010\u0086\u0001\u001a\u00020`2\u0007\u0010\u0087\u0001\u001a\u00020`2\u0007\u0010\u0088\u0001\u001a\u00020`2\u0007\u0010\u0089\u0001\u001a\u00020`H\u0016J\u0012\u0010\u0095\u0001\u001a\u00020j2\u0007\u0010G\u001a\u00030\u0096\u0001H\u0016J\t\u0010\u0097\u0001\u001a\u00020jH\u0016J\t\u0010\u0098\u0001\u001a\u00020jH\u0016J\u0012\u0010\u0099\u0001\u001a\u00020j2\u0007\u0010\u009a\u0001\u001a\u00020`H\u0016J\u0012\u0010\u009b\u0001\u001a\u00020j2\u0007\u0010G\u001a\u00030\u009c\u0001H\u0016J\u0011\u0010\u009d\u0001\u001a\u00020j2\u0006\u0010G\u001a\u00020\u0019H\u0016J\u0013\u0010\u009e\u0001\u001a\u00020\u00192\b\u0010\u009f\u0001\u001a\u00030\u00a0\u0001H\u0016J\u000f\u0010\u00a1\u0001\u001a\u00020j2\u0006\u0010E\u001a\u00020FJ\u0012\u0010\u00a2\u0001\u001a\u00020j2\u0007\u0010G\u001a\u00030\u00a3\u0001H\u0016J\u0011\u0010\u00a4\u0001\u001a\u00020j2\u0006\u0010G\u001a\u000207H\u0016J\u0011\u0010\u00a5\u0001\u001a\u00020\u00192\u0006\u0010n\u001a\u00020]H\u0016J\u0017\u0010\u00a6\u0001\u001a\u00020\u00192\f\u0010p\u001a\b\u0012\u0004\u0012\u00020]0qH\u0016J\u0011\u0010\u00a7\u0001\u001a\u00020\u00192\u0006\u0010s\u001a\u00020\u001fH\u0016J\u0017\u0010\u00a8\u0001\u001a\u00020\u00192\f\u0010u\u001a\b\u0012\u0004\u0012\u00020\u001f0qH\u0016J\t\u0010\u00a9\u0001\u001a\u00020jH\u0016J\u0012\u0010\u00aa\u0001\u001a\u00020j2\u0007\u0010\u00ab\u0001\u001a\u00020`H\u0002J\t\u0010\u00ac\u0001\u001a\u00020jH\u0002J\t\u0010\u00ad\u0001\u001a\u00020jH\u0016J\u0007\u0010\u00ae\u0001\u001a\u00020jJ\t\u0010\u00af\u0001\u001a\u00020jH\u0017J\u0007\u0010\u00b0\u0001\u001a\u00020jJ\u0019\u0010\u00b1\u0001\u001a\u00020j2\b\u0010y\u001a\u0004\u0018\u000107H\u0016\u00a2\u0006\u0003\u0010\u00b2\u0001J\u0007\u0010\u00b3\u0001\u001a\u00020jJ\u0013\u0010\u00b4\u0001\u001a\u00020j2\b\u0010\u0090\u0001\u001a\u00030\u0091\u0001H\u0002R\u0014\u0010\r\u001a\u00020\u000e8VX\u0096\u0004\u00a2\u0006\u0006\u001a\u0004\b\u000f\u0010\u0010R\u0011\u0010\b\u001a\u00020\t\u00a2\u0006\b\n\0\u001a\u0004\b\u0011\u0010\u0012R\u001c\u0010\u0013\u001a\u0004\u0018\u00010\u0002X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0014\u0010\u0015\"\u0004\b\u0016\u0010\u0017R\u000e\u0010\u0018\u001a\u00020\u0019X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0014\u0010\u001a\u001a\u00020\u00198BX\u0082\u0004\u00a2\u0006\u0006\u001a\u0004\b\u001a\u0010\u001bR\u0014\u0010\u001c\u001a\u00020\u00198BX\u0082\u0004\u00a2\u0006\u0006\u001a\u0004\b\u001c\u0010\u001bR\u001a\u0010\u001d\u001a\b\u0012\u0004\u0012\u00020\u001f0\u001eX\u0096\u0004\u00a2\u0006\b\n\0\u001a\u0004\b \u0010!R\u000e\u0010\"\u001a\u00020#X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010$\u001a\u00020%X\u0082\u0004\u00a2\u0006\u0002\n\0R\u001c\u0010&\u001a\u0004\u0018\u00010'X\u0096\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b(\u0010)\"\u0004\b*\u0010+R\u001a\u0010,\u001a\u00020-X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b.\u0010/\"\u0004\b0\u00101R\u001a\u00102\u001a\u00020\u0019X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b3\u0010\u001b\"\u0004\b4\u00105R\u0011\u00106\u001a\u0002078F\u00a2\u0006\u0006\u001a\u0004\b8\u00109R\u0014\u0010:\u001a\u00020;8VX\u0096\u0004\u00a2\u0006\u0006\u001a\u0004\b<\u0010=R\u001a\u0010>\u001a\u00020\u0003X\u0096.\u00a2\u0006\u000e\n\0\u001a\u0004\b?\u0010@\"\u0004\bA\u0010BR\u000e\u0010C\u001a\u00020DX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010E\u001a\u00020FX\u0082.\u00a2\u0006\u0002\n\0R(\u0010I\u001a\u0004\u0018\u00010H2\b\u0010G\u001a\u0004\u0018\u00010H@FX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bJ\u0010K\"\u0004\bL\u0010MR\u001c\u0010N\u001a\u0004\u0018\u00010OX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bP\u0010Q\"\u0004\bR\u0010SR\u0010\u0010T\u001a\u0004\u0018\u00010UX\u0082\u000e\u00a2\u0006\u0002\n\0R\u001a\u0010V\u001a\u00020WX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bX\u0010Y\"\u0004\bZ\u0010[R\u001a\u0010\\\u001a\b\u0012\u0004\u0012\u00020]0\u001eX\u0096\u0004\u00a2\u0006\b\n\0\u001a\u0004\b^\u0010!R\u0014\u0010_\u001a\u00020`8BX\u0082\u0004\u00a2\u0006\u0006\u001a\u0004\ba\u0010bR&\u0010d\u001a\u00020c2\u0006\u0010G\u001a\u00020c8V@VX\u0096\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\be\u0010f\"\u0004\bg\u0010h\u00a8\u0006\u00b6\u0001", d2 = {"Lnl/talririx/fmcore/controllers/MapboxMapController;",
        "Lnl/talririx/fmcore/interfaces/map/MapController;",
        "Lcom/mapbox/api/directions/v5/models/DirectionsRoute;", "Lcom/mapbox/mapboxsdk/maps/MapView;",
        "Lcom/mapbox/mapboxsdk/maps/MapboxMap$OnCameraMoveStartedListener;",
        "Lcom/mapbox/mapboxsdk/maps/MapboxMap$OnMapClickListener;",
        "Lcom/mapbox/mapboxsdk/maps/MapboxMap$OnCameraMoveListener;",
        "Lcom/mapbox/mapboxsdk/maps/MapboxMap$OnCameraIdleListener;", "context", "Landroid/content/Context;",
        "overlayManagerConfiguration", "Lnl/talririx/fmcore/managers/map/MapboxOverlayManager$Configuration;",
        "(Landroid/content/Context;Lnl/talririx/fmcore/managers/map/MapboxOverlayManager$Configuration;)V",
        "cameraPosition", "Lcom/google/android/gms/maps/model/LatLng;", "getCameraPosition",
        "()Lcom/google/android/gms/maps/model/LatLng;", "getContext", "()Landroid/content/Context;", "directionsRoute",
        "getDirectionsRoute", "()Lcom/mapbox/api/directions/v5/models/DirectionsRoute;", "setDirectionsRoute",
        "(Lcom/mapbox/api/directions/v5/models/DirectionsRoute;)V", "isInNightmode", "", "isStaticMode", "()Z",
        "isStaticWithUserMode", "linesOnMap", "", "Lnl/talririx/fmcore/models/data/map/objects/FMMapPolyline;",
        "getLinesOnMap", "()Ljava/util/Set;", "locationComponent", "Lcom/mapbox/mapboxsdk/location/LocationComponent;",
        "mainHandler", "Landroid/os/Handler;", "mapControllerListener",
        "Lnl/talririx/fmcore/interfaces/map/MapControllerListener;", "getMapControllerListener",
        "()Lnl/talririx/fmcore/interfaces/map/MapControllerListener;", "setMapControllerListener",
        "(Lnl/talririx/fmcore/interfaces/map/MapControllerListener;)V", "mapMode",
        "Lnl/talririx/fmcore/interfaces/map/MapController$MapMode;", "getMapMode",
        "()Lnl/talririx/fmcore/interfaces/map/MapController$MapMode;", "setMapMode",
        "(Lnl/talririx/fmcore/interfaces/map/MapController$MapMode;)V", "mapPinClicked", "getMapPinClicked",
        "setMapPinClicked", "(Z)V", "mapTilt", "", "getMapTilt", "()D", "mapURL", "", "getMapURL",
        "()Ljava/lang/String;", "mapView", "getMapView", "()Lcom/mapbox/mapboxsdk/maps/MapView;", "setMapView",
        "(Lcom/mapbox/mapboxsdk/maps/MapView;)V", "mapboxLocationEngine",
        "Lnl/talririx/fmcore/service/location/mapbox/MapboxLocationEngine;", "mapboxMap",
        "Lcom/mapbox/mapboxsdk/maps/MapboxMap;", "value",
        "Lcom/mapbox/services/android/navigation/v5/navigation/MapboxNavigation;", "mapboxNavigation",
        "getMapboxNavigation", "()Lcom/mapbox/services/android/navigation/v5/navigation/MapboxNavigation;",
        "setMapboxNavigation", "(Lcom/mapbox/services/android/navigation/v5/navigation/MapboxNavigation;)V",
        "navigationCamera", "Lnl/talririx/fmcore/controllers/FMNavigationCamera;", "getNavigationCamera",
        "()Lnl/talririx/fmcore/controllers/FMNavigationCamera;", "setNavigationCamera",
        "(Lnl/talririx/fmcore/controllers/FMNavigationCamera;)V", "navigationMapRoute",
        "Lcom/mapbox/services/android/navigation/v5/navigation/NavigationMapRoute;", "overlayManager",
        "Lnl/talririx/fmcore/managers/map/MapboxOverlayManager;", "getOverlayManager",
        "()Lnl/talririx/fmcore/managers/map/MapboxOverlayManager;", "setOverlayManager",
        "(Lnl/talririx/fmcore/managers/map/MapboxOverlayManager;)V", "pinsOnMap",
        "Lnl/talririx/fmcore/models/data/map/objects/FMMapPin;", "getPinsOnMap", "userRenderMode", "",
        "getUserRenderMode", "()I", "", "zoomLevel", "getZoomLevel", "()F", "setZoomLevel", "(F)V", "addCustomOverlay",
        "", "overlay", "Lnl/talririx/fmcore/overlays/MapboxMapOverlay;", "addPin", "pin", "addPins", "pins", "",
        "addPolyline", "polyline", "addPolylines", "polylines", "animateCamera", "target",
        "Lnl/talririx/fmcore/models/data/Target;", "tilt", "bearing", "zoom", "duration",
        "(Lnl/talririx/fmcore/models/data/Target;Ljava/lang/Double;Ljava/lang/Double;Ljava/lang/Float;I)V",
        "animateCameraToTargets", "multipleTargets", "", "padding", "Lnl/talririx/fmcore/models/data/Padding;",
        "([Lnl/talririx/fmcore/models/data/Target;Ljava/lang/Double;Ljava/lang/Double;Ljava/lang/Float;Lnl/talririx/fmcore/models/data/Padding;Ljava/lang/Integer;)V",
        "targets", "", "paddingLeft", "paddingTop", "paddingRight", "paddingBottom", "drawRoute", "route", "drawRoutes",
        "routes", "selectedIndex", "enableLocationComponent", "style", "Lcom/mapbox/mapboxsdk/maps/Style;",
        "moveCamera", "bounds",
        "(Lnl/talririx/fmcore/models/data/Target;Ljava/lang/Double;Ljava/lang/Double;Ljava/lang/Float;)V",
        "onBearingStateChanged", "Lnl/talririx/fmcore/interfaces/map/MapController$BearingState;", "onCameraIdle",
        "onCameraMove", "onCameraMoveStarted", "reason", "onCameraStateChanged",
        "Lnl/talririx/fmcore/interfaces/map/MapController$CameraState;", "onLandscapeCameraPositionChanged",
        "onMapClick", "point", "Lcom/mapbox/mapboxsdk/geometry/LatLng;", "onMapReady", "onMapThemeChanged",
        "Lnl/talririx/fmcore/interfaces/map/MapController$MapTheme;", "onUserPaddingChanged", "removePin",
        "removePins", "removePolyline", "removePolylines", "removeRoutes", "setUserPadding", "top",
        "setupOnMoveListener", "start", "startFollowingUser", "stop", "stopFollowingUser", "tiltCamera",
        "(Ljava/lang/Double;)V", "updateFollowStateFromPreferences", "updateMapboxStyle", "Companion", "fmcore_release"}, mv = {1,
        1, 16})
public final class MapboxMapController extends MapController<DirectionsRoute, MapView> implements MapboxMap.OnCameraMoveStartedListener, MapboxMap.OnMapClickListener, MapboxMap.OnCameraMoveListener, MapboxMap.OnCameraIdleListener {
    public static double defaultTilt;
    public MapView mapView;
    public MapboxMap mapboxMap;
    public final Handler mainHandler;
    public final MapboxLocationEngine mapboxLocationEngine;
    public OverlayManager overlayManager;
    public NavigationMapRoute navigationMapRoute;
    public boolean inNightMode;
    public boolean mapPinClicked;
    public MapControllerListener mapControllerListener;
    public LocationComponent locationComponent;
    public final Context context;
    public FMNavigationCamera navigationCamera;
    public MapboxNavigation mapboxNavigation;
    public DirectionsRoute directionsRoute;
    public MapController.MapMode mapMode;

    public MapboxMapController(Context context, OverlayManager.OverlayManagerConfiguration overlayManagerConfiguration, int defaultsMask) {
        // Bit 2 of the mask selects the default overlay configuration
        this(context, (defaultsMask & 2) != 0 ? new OverlayManager.OverlayManagerConfiguration(false, false, false, false, false, false, false, 127) : overlayManagerConfiguration);
    }

    public MapboxMapController(Context context, OverlayManager.OverlayManagerConfiguration overlayManagerConfiguration) {
        super();
        this.context = context;
        this.mapboxLocationEngine = new MapboxLocationEngine();
        new LinkedHashSet();
        new LinkedHashSet();
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.mapMode = MapController.MapMode.DEFAULT;
        this.overlayManager = new OverlayManager(this.context, overlayManagerConfiguration);
    }

    public void setMapView(MapView value) {
        this.mapView = value;
    }

    public final void setMapMode(MapController.MapMode value) {
        this.mapMode = value;
    }

    public final boolean isStaticMode() {
        return this.mapMode == MapController.MapMode.STATIC;
    }

    public void start() {
        this.overlayManager.start();
        NavigationMapRoute navigationMapRoute = this.navigationMapRoute;
        if (navigationMapRoute != null) {
            navigationMapRoute.onStart();
        }

        FMNavigationCamera navigationCamera = this.navigationCamera;
        if (navigationCamera != null) {
            navigationCamera.onStart();
        }

        if (this.isStaticMode()) {
            this.setCameraState(MapController.CameraState.NORTH);
        } else {
            this.setCameraState(PreferenceKeys.automaticNorthAlwaysUpMap.getBoolean(this.context) ? MapController.CameraState.NORTH : MapController.CameraState.USER);
        }

    }

    public final void startFollowingUser() {
        if (!this.isStaticMode()) {
            if (this.locationComponent != null) {
                Location location = LocationHistory.lastLocation;
                if (this.mapMode == MapController.MapMode.STATIC_WITH_USER) {
                    MapboxMap mapboxMap = this.mapboxMap;
                    CameraPosition.Builder cameraPositionBuilder = new CameraPosition.Builder();
                    if (location != null) {
                        cameraPositionBuilder.target(new LatLng(location.getLatitude(), location.getLongitude()));
                    }
                    mapboxMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPositionBuilder.build()));
                } else {
                    MapboxMap.CancelableCallback cancelableCallback = new MapboxMap.CancelableCallback() {
                        @Override
                        public void onFinish() {
                            try {
                                if (MapboxMapController.this.cameraState == MapController.CameraState.USER && !PreferenceKeys.automaticNorthAlwaysUpMap.getBoolean(MapboxMapController.this.context)) {
                                    MapboxMapController.this.locationComponent.setCameraMode(34);
                                    MapboxMapController.this.setCameraState(MapController.CameraState.USER);
                                } else {
                                    MapboxMapController.this.locationComponent.setCameraMode(36);
                                    MapboxMapController.this.setCameraState(MapController.CameraState.NORTH);
                                }
                            } catch (Exception exception) {
                                app.log.LogUtil.logError("[MapboxMapController] Error setting cameraMode: " + exception);
                            }

                            if (PreferenceKeys.useNavigationCamera.getBoolean(MapboxMapController.this.context)) {
                                MapboxMapController controller = MapboxMapController.this;
                                FMNavigationCamera camera = new FMNavigationCamera(controller.mapboxMap, controller.locationComponent);
                                DirectionsRoute route = MapboxMapController.this.directionsRoute;
                                if (route != null) {
                                    RouteInformation.create(route, null, null);
                                    MapboxNavigation navigation = camera.navigation;
                                    if (navigation != null) {
                                        navigation.addProgressChangeListener(camera.progressChangeListener);
                                    }
                                }

                                controller.navigationCamera = camera;
                            }

                        }

                        @Override
                        public void onCancel() {
                        }
                    };
                    MapboxMap mapboxMap = this.mapboxMap;
                    CameraPosition.Builder position = new CameraPosition.Builder();
                    if (location != null) {
                        position.target(new LatLng(location.getLatitude(), location.getLongitude()));
                    }

                    if (PreferenceKeys.useNavigationCamera.getBoolean(this.context)) {
                        position.zoom(15.5D);
                    }

                    switch(this.cameraState.ordinal()) {
                        case 0:
                            if (PreferenceKeys.useNavigationCamera.getBoolean(this.context)) {
                                position.tilt(defaultTilt);
                            } else {
                                position.zoom(PreferenceKeys.zoomLevel.getValue(this.context));
                                position.tilt(PreferenceKeys.mapTilt.getValue(this.context));
                            }

                            if (location != null) {
                                position.bearing(location.getBearing());
                            }

                            this.setUserPadding((int) (this.mapboxMap.getHeight() * this.userPadding));
                            break;
                        default:
                            position.tilt(0.0D);
                            position.bearing(0.0D);
                            this.setUserPadding(0);
                    }

                    CameraPosition cameraPosition = position.build();
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
                    mapboxMap.animateCamera(cameraUpdate, cancelableCallback);
                }
            }

        }
    }

    @SuppressLint({"MissingPermission"})
    public void stop() {
        this.overlayManager.stop();
        MapboxLocationEngine mapboxLocationEngine = this.mapboxLocationEngine;
        mapboxLocationEngine.subscriptionManager.unsubscribeAll();
        mapboxLocationEngine.callbacks.clear();
        this.mainHandler.removeCallbacksAndMessages(null);
        FMNavigationCamera navigationCamera = this.navigationCamera;
        if (navigationCamera != null) {
            navigationCamera.onStop();
        }

        NavigationMapRoute navigationMapRoute = this.navigationMapRoute;
        if (navigationMapRoute != null) {
            navigationMapRoute.onStop();
        }

        LocationComponent locationComponent = this.locationComponent;
        if (locationComponent != null) {
            try {
                locationComponent.setLocationComponentEnabled(false);
            } catch (Exception exception) {
                LogUtil.logError(null, "[MapController] Exception occurred while stopping: " + exception, exception);
            }
        }

    }

    public final void stopFollowingUser() {
        FMNavigationCamera navigationCamera = this.navigationCamera;
        if (navigationCamera != null) {
            navigationCamera.onStop();
        }

        if (this.locationComponent != null) {
            this.locationComponent.setCameraMode(8);
        }

        this.mapboxMap.setPadding(0, 0, 0, 0);
    }

    @Override
    public void onCameraIdle() {
        OverlayManager overlayManager = this.overlayManager;
        LatLng target = this.mapboxMap.getCameraPosition().target;
        Future<Unit> task = overlayManager.cameraTargetTask;
        // A newer camera target replaces an update that is still running
        if (task != null && !task.isDone()) {
            task.cancel(true);
        }
        overlayManager.cameraTargetTask = org.jetbrains.anko.AsyncKt.doAsync(overlayManager,  null,  new LocationUpdateAction(overlayManager, target));
    }

    @Override
    public void onCameraMove() {
        OverlayManager overlayManager = this.overlayManager;
        int newZoomLevel = (int) this.mapboxMap.getCameraPosition().zoom;
        Future<Unit> task = overlayManager.zoomLevelTask;
        // Only one zoom level update runs at a time
        if (task == null || task.isDone()) {
            overlayManager.zoomLevelTask = org.jetbrains.anko.AsyncKt.doAsync(overlayManager,  null,  new ZoomLevelAction(overlayManager, newZoomLevel));
        }

    }

    @Override
    public void onCameraMoveStarted(int reason) {
        if (reason == 1) {
            MapControllerListener listener = this.mapControllerListener;
            if (listener != null) {
                listener.onCameraIdle();
            }

            this.stopFollowingUser();
        }

    }

    @Override
    public boolean onMapClick(LatLng point) {
        OverlayManager overlayManager = this.overlayManager;
        MapboxMap mapboxMap = this.mapboxMap;
        PointF screenPoint = mapboxMap.getProjection().toScreenLocation(point);
        Iterator<SymbolMapOverlay> iterator = overlayManager.overlays.iterator();

        // Finds the first overlay pin rendered under the tapped point
        FMMapPin pin;
        do {
            if (!iterator.hasNext()) {
                pin = null;
                break;
            }

            SymbolMapOverlay overlay = iterator.next();
            List<Feature> features = mapboxMap.queryRenderedFeatures(screenPoint, overlay.getLayerIdPrefix() + "-symbol-bottom-layer", overlay.getSymbolCenterLayerId());
            Feature feature = CollectionsKt.firstOrNull(features);
            if (feature != null) {
                pin = overlay.getFMMapPinForFeature(feature);
            } else {
                pin = null;
            }
        } while (pin == null);

        if (pin != null) {
            MapControllerListener listener = this.mapControllerListener;
            if (listener != null) {
                listener.onPinSelected(pin);
                return false;
            }
        }

        MapControllerListener listener = this.mapControllerListener;
        if (listener != null) {
            listener.onTargetSelected(new Target(point.getLatitude(), point.getLongitude()));
        }

        return false;
    }

    public void animateCameraToTargets(List<Target> targets, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        for (Target target : targets) {
            builder.include(new LatLng(target.getLat(), target.getLng()));
        }

        LatLngBounds bounds = builder.build();
        this.mapboxMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, paddingLeft, paddingTop, paddingRight, paddingBottom), 200);
    }

    public final void onMapReady(MapboxMap mapboxMap) {
        this.mapboxMap = mapboxMap;
        Style style = mapboxMap.getStyle();
        if (style != null) {
            this.overlayManager.setStyle(style);
        }

        mapboxMap.setStyle(new Style.Builder().fromUri(this.getMapURL()), new StyleLoadedCallback(mapboxMap, this));
        this.mapboxMap.addOnMoveListener(new MapMoveEndListener(new OnMoveEndAction(this)));
    }

    public String getMapURL() {
        return this.inNightMode ? AppConfig.getUrlProvider().getMapboxNightStyleUrl(this.context) : AppConfig.getUrlProvider().getMapboxStyleUrl(this.context);
    }

    public static final void enableLocationComponent(MapboxMapController controller, Style style) {
        OverlayManager overlayManager = controller.overlayManager;
        Iterator<SymbolMapOverlay> iterator = overlayManager.overlays.iterator();
        while (iterator.hasNext()) {
            iterator.next().attachTo(style);
        }
        overlayManager.style = style;
        if (!controller.isStaticMode()) {
            LocationComponentActivationOptions options = LocationComponentActivationOptions.builder(controller.context, style).useDefaultLocationEngine(false).locationEngine(controller.mapboxLocationEngine).build();
            LocationComponent locationComponent = controller.mapboxMap.getLocationComponent();
            locationComponent.activateLocationComponent(options);
            locationComponent.setLocationComponentEnabled(true);
            locationComponent.setRenderMode(controller.mapMode == MapController.MapMode.DEFAULT ? 8 : 18);
            controller.locationComponent = locationComponent;
            controller.startFollowingUser();
        }

    }

    public final void setMapboxNavigation(MapboxNavigation value) {
        if (this.isStaticMode()) {
            this.mapboxNavigation = null;
        } else if (!Objects.equals(this.mapboxNavigation, value)) {
            if (value != null) {
                FMNavigationCamera camera = this.navigationCamera;
                if (camera != null) {
                    MapboxNavigation previousNavigation = camera.navigation;
                    if (previousNavigation != null) {
                        previousNavigation.removeProgressChangeListener(camera.progressChangeListener);
                    }
                    camera.navigation = value;
                    value.addProgressChangeListener(camera.progressChangeListener);
                    value.setCameraEngine(new SimpleCamera());
                    camera.setCameraMode(camera.cameraTrackingMode);
                }

                NavigationMapRoute navigationMapRoute = this.navigationMapRoute;
                if (navigationMapRoute != null) {
                    navigationMapRoute.placeRouteBelow("mapbox-navigation-arrow-shaft-layer");
                }

                navigationMapRoute = this.navigationMapRoute;
                if (navigationMapRoute != null) {
                    navigationMapRoute.addProgressChangeListener(value);
                }

                this.setBearingState(MapController.BearingState.FOLLOWING);
            }

            this.mapboxNavigation = value;
        }

    }

    public void drawRoute(DirectionsRoute route) {
        NavigationMapRoute navigationMapRoute = this.navigationMapRoute;
        if (navigationMapRoute != null) {
            navigationMapRoute.addRoute(route);
        }

    }

    public void drawRoutes(List<? extends DirectionsRoute> routes, int selectedIndex) {
        List<DirectionsRoute> orderedRoutes = new ArrayList<>(routes);
        // The selected route is drawn first so it becomes the primary route
        if (selectedIndex > 0 && selectedIndex < orderedRoutes.size()) {
            DirectionsRoute route = orderedRoutes.get(selectedIndex);
            orderedRoutes.remove(route);
            orderedRoutes.add(0, route);
        }

        NavigationMapRoute navigationMapRoute = this.navigationMapRoute;
        if (navigationMapRoute != null) {
            navigationMapRoute.addRoutes(orderedRoutes);
        }

        navigationMapRoute = this.navigationMapRoute;
        if (navigationMapRoute != null) {
            navigationMapRoute.setOnRouteSelectionChangeListener(new OnRouteSelectionChangeListener() {
                @Override
                public final void onNewPrimaryRouteSelected(DirectionsRoute route) {
                    MapboxMapController.this.drawRoutes(routes, routes.indexOf(route));
                }
            });
        }

    }

    public final void addCustomOverlay(SymbolMapOverlay overlay) {
        this.overlayManager.addOverlay(overlay);
    }

    public boolean landscapeCameraPosition;

    /**
     * Puts the camera where the bearing and camera states want it: following the user again.
     */
    public final void updateCameraPosition() {
        if (this.mapboxMap != null) {
            this.startFollowingUser();
        }
    }

    /**
     * The user has taken the camera: following stops.
     */
    public final void applyFreeBearing() {
        if (this.mapboxMap != null) {
            this.stopFollowingUser();
        }
    }

    public final void applyLandscapeCameraPosition(boolean landscape) {
        this.landscapeCameraPosition = landscape;
    }

    /**
     * The share of the map's height kept free at the top while following with the user's heading.
     */
    public final void applyUserPadding(double share) {
        if (this.mapboxMap != null && this.cameraState == MapController.CameraState.USER) {
            this.setUserPadding((int) (this.mapboxMap.getHeight() * share));
        }
    }

    public final void setLandscapeRouteLayout(boolean landscape) {
        this.setLandscapeCameraPositionState(landscape);
    }

    public final void setUserPadding(int top) {
        if (this.landscapeCameraPosition) {
            MapboxMap mapboxMap = this.mapboxMap;
            mapboxMap.setPadding((int) (mapboxMap.getWidth() * 0.45D), top, 0, 0);
        } else {
            this.mapboxMap.setPadding(0, top, 0, 0);
        }

    }

    public void moveCameraToBoundsWithPadding(List<Target> bounds, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        for (Target target : bounds) {
            builder.include(new LatLng(target.getLat(), target.getLng()));
        }

        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(builder.build(), 0.0D, 0.0D, paddingLeft, paddingTop, paddingRight, paddingBottom);
        this.mapboxMap.moveCamera(cameraUpdate);
    }

    public void moveCameraToBounds(List<Target> bounds, int padding) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        for (Target target : bounds) {
            builder.include(new LatLng(target.getLat(), target.getLng()));
        }

        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(builder.build(), 0.0D, 0.0D, padding);
        this.mapboxMap.setPadding(0, 0, 0, 0);
        this.mapboxMap.moveCamera(cameraUpdate);
    }

    static {
        defaultTilt = 45.0D;
    }

    public static final class StyleLoadedCallback implements Style.OnStyleLoaded {
        public final MapboxMap mapboxMap;
        public final MapboxMapController controller;

        @Override
        public final void onStyleLoaded(Style style) {
            MapboxMapController.enableLocationComponent(this.controller, style);
            MapboxMapController controller = this.controller;
            Object arrowHeadCasingOffset = NavigationMapRoute.ARROW_HEAD_CASING_OFFSET;
            controller.navigationMapRoute = new NavigationMapRoute(controller.mapboxNavigation, controller.mapView, this.mapboxMap, R.style.NavigationMapRoute, "com.mapbox.annotations.points");
            DirectionsRoute route = controller.directionsRoute;
            if (route != null) {
                controller.drawRoute(route);
            }

            this.mapboxMap.addOnMapClickListener(this.controller);
            this.mapboxMap.addOnCameraMoveListener(this.controller);
            this.mapboxMap.addOnCameraIdleListener(this.controller);
            this.mapboxMap.addOnCameraMoveStartedListener(this.controller);
            MapControllerListener listener = this.controller.mapControllerListener;
            if (listener != null) {
                listener.onMapLoaded();
            }

        }

        public StyleLoadedCallback(MapboxMap mapboxMap, MapboxMapController controller) {
            super();
            this.mapboxMap = mapboxMap;
            this.controller = controller;
        }
    }
}
