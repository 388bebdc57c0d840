/*
 * Wraps a GoogleMap so callers can configure it, move its camera and add markers whether or not
 * the map is attached yet. Each call checks googleMap for null and then acts on the map, stores
 * the request (camera updates, load callbacks) or does nothing. As the map's event listener, it
 * passes each camera, click and info-window event to the matching listener set in registration
 * order. Padding is the sum of named contributions kept in paddingsByKey. Markers added through
 * addReportMarker are tied to their report by the marker's hash code, so a later click on one
 * reaches the ReportMarkerListeners.
 */
package app.map.markers;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.models.data.markers.ReportMarker;

public class MapController implements GoogleMap.OnCameraChangeListener, GoogleMap.OnInfoWindowClickListener,
                                      GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener, GoogleMap.OnCameraMoveStartedListener,
                                      GoogleMap.OnCameraMoveListener, GoogleMap.OnCameraIdleListener{

    public Context context;
    public GoogleMap.InfoWindowAdapter infoWindowAdapter=null;
    public GoogleMap googleMap;
    public Boolean forceDayMode = false;
    /**
     * Hidden or shown by onCameraChange depending on zoom; null means there is no such marker.
     */
    public Marker zoomSensitiveMarker;
    /**
     * Total left, top, right, bottom padding last computed by updatePadding.
     */
    public int[] padding;
    /**
     * Each key's four padding values in the same left, top, right, bottom order; putPadding with
     * an existing key replaces its entry.
     */
    public Map<String, Integer[]> paddingsByKey;
    public Location lastLocation;
    /**
     * Holds only the latest camera update requested while googleMap was null; each such call
     * overwrites it.
     */
    public CameraUpdate pendingCameraUpdate;
    public Set<GoogleMap.OnCameraChangeListener> cameraChangeListeners;
    public Set<GoogleMap.OnCameraMoveStartedListener> cameraMoveStartedListeners;
    public Set<GoogleMap.OnMarkerClickListener> markerClickListeners;
    public Set<ReportMarkerListener> reportMarkerListeners;
    public Set<ReadyCallback> readyCallbacks;
    public Set<GoogleMap.OnMapLoadedCallback> mapLoadedCallbacks;
    /**
     * Keyed by Marker.hashCode(), filled by addReportMarker and read by onMarkerClick.
     */
    public Map<Integer, BaseReport> reportsByMarkerId;
    public Set<GoogleMap.OnInfoWindowClickListener> infoWindowClickListeners;
    public Set<GoogleMap.OnMapClickListener> mapClickListeners;
    public Set<GoogleMap.OnMyLocationButtonClickListener> myLocationButtonClickListeners;
    public Set<GoogleMap.OnCameraMoveListener> cameraMoveListeners;
    public Set<GoogleMap.OnCameraIdleListener> cameraIdleListeners;
    public UUID instanceId;

    public MapController() {

        // Linked sets call listeners in the order they were added and hold each listener object
        // once.
        cameraChangeListeners = new java.util.LinkedHashSet();
        cameraMoveStartedListeners = new java.util.LinkedHashSet();
        markerClickListeners = new java.util.LinkedHashSet();
        reportMarkerListeners = new java.util.LinkedHashSet();
        readyCallbacks = new java.util.LinkedHashSet();
        mapLoadedCallbacks = new java.util.LinkedHashSet();
        infoWindowClickListeners = new java.util.LinkedHashSet();
        mapClickListeners = new java.util.LinkedHashSet();
        myLocationButtonClickListeners = new java.util.LinkedHashSet();
        cameraMoveListeners = new java.util.LinkedHashSet();
        cameraIdleListeners = new java.util.LinkedHashSet();

        // Synchronized so that single get and put calls on the report map are serialised across
        // threads.
        reportsByMarkerId = Collections.synchronizedMap(new HashMap<Integer, BaseReport>());

        zoomSensitiveMarker = null;
        padding = new int[]{0,0,0,0};
        paddingsByKey = new HashMap<>();
        lastLocation = null;
        instanceId = UUID.randomUUID();
    }

    public Marker addMarker(MarkerOptions markerOptions)
    {
        // Returns null instead of a marker while no map is attached.
        return this.googleMap != null ? googleMap.addMarker(markerOptions) : null;
    }


    /**
     * UI setters like this one are skipped when no map is attached, and the setting is not
     * remembered.
     */
    public void setCompassEnabled(boolean enabled)
    {
        if(this.googleMap != null)
            this.googleMap.getUiSettings().setCompassEnabled(enabled);
    }

    /**
     * Sums all entries afresh on each call, so re-putting a key replaces rather than adds to its
     * share; for example, keys a = {10,0,0,20} and b = {0,5,0,30} give padding {10,5,0,50}.
     */
    public final void updatePadding()
    {
        int left=0, top=0, right=0, bottom=0;
        for (Integer[] value : this.paddingsByKey.values())
        {
            left+=value[0];
            top+=value[1];
            right+=value[2];
            bottom+=value[3];
        }
        this.padding = new int[]{left, top, right, bottom};
        // The padding field keeps the total even when no map is attached to apply it to.
        if (this.googleMap != null) this.googleMap.setPadding(left, top, right, bottom);

    }

    public void setTrafficEnabled(boolean enabled)
    {
        if(this.googleMap != null)
            this.googleMap.setTrafficEnabled(enabled);
    }

    public void setZoomControlsEnabled(boolean enabled)
    {
        if(this.googleMap != null)
            this.googleMap.getUiSettings().setZoomControlsEnabled(enabled);
    }

    public void setZoomGesturesEnabled(boolean enabled)
    {
        if(this.googleMap != null)
            this.googleMap.getUiSettings().setZoomGesturesEnabled(enabled);
    }

    /**
     * Returns the current zoom level or -1 if the maps hasn't been initialised yet.
     * @return float zoom level of map camera
     */
    public float getZoom()
    {
        return this.googleMap != null ? this.googleMap.getCameraPosition().zoom : -1;
    }

    /**
     * Applies the update at once when a map exists; otherwise it is kept in pendingCameraUpdate,
     * replacing any earlier one.
     */
    public void moveCamera(CameraUpdate cameraUpdate)
    {
        if (this.googleMap != null)
            googleMap.moveCamera(cameraUpdate);
        else
            this.pendingCameraUpdate = cameraUpdate;
    }

    public void setScrollGesturesEnabled(boolean enabled)
    {
        if(this.googleMap != null)
            this.googleMap.getUiSettings().setScrollGesturesEnabled(enabled);
    }

    /**
     * Same pending rule as moveCamera, but only the update is stored, so durationMs is lost when
     * no map is attached; the callback ignores both finish and cancel.
     */
    public void animateCamera(final CameraUpdate cameraUpdate, int durationMs)
    {
        if (this.googleMap != null)
            googleMap.animateCamera(cameraUpdate, durationMs, new GoogleMap.CancelableCallback() {
                @Override
                public void onFinish() {
                }

                @Override
                public void onCancel() {
                }
            });
        else
            this.pendingCameraUpdate = cameraUpdate;
    }

    /**
     * Adding or changing a key's padding immediately pushes the new total to the map.
     */
    public void putPadding(String key, int left, int top, int right, int bottom){

        this.paddingsByKey.put(key, new Integer[]{left, top, right, bottom});
        updatePadding();
    }


    public void setAllGesturesEnabled(boolean enabled)
    {
        if(this.googleMap != null)
            this.googleMap.getUiSettings().setAllGesturesEnabled(enabled);
    }

    public void addMapLoadedCallback(GoogleMap.OnMapLoadedCallback callback)
    {
        // If the google map is loaded call this immediately, otherwise register it.
        if (googleMap != null) {
            // A non-null googleMap is taken as already loaded.
            callback.onMapLoaded();
        } else {
            this.mapLoadedCallbacks.add(callback);
        }
    }


    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // after notifying the listeners, show the zoom sensitive marker only when zoomed in far enough
        for(GoogleMap.OnCameraChangeListener l : this.cameraChangeListeners) l.onCameraChange(cameraPosition);
        // Listeners run first, then the marker is shown at zoom 10 or more: zoom 9.5 hides it and
        // 10.0 shows it.
        if(this.zoomSensitiveMarker != null) this.zoomSensitiveMarker.setVisible(cameraPosition.zoom >= 10f);
    }

    @Override
    public void onCameraIdle()
    {
        for(GoogleMap.OnCameraIdleListener l : this.cameraIdleListeners) l.onCameraIdle();
    }

    @Override
    public void onCameraMove()
    {
        for(GoogleMap.OnCameraMoveListener l : this.cameraMoveListeners) l.onCameraMove();
    }

    /**
     * The reason code is forwarded unchanged to each listener.
     */
    @Override
    public void onCameraMoveStarted(int function)
    {
        for(GoogleMap.OnCameraMoveStartedListener l : this.cameraMoveStartedListeners) l.onCameraMoveStarted(function);
    }

    @Override
    public void onInfoWindowClick(Marker marker)
    {
        for (GoogleMap.OnInfoWindowClickListener listener : this.infoWindowClickListeners)
            listener.onInfoWindowClick(marker);
    }

    @Override
    public void onMapClick(LatLng latLng)
    {
        for (GoogleMap.OnMapClickListener listener : this.mapClickListeners)
            listener.onMapClick(latLng);
    }

    @Override
    public boolean onMarkerClick(Marker marker)
    {
        // Trigger all the listeners to the markerClick event that are registered.
        boolean clickConsumed = false;
        // Every listener is called even after one has consumed the click, so none is skipped.
        for (GoogleMap.OnMarkerClickListener listener : this.markerClickListeners)
            if(listener.onMarkerClick(marker))
                clickConsumed = true;

        // If the report associated to the marker id is found,
        // trigger all the listeners to the reportMarkerClick event that are registered.
        BaseReport report = this.reportsByMarkerId.get(marker.hashCode());
        // A report marker click always counts as consumed: with two listeners returning false and
        // a report found, the result is true; with no report it would be false.
        if (report != null) {
            for (ReportMarkerListener listener : this.reportMarkerListeners)
                listener.onReportMarkerClick(report, marker);
            return true;
        }

        // else return while consuming only if the click has been consumed
        return clickConsumed;
    }


    @Override
    public String toString() {
        // The random instanceId makes each controller's string distinct.
        return instanceId.toString();
    }

    public ReportMarker addReportMarker(BaseReport report, MarkerOptions options) {
        if (this.googleMap != null) {
            // A failing addMarker or ReportMarker construction is logged and turned into a null
            // result, the same result as a missing map.
            try {
                ReportMarker marker = new ReportMarker(report, this.googleMap.addMarker(options));
                // Registering the hash code lets onMarkerClick find this report from the clicked
                // Marker.
                this.reportsByMarkerId.put(marker.getMarker().hashCode(), report);
                return marker;
            }
            catch (Exception e){
                app.log.LogUtil.logError("Exception adding base report marker to map: " + e);
                return null;
            }
        }
        return null;
    }

    public CameraPosition getCameraPosition()
    {
        // Null, not a default position, before the map is attached.
        return this.googleMap != null ? this.googleMap.getCameraPosition() : null;
    }

    /**
     * Receives report-marker clicks after the plain marker listeners have run.
     */
    public interface ReportMarkerListener
    {
        void onReportMarkerClick(BaseReport report, Marker marker);
    }

    public interface ReadyCallback
    {
        void onReady();
    }

}
