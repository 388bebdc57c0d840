/*
 * Builds the Mapbox symbol layer that draws report icons from the owning SimpleOverlay's pop-out
 * layer and source ids.
 */
package app.map.overlay;

import com.mapbox.mapboxsdk.style.layers.Property;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.PropertyValue;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IncidentSymbolLayerProvider extends Lambda<SymbolLayer> implements Function0<SymbolLayer> {
   public final SimpleOverlay owner;

   @Override
   public SymbolLayer invoke() {
      // The icon name comes from each feature's "image" property; icons may overlap, sit
      // bottom-anchored and shift 2 left and 28 up.
      return (new SymbolLayer(this.owner.popOutLayerId, this.owner.popOutSourceId)).withProperties(new PropertyValue[]{PropertyFactory.iconImage("{image}"), PropertyFactory.iconAnchor(Property.ICON_ANCHOR_BOTTOM), PropertyFactory.iconAllowOverlap(true), PropertyFactory.iconOffset(new Float[]{-2.0F, -28.0F})});
   }

   public IncidentSymbolLayerProvider(SimpleOverlay owner) {
      super(0);
      this.owner = owner;
   }
}
