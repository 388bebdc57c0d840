/*
 * Finds the parking zones around a location and passes them to a background loader, while keeping
 * the map's loading state in step. drawOverlay moves the camera and shows the loader. It reports
 * FAIL when the service holds no zones. With a location it calls updateOverlay; without one it
 * starts a ten-second timer that polls the last known location. updateOverlay puts the location in
 * a five-character geohash cell, gathers the zones of that cell's neighbour hashes, and skips the
 * work when the cell equals the last one drawn. Camera events arrive through onReady and are
 * delayed one second before a redraw; onPause cancels pending redraws and the wait timer.
 */
package app.overlays.parking;

import android.content.Context;
import android.location.Location;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.vtrafic.app.R;

import java.util.ArrayList;
import java.util.HashMap;

import app.state.LocationHistory;
import app.utils.AppUtils;
import app.map.layer.MapLayer;
import app.ui.map2.MapUpdateResult;
import app.map.markers.MapController;
import nl.talririx.controllers.fragments.parking.general.ParkingLocationMapFragment;
import ch.hsr.geohash.GeoHash;
import nl.talririx.services.parking.Parking4411Service;
import nl.talririx.services.parking.model.common.Parking4411Location;
import nl.talririx.services.parking.model.responses.ParkingZone;

public final class Parking4411MapOverlay extends MapLayer {
    public ArrayList<ParkingZone> zones;
    /**
     * Compared in updateOverlay to skip reloading the same cell; onPause does not clear it, so
     * resuming in the same cell reports NO_REDRAW_NEEDED.
     */
    public GeoHash lastDrawnGeoHash;
    /**
     * Keeps the started locationTimer so a later drawOverlay or onPause can cancel it.
     */
    public CountDownTimer waitForLocationTimer;
    public boolean userInteractedWithMap;
    public final Context context;
    public final ParkingLocationMapFragment parkingLocationMapFragment;
    /**
     * Along with maxZoomPolygons, copied into the layer's zoom limits on each onResume.
     */
    public final float maxZoomMarkers;
    public final float maxZoomPolygons;
    public final HashMap<ParkingZone, PolygonOptions> polygonOptions;
    public final HashMap<Parking4411Location, MarkerOptions> markerOptions;
    public Handler handler;
    public Runnable updateOverlayRunnable;
    public CountDownTimer locationTimer;

