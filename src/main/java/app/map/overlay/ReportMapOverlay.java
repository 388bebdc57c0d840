package app.map.overlay;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.phoneid.prefs.PrefValue;
import app.eventbus.Subscriptions;
import app.state.RouteIds;
import app.utils.LoggerProvider.AppUtils;
import kotlin.Lazy;
import kotlin.Metadata;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import ch.hsr.geohash.GeoHash;
import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.fmcore.models.data.map.objects.FMMapPin;
import nl.talririx.fmcore.models.data.map.payload.FMMapPinReportPayload;

@Metadata(d1 = "\0\u008c\u0001\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\b\n\u0002\b\u0006\n\u0002\u0010\u000b\n\u0002\b\u0007\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0010$\n\u0002\u0010 \n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u000b\b&\u0018\0 X*\b\b\0\u0010\u0001*\u00020\u00022\u00020\u00032\u00020\u0004:\u0001XB\r\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\u0002\u0010\u0007J\u0012\u00109\u001a\u0004\u0018\u00010:2\u0006\u0010;\u001a\u00020<H\u0014J\u0015\u0010=\u001a\u00020 2\u0006\u0010>\u001a\u00028\0H$\u00a2\u0006\u0002\u0010?J\u0015\u0010@\u001a\u00020\u00122\u0006\u0010>\u001a\u00028\0H$\u00a2\u0006\u0002\u0010AJ\u0010\u0010B\u001a\u00020C2\u0006\u0010D\u001a\u00020EH\u0016J\u001c\u0010F\u001a\u00020C2\b\u0010G\u001a\u0004\u0018\u00010H2\b\u0010I\u001a\u0004\u0018\u00010 H\u0016J\u0010\u0010J\u001a\u00020C2\u0006\u0010K\u001a\u00020\u000bH\u0016J\u0010\u0010L\u001a\u00020C2\u0006\u0010M\u001a\u00020NH\u0016J\b\u0010O\u001a\u00020CH\u0004J\u0010\u0010P\u001a\u00020C2\u0006\u0010M\u001a\u00020NH\u0016J\u0010\u0010Q\u001a\u00020\u00122\u0006\u0010R\u001a\u00020\u0012H\u0014J\u0015\u0010S\u001a\u00020\u00122\u0006\u0010>\u001a\u00028\0H\u0016\u00a2\u0006\u0002\u0010AJ\b\u0010T\u001a\u00020CH\u0017J\b\u0010U\u001a\u00020CH\u0017J\u0016\u0010V\u001a\u00020C2\f\u0010W\u001a\b\u0012\u0004\u0012\u00028\u00000,H\u0002R\u0011\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\b\u0010\tR$\u0010\f\u001a\u00020\u000b2\u0006\u0010\n\u001a\u00020\u000b@FX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\r\u0010\u000e\"\u0004\b\u000f\u0010\u0010R\u001a\u0010\u0011\u001a\u00020\u0012X\u0084\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0013\u0010\u0014\"\u0004\b\u0015\u0010\u0016R\u0016\u0010\u0017\u001a\u00020\u000b8\u0014X\u0095D\u00a2\u0006\b\n\0\u001a\u0004\b\u0018\u0010\u000eR\u001b\u0010\u0019\u001a\u00020\u001a8BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u001d\u0010\u001e\u001a\u0004\b\u001b\u0010\u001cR\u0014\u0010\u001f\u001a\u00020 8BX\u0082\u0004\u00a2\u0006\u0006\u001a\u0004\b!\u0010\"R\u001b\u0010#\u001a\u00020$8BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b'\u0010\u001e\u001a\u0004\b%\u0010&R\u0014\u0010(\u001a\u00020 8BX\u0082\u0004\u00a2\u0006\u0006\u001a\u0004\b)\u0010\"R*\u0010*\u001a\u0014\u0012\u0004\u0012\u00020\u000b\u0012\n\u0012\b\u0012\u0004\u0012\u00028\u00000,0+X\u00a6\u000e\u00a2\u0006\f\u001a\u0004\b-\u0010.\"\u0004\b/\u00100R\u0016\u00101\u001a\u0004\u0018\u000102X\u0096\u0004\u00a2\u0006\b\n\0\u001a\u0004\b3\u00104R\u0014\u00105\u001a\u000206X\u0084\u0004\u00a2\u0006\b\n\0\u001a\u0004\b7\u00108\u00a8\u0006Y", d2 = {"Lnl/talririx/fmcore/overlays/BaseReportMapOverlay;",
        "T", "Lnl/talririx/fmcore/data/model/reports/BaseReport;",
        "Lnl/talririx/fmcore/overlays/MapboxMapOverlay;",
        "Landroid/content/SharedPreferences$OnSharedPreferenceChangeListener;", "context", "Landroid/content/Context;",
        "(Landroid/content/Context;)V", "getContext", "()Landroid/content/Context;", "value", "",
        "currentlyFocusedCountry", "getCurrentlyFocusedCountry", "()I", "setCurrentlyFocusedCountry", "(I)V",
        "forceHidden", "", "getForceHidden", "()Z", "setForceHidden", "(Z)V", "layerLineColor", "getLayerLineColor",
        "lineLayer", "Lcom/mapbox/mapboxsdk/style/layers/LineLayer;", "getLineLayer",
        "()Lcom/mapbox/mapboxsdk/style/layers/LineLayer;", "lineLayer$delegate", "Lkotlin/Lazy;", "lineLayerId", "",
        "getLineLayerId", "()Ljava/lang/String;", "lineSource", "Lcom/mapbox/mapboxsdk/style/sources/GeoJsonSource;",
        "getLineSource", "()Lcom/mapbox/mapboxsdk/style/sources/GeoJsonSource;", "lineSource$delegate", "lineSourceId",
        "getLineSourceId", "reportsByCountry", "", "", "getReportsByCountry", "()Ljava/util/Map;",
        "setReportsByCountry", "(Ljava/util/Map;)V", "showPreference",
        "Lnl/talririx/fmcore/utils/preferences/SharedPreference;", "getShowPreference",
        "()Lnl/talririx/fmcore/utils/preferences/SharedPreference;", "subscriptionManager",
        "Lnl/talririx/fmcore/service/event/SubscriptionManager;", "getSubscriptionManager",
        "()Lnl/talririx/fmcore/service/event/SubscriptionManager;", "getFMMapPinForFeature",
        "Lnl/talririx/fmcore/models/data/map/objects/FMMapPin;", "feature", "Lcom/mapbox/geojson/Feature;",
        "getImage", "report", "(Lnl/talririx/fmcore/data/model/reports/BaseReport;)Ljava/lang/String;",
        "hasCenterIconAnchor", "(Lnl/talririx/fmcore/data/model/reports/BaseReport;)Z", "onReportGeoHashChanged",
        "", "geoHash", "Lnl/talririx/fmcore/data/model/geohash/GeoHash;", "onSharedPreferenceChanged",
        "sharedPreferences", "Landroid/content/SharedPreferences;", "key", "onZoomLevelChanged", "zoomLevel",
        "removeStyle", "style", "Lcom/mapbox/mapboxsdk/maps/Style;", "requestUpdate", "setUpStyle", "shouldBeShown",
        "showPreferenceResult", "shouldShowPolylineForReport", "start", "stop", "updateReports", "reports", "Companion",
        "fmcore_release"}, mv = {1, 1, 16})
