/*
 * Runs on the UI thread, posted by HotspotReportsByCountryLoader: it puts the filtered map on the
 * overlay reached through the loader's subscriber, then asks that overlay to redraw.
 */
package app.map.overlay;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HotspotReportsUpdate extends Lambda<Unit> implements Function1<IncidentReportOverlay, Unit> {
   public final HotspotReportsByCountryLoader loader;
   public final HashMap reportsMap;

   @Override
   public Unit invoke(IncidentReportOverlay it) {
      IncidentReportOverlay overlay = this.loader.subscriber.getOverlay();
      HashMap reportsMap = this.reportsMap;
      // The map is assigned before requestUpdate so that the redraw reads the new reports.
      overlay.reportsByCountry = reportsMap;
      overlay.requestUpdate();
      return Unit.INSTANCE;
   }

   public HotspotReportsUpdate(HotspotReportsByCountryLoader loader, HashMap reportsMap) {
      super(1);
      this.loader = loader;
      this.reportsMap = reportsMap;
   }
}
