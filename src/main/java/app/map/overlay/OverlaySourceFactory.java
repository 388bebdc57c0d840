/*
 * Lazily supplies one of an overlay's two GeoJSON sources, which start empty. Its id matches the
 * source id that OverlayLayerFactory gives the layer of the same variant, so that layer draws
 * whatever is later put into it, as setBottomFeatureCollection does for the bottom source.
 */
package app.map.overlay;

import com.mapbox.geojson.FeatureCollection;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the overlay's bottom (variant 0) or center (variant 1) source.
 */
public final class OverlaySourceFactory extends Lambda<GeoJsonSource> implements Function0<GeoJsonSource> {
  public final int variant;
  public final Object overlay;
  public OverlaySourceFactory(int size, Object overlay) {
    super(0);
    this.variant = size;
    this.overlay = overlay;

  }
  @Override
  public final GeoJsonSource invoke() {
    if (variant == 0) {
      String symbolBottomSourceId = ((SymbolMapOverlay) overlay).getLayerIdPrefix() + "-symbol-bottom-source";
      // With prefix "bus" the id is "bus-symbol-bottom-source"; the empty collection lets the
      // source join a style before any data exists.
      FeatureCollection symbolBottomFeatureCollection = FeatureCollection.fromFeatures(new ArrayList());
      return new GeoJsonSource(symbolBottomSourceId, symbolBottomFeatureCollection);
    } else if(variant==1) {
      String symbolCenterSourceId = ((SymbolMapOverlay)overlay).getLayerIdPrefix() + "-symbol-center-source";
      FeatureCollection symbolCenterFeatureCollection = FeatureCollection.fromFeatures(new ArrayList<>());
      return new GeoJsonSource(symbolCenterSourceId, symbolCenterFeatureCollection);
    }
    // Any variant other than 0 or 1 ends in a NullPointerException.
    throw null;
  }
}
