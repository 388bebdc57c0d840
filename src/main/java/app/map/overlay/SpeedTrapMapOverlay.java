/*
 * Supplies speed-trap reports to the shared report overlay base class. start subscribes to a cache
 * stream, and each emission replaces the per-country map and requests a redraw. attachTo registers
 * two pin images on the style, and getImage picks between those same two names for each report.
 */
package app.map.overlay;

import android.content.Context;

import com.mapbox.mapboxsdk.maps.Style;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import rx.Subscription;
import rx.functions.Action1;
import app.eventbus.Subscriptions;
import app.alert.PreferenceKeys;
import app.phoneid.prefs.PrefValue;
import app.utils.LoggerProvider;
import nl.talririx.fmcore.R;
import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.fmcore.data.model.reports.SpeedTrap;

public final class SpeedTrapMapOverlay extends ReportMapOverlay {
    /**
     * Starts empty so getReportsByCountry returns no reports, rather than null, before the cache
     * first emits; each emission replaces the whole map.
     */
    public Map<Integer, ? extends List<? extends SpeedTrap>> reportsByCountry = Collections.emptyMap();
    public final String layerId = "speed_traps";
    public final int maxZoomLevel = 5;
    
    public final PrefValue iconAnchor = PreferenceKeys.signalFlitser;
    
    public SpeedTrapMapOverlay(Context context) {
        super(context);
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
    public Map<Integer, List<SpeedTrap>> getReportsByCountry() {
        // Narrows the wildcard type through a raw Map cast; the stored map itself is returned.
        return (Map<Integer, List<SpeedTrap>>) (Map) this.reportsByCountry;
    }
    
    @Override
    public PrefValue getShowPreference() {
        return this.iconAnchor;
    }
    
    @Override
    public String getImage(BaseReport report) {
        // Any report that is not a SpeedTrap fails this cast. Objects.equals tolerates a null
        // type, so a trap with a null or "M" type gets pin_speed_traps.
        SpeedTrap trap = (SpeedTrap) report;
        // Type "B" reports get the bunker pin
        return Objects.equals(trap.getType(), "B") ? "pin_speed_bunkers" : "pin_speed_traps";
    }
    
    @Override
    public boolean hasCenterIconAnchor(BaseReport report) {
        return false;
    }
    
    @Override
    public void start() {
        super.start();
        Subscriptions subscriptions = this.subscriptionManager;
        // Redraw whenever the cached speed traps change
        Subscription subscription = LoggerProvider.AppUtils.getSpeedTrapsCache().subscribe(new Action1() {
            @Override
            public void call(Object value) {
                Map map = (Map) value;
                // Assigned before requestUpdate so the redraw reads the new map through
                // getReportsByCountry.
                reportsByCountry = map;
                requestUpdate();
            }
        });
        // Kept in the base class's subscription list instead of being dropped.
        subscriptions.subscriptions.add(subscription);
    }
    
    @Override
    public void attachTo(Style style) {
        super.attachTo(style);
        // Both names must match the strings getImage returns.
        LoggerProvider.AppUtils.addImage(style, this.context, "pin_speed_traps", R.drawable.pin_mobiele_flitser);
        LoggerProvider.AppUtils.addImage(style, this.context, "pin_speed_bunkers", R.drawable.pin_flitsbunker);
    }
}