    public Parking4411MapOverlay(Context context, MapController baseMapWrapper, ParkingLocationMapFragment parkingLocationMapFragment, float maxZoomMarkers, float maxZoomPolygons) {
        super(context, baseMapWrapper, 0.0F);
        this.context = context;
        this.parkingLocationMapFragment = parkingLocationMapFragment;
        this.maxZoomMarkers = maxZoomMarkers;
        this.maxZoomPolygons = maxZoomPolygons;
        this.polygonOptions = new HashMap<>();
        this.markerOptions = new HashMap<>();
        this.handler = new Handler();
        // Redraws around the camera centre rather than the user location, and does nothing if the
        // camera position is unknown.
        this.updateOverlayRunnable = new Runnable() {
            @Override
            public final void run() {
                Parking4411MapOverlay overlay = Parking4411MapOverlay.this;
                LatLng position = overlay.parkingLocationMapFragment.getCurrentCameraLocation();
                if (position != null) {
                    overlay.drawOverlay(AppUtils.toLocation(position));
                }
            }
        };
        // Waits up to ten seconds for a known user location before reporting that none is available.
        this.locationTimer = new CountDownTimer(10000L, 1000L) {
            @Override
            public void onFinish() {
                Parking4411MapOverlay.this.parkingLocationMapFragment.onLoadingComplete(MapUpdateResult.NO_USER_LOCATION);
                // The retry button reruns drawOverlay with the user location, which may start this
                // timer again if that is still null.
                TextView retryButton = (TextView) Parking4411MapOverlay.this.parkingLocationMapFragment.findCachedViewById(nl.talririx.R.id.retryButton);
                if (retryButton != null) {
                    retryButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            Parking4411MapOverlay overlay = Parking4411MapOverlay.this;
                            overlay.drawOverlay(overlay.parkingLocationMapFragment.getUserLocation());
                        }
                    });
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // A selected parking location ends the wait at once and reports NO_USER_LOCATION,
                // as on timeout.
                if (Parking4411MapOverlay.this.parkingLocationMapFragment.getSelectedParkingLocation() != null) {
                    cancel();
                    onFinish();
                    return;
                }
                Location location = LocationHistory.lastLocation;
                if (location != null) {
                    // The location is polled once per tick, and cancelling after the update keeps
                    // onFinish from reporting a missing location.
                    Parking4411MapOverlay.this.updateOverlay(location);
                    cancel();
                }
            }
        };
    }

    public final void drawOverlay(Location currentLocation) {
        ParkingLocationMapFragment fragment = this.parkingLocationMapFragment;
        if (fragment.isFirstTimeLoading) {
            fragment.adjustCamera();
            fragment.isFirstTimeLoading = false;
        } else {
            Number zoomLevel = fragment.getCurrentZoomLevel();
            // Only when zoomed in past 11.5 with nothing selected is the camera readjusted; at
            // 11.5 or below it stays where the user put it.
            if (zoomLevel != null && zoomLevel.floatValue() > 11.5F && fragment.getSelectedParkingLocation() == null) {
                fragment.adjustCamera();
            }
        }
        fragment.setLoaderVisible();
        // With no zones loaded in the service there is nothing to show, so loading ends as FAIL
        // and no timer starts.
        if (Parking4411Service.Companion.getParkingZones().isEmpty()) {
            this.parkingLocationMapFragment.onLoadingComplete(MapUpdateResult.FAIL);
        } else {
            if (currentLocation == null) {
                // Cancelling first keeps only one wait running, since start returns the same
                // locationTimer instance.
                CountDownTimer timer = this.waitForLocationTimer;
                if (timer != null) {
                    timer.cancel();
                }
                this.waitForLocationTimer = this.locationTimer.start();
                return;
            }
            updateOverlay(currentLocation);
        }
    }

    public final void updateOverlay(Location currentLocation) {
        ArrayList<GeoHash> neighbourList = new ArrayList<>();
        // Five characters give a geohash cell of roughly 4.9 km by 4.9 km, so small moves stay in
        // the same cell.
        GeoHash currentGeoHash = GeoHash.withCharacterPrecision(currentLocation.getLatitude(), currentLocation.getLongitude(), 5);
        for (GeoHash hash : AppUtils.getNeighbourHashes(currentGeoHash, 1)) {
            neighbourList.add(hash);
        }
        // lastDrawnGeoHash starts null, and equals(null) is false, so the first call always loads.
        if (!currentGeoHash.equals(this.lastDrawnGeoHash)) {
            this.zones = new ArrayList<>();
            for (GeoHash geoHash : neighbourList) {
                ArrayList<ParkingZone> zonesForGeoHash = Parking4411Service.Companion.getParkingZonesForUserGeoHash(geoHash);
                if (zonesForGeoHash != null) {
                    ArrayList<ParkingZone> currentZones = this.zones;
                    if (currentZones != null) {
                        // Remove first so zones shared by neighbouring hashes are not added twice.
                        currentZones.removeAll(zonesForGeoHash);
                        currentZones.addAll(zonesForGeoHash);
                    }
                }
            }
            this.lastDrawnGeoHash = currentGeoHash;
            ArrayList<ParkingZone> currentZones = this.zones;
            // The list is handed over as it is now; a later cell change assigns a new list to
            // zones instead of changing this one.
            org.jetbrains.anko.AsyncKt.doAsync(this,  null,  new ZoneLoader(this, currentZones));
        } else {
            // Same cell as last time, so only the loading state is closed.
            this.parkingLocationMapFragment.onLoadingComplete(MapUpdateResult.NO_REDRAW_NEEDED);
        }
    }

    @Override
    public void onPause() {
        // A null token removes every pending callback, including a delayed updateOverlayRunnable.
        this.handler.removeCallbacksAndMessages(null);
        CountDownTimer timer = this.waitForLocationTimer;
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onResume() {
        // Zoom limits are restored before redrawing so the layer uses this overlay's thresholds.
        this.markerMaxZoom = this.maxZoomMarkers;
        this.polygonMaxZoom = this.maxZoomPolygons;
        drawOverlay(this.parkingLocationMapFragment.getUserLocation());
    }

    /**
     * Markers start hidden, centred on the point, titled with the location's code and showing its
     * description as the snippet.
     */
    public static final MarkerOptions getMarkerOptions(Parking4411MapOverlay overlay, Parking4411Location location) {
        return new MarkerOptions().position(location.toLatLng())
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_parking)).anchor(0.5F, 0.5F).alpha(1.0F)
                .title(location.getB2c_code()).snippet(location.getDescription()).visible(false);
    }

    @Override
    public void onReady() {
        this.userInteractedWithMap = true;
        // Each camera event drops the pending redraw and schedules a new one, so events at 0, 0.4
        // and 0.8 s give one redraw at 1.8 s; no redraw is scheduled while the fragment is
        // loading.
        if (!this.parkingLocationMapFragment.isLoading()) {
            this.handler.removeCallbacksAndMessages(null);
            this.handler.postDelayed(this.updateOverlayRunnable, 1000L);
        }
    }

    /**
     * Country updates and refresh requests leave this layer unchanged.
     */
    @Override
    public void onUpdate(Integer userCountry) {
    }

    @Override
    public void onRefresh() {
    }
}
