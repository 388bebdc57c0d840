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
import nl.talririx.fmcore.data.model.reports.PoliceHotspot;

@Metadata(d1 = "\0N\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0010$\n\u0002\u0010 \n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u000b\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\0 \"2\b\u0012\u0004\u0012\u00020\u00020\u0001:\u0001\"B\r\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\u0005J\u0010\u0010\u0019\u001a\u00020\u00072\u0006\u0010\u001a\u001a\u00020\u0002H\u0014J\u0010\u0010\u001b\u001a\u00020\u001c2\u0006\u0010\u001a\u001a\u00020\u0002H\u0014J\u0010\u0010\u001d\u001a\u00020\u001e2\u0006\u0010\u001f\u001a\u00020 H\u0016J\b\u0010!\u001a\u00020\u001eH\u0016R\u0014\u0010\u0006\u001a\u00020\u0007X\u0094D\u00a2\u0006\b\n\0\u001a\u0004\b\b\u0010\tR\u0014\u0010\n\u001a\u00020\u000bX\u0094D\u00a2\u0006\b\n\0\u001a\u0004\b\f\u0010\rR,\u0010\u000e\u001a\u0014\u0012\u0004\u0012\u00020\u000b\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00020\u00100\u000fX\u0096\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0011\u0010\u0012\"\u0004\b\u0013\u0010\u0014R\u0014\u0010\u0015\u001a\u00020\u0016X\u0096\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0017\u0010\u0018\u00a8\u0006#", d2 = {"Lnl/talririx/fmcore/overlays/HotspotReportMapOverlay;", "Lnl/talririx/fmcore/overlays/BaseReportMapOverlay;", "Lnl/talririx/fmcore/data/model/reports/PoliceHotspot;", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V", "layerId", "", "getLayerId", "()Ljava/lang/String;", "maxZoomLevel", "", "getMaxZoomLevel", "()I", "reportsByCountry", "", "", "getReportsByCountry", "()Ljava/util/Map;", "setReportsByCountry", "(Ljava/util/Map;)V", "showPreference", "Lnl/talririx/fmcore/utils/preferences/SharedPreference;", "getShowPreference", "()Lnl/talririx/fmcore/utils/preferences/SharedPreference;", "getImage", "report", "hasCenterIconAnchor", "", "setUpStyle", "", "style", "Lcom/mapbox/mapboxsdk/maps/Style;", "start", "Companion", "fmcore_release"}, mv = {1, 1, 16})
public final class PoliceHotspotReportOverlay extends ReportMapOverlay<PoliceHotspot> {
   public Map<Integer, ? extends List<? extends PoliceHotspot>> reportsByCountry;
   public final String layerId;
   public final int maxZoomLevel;
   public final PrefValue showPreference;

   @Override
   public String getImage(PoliceHotspot report) {
      return "pin_police_hotspots";
   }

   @Override
   public boolean hasCenterIconAnchor(PoliceHotspot report) {
      return true;
   }

   @Override
   public void start() {
      super.start();
      Subscriptions subscriptionManager = this.subscriptionManager;
      rx.Subscription subscription = AppUtils.getPoliceHotspotsCache().subscribe(new rx.functions.Action1() {
         @Override
         public void call(Object it) {
            Map map = (Map) it;
            PoliceHotspotReportOverlay overlay = PoliceHotspotReportOverlay.this;
            overlay.reportsByCountry = map;
            PoliceHotspotReportOverlay.this.requestUpdate();
         }
      });
      subscriptionManager.subscriptionList.add(subscription);
   }

   @Override
   public Map<Integer, List<PoliceHotspot>> getReportsByCountry() {
      return (Map<Integer, List<PoliceHotspot>>) (Map) this.reportsByCountry;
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
      AppUtils.addImage(style, this.context, "pin_police_hotspots", R.drawable.ic_hotspot);
   }

   @Override
   public int getMaxZoomLevel() {
      return this.maxZoomLevel;
   }

   public PoliceHotspotReportOverlay(Context context) {
      super(context);
      this.layerId = "police_hotspots";
      this.maxZoomLevel = 9;
      this.reportsByCountry = MapsKt.emptyMap();
      this.showPreference = PreferenceKeys.fmProHotspotsEnabled;
   }
}
