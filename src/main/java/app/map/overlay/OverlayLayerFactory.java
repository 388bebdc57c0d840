/*
 * Lazily supplies one of an overlay's two Mapbox symbol layers, reading the id prefix from the
 * overlay when first asked. Each layer reads the source that OverlaySourceFactory builds for the
 * same variant and prefix, and each draws the icon named by a feature's image property.
 */
package app.map.overlay;

import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the overlay's bottom-anchored (variant 0) or centered (variant 1) symbol layer.
 */
public final class OverlayLayerFactory extends Lambda<SymbolLayer> implements Function0<SymbolLayer> {
  public final int variant;
  public final Object overlay;

 public OverlayLayerFactory(int size, Object overlay) {
    super(0);
    this.variant = size;
    this.overlay = overlay;

  }


  @Override
  public final SymbolLayer invoke() {

    if (variant == 0) {

      SymbolLayer symbolBottomLayer = new SymbolLayer(((SymbolMapOverlay) overlay).getLayerIdPrefix() + "-symbol-bottom-layer", ((SymbolMapOverlay) overlay).getLayerIdPrefix() + "-symbol-bottom-source");
      // With prefix "bus" this gives layer "bus-symbol-bottom-layer" reading
      // "bus-symbol-bottom-source"; icons rest their bottom edge on the point and may overlap one
      // another.
      return symbolBottomLayer.withProperties(PropertyFactory.iconImage("{image}"), PropertyFactory.iconAllowOverlap(true), PropertyFactory.iconAnchor("bottom"));
    } else if(variant==1) {
      SymbolLayer symbolCenterLayer = new SymbolLayer(((SymbolMapOverlay) overlay).getSymbolCenterLayerId(), ((SymbolMapOverlay)overlay).getLayerIdPrefix() + "-symbol-center-source");
      return symbolCenterLayer.withProperties(PropertyFactory.iconImage("{image}"),PropertyFactory.iconAllowOverlap(true),PropertyFactory.iconAnchor("center"));
    }
        // Only variants 0 and 1 are handled; any other value ends in a NullPointerException.
        throw null;
    }
}
