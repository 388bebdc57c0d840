package app.map.overlay;

import android.content.Context;

import com.mapbox.mapboxsdk.maps.Style;

import java.util.List;
import java.util.Map;

import app.alert.PreferenceKeys;
import app.phoneid.prefs.PrefValue;
import app.utils.LoggerProvider.AppUtils;
import kotlin.Metadata;
import kotlin.collections.MapsKt;
import nl.talririx.fmcore.R;
import nl.talririx.fmcore.data.model.reports.ElneTro;

/**
 * Map overlay for average speed checks
 */
@Metadata(d1 = "\0N\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0010\b\n\u0002\b\b\n\u0002\u0010$\n\u0002\u0010 \n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u000b\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\0 '2\b\u0012\u0004\u0012\u00020\u00020\u0001:\u0001'B\r\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\u0005J\u0010\u0010\u001e\u001a\u00020\u00072\u0006\u0010\u001f\u001a\u00020\u0002H\u0014J\u0010\u0010 \u001a\u00020!2\u0006\u0010\u001f\u001a\u00020\u0002H\u0014J\u0010\u0010\"\u001a\u00020#2\u0006\u0010$\u001a\u00020%H\u0016J\b\u0010&\u001a\u00020#H\u0016R\u0014\u0010\u0006\u001a\u00020\u0007X\u0094D\u00a2\u0006\b\n\0\u001a\u0004\b\b\u0010\tR\u0014\u0010\n\u001a\u00020\u000bX\u0094\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\f\u0010\rR$\u0010\u000f\u001a\u00020\u000b2\u0006\u0010\u000e\u001a\u00020\u000b@VX\u0094\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0010\u0010\r\"\u0004\b\u0011\u0010\u0012R,\u0010\u0013\u001a\u0014\u0012\u0004\u0012\u00020\u000b\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00020\u00150\u0014X\u0096\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0016\u0010\u0017\"\u0004\b\u0018\u0010\u0019R\u0014\u0010\u001a\u001a\u00020\u001bX\u0096\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u001c\u0010\u001d\u00a8\u0006(", d2 = {"Lnl/talririx/fmcore/overlays/ElneTroReportMapOverlay;",
        "Lnl/talririx/fmcore/overlays/BaseReportMapOverlay;",
        "Lnl/talririx/fmcore/data/model/reports/ElneTro;", "context", "Landroid/content/Context;",
        "(Landroid/content/Context;)V", "layerId", "", "getLayerId", "()Ljava/lang/String;", "layerLineColor", "",
        "getLayerLineColor", "()I", "<set-?>", "maxZoomLevel", "getMaxZoomLevel", "setMaxZoomLevel", "(I)V",
        "reportsByCountry", "", "", "getReportsByCountry", "()Ljava/util/Map;", "setReportsByCountry",
        "(Ljava/util/Map;)V", "showPreference", "Lnl/talririx/fmcore/utils/preferences/SharedPreference;",
        "getShowPreference", "()Lnl/talririx/fmcore/utils/preferences/SharedPreference;", "getImage", "report",
        "hasCenterIconAnchor", "", "setUpStyle", "", "style", "Lcom/mapbox/mapboxsdk/maps/Style;", "start", "Companion",
        "fmcore_release"}, mv = {1, 1, 16})
public final class ElneTroOverlay extends ReportMapOverlay<ElneTro> {
	
	public Map<Integer, ? extends List<? extends ElneTro>> reportsByCountry = MapsKt.emptyMap();
	public final String layerId;
	public int maxZoomLevel;
	public final int layerLineColor;
	public final PrefValue showPreference;
	
	@Override
	public String getLayerId() {
		return this.layerId;
	}
	
	@Override
	public int getMaxZoomLevel() {
		return this.maxZoomLevel;
	}
	
	@Override
	public void attachTo(Style style) {
		super.attachTo(style);
		AppUtils.addImage(style, this.context, "pin_avg_speed_checks", R.drawable.pin_trajectcontrole);
	}
	
	@Override
	public int getLayerLineColor() {
		return this.layerLineColor;
	}
	
	@Override
	public Map<Integer, List<ElneTro>> getReportsByCountry() {
		return (Map<Integer, List<ElneTro>>) (Map) this.reportsByCountry;
	}
	
	@Override
	public void start() {
		super.start();
		rx.Subscription subscription = AppUtils.getAvgSpeedChecksCache().subscribe(new rx.functions.Action1() {
			
			@Override
			public void call(Object it) {
				Map map = (Map)it;
				ElneTroOverlay overlay = ElneTroOverlay.this;
				overlay.reportsByCountry = map;
				ElneTroOverlay.this.requestUpdate();
			}
			
		});
		this.subscriptionManager.subscriptions.add(subscription);
	}
	
	@Override
	public PrefValue getShowPreference() {
		return this.showPreference;
	}
	
	@Override
	public String getImage(ElneTro report) {
		return "pin_avg_speed_checks";
	}
	
	@Override
	public boolean hasCenterIconAnchor(ElneTro report) {
		return false;
	}
	
	public ElneTroOverlay(Context context) {
		super(context);
		this.layerId = "avg_speed_checks";
		this.maxZoomLevel = 9;
		this.layerLineColor = androidx.core.content.ContextCompat.getColor(context, R.color.report_type_avg_speed_check);
		this.showPreference = PreferenceKeys.showAvgSpeedChecks;
	}
}
