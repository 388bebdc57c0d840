/*
 * Hosts a Google map inside a retained fragment and connects it to a MapController and a
 * MapLayerManager. When the map becomes available, onMapReady sets up its UI, sends camera,
 * marker, info-window and click events to the controller, replays a camera move that was queued
 * earlier, and runs the controller's map-loaded callbacks. Lifecycle methods start or stop the
 * layer manager through one main-thread handler after a 100 ms delay, and on resume they subscribe
 * to the route-visibility and night-mode buses. A map tap shows the side buttons, and a shared
 * Timer fades them out after 5 seconds.
 */
package nl.talririx.controllers.fragments.base.map;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.vtrafic.app.R;

import app.alerts.AppVariant;
import app.alerts.MultiWindowCheck;
import app.map.markers.MapController;
import app.map.markers.MarkerInfoWindowAdapter;
import app.map.layer.MapLayer;
import app.map.layer.MapLayerManager;
import app.map.layer.MapSettings;
import app.state.DriveSession;
import app.ui.map.MapButtonAnimatorListener;

import java.util.Timer;
import java.util.TimerTask;

import nl.talririx.controllers.activities.settings.SettingsActivity;
import nl.talririx.controllers.fragments.base.BaseFragment;
import nl.talririx.fmcore.models.eventbuses.DriveStateBus;
import nl.talririx.fmcore.models.eventbuses.NightmodeBus;
import nl.talririx.fmcore.views.map.MapFollowNorthButton;
import nl.talririx.fmcore.views.map.MapZoomButton;
import nl.talririx.models.eventbuses.RouteViewFullyVisibleBus;
import nl.talririx.views.MapWrapperLayout;
import nl.talririx.views.parking.Parking4411MapButton;


public class BaseMapFragment extends BaseFragment implements OnMapReadyCallback {

    /**
     * When true, map taps leave the side buttons alone, and hiding the buttons does not reset the
     * parking button.
     */
    public boolean hideButtons = false;
    public boolean forceShowMyLocationButton = false;
    public String mapTitle = "";

    public SupportMapFragment mapFragment;
    public MapLayerManager presenter;
    public MapController mapManager;
    public GoogleMap.OnMapClickListener mapClickListener;

    public MapWrapperLayout mapWrapper;
    public View sideButtonsContainer;
    public MapZoomButton zoomButton;
    public MapFollowNorthButton followNorthButton;
    public View sideButtonsPlaceholder;
    public Parking4411MapButton parkingButton;

    /**
     * Holds the pending 5-second hide, and is null when no hide is scheduled.
     * scheduleSideButtonsHide replaces it, while hideSideButtons and the timer task itself clear
     * it.
     */
    public Timer hideTimer;
    /**
     * Filled from dimension resources in the subclass's onViewChanged, so it stays 0 until the
     * view exists.
     */
    public int followButtonMarginBottom;
    public int drivingModeViewHeight;

