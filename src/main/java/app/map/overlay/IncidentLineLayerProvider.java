/*
 * Builds the Mapbox line layer for an overlay's polylines from the owning SimpleOverlay's ids,
 * color and opacity, with round caps and a width that grows with zoom.
 */
package app.map.overlay;

import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.Property;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.PropertyValue;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IncidentLineLayerProvider extends Lambda<LineLayer> implements Function0<LineLayer> {
   public final SimpleOverlay owner;

   @Override
   public LineLayer invoke() {
      // Width is interpolated with exponential base 0.5 and held at 6 below zoom 8 and 29 above
      // 22; at zoom 12 the step from 7 to 10.5 is weighted (0.25-1)/(0.0625-1)=0.8, giving 9.8
      // rather than 8.75.
      return (new LineLayer(this.owner.lineLayerId, this.owner.lineSourceId)).withProperties(new PropertyValue[]{PropertyFactory.lineColor(this.owner.polylineColor), PropertyFactory.lineOpacity(Float.valueOf(this.owner.polylineOpacity)), PropertyFactory.lineCap(Property.LINE_CAP_ROUND), PropertyFactory.lineWidth(Expression.interpolate(Expression.exponential(0.5F), Expression.zoom(), new Expression.Stop[]{Expression.stop(8.0F, 6.0F), Expression.stop(10.0F, 7.0F), Expression.stop(14.0F, 10.5F), Expression.stop(16.5F, 15.5F), Expression.stop(19.0F, 24.0F), Expression.stop(22.0F, 29.0F)}))});
   }

   public IncidentLineLayerProvider(SimpleOverlay owner) {
      super(0);
      this.owner = owner;
   }
}