public abstract class ReportMapOverlay<T extends BaseReport> extends SymbolMapOverlay implements SharedPreferences.OnSharedPreferenceChangeListener {
	
	public final Lazy lineLayer$delegate;
	public final Lazy lineSource$delegate;
	public int currentlyFocusedCountry;
	public boolean forceHidden;
	public final Subscriptions subscriptionManager = new Subscriptions();
	public final Context context;
	
	public int getLayerLineColor() {
		return 0;
	}
	
	public abstract boolean hasCenterIconAnchor(T report);
	
	public final LineLayer getLineLayer() {
		return (LineLayer)this.lineLayer$delegate.getValue();
	}
	
	public final GeoJsonSource getLineSource() {
		return (GeoJsonSource)this.lineSource$delegate.getValue();
	}
	
	public abstract Map<Integer, List<T>> getReportsByCountry();
	
	@Override
	public void attachTo(Style style) {
		super.attachTo(style);
		style.addSource(this.getLineSource());
		style.addLayerAbove(this.getLineLayer(), "com.mapbox.annotations.points");
	}
	
	public boolean shouldShowPolylineForReport(T report) {
		return true;
	}
	
	@Override
	public void setZoomVisibility(int zoomLevel) {
		super.setZoomVisibility(zoomLevel);
		LineLayer lineLayer = this.getLineLayer();
		lineLayer.setProperties(PropertyFactory.visibility(zoomLevel >= this.getMaxZoomLevel() ? "visible" : "none"));
	}
	
