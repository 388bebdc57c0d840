/*
 * Runs on the UI thread, posted by RoadWorksReportsByCountryLoader: it puts the filtered map on
 * the overlay reached through the loader's subscriber, then asks that overlay to redraw.
 */
package app.map.overlay;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RoadWorksReportsUpdate extends Lambda<Unit> implements Function1<RoadWorksReportOverlay, Unit> {
   public final RoadWorksReportsByCountryLoader loader;
   public final HashMap reportsMap;

   @Override
   public Unit invoke(RoadWorksReportOverlay it) {
      RoadWorksReportOverlay overlay = this.loader.subscriber.getOverlay();
      HashMap reportsMap = this.reportsMap;
      // The map is assigned before requestUpdate so that the redraw reads the new road works.
      overlay.reportsByCountry = reportsMap;
      overlay.requestUpdate();
      return Unit.INSTANCE;
   }

   public RoadWorksReportsUpdate(RoadWorksReportsByCountryLoader loader, HashMap reportsMap) {
      super(1);
      this.loader = loader;
      this.reportsMap = reportsMap;
   }
}
