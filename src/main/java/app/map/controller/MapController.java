package app.map.controller;

import app.map.mapbox.MapboxMapController;

@kotlin.Metadata(mv = {1, 1, 16}, d1 = "\0\u00a0\u0001\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u000b\n\u0002\b\u0006\n\u0002\u0010#\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0010\u000e\n\u0002\b\b\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0006\n\u0002\b\u0006\n\u0002\u0010\u0007\n\u0002\b\u0005\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0010\u001e\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0010\u0011\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\b\u001f\b&\u0018\0*\u0004\b\0\u0010\u0001*\u0004\b\u0001\u0010\u00022\u00020\u0003:\u0004z{|}B\u0005\u00a2\u0006\u0002\u0010\u0004J\u0010\u0010E\u001a\u00020F2\u0006\u0010G\u001a\u000207H&J\u0016\u0010H\u001a\u00020F2\f\u0010I\u001a\b\u0012\u0004\u0012\u0002070JH&J\u0010\u0010K\u001a\u00020F2\u0006\u0010L\u001a\u00020\u001eH&J\u0016\u0010M\u001a\u00020F2\f\u0010N\u001a\b\u0012\u0004\u0012\u00020\u001e0JH&JG\u0010O\u001a\u00020F2\n\b\u0002\u0010P\u001a\u0004\u0018\u00010Q2\n\b\u0002\u0010R\u001a\u0004\u0018\u0001092\n\b\u0002\u0010S\u001a\u0004\u0018\u0001092\n\b\u0002\u0010T\u001a\u0004\u0018\u00010@2\b\b\u0002\u0010U\u001a\u00020VH&\u00a2\u0006\u0002\u0010WJ]\u0010X\u001a\u00020F2\u0012\u0010Y\u001a\n\u0012\u0006\b\u0001\u0012\u00020Q0Z\"\u00020Q2\n\b\u0002\u0010R\u001a\u0004\u0018\u0001092\n\b\u0002\u0010S\u001a\u0004\u0018\u0001092\n\b\u0002\u0010T\u001a\u0004\u0018\u00010@2\n\b\u0002\u0010[\u001a\u0004\u0018\u00010\\2\n\b\u0002\u0010U\u001a\u0004\u0018\u00010VH&\u00a2\u0006\u0002\u0010]J6\u0010X\u001a\u00020F2\f\u0010^\u001a\b\u0012\u0004\u0012\u00020Q0_2\u0006\u0010`\u001a\u00020V2\u0006\u0010a\u001a\u00020V2\u0006\u0010b\u001a\u00020V2\u0006\u0010c\u001a\u00020VH&J\u0015\u0010d\u001a\u00020F2\u0006\u0010e\u001a\u00028\0H&\u00a2\u0006\u0002\u00105J\u001e\u0010f\u001a\u00020F2\f\u0010g\u001a\b\u0012\u0004\u0012\u00028\u00000_2\u0006\u0010h\u001a\u00020VH&J \u0010i\u001a\u00020F2\f\u0010j\u001a\b\u0012\u0004\u0012\u00020Q0_2\b\b\u0002\u0010[\u001a\u00020VH&J6\u0010i\u001a\u00020F2\f\u0010j\u001a\b\u0012\u0004\u0012\u00020Q0_2\u0006\u0010`\u001a\u00020V2\u0006\u0010a\u001a\u00020V2\u0006\u0010b\u001a\u00020V2\u0006\u0010c\u001a\u00020VH&J9\u0010i\u001a\u00020F2\u0006\u0010P\u001a\u00020Q2\n\b\u0002\u0010R\u001a\u0004\u0018\u0001092\n\b\u0002\u0010S\u001a\u0004\u0018\u0001092\n\b\u0002\u0010T\u001a\u0004\u0018\u00010@H&\u00a2\u0006\u0002\u0010kJ0\u0010i\u001a\u00020F2\u0006\u0010P\u001a\u00020Q2\u0006\u0010`\u001a\u00020V2\u0006\u0010a\u001a\u00020V2\u0006\u0010b\u001a\u00020V2\u0006\u0010c\u001a\u00020VH&J\u0010\u0010l\u001a\u00020F2\u0006\u0010\u0005\u001a\u00020\u0006H&J\u0010\u0010m\u001a\u00020F2\u0006\u0010\u0005\u001a\u00020\u0010H&J\u0010\u0010n\u001a\u00020F2\u0006\u0010\u0005\u001a\u00020\u0016H&J\u0010\u0010o\u001a\u00020F2\u0006\u0010\u0005\u001a\u00020'H&J\u0010\u0010p\u001a\u00020F2\u0006\u0010\u0005\u001a\u000209H&J\u0010\u0010q\u001a\u00020\u00162\u0006\u0010G\u001a\u000207H&J\u0016\u0010r\u001a\u00020\u00162\f\u0010I\u001a\b\u0012\u0004\u0012\u0002070JH&J\u0010\u0010s\u001a\u00020\u00162\u0006\u0010L\u001a\u00020\u001eH&J\u0016\u0010t\u001a\u00020\u00162\f\u0010N\u001a\b\u0012\u0004\u0012\u00020\u001e0JH&J\b\u0010u\u001a\u00020FH&J\b\u0010v\u001a\u00020FH&J\b\u0010w\u001a\u00020FH&J\u0019\u0010x\u001a\u00020F2\n\b\u0002\u0010R\u001a\u0004\u0018\u000109H&\u00a2\u0006\u0002\u0010yR$\u0010\u0007\u001a\u00020\u00062\u0006\u0010\u0005\u001a\u00020\u0006@FX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\b\u0010\t\"\u0004\b\n\u0010\u000bR\u0012\u0010\f\u001a\u00020\rX\u00a6\u0004\u00a2\u0006\u0006\u001a\u0004\b\u000e\u0010\u000fR$\u0010\u0011\u001a\u00020\u00102\u0006\u0010\u0005\u001a\u00020\u0010@FX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0012\u0010\u0013\"\u0004\b\u0014\u0010\u0015R$\u0010\u0017\u001a\u00020\u00162\u0006\u0010\u0005\u001a\u00020\u0016@FX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0018\u0010\u0019\"\u0004\b\u001a\u0010\u001bR\u0018\u0010\u001c\u001a\b\u0012\u0004\u0012\u00020\u001e0\u001dX\u00a6\u0004\u00a2\u0006\u0006\u001a\u0004\b\u001f\u0010 R\u001a\u0010!\u001a\u0004\u0018\u00010\"X\u00a6\u000e\u00a2\u0006\f\u001a\u0004\b#\u0010$\"\u0004\b%\u0010&R$\u0010(\u001a\u00020'2\u0006\u0010\u0005\u001a\u00020'@FX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b)\u0010*\"\u0004\b+\u0010,R\u0012\u0010-\u001a\u00020.X\u00a6\u0004\u00a2\u0006\u0006\u001a\u0004\b/\u00100R\u0018\u00101\u001a\u00028\u0001X\u00a6\u000e\u00a2\u0006\f\u001a\u0004\b2\u00103\"\u0004\b4\u00105R\u0018\u00106\u001a\b\u0012\u0004\u0012\u0002070\u001dX\u00a6\u0004\u00a2\u0006\u0006\u001a\u0004\b8\u0010 R$\u0010:\u001a\u0002092\u0006\u0010\u0005\u001a\u000209@FX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b;\u0010<\"\u0004\b=\u0010>R\u0018\u0010?\u001a\u00020@X\u00a6\u000e\u00a2\u0006\f\u001a\u0004\bA\u0010B\"\u0004\bC\u0010D\u00a8\u0006~", d2 = {"Lnl/talririx/fmcore/interfaces/map/MapController;",
        "Route", "MapView", "", "()V", "value", "Lnl/talririx/fmcore/interfaces/map/MapController$BearingState;",
        "bearingState", "getBearingState", "()Lnl/talririx/fmcore/interfaces/map/MapController$BearingState;",
        "setBearingState", "(Lnl/talririx/fmcore/interfaces/map/MapController$BearingState;)V", "cameraPosition",
        "Lcom/google/android/gms/maps/model/LatLng;", "getCameraPosition",
        "()Lcom/google/android/gms/maps/model/LatLng;",
        "Lnl/talririx/fmcore/interfaces/map/MapController$CameraState;", "cameraState", "getCameraState",
        "()Lnl/talririx/fmcore/interfaces/map/MapController$CameraState;", "setCameraState",
        "(Lnl/talririx/fmcore/interfaces/map/MapController$CameraState;)V", "", "landscapeCameraPositionState",
        "getLandscapeCameraPositionState", "()Z", "setLandscapeCameraPositionState", "(Z)V", "linesOnMap", "",
        "Lnl/talririx/fmcore/models/data/map/objects/FMMapPolyline;", "getLinesOnMap", "()Ljava/util/Set;",
        "mapControllerListener", "Lnl/talririx/fmcore/interfaces/map/MapControllerListener;",
        "getMapControllerListener", "()Lnl/talririx/fmcore/interfaces/map/MapControllerListener;",
        "setMapControllerListener", "(Lnl/talririx/fmcore/interfaces/map/MapControllerListener;)V",
        "Lnl/talririx/fmcore/interfaces/map/MapController$MapTheme;", "mapTheme", "getMapTheme",
        "()Lnl/talririx/fmcore/interfaces/map/MapController$MapTheme;", "setMapTheme",
        "(Lnl/talririx/fmcore/interfaces/map/MapController$MapTheme;)V", "mapURL", "", "getMapURL",
        "()Ljava/lang/String;", "mapView", "getMapView", "()Ljava/lang/Object;", "setMapView", "(Ljava/lang/Object;)V",
        "pinsOnMap", "Lnl/talririx/fmcore/models/data/map/objects/FMMapPin;", "getPinsOnMap", "", "userPadding",
        "getUserPadding", "()D", "setUserPadding", "(D)V", "zoomLevel", "", "getZoomLevel", "()F", "setZoomLevel",
        "(F)V", "addPin", "", "pin", "addPins", "pins", "", "addPolyline", "polyline", "addPolylines", "polylines",
        "animateCamera", "target", "Lnl/talririx/fmcore/models/data/Target;", "tilt", "bearing", "zoom", "duration",
        "", "(Lnl/talririx/fmcore/models/data/Target;Ljava/lang/Double;Ljava/lang/Double;Ljava/lang/Float;I)V",
        "animateCameraToTargets", "multipleTargets", "", "padding", "Lnl/talririx/fmcore/models/data/Padding;",
        "([Lnl/talririx/fmcore/models/data/Target;Ljava/lang/Double;Ljava/lang/Double;Ljava/lang/Float;Lnl/talririx/fmcore/models/data/Padding;Ljava/lang/Integer;)V",
        "targets", "", "paddingLeft", "paddingTop", "paddingRight", "paddingBottom", "drawRoute", "route", "drawRoutes",
        "routes", "selectedIndex", "moveCamera", "bounds",
        "(Lnl/talririx/fmcore/models/data/Target;Ljava/lang/Double;Ljava/lang/Double;Ljava/lang/Float;)V",
        "onBearingStateChanged", "onCameraStateChanged", "onLandscapeCameraPositionChanged", "onMapThemeChanged",
        "onUserPaddingChanged", "removePin", "removePins", "removePolyline", "removePolylines", "removeRoutes", "start",
        "stop", "tiltCamera", "(Ljava/lang/Double;)V", "BearingState", "CameraState", "MapMode", "MapTheme",
        "fmcore_release"})