	@Override
	public FMMapPin getFMMapPinForFeature(Feature feature) {
		Number hashCodeProperty = feature.getNumberProperty("hashCode");
		Integer hashCode = hashCodeProperty != null ? Integer.valueOf(hashCodeProperty.intValue()) : null;
		
		Number countryProperty = feature.getNumberProperty("country");
		return AppUtils.applyIfBothNonNull(hashCode, countryProperty != null ? Integer.valueOf(countryProperty.intValue()) : null, new Function2<Integer, Integer, FMMapPin>() {
			
			@Override
			public FMMapPin invoke(Integer hashCode, Integer country) {
				Iterable reports = (Iterable)(ReportMapOverlay.this.getReportsByCountry().get(country));
				Object match;
				if(reports == null) {
					return null;
				} else {
					Iterator iterator = reports.iterator();
					
					while(true) {
						if(iterator.hasNext()) {
							Object element = iterator.next();
							BaseReport it = (BaseReport)element;
							if(it.hashCode() != hashCode) {
								continue;
							}
							
							match = element;
							break;
						}
						
						match = null;
						break;
					}
					
					BaseReport report = (BaseReport)match;
					return report != null?new FMMapPin(new FMMapPinReportPayload(ReportMapOverlay.this.context, report)):null;
				}
			}
			
		});
	}
	
	public void onReportGeoHashChanged(GeoHash geoHash) {
	}
	
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		PrefValue showPreference = this.getShowPreference();
		if(Intrinsics.areEqual(key, showPreference != null?showPreference.key:null)) {
			PrefValue currentPreference = this.getShowPreference();
			boolean shown;
			if(currentPreference != null) {
				shown = currentPreference.getBoolean(this.context);
			} else {
				shown = true;
			}
			
			this.forceHidden = !shown;
			this.requestUpdate();
		}
		
	}
	
	public abstract String getImage(T report);
	
	public PrefValue getShowPreference() {
		return (PrefValue)null;
	}
	
	@Override
	public void start() {
		PrefValue showPreference = this.getShowPreference();
		if(showPreference != null) {
			PreferenceManager.getDefaultSharedPreferences(this.context).registerOnSharedPreferenceChangeListener(this);
			boolean shown = showPreference.getBoolean(this.context);
			this.forceHidden = !shown;
		}
		
		this.requestUpdate();
		// The pins follow the country that the country detector sets (the bus replays the current one)
		this.subscriptionManager.subscriptions.add(AppUtils.getCountryChangedCache().subscribe(country -> this.setCurrentlyFocusedCountry(country)));
	}
	
	public final void setCurrentlyFocusedCountry(int value) {
		this.currentlyFocusedCountry = value;
		this.requestUpdate();
	}
	
	public final void requestUpdate() {
		List reports = this.forceHidden?(List)EmptyList.INSTANCE:this.getReportsByCountry().get(Integer.valueOf(this.currentlyFocusedCountry));
		if(reports == null) {
			reports = (List)EmptyList.INSTANCE;
		}
		
		org.jetbrains.anko.AsyncKt.doAsync(this,  null,  new ReportFeatureBuilder(this, reports));
	}
	
	@Override
	public void stop() {
		this.subscriptionManager.unsubscribeAll();
		PreferenceManager.getDefaultSharedPreferences(this.context).unregisterOnSharedPreferenceChangeListener(this);
	}
	
	@Override
	public void removeFrom(Style style) {
		super.removeFrom(style);
		style.removeLayer(this.getLineLayer());
		style.removeSource(this.getLineSource());
	}
	
	public ReportMapOverlay(Context context) {
		this.context = context;
		this.lineLayer$delegate = kotlin.LazyKt.lazy(new Function0<LineLayer>() {
			@Override
			public LineLayer invoke() {
				return new LineLayer(ReportMapOverlay.this.getLayerId() + "-line-layer", ReportMapOverlay.this.getLayerId() + "-line-source")
						.withProperties(PropertyFactory.lineWidth(Float.valueOf(5.0F)),
						PropertyFactory.lineColor(ReportMapOverlay.this.getLayerLineColor()), PropertyFactory.lineOpacity(Float.valueOf(0.75F)));
			}
		});
		this.lineSource$delegate = kotlin.LazyKt.lazy(new Function0<GeoJsonSource>() {
			@Override
			public GeoJsonSource invoke() {
				return new GeoJsonSource(ReportMapOverlay.this.getLayerId() + "-line-source", FeatureCollection.fromFeatures((List)(new ArrayList())));
			}
		});
		this.currentlyFocusedCountry = RouteIds.currentId;
	}
	
	public static final GeoJsonSource lineSourceOf(ReportMapOverlay overlay) {
		return overlay.getLineSource();
	}
}
