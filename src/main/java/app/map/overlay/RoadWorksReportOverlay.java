package app.map.overlay;

import android.content.Context;

import app.utils.AppUtils;
import app.eventbus.Subscriptions;
import com.mapbox.mapboxsdk.maps.Style;

import java.util.List;
import java.util.Map;

import kotlin.Metadata;
import kotlin.collections.MapsKt;
import nl.talririx.fmcore.R;
import nl.talririx.fmcore.data.model.reports.Incident;

@Metadata(d1 = "\0F\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0010\b\n\u0002\b\u0005\n\u0002\u0010$\n\u0002\u0010 \n\u0002\b\u0007\n\u0002\u0010\u000b\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\0  2\b\u0012\u0004\u0012\u00020\u00020\u0001:\u0001 B\r\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\u0005J\u0010\u0010\u0017\u001a\u00020\u00072\u0006\u0010\u0018\u001a\u00020\u0002H\u0014J\u0010\u0010\u0019\u001a\u00020\u001a2\u0006\u0010\u0018\u001a\u00020\u0002H\u0014J\u0010\u0010\u001b\u001a\u00020\u001c2\u0006\u0010\u001d\u001a\u00020\u001eH\u0016J\b\u0010\u001f\u001a\u00020\u001cH\u0016R\u0014\u0010\u0006\u001a\u00020\u0007X\u0094D\u00a2\u0006\b\n\0\u001a\u0004\b\b\u0010\tR\u0014\u0010\n\u001a\u00020\u000bX\u0094\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\f\u0010\rR\u0014\u0010\u000e\u001a\u00020\u000bX\u0094D\u00a2\u0006\b\n\0\u001a\u0004\b\u000f\u0010\rR,\u0010\u0010\u001a\u0014\u0012\u0004\u0012\u00020\u000b\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00020\u00120\u0011X\u0096\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0013\u0010\u0014\"\u0004\b\u0015\u0010\u0016\u00a8\u0006!", d2 = {"Lnl/talririx/fmcore/overlays/RoadWorksReportMapOverlay;", "Lnl/talririx/fmcore/overlays/BaseReportMapOverlay;", "Lnl/talririx/fmcore/data/model/reports/Incident;", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V", "layerId", "", "getLayerId", "()Ljava/lang/String;", "layerLineColor", "", "getLayerLineColor", "()I", "maxZoomLevel", "getMaxZoomLevel", "reportsByCountry", "", "", "getReportsByCountry", "()Ljava/util/Map;", "setReportsByCountry", "(Ljava/util/Map;)V", "getImage", "report", "hasCenterIconAnchor", "", "setUpStyle", "", "style", "Lcom/mapbox/mapboxsdk/maps/Style;", "start", "Companion", "fmcore_release"}, mv = {1, 1, 16})
public final class RoadWorksReportOverlay extends ReportMapOverlay<Incident> {
   public Map<Integer, ? extends List<? extends Incident>> reportsByCountry;
   public final String layerId;
   public final int maxZoomLevel;
   public final int layerLineColor;

   @Override
   public String getImage(Incident report) {
      return report.getIncidentType().name();
   }

   @Override
   public boolean hasCenterIconAnchor(Incident report) {
      return report.hasRoadClosure();
   }

   @Override
   public void start() {
      super.start();
      Subscriptions subscriptionManager = this.subscriptionManager;
      rx.Subscription subscription = AppUtils.getRoadWorksCache().subscribe(new RoadWorksReportsSubscriber());
      subscriptionManager.subscriptionList.add(subscription);
   }

   /** Filters each emitted set of road works in the background before showing it. */
   final class RoadWorksReportsSubscriber implements rx.functions.Action1 {
      @Override
      public void call(Object it) {
         Map map = (Map) it;
         org.jetbrains.anko.AsyncKt.doAsync(RoadWorksReportOverlay.this,  null,  new RoadWorksReportsByCountryLoader(this, map));
      }

      RoadWorksReportOverlay getOverlay() {
         return RoadWorksReportOverlay.this;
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

   public RoadWorksReportOverlay(Context context) {
      super(context);
      this.layerId = "roadworks";
      this.maxZoomLevel = 9;
      this.layerLineColor = androidx.core.content.ContextCompat.getColor(context, R.color.report_type_roadworks);
      this.reportsByCountry = MapsKt.emptyMap();
   }
}
