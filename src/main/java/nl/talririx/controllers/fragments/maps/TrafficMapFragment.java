/*
 * Shows a traffic map by embedding one child map fragment. Each time the view is created, it reads
 * the last saved camera position and zoom from preferences into MapSettings and hands them to that
 * map. It also registers a camera idle listener that writes the position back. Pause and resume,
 * from the lifecycle and from visibility hints, are passed on to the child map. The refresh button
 * re-runs onResume on every layer of the map's presenter.
 */
package nl.talririx.controllers.fragments.maps;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.vtrafic.app.R;

import app.alerts.PreferenceKeys;
import app.map.layer.MapLayer;
import app.map.layer.MapLayerManager;
import app.map.layer.MapSettings;
import app.map.markers.MapController;

import java.util.HashMap;

import nl.talririx.controllers.fragments.base.BaseFragment;
import nl.talririx.controllers.fragments.base.map.BaseMapFragment;
import nl.talririx.controllers.fragments.base.map.BaseMapFragment_;
import nl.talririx.views.ImageViewWithHoverModeAlpha;

public final class TrafficMapFragment extends BaseFragment {

    /**
     * Set once the child map has been committed into mapContainer, so a recreated view does not
     * replace the same fragment instance again.
     */
    public boolean isMapAdded = false;
    // Views looked up by id, cleared when the view is destroyed
    public HashMap<Integer, View> viewCache;
    /**
     * One map instance per TrafficMapFragment, built with its buttons hidden; the refresh button
     * and the camera listener reach into its presenter and mapManager.
     */
    public final BaseMapFragment mapFragment = BaseMapFragment_.builder()
            .hideButtons(true)
            .build();

    /**
     * Holds the listener added on the last onViewCreated so it can be removed before a new one is
     * added; otherwise each view recreation would stack another listener writing the same
     * preferences.
     */
    private GoogleMap.OnCameraIdleListener cameraIdleListener;

    public TrafficMapFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_traffic_map, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mapFragment.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapFragment.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        int refreshButtonId = nl.talririx.R.id.refreshButton;
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // The refresh button is looked up once per view and cached; onDestroyView clears the cache
        // so the next view gets a fresh lookup.
        View refreshButton = viewCache.get(refreshButtonId);
        if (refreshButton == null) {
            View root = getView();
            if (root != null) {
                refreshButton = root.findViewById(refreshButtonId);
                viewCache.put(refreshButtonId, refreshButton);
            }
        }
        ((ImageViewWithHoverModeAlpha) refreshButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refresh works by calling onResume on each layer again; the presenter's layer
                // list is read at click time, not when the listener is created.
                for (MapLayer layer : mapFragment.presenter.layers) {
                    layer.onResume();
                }
            }
        });

        // These defaults only apply until the camera idle listener below has stored a position;
        // zoom falls back to 7.1 the same way.
        float lat = PreferenceKeys.trafficMapLatitude.getFloatOrDefault(view.getContext(), 50.546688f);
        float lon = PreferenceKeys.trafficMapLongitude.getFloatOrDefault(view.getContext(), 4.590574f);

        MapSettings mapSettings = new MapSettings();
        mapSettings.trafficTiles = false;
        mapSettings.trafficTiles = true;
        mapSettings.incidents = mapSettings.trafficJams = true;
        mapSettings.target = new LatLng(lat, lon);
        mapSettings.zoom = PreferenceKeys.trafficMapZoom.getFloatOrDefault(view.getContext(), 7.1f);
        // The settings are always stored on the map fragment, but they are applied to the
        // presenter right away only if a presenter already exists.
        mapFragment.eventHelper = mapSettings;
        MapLayerManager presenter = mapFragment.presenter;
        if (presenter != null) {
            presenter.applySettings(mapSettings);
        }

        MapController mapController = mapFragment.mapManager;
        // Remember the last camera position and zoom for the next visit
        GoogleMap.OnCameraIdleListener newCameraIdleListener = new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                // The camera can go idle after this fragment is detached; in that case getContext
                // is null or isAdded is false, and nothing is saved.
                Context safeContext = getContext();
                if (safeContext != null) {
                    if (isAdded()) {
                        PreferenceKeys.trafficMapLatitude.putFloat(safeContext, (float) mapFragment.mapManager.getCameraPosition().target.latitude);
                        PreferenceKeys.trafficMapLongitude.putFloat(safeContext, (float) mapFragment.mapManager.getCameraPosition().target.longitude);
                        PreferenceKeys.trafficMapZoom.putFloat(safeContext, mapFragment.mapManager.getCameraPosition().zoom);
                    }
                }
            }
        };
        if (cameraIdleListener != null) {
            mapController.cameraIdleListeners.remove(cameraIdleListener);
        }
        cameraIdleListener = newCameraIdleListener;
        mapController.cameraIdleListeners.add(newCameraIdleListener);

        // A child fragment transaction is committed only on the first onViewCreated of this
        // instance.
        if (!isMapAdded) {
            isMapAdded = true;

            getChildFragmentManager()
                    .beginTransaction()
                    .replace(R.id.mapContainer, mapFragment)
                    .commit();
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Visibility changes pause or resume the child map in addition to onPause and onResume, so
        // the map can be paused while this fragment stays resumed.
        if (isVisibleToUser) {
            mapFragment.onResume();
        } else {
            mapFragment.onPause();
        }
    }

    @Override
    public void clearFindViewByIdCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }
}
