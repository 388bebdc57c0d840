/*
 * Manages two Mapbox symbol layers for an overlay, each over its own GeoJSON source: one with
 * icons anchored at their bottom and one with icons centered, with every id built from the layer
 * id prefix. The four objects are built lazily by the factories and then reused, so attachTo,
 * removeFrom, setZoomVisibility and setBottomFeatureCollection all act on the same instances.
 * createFeature builds points whose image property chooses the icon.
 */
package app.map.overlay;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.PropertyValue;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import nl.talririx.fmcore.models.data.map.objects.FMMapPin;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public abstract class SymbolMapOverlay  {

    /**
     * A Kotlin lazy value is computed once, on its first getValue; the factory gets this overlay
     * and reads the prefix only then.
     */
    public final Lazy symbolCenterLayer = kotlin.LazyKt.lazy(new OverlayLayerFactory(1, this));

    public final Lazy symbolCenterSource = kotlin.LazyKt.lazy(new OverlaySourceFactory(1, this));

    public final Lazy symbolBottomLayer = kotlin.LazyKt.lazy(new OverlayLayerFactory(0, this));

    public final Lazy symbolBottomSource = kotlin.LazyKt.lazy(new OverlaySourceFactory(0, this));


    public String getLayerIdPrefix() {
        return getLayerId();
    }

    /** Most overlays name their prefix getLayerId; each overlay overrides one of the two. */
    public String getLayerId() {
        return getLayerIdPrefix();
    }

    public final SymbolLayer getSymbolCenterLayer() {
        return (SymbolLayer)this.symbolCenterLayer.getValue();
    }

    public final GeoJsonSource getSymbolCenterSource() {
        return (GeoJsonSource)this.symbolCenterSource.getValue();
    }

    public final SymbolLayer getSymbolBottomLayer() {
        return (SymbolLayer)this.symbolBottomLayer.getValue();
    }

    public final GeoJsonSource getSymbolBottomSource() {
        return (GeoJsonSource)this.symbolBottomSource.getValue();
    }

    public abstract int getMaxZoomLevel();
    public abstract void start();
    public abstract void stop();


    public Style style;

    /**
     * For prefix "bus" this is "bus-symbol-center-layer", the id the center layer is built with
     * and the anchor for placing the bottom layer.
     */
    public final String getSymbolCenterLayerId() {
          return this.getLayerIdPrefix() + "-symbol-center-layer";
    }

    public void attachTo(Style style) {
       if (style == null) {
          // A null style fails with a NullPointerException before any field or style is changed.
          Intrinsics.checkNotNullParameter(null, "style");
                    throw null;
       } else {
          this.style = style;
          // Each source goes in before the layer that reads it, and the center layer must already
          // be in the style so addLayerBelow can find its id.
          style.addSource(this.getSymbolCenterSource());
          style.addLayer(this.getSymbolCenterLayer());
          style.addSource(this.getSymbolBottomSource());
          // The bottom-anchored symbols are drawn below the centered ones
          style.addLayerBelow(this.getSymbolBottomLayer(), this.getSymbolCenterLayerId());
       }
    }

    public void removeFrom(Style style) {
        if (style == null) {
            Intrinsics.checkNotNullParameter(null, "style");
            throw null;
        }

        // Layers are removed before their sources, so no source is removed while a layer still
        // reads from it.
        style.removeLayer(this.getSymbolCenterLayer());
        style.removeLayer(this.getSymbolBottomLayer());
        style.removeSource(this.getSymbolCenterSource());
        style.removeSource(this.getSymbolBottomSource());
    }

    public void setZoomVisibility(int zoomLevel) {
      // Both layers show when zoomLevel is at least getMaxZoomLevel: if it returns 14, zoom 13
      // gives "none" and zoom 14 gives "visible".
      this.getSymbolCenterLayer().setProperties(new PropertyValue[]{PropertyFactory.visibility(zoomLevel >= this.getMaxZoomLevel() ? "visible" : "none")});
      this.getSymbolBottomLayer().setProperties(new PropertyValue[]{PropertyFactory.visibility(zoomLevel >= this.getMaxZoomLevel() ? "visible" : "none")});
    }


   public FMMapPin getFMMapPinForFeature(Feature feature) {
        if (feature == null) {
            Intrinsics.checkNotNullParameter(null, "feature");
            throw null;
        } else {
           // The base version maps no feature to a pin and returns null for every non-null
           // feature.
           return (FMMapPin)null;
        }
  }


    public final void setBottomFeatureCollection(FeatureCollection featureCollection) {
       if (featureCollection == null) {
          Intrinsics.checkNotNullParameter(null, "featureCollection");
                   throw null;
       } else {
          // Replaces all data in the bottom source only; called before attachTo, it first creates
          // that source through its lazy value.
          this.getSymbolBottomSource().setGeoJson(featureCollection);
       }
    }


        public static final Feature createFeature( double latitude, double longitude, String image) {
          if (image == null) {
             Intrinsics.checkNotNullParameter(null, "image");
                      throw null;
          } else {
             // Point.fromLngLat takes longitude first, the reverse of this method's parameter
             // order.
             Feature feature = Feature.fromGeometry(Point.fromLngLat(longitude, latitude));
             // The layers' "{image}" icon pattern reads this property, so this string picks the
             // icon drawn for the feature.
             feature.addStringProperty("image", image);
             Intrinsics.checkExpressionValueIsNotNull(feature, "Feature.fromGeometry(Poi\u2026(PROPERTY_IMAGE, image) }");
             return feature;
          }
       }
}
