/*
 * Predicate that matches a SimplePolyline whose polylineId is found in the given list, so an empty
 * list matches nothing.
 */
package app.map.overlay;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ReportItemListMatcher extends Lambda<Boolean> implements Function1<SimpleOverlay.SimplePolyline, Boolean> {
   /**
    * The list is held by reference, so later changes to it change what matches.
    */
   public final List allowedItems;

   @Override
   public Boolean invoke(SimpleOverlay.SimplePolyline polyline) {
      return this.allowedItems.contains(polyline.polylineId);
   }

   public ReportItemListMatcher(List allowedItems) {
      super(1);
      this.allowedItems = allowedItems;
   }
}
