/*
 * Extends the map fragment in the AndroidAnnotations style to bind arguments and views. onCreate
 * installs its own view-change notifier during setup, connects a report details panel to marker
 * taps and map clicks, reads arguments, builds the MapLayerManager, and starts or stops updates.
 * After the view exists, onViewCreated triggers onViewChanged, which finds the views, sizes the
 * buttons, attaches listeners, and adds a SupportMapFragment whose asynchronous callback is the
 * base class's onMapReady. The Builder writes the arguments that onCreate reads.
 */
package nl.talririx.controllers.fragments.base.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.SupportMapFragment;
import com.vtrafic.app.R;

import app.alerts.MultiWindowCheck;
import app.report.details.ReportDetailsOverlay;
import app.map.layer.MapLayerManager;
import app.map.layer.MapSettings;
import app.alert.DimensionUtils;
import app.alert.OrientationUtils;
import app.ui.map.MapZoomListener;

import nl.talririx.controllers.activities.settings.SettingsActivity;
import nl.talririx.fmcore.views.map.MapFollowNorthButton;
import nl.talririx.fmcore.views.map.MapZoomButton;
import nl.talririx.views.MapWrapperLayout;
import nl.talririx.views.parking.Parking4411MapButton;

import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BaseMapFragment_
        extends BaseMapFragment
        implements org.androidannotations.api.view.HasViews, OnViewChangedListener {

    public View rootView;
    public final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    public static BaseMapFragment_.Builder builder() {
        return new BaseMapFragment_.Builder();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, because rootView is unset at
        // those times.
        if (this.rootView == null) {
            return null;
        }
        return (T) this.rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The static current notifier is swapped for this fragment's own and restored at the end,
        // so the registration below reaches only this instance.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
        OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        // With this registration, notifyViewChanged in onViewCreated calls onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        // The report details panel over the map (its views are in fragment_map): a tapped report marker shows it.
        ReportDetailsOverlay detailsPanel = new ReportDetailsOverlay(getActivity());
        detailsPanel.mapController = mapManager;
        detailsPanel.onComplete = () -> {
            // the camera centres the report between the panels (as the controller's calls, only on a map that is ready)
            if (mapManager.googleMap != null) {
                detailsPanel.moveCameraToReport();
            }
        };
        // Tapping a report marker opens the panel, and any map click closes it.
        mapManager.reportMarkerListeners.add((report, marker) -> detailsPanel.showReport(report, false));
        mapManager.mapClickListeners.add(latLng -> detailsPanel.hideReport());
        Bundle args_ = getArguments();
        if (args_ != null) {
            // These keys must match the ones the Builder writes. The Builder shown writes only
            // mHideButtons.
            if (args_.containsKey("mHideButtons")) {
                hideButtons = args_.getBoolean("mHideButtons");
            }
            if (args_.containsKey("mForceShowMyLocationButton")) {
                forceShowMyLocationButton = args_.getBoolean("mForceShowMyLocationButton");
            }
            if (args_.containsKey("mMapTitle")) {
                mapTitle = args_.getString("mMapTitle");
            }
        }
        // Make sure google services are initialized
        MapsInitializer.initialize(getContext());

        MapLayerManager mapPresenter = presenter = new MapLayerManager(getActivity(), mapManager);
        MapSettings settings = eventHelper;
        if (settings != null) {
            mapPresenter.applySettings(settings);
        }

        // Uses the same visibility rule as onResume. Either call takes effect 100 ms later through
        // the base handler.
        if (isAdded() && ((getParentFragment() != null && getParentFragment().getUserVisibleHint())
                || getActivity() instanceof SettingsActivity)) {
            startMapUpdates();
        } else {
            stopMapUpdates();
        }
        super.onCreate(bundle);
        // The notifier that was current before onCreate is restored.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_map, container, false);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Because the instance is retained it outlives its views, so clearing them makes the base
        // class's null checks skip work on a destroyed layout.
        super.onDestroyView();
        rootView = null;
        sideButtonsPlaceholder = null;
        mapWrapper = null;
        sideButtonsContainer = null;
        zoomButton = null;
        followNorthButton = null;
        parkingButton = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews finder) {
        this.sideButtonsPlaceholder = finder.internalFindViewById(R.id.followUserButton);
        this.mapWrapper = ((MapWrapperLayout) finder.internalFindViewById(R.id.mapContainer));
        Button reportButton = ((Button) finder.internalFindViewById(R.id.reportButton));
        // The report button opens the report hub.
        reportButton.setOnClickListener(view -> startActivity(new android.content.Intent(getContext(), nl.talririx.controllers.activities.report.ReportActivity.class)));
        this.sideButtonsContainer = finder.internalFindViewById(R.id.sideButtonsContainer);
        this.zoomButton = ((MapZoomButton) finder.internalFindViewById(R.id.zoomButtons));
        this.followNorthButton = ((MapFollowNorthButton) finder.internalFindViewById(R.id.followNorthButton));
        this.parkingButton = ((Parking4411MapButton) finder.internalFindViewById(R.id.parkingButton));

        // Use smaller buttons in multi-window landscape mode
        if (MultiWindowCheck.isInMultiWindow() && !OrientationUtils.isPortrait(getContext())) {
            // For example, both the follow-user and follow-north buttons become 42 x 42 dp, and
            // the zoom control becomes 42 x 90 dp.
            final int multiWindowButtonSize = DimensionUtils.dpToPx(42);

            sideButtonsPlaceholder.getLayoutParams().width = multiWindowButtonSize;
            sideButtonsPlaceholder.getLayoutParams().height = multiWindowButtonSize;

            zoomButton.getLayoutParams().width = multiWindowButtonSize;
            zoomButton.getLayoutParams().height = DimensionUtils.dpToPx(90);

            followNorthButton.getLayoutParams().width = multiWindowButtonSize;
            followNorthButton.getLayoutParams().height = multiWindowButtonSize;
        }

        // Touches on the wrapper are routed to onCameraUpdate, which passes them to the presenter.
        mapWrapper.touchListener = this::onCameraUpdate;

        // The placeholder is nulled here so the follow-user setup below is skipped and the
        // route-visibility handler in onResume leaves it alone.
        if (hideButtons) {
            sideButtonsContainer.setVisibility(View.GONE);
            sideButtonsPlaceholder.setVisibility(View.GONE);
            sideButtonsPlaceholder = null;
            parkingButton.setUserHasStoppedDriving(true);
        }

        MapLayerManager mapPresenter = this.presenter;
        View followUserButton = this.sideButtonsPlaceholder;
        boolean forceShow = this.forceShowMyLocationButton;
        if (followUserButton != null) {
            // The follow-user button becomes the presenter's hint view. It stays hidden unless
            // forceShowMyLocationButton is set, and its clicks go to the presenter.
            mapPresenter.hintView = followUserButton;
            if (!forceShow) {
                followUserButton.setVisibility(View.GONE);
            }
            mapPresenter.hintView.setOnClickListener(view -> mapPresenter.onFollowUserClicked(forceShow, view));
        }

        // Set the MapLayerManager (its callbacks) on the wrapper so we can respond to touch events etc.
        mapWrapper.mapHost = this.presenter;

        // Add a SupportMapFragment to the map container
        mapFragment = SupportMapFragment.newInstance();
        // The map fragment is placed in mapContainer. getMapAsync later calls the base class's
        // onMapReady.
        getChildFragmentManager().beginTransaction().replace(R.id.mapContainer, mapFragment).commit();

        // Retrieve the map instance asynchronously
        mapFragment.getMapAsync(this);

        zoomButton.listener = new MapZoomListener(this);
        // A listener set beforehand is kept, and the default is onMapClick. Adding it to the
        // controller is what lets map taps toggle the side buttons.
        if (mapClickListener == null) {
            mapClickListener = this::onMapClick;
        }
        mapManager.mapClickListeners.add(mapClickListener);
        (followNorthButton.listener = this::onFollowNorthModeChanged).onModeChanged(followNorthButton.mode);
        // Read here so the route-visibility handler subscribed in onResume can use these values.
        followButtonMarginBottom = (int) getResources().getDimension(R.dimen.map_follow_user_button_margin_bottom);
        drivingModeViewHeight = (int) getResources().getDimension(R.dimen.driving_mode_view_height_plus_shadow);
    }

    public static class Builder
            extends org.androidannotations.api.builder.FragmentBuilder<BaseMapFragment_.Builder, BaseMapFragment> {

        /**
         * Creates the subclass so the view binding in onCreate and onViewChanged takes effect,
         * using the arguments collected by the setters.
         */
        public BaseMapFragment build() {
            BaseMapFragment_ fragment_ = new BaseMapFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public BaseMapFragment_.Builder hideButtons(boolean hideButtons) {
            // Stored under the key that onCreate reads into hideButtons.
            args.putBoolean("mHideButtons", hideButtons);
            return this;
        }
    }
}