public abstract class MapController<Route, MapView> {
    @org.jetbrains.annotations.NotNull()
    protected app.map.controller.MapController.BearingState bearingState = app.map.controller.MapController.BearingState.FOLLOWING;
    @org.jetbrains.annotations.NotNull()
    protected app.map.controller.MapController.CameraState cameraState = app.map.controller.MapController.CameraState.NORTH;
    public boolean landscapeCameraPositionState;
    @org.jetbrains.annotations.NotNull()
    public app.map.controller.MapController.MapTheme mapTheme = app.map.controller.MapController.MapTheme.LIGHT;
    public double userPadding = 0.45;

    // Kotlin callers set these states as properties: through the setters, which move the camera.
    public final app.map.controller.MapController.BearingState getBearingState() {
        return this.bearingState;
    }

    public final app.map.controller.MapController.CameraState getCameraState() {
        return this.cameraState;
    }

    public final void setBearingState(@org.jetbrains.annotations.NotNull()
    app.map.controller.MapController.BearingState value) {
        if (this.bearingState != value) {
            this.bearingState = value;
            // state changes are handled by the Mapbox-backed implementation
            MapboxMapController controller = (MapboxMapController) this;
            int ordinal = value.ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    controller.updateCameraPosition();
                }
            } else {
                controller.applyFreeBearing();
            }
        }
    }

    public final void setCameraState(@org.jetbrains.annotations.NotNull()
    app.map.controller.MapController.CameraState value) {
        if (this.cameraState != value) {
            this.cameraState = value;
            MapboxMapController controller = (MapboxMapController) this;
            if (controller.bearingState == app.map.controller.MapController.BearingState.FOLLOWING) {
                controller.updateCameraPosition();
            }
        }
    }

    public final void setLandscapeCameraPositionState(boolean value) {
        if (this.landscapeCameraPositionState != value) {
            this.landscapeCameraPositionState = value;
            MapboxMapController controller = (MapboxMapController) this;
            controller.applyLandscapeCameraPosition(value);
            controller.updateCameraPosition();
        }
    }

    public final void setUserPadding(double value) {
        if (this.userPadding != value) {
            this.userPadding = value;
            MapboxMapController controller = (MapboxMapController) this;
            controller.applyUserPadding(value);
            controller.updateCameraPosition();
        }
    }

    /**
     * Animates the camera so that all targets are visible. Bits of {@code defaultsMask} mark the
     * arguments that take their default value (null).
     */
    public static void animateCameraToTargets(app.map.controller.MapController mapController,
    nl.talririx.fmcore.models.data.Target[] multipleTargets, java.lang.Double tilt,
    java.lang.Double bearing, java.lang.Float zoom, nl.talririx.fmcore.models.data.Padding padding,
    java.lang.Integer duration, int defaultsMask, java.lang.Object superCallMarker) {
        if (superCallMarker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: animateCameraToTargets");
        }
        java.lang.Double tiltValue = (defaultsMask & 2) != 0 ? null : tilt;
        java.lang.Double bearingValue = (defaultsMask & 4) != 0 ? null : bearing;
        // the zoom argument is not applied when fitting the bounds
        int zoomDefaulted = defaultsMask & 8;
        nl.talririx.fmcore.models.data.Padding paddingValue = (defaultsMask & 0x10) != 0 ? null : padding;
        java.lang.Integer durationValue = (defaultsMask & 0x20) != 0 ? null : duration;
        MapboxMapController controller = (MapboxMapController) mapController;
        com.mapbox.mapboxsdk.geometry.LatLngBounds.Builder builder = new com.mapbox.mapboxsdk.geometry.LatLngBounds.Builder();
        for (nl.talririx.fmcore.models.data.Target target : multipleTargets) {
            builder.include(new com.mapbox.mapboxsdk.geometry.LatLng(target.getLat(), target.getLng()));
        }
        com.mapbox.mapboxsdk.geometry.LatLngBounds bounds = builder.build();
        com.mapbox.mapboxsdk.maps.MapboxMap mapboxMap = controller.mapboxMap;
        mapboxMap.animateCamera(com.mapbox.mapboxsdk.camera.CameraUpdateFactory.newLatLngBounds(bounds,
                bearingValue != null ? bearingValue.doubleValue() : 0.0,
                tiltValue != null ? tiltValue.doubleValue() : 0.0,
                paddingValue != null ? paddingValue.getLeft() : 0,
                paddingValue != null ? paddingValue.getTop() : 0,
                paddingValue != null ? paddingValue.getRight() : 0,
                paddingValue != null ? paddingValue.getBottom() : 0),
                durationValue != null ? durationValue.intValue() : 200);
    }

    public enum CameraState {
        USER,
        NORTH;
    }

    public enum MapMode {
        DEFAULT,
        STATIC,
        STATIC_WITH_USER;
    }

    public enum MapTheme {
        LIGHT,
        DARK;
    }

    public enum BearingState {
        FREE,
        FOLLOWING;
    }
}
