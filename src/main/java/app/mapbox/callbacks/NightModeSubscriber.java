/*
 * Turns each night-mode emission into a DARK or LIGHT map theme and reloads the Mapbox style only
 * when that flips the controller's light/dark flag. The theme and flag are written to the
 * controller first, then overlays are taken off the current style and a new style is set from the
 * controller's map URL, with a load callback built from the map and the controller.
 */
package app.mapbox.callbacks;

import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;

import app.geohash.tracking.OverlayManager;
import app.map.controller.MapController;
import app.map.mapbox.MapboxMapController;

import nl.talririx.controllers.fragments.mapbox.MapboxMapFragment;

import rx.functions.Action1;

public final class NightModeSubscriber implements Action1 {

    public final MapboxMapFragment fragment;

    public NightModeSubscriber(MapboxMapFragment mapboxMapFragment) {
        this.fragment = mapboxMapFragment;
    }

    @Override
    public void call(Object obj) {
        Boolean inNightMode = (Boolean) obj;
        MapboxMapController mapController = MapboxMapFragment.getMapController(this.fragment);
        MapController.MapTheme mapTheme = inNightMode.booleanValue() ? MapController.MapTheme.DARK : MapController.MapTheme.LIGHT;
        // An emission that matches the stored theme returns without touching the map.
        if (mapController.mapTheme != mapTheme) {
            mapController.mapTheme = mapTheme;
            // Read before inNightMode is overwritten, so the check below can tell whether the flag
            // actually flipped.
            boolean wasNightMode = mapController.inNightMode;
            mapController.inNightMode = mapController.mapTheme == MapController.MapTheme.DARK;
            // Only reload the map style when switching between light and dark
            if (wasNightMode != mapController.inNightMode) {
                MapboxMap mapboxMap = mapController.mapboxMap;
                if (mapboxMap != null) {
                    Style style = mapboxMap.getStyle();
                    // With no style loaded yet there are no overlays to remove, but the new style
                    // is still set.
                    if (style != null) {
                        OverlayManager overlayManager = mapController.overlayManager;
                        overlayManager.removeFromStyle(style);
                    }
                    MapboxMap currentMap = mapController.mapboxMap;
                    currentMap.setStyle(new Style.Builder().fromUri(mapController.getMapURL()), new MapboxMapController.StyleLoadedCallback(currentMap, mapController));
                }
            }
        }
    }
}
