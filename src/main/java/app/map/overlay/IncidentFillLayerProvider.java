/*
 * Builds the Mapbox fill layer for an overlay's polygons, reading layer id, source id and both
 * colors from the owning SimpleOverlay on each call.
 */
package app.map.overlay;

import com.mapbox.mapboxsdk.style.layers.FillLayer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.PropertyValue;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IncidentFillLayerProvider extends Lambda<FillLayer> implements Function0<FillLayer> {
   public final SimpleOverlay owner;

   @Override
   public FillLayer invoke() {
      // Opacity is fixed at 0.75 whatever fill color is set, and each call returns a new layer
      // object.
      return (new FillLayer(this.owner.polygonLayerId, this.owner.polygonSourceId)).withProperties(new PropertyValue[]{PropertyFactory.fillColor(this.owner.polygonFillColor), PropertyFactory.fillOutlineColor(this.owner.polygonBorderColor), PropertyFactory.fillOpacity(0.75F)});
   }

   public IncidentFillLayerProvider(SimpleOverlay owner) {
      super(0);
      this.owner = owner;
   }
}
