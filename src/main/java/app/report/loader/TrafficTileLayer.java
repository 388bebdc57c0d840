/*
 * Draws live traffic on the map in one of two ways: as a custom tile overlay, or through Google
 * Maps' built-in traffic layer when UserCountries does not fully support the current zoomLevel
 * value. Every trigger funnels into refresh: start, resume, map load, camera change and onUpdate.
 * refresh rebuilds the display and records the chosen source in mode. Camera moves refresh at most
 * once per REFRESH_INTERVAL_MS, while the other triggers force a rebuild. onVisibilityChanged
 * relies on mode to toggle the built-in layer.
 */
package app.report.loader;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.TileOverlayOptions;

import app.alerts.AppVariant;
import app.alerts.ColorUtils;
import app.config.AppConfig;
import app.map.layer.MapLayer;
import app.map.markers.MapController;
import app.map.tiles.ZoomTileProvider;
import app.model.enums.UserCountries;
import app.state.RouteIds;

import java.io.File;
import java.util.concurrent.TimeUnit;

import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

public class TrafficTileLayer extends MapLayer implements
        GoogleMap.OnMapLoadedCallback {

    /**
     * Three minutes, which is 180000 ms.
     */
    public static final long REFRESH_INTERVAL_MS = TimeUnit.MINUTES.toMillis(3);

    public enum TileSource {
        BE_MOBILE,
        GOOGLE
    }

    /**
     * Set by each rebuild in refresh; onVisibilityChanged reads it to decide whether toggling
     * Google's traffic layer applies.
     */
    public TileSource mode = TileSource.BE_MOBILE;
    public Integer zoomLevel = RouteIds.currentId;

    /**
     * Set at construction, so a non-forced refresh within three minutes of construction is
     * skipped.
     */
    public long lastRefreshTime = System.currentTimeMillis();

    public TrafficTileLayer(Context context, MapController mapProvider) {
        super(context, mapProvider, AppVariant.isRoadClubVariant() ? 7 : 8);
    }

    @Override
    public void onUpdate(Integer zoomLevel) {
        this.zoomLevel = zoomLevel;
        refresh(true);
    }

    public final void refresh(boolean force) {

        // While active is true, refresh returns before any other check, so neither forced nor
        // timed rebuilds happen.
        if(active) { return; }

        // Example: with the last refresh at t=0, a camera change at 100000 ms gives 100000 <=
        // 180000 and returns, while one at 200000 ms rebuilds. Math.abs also counts a clock that
        // moved backwards as elapsed time.
        if(!force && Math.abs(lastRefreshTime - System.currentTimeMillis()) <= REFRESH_INTERVAL_MS) {
            return;
        }

        // Both the old overlay and the built-in layer are cleared first, so only the branch chosen
        // below ends up shown.
        clearTileOverlays();
        mapHolder.setTrafficEnabled(false);
        if(UserCountries.isFullySupported(zoomLevel)) {
            String countryCode = AppConfig.getInstance().getCountryCode(context);
            // Rewritten on every supported rebuild into a static field of ColorUtils, which is
            // shared by every instance.
            ColorUtils.tileBaseUrl = AppConfig.getUrlProvider().getTrafficOverlayUrl(context);
            // Lazily create and start the shared tile request queue
            if (ColorUtils.requestQueue == null) {
                // This block runs only while ColorUtils.requestQueue is null. start() stops any
                // running dispatcher threads and starts new ones.
                com.android.volley.toolbox.BasicNetwork network = new com.android.volley.toolbox.BasicNetwork(new HurlStack());
                // Responses are cached on disk in a "volley" folder under the app's cache
                // directory.
                File cacheDir = new File(context.getCacheDir(), "volley");
                com.android.volley.RequestQueue queue = new com.android.volley.RequestQueue(new DiskBasedCache(cacheDir), network);
                queue.start();
                ColorUtils.requestQueue = queue;
            }
            // countryCode is captured once per refresh, so tile URLs use the code read here until
            // the next rebuild.
            addTileOverlay(new TileOverlayOptions()
                            .tileProvider(
                                    new ZoomTileProvider(
                                            (x, y, z) -> ColorUtils.getTileUrl(countryCode, x, y, z)
                                    )
                            ), true
            );
            mode = TileSource.BE_MOBILE;
        } else {
            // Passes the current visible state, so a hidden layer does not switch Google's traffic
            // back on.
            mapHolder.setTrafficEnabled(visible);
            mode = TileSource.GOOGLE;
        }

        // Stamped only after a rebuild; the early returns leave it unchanged, so the throttle
        // measures from the last real rebuild.
        lastRefreshTime = System.currentTimeMillis();
    }

    @Override
    public void onResume() {
        refresh(true);
    }

    @Override
    public void onDestroy() {
        // Removes the map-loaded registration that onStart may have added.
        mapHolder.mapLoadedCallbacks.remove(this);
    }

    @Override
    public void onStart() {
        // Forces a first refresh with the stored zoomLevel, even if the map is not ready yet;
        // onMapLoaded refreshes again once the map exists.
        onUpdate(zoomLevel);
        // If the map already exists, onMapLoaded is called directly; otherwise this layer
        // registers to be called later.
        if(mapHolder.googleMap != null) {
            onMapLoaded();
        } else {
            mapHolder.mapLoadedCallbacks.add(this);
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        super.onCameraChange(cameraPosition);
        // Not forced, so the interval throttle applies.
        refresh(false);
    }

    @Override
    public void onMapLoaded() {
        refresh(true);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // In BE_MOBILE mode nothing happens here; this method does not show or hide the tile
        // overlay.
        if(mode.equals(TileSource.GOOGLE)) {
            GoogleMap googleMap = mapHolder.googleMap;
            if(googleMap != null) {
                googleMap.setTrafficEnabled(visible);
            }
        }
    }

    @Override
    public void onRefresh() {}

}
