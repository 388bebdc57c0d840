/*
 * Keeps markers, polylines and an optional pop-out marker for a Mapbox map, and turns them into
 * GeoJSON features whenever they change. addMarker, addPolyline and removeMarkers update the
 * in-memory lists and then call refreshOverlay, which rebuilds every feature collection and pushes
 * each one to its source. Sources and layers are built lazily by delegates. attachTo registers the
 * stored icons, sources and layers with a Style, removeFrom takes them away again, and
 * setZoomVisibility switches the extra layers against maxZoomLevel. Marker and polyline ids come
 * from one shared counter, and a tapped feature is traced back through its "hashCode" property to
 * the marker's click callback.
 */
package app.map.overlay;

import android.graphics.drawable.Drawable;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.FillLayer;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.PropertyValue;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import nl.talririx.fmcore.models.data.Target;
import nl.talririx.fmcore.models.data.map.objects.FMMapPin;

import unnamed.GeoJsonSourceFactory;

public final class SimpleOverlay
        extends SymbolMapOverlay {

    /**
     * This suffix is appended to every layer, source and icon id, so overlays with different
     * suffixes do not collide. The default suffix gives ids such as "simple-line-layer-default".
     */
    public final String idSuffix;

    @Override
    public String getLayerIdPrefix() {
        // For example, the default suffix gives "simple-icons-default".
        return "simple-icons-" + idSuffix;
    }

    public final String lineLayerId;
    public final String lineSourceId;
    public final String polygonLayerId;
    public final String polygonSourceId;
    /**
     * This is the zoom threshold: setZoomVisibility shows the line, polygon and pop-out layers at
     * zooms equal to or above it. It defaults to 5.
     */
    public final int maxZoomLevel;
    public final String popOutLayerId;
    public final String popOutSourceId;
    /**
     * This keeps a literal "%s", for example "pop-out-icon-%s-default".
     */
    public final String popOutIconId;
    /**
     * When the matching constructor bits are set, the colours default to 0 and the opacity to
     * 0.75.
     */
    public final int polylineColor;
    public final float polylineOpacity;
    public final int polygonBorderColor;
    public final int polygonFillColor;

    /**
     * These images are registered with the style in attachTo. addImageToStyle appends to this list
     * but skips a pair that is already present.
     */
    public final ArrayList<Pair<String, Drawable>> initialIcons;

    /**
     * One counter is shared by markers and polylines and is post-incremented. A first marker gets
     * 0 and a polyline added next gets 1, so marker and polyline ids never repeat until the int
     * wraps.
     */
    public int idCounter;

    /**
     * addMarker picks the list from centerAnchor. Center features go to the symbol center source,
     * while bottom features go through setBottomFeatureCollection.
     */
    public final ArrayList<SimpleMarker> markersCenter;
    public final ArrayList<SimpleMarker> markersBottom;

    public final ArrayList<SimplePolyline> polylines;

    public final ArrayList<SimplePolygon> polygons;

    /**
     * When this is non-null, refreshOverlay publishes it as the only feature of the pop-out
     * source.
     */
    public SimpleMarker popOutMarker;
    public long popOutMarkerAddedTimestamp;

    /**
     * Each delegate builds its object on first access and then returns that same instance. This
     * lets removeFrom remove exactly the layers and sources that attachTo added.
     */
    public final Lazy lineLayerDelegate;
    public final Lazy lineSourceDelegate;
    public final Lazy polygonLayerDelegate;
    public final Lazy polygonSourceDelegate;
    public final Lazy popOutLayerDelegate;
    public final Lazy popOutSourceDelegate;

    public static int addMarker$default(SimpleOverlay overlay, String iconId, double latitude, double longitude, boolean centerAnchor, Function1 onClick, int defaultsMask) {
        // This is the Kotlin default-argument bridge. Bit 0x8 forces centerAnchor to true and bit
        // 0x10 replaces onClick with null. For example, mask 0x18 adds a center marker with no
        // handler.
        return overlay.addMarker(iconId, latitude, longitude, (defaultsMask & 8) != 0 ? true : centerAnchor, (defaultsMask & 0x10) != 0 ? null : onClick);
    }

    /**
     * Every marker in either anchor list whose id is in ids is dropped, and then the overlay is
     * refreshed once. Ids that match nothing are ignored, and polylines are never removed here
     * even though they share the id counter.
     */
    public final void removeMarkers(List<Integer> ids) {
        if (ids == null) {
            Intrinsics.checkNotNullParameter(null, "ids");
            throw null;
        }

        kotlin.collections.CollectionsKt.removeAll(markersCenter, new IdMatchFilter(0, ids));
        kotlin.collections.CollectionsKt.removeAll(markersBottom, new IdMatchFilter(1, ids));
        refreshOverlay();
    }

    /**
     * Each call rebuilds all five collections from the current lists, so a source never keeps
     * features from earlier calls.
     */
    public final void refreshOverlay() {
        ArrayList<Feature> bottomFeatures = new ArrayList<>();
        ArrayList<Feature> centerFeatures = new ArrayList<>();
        ArrayList<Feature> lineFeatures = new ArrayList<>();
        ArrayList<Feature> polygonFeatures = new ArrayList<>();
        ArrayList<Feature> popOutFeatures = new ArrayList<>();
        for (SimpleMarker simpleMarker : markersCenter) {
            Feature feature = SymbolMapOverlay.createFeature(simpleMarker.latitude, simpleMarker.longitude, simpleMarker.icon);
            // The marker id is stored under "hashCode" so that getFMMapPinForFeature can find the
            // marker again when its feature is tapped.
            feature.addNumberProperty("hashCode", simpleMarker.markerId);
            centerFeatures.add(feature);
        }
        for (SimpleMarker simpleMarker : markersBottom) {
            Feature feature = SymbolMapOverlay.createFeature(simpleMarker.latitude, simpleMarker.longitude, simpleMarker.icon);
            feature.addNumberProperty("hashCode", simpleMarker.markerId);
            bottomFeatures.add(feature);
        }

        for (SimplePolyline polyline : polylines) {
            Iterable<Target> gpsPath = polyline.gpsPath;
            if (gpsPath == null) {
                Intrinsics.checkNotNullParameter(null, "$this$toLngLats");
                throw null;
            }
            ArrayList<Point> points = new ArrayList<>();
            for (Target target : gpsPath) {
                // Point.fromLngLat takes longitude first, which is the GeoJSON order, so each
                // Target is read as lng and then lat.
                points.add(Point.fromLngLat(target.getLng(), target.getLat()));
            }
            Feature feature = Feature.fromGeometry(LineString.fromLngLats(points));
            feature.addNumberProperty("hashCode", polyline.polylineId);
            lineFeatures.add(feature);
        }
        // A SimplePolygon holds no geometry, so any stored polygon aborts the refresh
        Iterator<SimplePolygon> polygonIterator = polygons.iterator();
        if (polygonIterator.hasNext()) {
            if (polygonIterator.next() != null) {
                throw null;
            }
            throw null;
        }
        SimpleMarker popOut = popOutMarker;
        if (popOut != null) {
            // The pop-out feature gets no "hashCode" property, so getFMMapPinForFeature finds no
            // marker for it.
            popOutFeatures.add(SymbolMapOverlay.createFeature(popOut.latitude, popOut.longitude, popOut.icon));
        }
        // At this point polygonFeatures is always empty, because the loop above never adds to it.
        setBottomFeatureCollection(FeatureCollection.fromFeatures(bottomFeatures));
        getSymbolCenterSource().setGeoJson(FeatureCollection.fromFeatures(centerFeatures));
        getLineSource().setGeoJson(FeatureCollection.fromFeatures(lineFeatures));
        getPolygonSource().setGeoJson(FeatureCollection.fromFeatures(polygonFeatures));
        getPopOutSource().setGeoJson(FeatureCollection.fromFeatures(popOutFeatures));
    }

    /**
     * The marker takes the next counter value, is filed by anchor, and triggers a full refresh.
     * Adding n markers therefore rebuilds the overlay n times. The returned id is the key for
     * removeMarkers and for onClick.
     */
    public final int addMarker(String iconId, double latitude, double longitude, boolean centerAnchor, Function1<? super Integer, Unit> onClick) {
        if (iconId == null) {
            Intrinsics.checkNotNullParameter(null, "iconId");
            throw null;
        }
        SimpleMarker simpleMarker = new SimpleMarker(idCounter++, iconId, latitude, longitude, onClick);
        if (centerAnchor) {
            markersCenter.add(simpleMarker);
        } else {
            markersBottom.add(simpleMarker);
        }
        refreshOverlay();
        return simpleMarker.markerId;
    }

    /**
     * The center list is searched first and then the bottom list. The first marker with a matching
     * id is returned, or null when neither list holds that id.
     */
    public final SimpleMarker findMarkerById(int id) {
        Iterator<SimpleMarker> iterator = markersCenter.iterator();
        SimpleMarker found;
        SimpleMarker simpleMarker;
        do {
            if (iterator.hasNext()) {
                SimpleMarker candidate = iterator.next();
                if (candidate.markerId != id) continue;
                found = candidate;
                break;
            }
            found = null;
            break;
        } while (true);
        if ((simpleMarker = found) == null) {
            Iterator<SimpleMarker> bottomIterator = markersBottom.iterator();
            do {
                if (bottomIterator.hasNext()) {
                    SimpleMarker candidate = bottomIterator.next();
                    if (candidate.markerId != id) continue;
                    simpleMarker = candidate;
                    break;
                }
                break;
            } while (true);
        }
        return simpleMarker;
    }

    /**
     * The caller's list is stored by reference. Later changes to that list show up at the next
     * refreshOverlay, and the returned id comes from the same counter as marker ids.
     */
    public final int addPolyline(List<Target> line) {
        if (line == null) {
            Intrinsics.checkNotNullParameter(null, "line");
            throw null;
        }
        SimplePolyline simplePolyline = new SimplePolyline(idCounter++, line);
        polylines.add(simplePolyline);
        refreshOverlay();
        return simplePolyline.polylineId;
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    /**
     * super.attachTo runs first. Then each stored image is registered, and each source is added
     * before its own layer.
     */
    @Override
    public void attachTo(Style style) {
        if (style == null) {
            Intrinsics.checkNotNullParameter(null, "style");
            throw null;
        }
        super.attachTo(style);
        Iterator<Pair<String, Drawable>> iterator = initialIcons.iterator();
        while (iterator.hasNext()) {
            Pair<String, Drawable> pair = iterator.next();
            style.addImage(pair.getFirst(), pair.getSecond());
        }
        style.addSource(getLineSource());
        // The line layer is placed above "com.mapbox.annotations.points", and the polygon layer
        // below it.
        style.addLayerAbove(getLineLayer(), "com.mapbox.annotations.points");
        style.addSource(getPolygonSource());
        style.addLayerBelow(getPolygonLayer(), "com.mapbox.annotations.points");
        style.addSource(getPopOutSource());
        // The pop-out layer is anchored to the line layer's id, so the line layer must already be
        // in the style.
        SymbolLayer symbolLayer = getPopOutLayer();
        Layer layer = getLineLayer();
        Intrinsics.checkExpressionValueIsNotNull(layer, "lineLayer");
        style.addLayerAbove(symbolLayer, layer.getId());
    }

    /**
     * The pair is recorded so that a later attachTo registers it again. It is also added at once
     * when a style is already attached. Pair equality compares both name and drawable, so the same
     * name with a different drawable is stored a second time.
     */
    public final void addImageToStyle(String name, Drawable drawable) {
        if (name == null) {
            Intrinsics.checkNotNullParameter(null, "name");
            throw null;
        }
        if (drawable == null) {
            Intrinsics.checkNotNullParameter(null, "drawable");
            throw null;
        }
        Pair<String, Drawable> pair = new Pair<String, Drawable>(name, drawable);
        ArrayList<Pair<String, Drawable>> icons = initialIcons;
        if (!icons.contains(pair)) {
            icons.add(pair);
            Style style = this.style;
            if (style != null) {
                style.addImage(name, drawable);
            }
        }
    }

    @Override
    public void setZoomVisibility(int zoom) {
        super.setZoomVisibility(zoom);
        LineLayer layer = getLineLayer();
        PropertyValue<?>[] lineProperties = new PropertyValue<?>[1];
        String visibility = zoom >= maxZoomLevel ? "visible" : "none";
        lineProperties[0] = PropertyFactory.visibility(visibility);
        layer.setProperties(lineProperties);
        FillLayer fillLayer = getPolygonLayer();
        PropertyValue<?>[] polygonProperties = new PropertyValue<?>[1];
        visibility = zoom >= maxZoomLevel ? "visible" : "none";
        polygonProperties[0] = PropertyFactory.visibility(visibility);
        fillLayer.setProperties(polygonProperties);
        SymbolLayer popOutLayer = getPopOutLayer();
        PropertyValue<?>[] popOutProperties = new PropertyValue<?>[1];
        String popOutVisibility = zoom >= maxZoomLevel ? "visible" : "none";
        popOutProperties[0] = PropertyFactory.visibility(popOutVisibility);
        popOutLayer.setProperties(popOutProperties);
    }

    @Override
    public int getMaxZoomLevel() {
        return maxZoomLevel;
    }

    @Override
    public void removeFrom(Style style) {
        if (style == null) {
            Intrinsics.checkNotNullParameter(null, "style");
            throw null;
        }
        super.removeFrom(style);
        style.removeLayer(getLineLayer());
        style.removeSource(getLineSource());
        style.removeLayer(getPolygonLayer());
        style.removeSource(getPolygonSource());
        style.removeLayer(getPopOutLayer());
        style.removeSource(getPopOutSource());
    }

    @Override
    public FMMapPin getFMMapPinForFeature(Feature feature) {
        if (feature == null) {
            Intrinsics.checkNotNullParameter(null, "feature");
            throw null;
        }
        Number number = feature.getNumberProperty("hashCode");
        Integer id = null;
        if (number != null) {
            int value = number.intValue();
            id = value;
        }
        SimpleMarker simpleMarker = id != null ? findMarkerById(id) : null;
        if ((simpleMarker != null) && simpleMarker.onClick != null) {
            Unit unit = (Unit)simpleMarker.onClick.invoke(simpleMarker.markerId);
        }
        return null;
    }

    public SimpleOverlay() {
        // Mask 127 sets bits 1 through 64, so every parameter takes its default: an empty icon
        // list, colours 0, opacity 0.75, zoom 5 and suffix "default".
        this(null, 0, 0, 0, 0, 0, null, 127);
    }

    /**
     * Each bit in defaultsMask replaces one parameter with its default, in parameter order from 1
     * up to 64. The null checks run afterwards, so passing null with the bit clear fails.
     */
    public SimpleOverlay(ArrayList initialIcons, int polylineColor, float polylineOpacity, int polygonBorderColor, int polygonFillColor, int zoomLevel, String idSuffix, int defaultsMask) {
        if ((defaultsMask & 1) != 0) {
            initialIcons = new ArrayList();
        }
        if ((defaultsMask & 2) != 0) {
            polylineColor = 0;
        }
        if ((defaultsMask & 4) != 0) {
            polylineOpacity = 0.75f;
        }
        if ((defaultsMask & 8) != 0) {
            polygonBorderColor = 0;
        }
        if ((defaultsMask & 16) != 0) {
            polygonFillColor = 0;
        }
        if ((defaultsMask & 32) != 0) {
            zoomLevel = 5;
        }
        if ((defaultsMask & 64) != 0) {
            idSuffix = "default";
        }
        if (initialIcons == null) {
            Intrinsics.checkNotNullParameter(null, "initialIcons");
            throw null;
        }
        if (idSuffix == null) {
            Intrinsics.checkNotNullParameter(null, "idSuffix");
            throw null;
        }
        this.initialIcons = initialIcons;
        this.polylineColor = polylineColor;
        this.polylineOpacity = polylineOpacity;
        this.polygonBorderColor = polygonBorderColor;
        this.polygonFillColor = polygonFillColor;
        this.idSuffix = idSuffix;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("simple-line-layer-");
        stringBuilder.append(this.idSuffix);
        lineLayerId = stringBuilder.toString();
        stringBuilder = new StringBuilder();
        stringBuilder.append("simple-line-source-");
        stringBuilder.append(this.idSuffix);
        lineSourceId = stringBuilder.toString();
        stringBuilder = new StringBuilder();
        stringBuilder.append("simple-polygon-layer-");
        stringBuilder.append(this.idSuffix);
        polygonLayerId = stringBuilder.toString();
        stringBuilder = new StringBuilder();
        stringBuilder.append("simple-polygon-source-");
        stringBuilder.append(this.idSuffix);
        polygonSourceId = stringBuilder.toString();
        stringBuilder = new StringBuilder();
        stringBuilder.append("simple-pop-up-layer-");
        stringBuilder.append(this.idSuffix);
        popOutLayerId = stringBuilder.toString();
        stringBuilder = new StringBuilder();
        stringBuilder.append("simple-pop-up-source-");
        stringBuilder.append(this.idSuffix);
        popOutSourceId = stringBuilder.toString();
        stringBuilder = new StringBuilder();
        stringBuilder.append("pop-out-icon-%s-");
        stringBuilder.append(this.idSuffix);
        popOutIconId = stringBuilder.toString();
        markersCenter = new ArrayList();
        markersBottom = new ArrayList();
        polylines = new ArrayList();
        polygons = new ArrayList();
        // Nothing is built here. Each provider or factory runs on the first getter call, after the
        // constructor, including the maxZoomLevel assignment below, has finished.
        lineLayerDelegate = kotlin.LazyKt.lazy(new IncidentLineLayerProvider(this));
        lineSourceDelegate = kotlin.LazyKt.lazy(new GeoJsonSourceFactory(0, this));
        polygonLayerDelegate = kotlin.LazyKt.lazy(new IncidentFillLayerProvider(this));
        polygonSourceDelegate = kotlin.LazyKt.lazy(new GeoJsonSourceFactory(1, this));
        popOutLayerDelegate = kotlin.LazyKt.lazy(new IncidentSymbolLayerProvider(this));
        popOutSourceDelegate = kotlin.LazyKt.lazy(new GeoJsonSourceFactory(2, this));
        maxZoomLevel = zoomLevel;
    }

    public final LineLayer getLineLayer() {
        return (LineLayer) (this.lineLayerDelegate.getValue());
    }

    public final GeoJsonSource getLineSource() {
        return (GeoJsonSource) (this.lineSourceDelegate.getValue());
    }

    public final FillLayer getPolygonLayer() {
        return (FillLayer) (this.polygonLayerDelegate.getValue());
    }

    public final GeoJsonSource getPolygonSource() {
        return (GeoJsonSource) (this.polygonSourceDelegate.getValue());
    }

    public final SymbolLayer getPopOutLayer() {
        return (SymbolLayer) (this.popOutLayerDelegate.getValue());
    }

    public final GeoJsonSource getPopOutSource() {
        return (GeoJsonSource) (this.popOutSourceDelegate.getValue());
    }

    /**
     * Equality and hash use markerId alone, so two markers with the same id but different
     * positions or icons count as equal.
     */
    public static final class SimpleMarker {
        public final int markerId;
        public final String icon;
        public final double latitude;
        public final double longitude;
        public final Function1<Integer, Unit> onClick;

        public SimpleMarker(int markerId, String icon, double latitude, double longitude, Function1<? super Integer, Unit> onClick) {
            if (icon == null) {
                Intrinsics.checkNotNullParameter(null, "icon");
                throw null;
            }
            this.markerId = markerId;
            this.icon = icon;
            this.latitude = latitude;
            this.longitude = longitude;
            this.onClick = (Function1<Integer, Unit>) onClick;
        }

        @Override
        public boolean equals(Object other) {
            SimpleMarker marker = (SimpleMarker) (!(other instanceof SimpleMarker) ? null : other);
            return marker != null && marker.markerId == markerId;
        }

        @Override
        public int hashCode() {
            return markerId;
        }

        @Override
        public String toString() {
            return new StringBuilder("SimpleMarker(id=").append(markerId).append(", icon=").append(icon).append(", latitude=")
                    .append(latitude).append(", longitude=").append(longitude).append(", onClick=").append(onClick).append(")").toString();
        }
    }

    /**
     * As with SimpleMarker, equality and hash use polylineId alone, not the path.
     */
    public static final class SimplePolyline {
        public final int polylineId;
        public final List<Target> gpsPath;

        public SimplePolyline(int polylineId, List<Target> gpsPath) {
            if (gpsPath == null) {
                Intrinsics.checkNotNullParameter(null, "gpsPath");
                throw null;
            }
            this.polylineId = polylineId;
            this.gpsPath = gpsPath;
        }

        @Override
        public boolean equals(Object other) {
            SimplePolyline polyline = (SimplePolyline) (!(other instanceof SimplePolyline) ? null : other);
            return polyline != null && polyline.polylineId == polylineId;
        }

        @Override
        public int hashCode() {
            return polylineId;
        }

        @Override
        public String toString() {
            return new StringBuilder("SimplePolyline(id=").append(polylineId).append(", gpsPath=").append(gpsPath).append(")").toString();
        }
    }

    /**
     * Only polygonId is held. equals is true for any SimplePolygon whose polygonId is 0, hashCode
     * is always 0, and toString returns a fixed string.
     */
    public static final class SimplePolygon {
        public int polygonId;

        @Override
        public boolean equals(Object other) {
            SimplePolygon polygon = (SimplePolygon) (!(other instanceof SimplePolygon) ? null : other);
            return polygon != null && polygon.polygonId == 0;
        }

        @Override
        public int hashCode() {
            return 0;
        }

        @Override
        public String toString() {
            return "SimplePolygon(id=0, outer=null, inner=null)";
        }
    }

}
