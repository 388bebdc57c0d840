/*
 * Supplies reports to the shared report overlay base class by querying a local store instead of
 * subscribing to a cache. On each geohash change it looks up reports near the centre of the
 * geohash's bounding box and stores them as the only entry, keyed by the focused country. It then
 * requests a redraw. attachTo registers the single pin image that getImage names.
 */
package app.map.overlay;

import android.content.Context;

import com.mapbox.mapboxsdk.maps.Style;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.cache.destination.dao.ContextWelreNixStore;
import app.alert.PreferenceKeys;
import app.phoneid.prefs.PrefValue;
import app.utils.LoggerProvider;
import nl.talririx.fmcore.R;
import ch.hsr.geohash.GeoHash;
import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.fmcore.data.model.reports.WelreNix;

public final class WelreNixMapOverlay extends ReportMapOverlay {
    public final ContextWelreNixStore reportRepository;
    public Map<Integer, ? extends List<? extends WelreNix>> reportsByCountry;
    public final String layerId;
    public final int maxZoomLevel;
    public final PrefValue iconAnchor;

    public WelreNixMapOverlay(Context context) {
        super(context);
        // One store per overlay, built from the same context.
        reportRepository = new ContextWelreNixStore(context);
        // Empty until the first geohash change, so getReportsByCountry never yields null.
        reportsByCountry = Collections.emptyMap();
        layerId = "speed_cams";
        maxZoomLevel = 10;
        iconAnchor = PreferenceKeys.signalPaal;
    }

    @Override
    public String getImage(BaseReport report) {
        return "pin_speed_cams";
    }

    @Override
    public boolean hasCenterIconAnchor(BaseReport report) {
        return false;
    }

    @Override
    public Map<Integer, List<WelreNix>> getReportsByCountry() {
        // A raw cast narrows the wildcard type; the stored map is returned as it is.
        return (Map<Integer, List<WelreNix>>) (Map) reportsByCountry;
    }

    @Override
    public PrefValue getShowPreference() {
        return iconAnchor;
    }

    @Override
    public void onReportGeoHashChanged(GeoHash geoHash) {
        // Speed cams around the geohash centre, stored under the focused country
        HashMap map = new HashMap<>();
        // The query uses the box centre, so every position inside the same geohash produces the
        // same lookup.
        double latitude = geoHash.getBoundingBoxCenterPoint().getLatitude();
        double longitude = geoHash.getBoundingBoxCenterPoint().getLongitude();
        map.put(currentlyFocusedCountry, reportRepository.findSpeedCams(LoggerProvider.AppUtils.createLocation(latitude, longitude)));
        // Replaces the whole map, dropping any results held under a previously focused country.
        reportsByCountry = map;

        requestUpdate();
    }

    @Override
    public void attachTo(Style style) {
        super.attachTo(style);
        LoggerProvider.AppUtils.addImage(style, this.context, "pin_speed_cams", R.drawable.pin_flitspaal);
    }

    @Override
    public int getMaxZoomLevel() {
        return maxZoomLevel;
    }

    @Override
    public String getLayerId() {
        return layerId;
    }
}