    /**
     * Shared by startMapUpdates and stopMapUpdates, so each call drops the other's pending post
     * and only the latest request runs.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public MapSettings eventHelper = new MapSettings();

    {
        // Created in the instance initializer so the controller exists before any lifecycle method
        // or subclass code touches it.
        this.mapManager = new MapController();
    }

    public BaseMapFragment() {
        // The instance survives configuration changes, so presenter, mapManager and the flags
        // persist while the views are rebuilt.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_map, container, false);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        // Move the camera instantly to some default position.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(52.0394, 5.5505), 50));
        Context context = getContext();
        mapManager.googleMap = googleMap;
        googleMap.setIndoorEnabled(false);
        mapManager.context = context;
        // The map is read back through the controller, and all setup below is skipped if it is
        // null.
        GoogleMap map = mapManager.googleMap;
        if (map != null) {
            map.getUiSettings().setCompassEnabled(true);
            mapManager.googleMap.getUiSettings().setMapToolbarEnabled(false);
            mapManager.googleMap.getUiSettings().setZoomControlsEnabled(false);
            mapManager.googleMap.getUiSettings().setMyLocationButtonEnabled(false);
            mapManager.googleMap.getUiSettings().setIndoorLevelPickerEnabled(false);
            // The controller receives every camera, marker, info-window and click event. The
            // fragment's own onMapClick runs only when it is added to the controller's
            // mapClickListeners.
            mapManager.googleMap.setOnCameraChangeListener(mapManager);
            mapManager.googleMap.setOnCameraMoveStartedListener(mapManager);
            mapManager.googleMap.setOnCameraMoveListener(mapManager);
            mapManager.googleMap.setOnCameraIdleListener(mapManager);
            mapManager.googleMap.setOnInfoWindowClickListener(mapManager);
            mapManager.googleMap.setOnMarkerClickListener(mapManager);
            mapManager.googleMap.setOnMapClickListener(mapManager);
            mapManager.googleMap.setIndoorEnabled(false);
            // An adapter already set on the controller wins, and a MarkerInfoWindowAdapter is the
            // fallback.
            GoogleMap.InfoWindowAdapter infoWindowAdapter = mapManager.infoWindowAdapter;
            if (infoWindowAdapter != null) {
                mapManager.googleMap.setInfoWindowAdapter(infoWindowAdapter);
            } else {
                mapManager.googleMap.setInfoWindowAdapter(new MarkerInfoWindowAdapter(mapManager));
            }
            // Camera moves requested before the map existed wait in pendingCameraUpdate. The move
            // is replayed once and then cleared so a later onMapReady does not apply it again.
            CameraUpdate pendingUpdate = mapManager.pendingCameraUpdate;
            if (pendingUpdate != null) {
                mapManager.moveCamera(pendingUpdate);
            }
            mapManager.pendingCameraUpdate = null;
            // Only the main variant adds this marker, and it is kept as the controller's
            // zoomSensitiveMarker.
            if (AppVariant.isMainVariant()) {
                GoogleMap officeMap = mapManager.googleMap;
                MarkerOptions options = new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.fm_office));
                Context markerContext = mapManager.context;
                mapManager.zoomSensitiveMarker = officeMap.addMarker(options.title(markerContext.getString(R.string.common_talririx_hq,
                        markerContext.getString(R.string.app_name))).draggable(false).position(new LatLng(52.039419, 5.550505)));
            }
            // These callbacks run last so they see a fully configured map.
            for (GoogleMap.OnMapLoadedCallback callback : mapManager.mapLoadedCallbacks) {
                callback.onMapLoaded();
            }
        }
    }

    @Override
    public void onPause() {
        // In multi-window mode a paused fragment can still be on screen, so updates and buttons
        // are left as they are; otherwise updates stop and the buttons hide at once.
        if (!MultiWindowCheck.isInMultiWindow()) {
            if (isAdded()) {
                stopMapUpdates();
            }
            hideSideButtons(true);
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unlike onPause, this stops updates whether or not the app is in multi-window mode.
        if (isAdded()) {
            stopMapUpdates();
        }
        hideSideButtons(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isAdded()) {
            return;
        }
        // Updates start only when the parent fragment is visible to the user or the host is the
        // settings screen.
        if ((getParentFragment() != null && getParentFragment().getUserVisibleHint())
                || getActivity() instanceof SettingsActivity) {
            startMapUpdates();
        }
        addSubscription(RouteViewFullyVisibleBus.busRouteViewVisible().subscribe(visible -> {
            if (sideButtonsPlaceholder != null) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) sideButtonsPlaceholder.getLayoutParams();
                // For example, when the route view is visible in the RoadClub variant, the bottom
                // margin becomes drivingModeViewHeight so the button sits above that view.
                // Otherwise it is followButtonMarginBottom, which is also always the left margin.
                int bottomMargin = visible && AppVariant.isRoadClubVariant() ? drivingModeViewHeight : followButtonMarginBottom;
                params.setMargins(followButtonMarginBottom, 0, 0, bottomMargin);
                sideButtonsPlaceholder.setLayoutParams(params);
            }
        }));
        addSubscription(NightmodeBus.getBusNightmodeActive().subscribe(value -> {
            boolean nightMode = value;
            GoogleMap map = mapManager.googleMap;
            if (map != null) {
                try {
                    // The night style is used only when night mode is on and forceDayMode is off.
                    // If the style fails to load, the error is logged and the map keeps its
                    // current style.
                    map.setMapStyle(MapStyleOptions.loadRawResourceStyle(mapManager.context,
                            nightMode && !mapManager.forceDayMode.booleanValue() ? R.raw.map_nightmode : R.raw.map_daymode));
                } catch (Exception e) {
                    app.log.LogUtil.logError("Exception loading nightmode style: " + e);
                }
            }
        }));
    }

    @Override
    public void onDestroy() {
        // Relies on presenter having been created in the subclass's onCreate. The manager is
        // stopped, each layer is reset, the manager's queued messages are dropped, and finally the
        // layer list is emptied.
        MapLayerManager mapPresenter = this.presenter;
        mapPresenter.stop();
        for (MapLayer layer : mapPresenter.layers) {
            layer.reset();
        }
        mapPresenter.handler.removeCallbacksAndMessages(null);
        mapPresenter.layers.clear();
        super.onDestroy();
    }

    /**
     * Removes any pending start, so a quick start followed by a stop ends stopped. The stop itself
     * runs 100 ms later.
     */
    public final void stopMapUpdates() {
        if (presenter != null) {
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(() -> presenter.stop(), 100);
        }
    }

