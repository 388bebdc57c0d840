/*
 * Predicate that matches a SimplePolyline whose polylineId equals the itemId given to the
 * constructor.
 */
package app.map.overlay;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ReportItemIdMatcher extends Lambda<Boolean> implements Function1<SimpleOverlay.SimplePolyline, Boolean> {
   public final int itemId;

   @Override
   public Boolean invoke(SimpleOverlay.SimplePolyline polyline) {
      return polyline.polylineId == this.itemId;
   }

   public ReportItemIdMatcher(int itemId) {
      super(1);
      this.itemId = itemId;
   }
}
