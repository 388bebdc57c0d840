/*
 * Supplies traffic-jam reports to the shared report overlay base class in the same way as the
 * speed-trap overlay, but with one pin image and a line colour. The colour is read once at
 * construction. start subscribes to a cache stream whose emissions replace the per-country map and
 * request a redraw.
 */
package app.map.overlay;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.mapbox.mapboxsdk.maps.Style;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;
import app.eventbus.Subscriptions;
import app.alert.PreferenceKeys;
import app.phoneid.prefs.PrefValue;
import app.utils.LoggerProvider;
import nl.talririx.fmcore.R;
import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.fmcore.data.model.reports.TrafficJam;

public final class TrafficJamMapOverlay extends ReportMapOverlay {
    /**
     * Empty until the cache first emits, so getReportsByCountry never yields null; each emission
     * replaces it.
     */
    public Map<Integer, ? extends List<? extends TrafficJam>> reportsByCountry = Collections.emptyMap();
    public final String layerId = "traffic_jams";
    public final int maxZoomLevel = 9;
    
    public final int layerLineColor;
    
    public final PrefValue iconAnchor = PreferenceKeys.filemeldingenEnabled;
    
    public TrafficJamMapOverlay(Context context) {
        super(context);
        // Resolved once from the context, so getLayerLineColor does no resource lookup.
        layerLineColor = ContextCompat.getColor(context, R.color.report_type_traffic_jam);
    }
    
    @Override
    public String getLayerId() {
        return this.layerId;
    }
    
    @Override
    public int getMaxZoomLevel() {
        return this.maxZoomLevel;
    }
    
    @Override
    public int getLayerLineColor() {
        return this.layerLineColor;
    }
    
    @Override
    public Map<Integer, List<TrafficJam>> getReportsByCountry() {
        // A raw cast narrows the wildcard type; no copy is made.
        return (Map<Integer, List<TrafficJam>>) (Map) this.reportsByCountry;
    }
    
    @Override
    public PrefValue getShowPreference() {
        return this.iconAnchor;
    }
    
    @Override
    public String getImage(BaseReport report) {
        // Every report gets the same name, and it must match the image that attachTo registers.
        return "pin_traffic_jam";
    }
    
    @Override
    public boolean hasCenterIconAnchor(BaseReport report) {
        return false;
    }
    
    @Override
    public void start() {
        super.start();
        Subscriptions subscriptions = this.subscriptionManager;
        // Redraw whenever the cached traffic jams change
        Subscription subscription = LoggerProvider.AppUtils.getTrafficJamsCache().subscribe(new Action1() {
            @Override
            public void call(Object value) {
                Map map = (Map) value;
                // Set before requestUpdate so the redraw reads this map.
                reportsByCountry = map;
                requestUpdate();
            }
        });
        // Kept in the base class's subscription list.
        subscriptions.subscriptions.add(subscription);
    }
    
    @Override
    public void attachTo(Style style) {
        super.attachTo(style);
        LoggerProvider.AppUtils.addImage(style, this.context, "pin_traffic_jam", R.drawable.pin_file);
    }
}