    public final void startMapUpdates() {
        if (presenter != null) {
            handler.removeCallbacksAndMessages(null);
            // The delayed task subscribes the presenter to drive-state changes, marks each layer
            // inactive and detaches it, then clears the paused flag.
            handler.postDelayed(() -> {
                MapLayerManager mapPresenter = this.presenter;
                mapPresenter.overlayDispatcher.subscriptions.add(
                        DriveStateBus.getBusDriveStateChanged().subscribe(state -> mapPresenter.onDriveStateChanged(state)));
                for (MapLayer layer : mapPresenter.layers) {
                    layer.active = false;
                    layer.onDetach();
                }
                mapPresenter.paused = false;
            }, 100);
        }
    }

    /**
     * Called with touch press state from MapWrapperLayout and passed on to the presenter.
     */
    public void onCameraUpdate(boolean dragging, float xPos, float yPos) {
        if (presenter != null) {
            presenter.onPressChanged(dragging, xPos, yPos);
        }
    }

    public void onMapClick(LatLng latLng) {
        if (hideButtons) {
            return;
        }

        // A container that is GONE or INVISIBLE counts as hidden and fades in over 150 ms;
        // otherwise any pending hide is cancelled and the container fades out.
        if (sideButtonsContainer != null && sideButtonsContainer.getVisibility() != View.VISIBLE) {
            if (sideButtonsContainer != null) {
                sideButtonsContainer.animate()
                        .alpha(1)
                        .setListener(new MapButtonAnimatorListener(this))
                        .setDuration(150).start();
            }
            scheduleSideButtonsHide();
        } else {
            // Passing false only cancels the pending timer; the fade on the next line does the
            // actual hiding.
            hideSideButtons(false);
            fadeOutSideButtons();
        }
    }

    public void onFollowNorthModeChanged(MapFollowNorthButton.FollowMode mode) {
        // Any mode change restarts the 5-second hide countdown.
        scheduleSideButtonsHide();

        // North mode rotates the camera to bearing 0 over 150 ms, but only when the camera is not
        // following the user and is not already at bearing 0.
        if (mode.equals(MapFollowNorthButton.FollowMode.FOLLOW_NORTH) && !DriveSession.shouldFollowUser) {
            GoogleMap map = mapManager.googleMap;
            if (map != null && map.getCameraPosition() != null) {
                CameraPosition position = mapManager.googleMap.getCameraPosition();
                if (position.bearing != 0) {
                    CameraPosition updatedPosition = CameraPosition.builder(position)
                            .bearing(0)
                            .build();
                    mapManager.animateCamera(CameraUpdateFactory.newCameraPosition(updatedPosition), 150);
                }
            }
        }
    }

    /**
     * Cancelling the old timer first ensures that at most one hide is ever pending.
     */
    public final void scheduleSideButtonsHide() {
        if (hideTimer != null) {
            hideTimer.cancel();
        }

        hideTimer = new Timer();
        hideTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                hideTimer = null;
                if (sideButtonsContainer != null) {
                    // TimerTask runs on the Timer's background thread, so the fade is posted to
                    // the view's UI thread.
                    sideButtonsContainer.post(() -> fadeOutSideButtons());
                }
            }
        }, 5000L);
    }

    /**
     * Acts only when a hide is pending: false just cancels it, and true also sets GONE at once.
     * With no timer pending, even true does nothing.
     */
    public final void hideSideButtons(boolean immediately) {
        if (hideTimer != null) {
            hideTimer.cancel();
            hideTimer = null;

            if (immediately && sideButtonsContainer != null) {
                sideButtonsContainer.setVisibility(View.GONE);
                if (parkingButton != null && !hideButtons) {
                    parkingButton.setUserHasStoppedDriving(false);
                }
            }
        }
    }

    /**
     * Fades to alpha 0 over 150 ms. When the fade ends, the container is set to GONE and the
     * parking button is reset unless hideButtons is set.
     */
    public final void fadeOutSideButtons() {
        if (sideButtonsContainer != null) {
            sideButtonsContainer.animate()
                    .alpha(0)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (sideButtonsContainer != null) {
                                sideButtonsContainer.setVisibility(View.GONE);
                            }
                            if (parkingButton != null && !hideButtons) {
                                parkingButton.setUserHasStoppedDriving(false);
                            }
                        }
                    }).setDuration(150).start();
        }
    }

    @Override
    public String getPageTitle() {
        // Set from the fragment arguments in the subclass's onCreate.
        return mapTitle;
    }
}
