/*
 * Filters incidents per country on a background thread, started by IncidentReportOverlay's
 * subscriber through Anko doAsync for each map the incidents cache emits. Each list goes through
 * AppUtils.removeDisabledIncidents with the overlay's context, and the results fill a new map
 * under the same keys. That map then goes to HotspotReportsUpdate on the UI thread, which stores
 * it on the overlay and requests a redraw.
 */
package app.map.overlay;

import app.utils.AppUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HotspotReportsByCountryLoader extends Lambda<Unit> implements Function1<org.jetbrains.anko.AnkoAsyncContext<IncidentReportOverlay>, Unit> {
   public final Map incidentsByCountry;
   public final IncidentReportOverlay.IncidentReportsSubscriber subscriber;

   @Override
   public Unit invoke(org.jetbrains.anko.AnkoAsyncContext<IncidentReportOverlay> receiver) {
      // A new map is filled instead of the emitted one being changed; an empty input gives an
      // empty map, which still replaces the overlay's reports.
      final HashMap reportsMap = new HashMap();
      Map incidentsByCountry = this.incidentsByCountry;
      Iterator iterator = incidentsByCountry.entrySet().iterator();

      while (iterator.hasNext()) {
         Entry entry = (Entry) iterator.next();
         Object key = entry.getKey();
         reportsMap.put(key, AppUtils.removeDisabledIncidents((List) entry.getValue(), this.subscriber.getOverlay().context));
      }

      // Only the hand-over runs on the UI thread, and Anko skips it if the overlay behind the
      // receiver's weak reference is gone.
      org.jetbrains.anko.AsyncKt.uiThread(receiver, new HotspotReportsUpdate(this, reportsMap));
      return Unit.INSTANCE;
   }

   public HotspotReportsByCountryLoader(IncidentReportOverlay.IncidentReportsSubscriber subscriber, Map incidentsByCountry) {
      super(1);
      this.subscriber = subscriber;
      this.incidentsByCountry = incidentsByCountry;
   }
}
