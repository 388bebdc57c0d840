package app.map.overlay;

import android.content.Context;

import app.utils.AppUtils;
import app.eventbus.Subscriptions;
import app.alert.PreferenceKeys;
import app.phoneid.prefs.PrefValue;
import com.mapbox.mapboxsdk.maps.Style;

import java.util.List;
import java.util.Map;

import kotlin.Metadata;
import kotlin.collections.MapsKt;
import nl.talririx.fmcore.R;
import nl.talririx.fmcore.data.model.reports.Incident;

@Metadata(d1 = "\0N\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0010\b\n\u0002\b\u0005\n\u0002\u0010$\n\u0002\u0010 \n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u000b\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\0 %2\b\u0012\u0004\u0012\u00020\u00020\u0001:\u0001%B\r\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\u0005J\u0010\u0010\u001b\u001a\u00020\u00072\u0006\u0010\u001c\u001a\u00020\u0002H\u0014J\u0010\u0010\u001d\u001a\u00020\u001e2\u0006\u0010\u001c\u001a\u00020\u0002H\u0014J\u0010\u0010\u001f\u001a\u00020 2\u0006\u0010!\u001a\u00020\"H\u0016J\u0010\u0010#\u001a\u00020\u001e2\u0006\u0010\u001c\u001a\u00020\u0002H\u0016J\b\u0010$\u001a\u00020 H\u0016R\u0014\u0010\u0006\u001a\u00020\u0007X\u0094D\u00a2\u0006\b\n\0\u001a\u0004\b\b\u0010\tR\u0014\u0010\n\u001a\u00020\u000bX\u0094\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\f\u0010\rR\u0014\u0010\u000e\u001a\u00020\u000bX\u0094D\u00a2\u0006\b\n\0\u001a\u0004\b\u000f\u0010\rR,\u0010\u0010\u001a\u0014\u0012\u0004\u0012\u00020\u000b\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00020\u00120\u0011X\u0096\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0013\u0010\u0014\"\u0004\b\u0015\u0010\u0016R\u0014\u0010\u0017\u001a\u00020\u0018X\u0096\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0019\u0010\u001a\u00a8\u0006&", d2 = {"Lnl/talririx/fmcore/overlays/IncidentReportMapOverlay;", "Lnl/talririx/fmcore/overlays/BaseReportMapOverlay;", "Lnl/talririx/fmcore/data/model/reports/Incident;", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V", "layerId", "", "getLayerId", "()Ljava/lang/String;", "layerLineColor", "", "getLayerLineColor", "()I", "maxZoomLevel", "getMaxZoomLevel", "reportsByCountry", "", "", "getReportsByCountry", "()Ljava/util/Map;", "setReportsByCountry", "(Ljava/util/Map;)V", "showPreference", "Lnl/talririx/fmcore/utils/preferences/SharedPreference;", "getShowPreference", "()Lnl/talririx/fmcore/utils/preferences/SharedPreference;", "getImage", "report", "hasCenterIconAnchor", "", "setUpStyle", "", "style", "Lcom/mapbox/mapboxsdk/maps/Style;", "shouldShowPolylineForReport", "start", "Companion", "fmcore_release"}, mv = {1, 1, 16})
public final class IncidentReportOverlay extends ReportMapOverlay<Incident> {
   public Map<Integer, ? extends List<? extends Incident>> reportsByCountry;
   public final String layerId;
   public final int maxZoomLevel;
   public final int layerLineColor;
   public final PrefValue showPreference;

   @Override
   public String getImage(Incident report) {
      return report.getIncidentType().name();
   }

   @Override
   public boolean hasCenterIconAnchor(Incident report) {
      return report.hasRoadClosure();
   }

   @Override
   public boolean shouldShowPolylineForReport(Incident report) {
      boolean showPolyline;
      // Incident types with ordinals 15 to 22 are drawn without a polyline
      switch (report.getIncidentType().ordinal()) {
      case 15:
      case 16:
      case 17:
      case 18:
      case 19:
      case 20:
      case 21:
      case 22:
         showPolyline = false;
         break;
      default:
         showPolyline = true;
      }

      return showPolyline;
   }

   @Override
   public void start() {
      super.start();
      Subscriptions subscriptionManager = this.subscriptionManager;
      rx.Subscription subscription = AppUtils.getIncidentsCache().subscribe(new IncidentReportsSubscriber());
      subscriptionManager.subscriptionList.add(subscription);
   }

   /** Filters each emitted set of incidents in the background before showing it. */
   final class IncidentReportsSubscriber implements rx.functions.Action1 {
      @Override
      public void call(Object it) {
         Map map = (Map) it;
         org.jetbrains.anko.AsyncKt.doAsync(IncidentReportOverlay.this,  null,  new HotspotReportsByCountryLoader(this, map));
      }

      IncidentReportOverlay getOverlay() {
         return IncidentReportOverlay.this;
      }
   }

   @Override
   public int getLayerLineColor() {
      return this.layerLineColor;
   }

   @Override
   public Map<Integer, List<Incident>> getReportsByCountry() {
      return (Map<Integer, List<Incident>>) (Map) this.reportsByCountry;
   }

   @Override
   public PrefValue getShowPreference() {
      return this.showPreference;
   }

   @Override
   public String getLayerId() {
      return this.layerId;
   }

   @Override
   public void attachTo(Style style) {
      super.attachTo(style);
      AppUtils.addIncidentTypeImages(style, this.context);
   }

   @Override
   public int getMaxZoomLevel() {
      return this.maxZoomLevel;
   }

   public IncidentReportOverlay(Context context) {
      super(context);
      this.layerId = "incidents";
      this.maxZoomLevel = 9;
      this.layerLineColor = androidx.core.content.ContextCompat.getColor(context, R.color.report_type_other_incident);
      this.reportsByCountry = MapsKt.emptyMap();
      this.showPreference = PreferenceKeys.signalTraject;
   }
}
