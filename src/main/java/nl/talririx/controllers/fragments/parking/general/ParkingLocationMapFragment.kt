/*
 * Shows parking locations on a map and, once a location is selected, slides up a bottom sheet that
 * hosts ParkingZoneLicensePlateFragment. onViewCreated attaches the child map fragment and
 * registers a map-loaded callback. onResume subscribes to real-time user locations, and
 * onLoadingComplete turns each MapUpdateResult into a marker selection, a retry prompt or an error
 * dialog. Marker clicks select and map clicks deselect; both go through
 * updateSelectedParkingLocationInfo, which animates the sheet. The sheet's spring animations then
 * update map padding and the camera, so selectedParkingLocation, selectedParkingMarker, the marker
 * maps and the isFirstCameraUpdate and isLoading flags are shared by all of these paths.
 */
package nl.talririx.controllers.fragments.parking.general

import core.app.common.extensions.helpers.AppHelpers

import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.vtrafic.app.R
import kotlin.jvm.internal.Ref
import kotlinx.android.synthetic.main.fragment_parking_location_map.*
import kotlinx.android.synthetic.main.fragment_parking_zone_license_plate.zoneCodeTv
import kotlinx.android.synthetic.main.fragment_parking_zone_license_plate.view.zoneCodeTv
import nl.talririx.controllers.activities.main.MainDrawerActivity
import app.dialog.parking.ParkingErrorDialog
import nl.talririx.controllers.fragments.base.BaseFragment
import nl.talririx.controllers.fragments.base.map.BaseMapFragment
import nl.talririx.controllers.fragments.base.map.BaseMapFragment_
import app.map.info.ParkingInfoWindowAdapter
import app.utils.AppUtils
import app.location.LocationBusHub
import app.cits.onGlobalLayout
import app.alert.DimensionUtils
import app.ui.map2.MapUpdateResult
import app.map.markers.ConsumingMarkerClickListener
import nl.talririx.models.enums.LicensePlateState
import nl.talririx.services.parking.Parking4411Api
import nl.talririx.services.parking.Parking4411Service
import nl.talririx.services.parking.model.common.Parking4411Location
import nl.talririx.services.parking.model.common.Parking4411Session
import app.alerts.AppPreferences
import app.alerts.PreferenceKeys
import app.launch2.ParkingLaunchTask
import rx.Subscription
import app.parking.map.*

class ParkingLocationMapFragment : BaseFragment() {

    companion object {
        /**
         * Converted from dp to pixels once per process; a partial slideDown leaves this much of
         * the sheet visible, e.g. if this is 180 px and the sheet is 400 px tall, the sheet is
         * translated down by 220 px.
         */
        private val OVERLAY_OFFSET = DimensionUtils.dpToPx(60)
    }  // pixels

    private val args : ParkingLocationMapFragmentArgs by navArgs()
    // Unsubscribed and cleared in onDestroyView, so a recreated view starts without it.
    var bus4411Subscription: Subscription ? = null
    private var userLocationSubscription: Subscription ? = null
    // Both camera fields are written on every camera move; zoom stays null until the first move,
    // which keeps the zoom tooltip hidden and hides a deselected marker.
    var currentCameraLocation: LatLng ? = null
    var currentZoomLevel: Float ? = null
    // When this is non-null, adjustCamera uses it directly instead of waiting for the location
    // bus.
    var userLocation: Location ? = null
    @JvmField var currentView : View ? = null
    var selectedParkingLocation : Parking4411Location ? = null
    private var nearestParkingLocation : Parking4411Location? = null
    // Either a marker from the map's marker set or the standalone marker added by
    // drawParkingLocation.
    private var selectedParkingMarker : Marker ? = null
    @JvmField var userMarker : Marker ? = null
    @JvmField var previousParkingSession: Parking4411Session? = null
    var isLoading = false
    var manualInputTooltipHasBeenShown = false
    @JvmField var isOverlayDrawn = false
    @JvmField var isSlidDown = false
    // Gates the camera adjustment on marker clicks and the zoom tooltip; slideDown's end listener
    // sets it back to true.
    @JvmField var isFirstCameraUpdate = true
    @JvmField var isFirstTimeLoading = true
    @JvmField var isFirstUserLocation = true
    private var waitingForFirst4411Update = true
    // Becomes SELECTED only when a stored, non-empty license plate is found, and it is copied into
    // the sheet fragment on every update.
    var licensePlateState = LicensePlateState.NONE_AVAILABLE

    private var onMapLoadedCallback : GoogleMap.OnMapLoadedCallback ? = null

    // Resolves a clicked marker to its parking location; it also supplies the marker set that
    // setAllMarkersAlpha dims and restores.
    val markerToLocationMap: HashMap<Marker, Parking4411Location> =
        HashMap()

    // Reverse lookup that onOverlayDrawn uses to find the marker for a location selected before
    // the overlay was drawn.
    val locationToMarkerMap =
        HashMap<Parking4411Location, Marker>()

    // Built once per fragment instance with its buttons hidden, so it outlives view recreation;
    // that is why onViewCreated only adds it when it is not already added, and why onDestroyView
    // detaches the listeners.
    @JvmField val mapFragment: BaseMapFragment = BaseMapFragment_.builder()
        .hideButtons(true)
        .build()

    // One sheet instance is reused for every selection and is only added to the container when it
    // is not already added.
    private val parkingZoneLicensePlateFragment = ParkingZoneLicensePlateFragment()

    // The isAdded guards keep startActivity, getString and the view access from running after the
    // fragment has been detached.
    private val parkingSessionStateListener = object : ParkingZoneLicensePlateFragment.OnParkingSessionStateListener {
        // A non-null session opens MainDrawerActivity with the session as an extra; a null session
        // only refits the padding and camera to the sheet.
        override fun onParkingSessionUpdated(updatedParkingSession: Parking4411Session?) {
            if (isAdded()) {
                if (updatedParkingSession != null) {
                    val intent = Intent(context, MainDrawerActivity::class.java);
                    intent.putExtra("Parking4411TransactionSummary", updatedParkingSession);
                    startActivity(intent)
                } else {
                    updateMapPadding()
                    adjustCamera()
                }
            }
        }

        override fun onParkingSessionEnded() {
            if (isAdded()) {
                // Redraw the previously selected parking location, if any
                selectedParkingLocation?.let { drawParkingLocation(it) }
                adjustCamera();
            }
        }
    }

    // Returning true consumes the click, so the map does not also run its default marker handling;
    // clicking the user's own marker acts as a deselect.
    @JvmField val onMarkerClickedListener = GoogleMap.OnMarkerClickListener { marker ->
        if (marker != userMarker) {
            markSelectedParkingLocation(marker);
            if (!isFirstCameraUpdate)
                adjustCamera()
        } else {
            deselectMarker();
        }
        updateTitle()
        true
    }

    // Tapping empty map clears the selection, subject to the active-session check in
    // deselectMarker.
    @JvmField val onMapClickListener = GoogleMap.OnMapClickListener { deselectMarker(); updateTitle(); }

    @JvmField val onCameraMoveListener =
        GoogleMap.OnCameraMoveListener { // Keep track of the camera position and zoom level
            this.currentZoomLevel = mapFragment.mapManager.zoom
            this.currentCameraLocation = mapFragment.mapManager.cameraPosition.target
        }

    // The zoom tooltip is re-evaluated each time the camera settles.
    @JvmField val onCameraIdleListener =
        GoogleMap.OnCameraIdleListener { showZoomInTooltip() }

    override fun getPageTitle(): String {
        return if (selectedParkingLocation != null) getString(R.string.common_parking_action) else getString(R.string.parking_4411_select_zone_title);
    }

    // A known location is applied through ParkingMapCameraUpdater after the next global layout, so
    // it runs with measured views; otherwise it subscribes to the real-time bus and handles the
    // first emitted location.
    fun adjustCamera() {

        if (userLocation != null) {
            view?.let {
                it.onGlobalLayout(ParkingMapCameraUpdater(this, userLocation!!))
            }
        } else {
            var subscription : Subscription ? = null
            val newSubscription = LocationBusHub.getBusRealTime().subscribe({
                // The captured variable is set after subscribe returns, which lets the handler
                // remove its own subscription.
                subscription?.let { subscription : Subscription -> removeSubscription(subscription) } // Only the first location is needed
                moveCamera(it)
            })
            addSubscription(newSubscription)
            subscription = newSubscription
        }
    }

    private fun moveCamera(location: Location) {

        view?.let { it.onGlobalLayout(ParkingMapCameraUpdater(this, location)) }
    }

    // isLoading stays true until onLoadingComplete, which keeps the zoom tooltip suppressed and
    // the loader visible in updateViews.
    fun setLoaderVisible() {

        isLoading = true;
        parkingOverlayLoader?.visibility = View.VISIBLE
        parkingOverlayLoaderTitle?.text = getString(R.string.common_busy_with_loading)
        retryButton?.visibility = View.GONE
        progressBar?.visibility = View.VISIBLE
    }

    // With no selection, the tooltip shows unless a manual location arrived through the arguments.
    // With a selection, it shows once ever, persisted in preferences, and the early return skips
    // the hide below.
    fun showManualInputTooltipIfNeeded() {

        if (isAdded) {
            if (selectedParkingLocation == null && !manualInputTooltipHasBeenShown) {
                manualInputTooltip?.visibility = View.VISIBLE
            } else {
                // After a zone is known, the tooltip is shown only once
                context?.let {
                    if (!PreferenceKeys.parkingTooltipShown.getBoolean(it)) {
                        manualInputTooltip?.visibility = View.VISIBLE
                        context?.let { context -> PreferenceKeys.parkingTooltipShown.putBoolean(context, true) }
                        return
                    }
                }
                manualInputTooltip?.visibility = View.GONE
            }
        }
    }

    fun showZoomInTooltip() {

        if (isAdded) {
            zoomInTooltip?.let {
                val zoomLevel = currentZoomLevel
                // Ask the user to zoom in while the map is zoomed out below 11.5
                val shouldShowTooltip = isFirstCameraUpdate && !isLoading && (zoomLevel != null && zoomLevel < 11.5f)
                it.visibility = if (shouldShowTooltip) View.VISIBLE else View.GONE;
            };
        }
    }

    override fun onCreate(savedInstanceState: Bundle ?) {

        super.onCreate(savedInstanceState);
        // A location chosen through manual input is preselected and also counts as the manual
        // tooltip already shown.
        args.manualParkingLocation?.let { selectedParkingLocation = it; manualInputTooltipHasBeenShown = true; }
        arguments?.let { nearestParkingLocation = it.getParcelable("parking_nearest_location") }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {

        super.onCreateOptionsMenu(menu, inflater)
        val parkingSession = context?.let { Parking4411Service.getInstance(it).activeParkingSession }
        // A null context also gives a null session here, so the search item is inflated.
        if (parkingSession == null) // Manual input is only offered without an active parking session
            inflater.inflate(R.menu.menu_manual_input, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup ?, savedInstanceState: Bundle ?): View {

        setHasOptionsMenu(true) // Show menu for ActionBar
        return inflater.inflate(R.layout.fragment_parking_location_map, container, false)
    }

    override fun onDestroyView() {

        userMarker = null
        // The listeners below go on the map manager, which outlives this view; marker clicks are
        // handed to the shared consuming listener rather than cleared.
        bus4411Subscription?.unsubscribe() // MapLoadedListener subscribes again for the next view
        bus4411Subscription = null
        with (mapFragment.mapManager) {
            googleMap?.setOnMapClickListener(null)
            googleMap?.setOnMarkerClickListener(ConsumingMarkerClickListener.INSTANCE)
            cameraMoveListeners.remove(onCameraMoveListener)
            cameraIdleListeners.remove(onCameraIdleListener)
        }
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return if (item.itemId == R.id.search) {
            // The search item opens manual input; any other item returns false so other handlers
            // can process it.
            val action = ActionOnlyNavDirections(R.id.action_parkingLocationMapFragment_to_parkingManualInputFragment)
            findNavController().navigate(action)
            true;
        } else false
    }

    override fun onPause() {

        // The location subscription is dropped while paused and re-created in onResume;
        // isOverlayDrawn is reset so the overlay counts as not drawn after resuming.
        mapFragment.presenter?.cameraLayer?.reset()
        userLocationSubscription?.let { removeSubscription(it) }
        userLocationSubscription = null
        isOverlayDrawn = false
        childFragmentManager.beginTransaction().remove(parkingZoneLicensePlateFragment)
        super.onPause()
    }

    override fun onResume() {

        super.onResume()
        // Passing no previous location lets updateViews slide the sheet up for any existing
        // selection.
        activity?.title = getPageTitle(); // Apply the correct page title
        updateSelectedParkingLocationInfo()
        // The marker listener is only registered when the child map fragment is already added.
        if (mapFragment.isAdded) {  // Detect marker clicks
            mapFragment.mapManager.markerClickListeners.add(onMarkerClickedListener);
        }
        // The subscription is kept in a field so onPause can remove exactly this one.
        val subscription = LocationBusHub.getBusRealTime().subscribe(LocationUpdateAction<Any>(this))
        addSubscription(subscription)
        userLocationSubscription = subscription
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle ?) {

        currentView = view
        // These flags are reset for each new view, since the fields outlive the view.
        isFirstTimeLoading = true
        isFirstUserLocation = true
        waitingForFirst4411Update = true
        if (!mapFragment.isAdded) {
            childFragmentManager.beginTransaction().run {
                replace(R.id.parkingMapFragmentContainer, mapFragment)
                commit()
            }
        }
        mapFragment.mapManager.infoWindowAdapter = ParkingInfoWindowAdapter(view.context);
        // The touch listener returns true, consuming every touch on the sheet.
        parkingZoneLicenseViewLayout.setOnTouchListener { _, _ -> true } // Touches on the sheet do not reach the map
        if (isAdded) {
            with (mapFragment.mapManager) {
                // The callback is also kept in onMapLoadedCallback.
                addMapLoadedCallback(MapLoadedListener(this, this@ParkingLocationMapFragment).also { onMapLoadedCallback = it })
            }
        }
    }

    // First resolves the license plate: a stored, decrypted plate runs updateViews at once,
    // otherwise the customer's plates are requested and PlateResultHandler receives updateViews.
    // E.g. going from zone A to zone B partly lowers the sheet, swaps the code and raises it
    // again.
    fun updateSelectedParkingLocationInfo(
        previousSelectedParkingLocation: Parking4411Location? = null // Initial load will be null
    ) {
        context?.let {
            fun updateViews() {

                val parkingLocation = selectedParkingLocation
                if (parkingLocation != null) {
                    if (!isLoading)
                        // While loading, the loader overlay is left visible.
                        parkingOverlayLoader?.visibility = View.GONE
                    try {
                        if (!parkingZoneLicensePlateFragment.isAdded) {
                            childFragmentManager.beginTransaction().run {
                                add(R.id.fragmentContainer, parkingZoneLicensePlateFragment)
                                commit()
                            }
                        }
                    } catch ( e : Exception) {
                        Log.w("ParkingLocationMapFragment", "Concurrency issue, fragment already added: $e")
                    }
                    parkingZoneLicensePlateFragment.selectedParkingLocation = selectedParkingLocation
                    parkingZoneLicensePlateFragment.licensePlateState = licensePlateState
                    parkingZoneLicensePlateFragment.onParkingSessionStateListener = parkingSessionStateListener
                    parkingZoneLicensePlateFragment.zoneCodeTv?.text = parkingZoneLicensePlateFragment.selectedParkingLocation?.code
                    // No previous location slides up; a changed zone_code with the sheet added
                    // does a down-and-up swap; the same zone slides up only while
                    // isFirstCameraUpdate is true.
                    if (previousSelectedParkingLocation == null) {
                        slideUp(parkingZoneLicenseViewLayout)
                    } else if (previousSelectedParkingLocation.zone_code != parkingLocation.zone_code
                        && parkingZoneLicensePlateFragment.isAdded) {
                        slideDown(parkingZoneLicenseViewLayout, true, false)
                    } else if (isFirstCameraUpdate) {
                        slideUp(parkingZoneLicenseViewLayout)
                    }
                } else {
                    // Without a selection, the sheet is lowered completely and the camera is left
                    // as it is.
                    slideDown(parkingZoneLicenseViewLayout, false, true)
                }
            }

            var licensePlate: CharSequence ? = null
            val licensePlateJson = AppPreferences.getString(it, AppPreferences.recentLicensePlate)
            // An empty string counts as no stored plate, and the API is queried instead.
            if (!licensePlateJson.isNullOrEmpty()) {
                licensePlate = AppHelpers.decryptString(licensePlateJson)
            }
            if (licensePlate != null) {
                // A non-null but empty decrypted plate still runs updateViews and keeps the
                // previous state.
                if (licensePlate.isNotEmpty()) {
                    licensePlateState = LicensePlateState.SELECTED
                }
                updateViews()
            } else {
                Parking4411Api.getLicensePlatesForCustomer(it, callback = PlateResultHandler(this, it, ::updateViews))
            }
        }
    }

    // Every result ends by clearing isLoading and re-evaluating the zoom tooltip, so the loader
    // state cannot persist past one completion.
    fun onLoadingComplete(state: MapUpdateResult) {

        when (state) {
            MapUpdateResult.SUCCESS -> onOverlayDrawn(true)
            MapUpdateResult.FAIL -> context?.let { context ->
                ParkingErrorDialog(context, R.string.unfortunately_common, R.string.parking_4411_error_load_parking_data, false, null) { dialog ->
                    dialog.cancel()
                    // Dismissing the error requests a parking data reload and then leaves the
                    // screen, finishing the activity when the back stack is empty and popping it
                    // otherwise.
                    ParkingLaunchTask.getInstance(context).loadParkingData()
                    val manager = fragmentManager
                    if (manager != null && manager.backStackEntryCount == 0)
                        activity?.finish()
                    else
                        fragmentManager?.popBackStack()
                }.show()
            }
            MapUpdateResult.REDRAW -> onOverlayDrawn(false)
            // Without a user location, a preselected location is drawn as a standalone marker;
            // otherwise the loader switches to a message with a retry button.
            MapUpdateResult.NO_USER_LOCATION -> {
                selectedParkingLocation?.let{
                    parkingOverlayLoader?.visibility = View.GONE
                    drawParkingLocation(it)
                } ?: run {
                    parkingOverlayLoaderTitle?.text = getString(R.string.route_no_location)
                    progressBar?.visibility = View.GONE
                    retryButton?.visibility = View.VISIBLE
                }
            }
            else -> if (!isSlidDown) parkingOverlayLoader?.visibility = View.GONE
        }
        isLoading = false;
        showZoomInTooltip()
    }

    // A selected location that already has a marker wins; otherwise SUCCESS picks the closest
    // location through ParkingLocationUpdateHandler, which only runs when both the context and
    // userLocation are non-null, while REDRAW only updates the tooltip.
    private fun onOverlayDrawn(
        selectClosestParkingLocation: Boolean
    ) {
        if (!isSlidDown) parkingOverlayLoader?.visibility = View.GONE
        selectedParkingLocation?.let { locationToMarkerMap[it] }?.let {
            markSelectedParkingLocation(it)
            return
        }
        if (selectClosestParkingLocation) {
            val subscription = Ref.ObjectRef<Subscription>()
            AppUtils.applyIfBothNonNull(context, userLocation, ParkingLocationUpdateHandler(this, subscription))
        } else
            showManualInputTooltipIfNeeded()
    }

    // Only markers in markerToLocationMap are affected, so a marker from drawParkingLocation keeps
    // its alpha.
    private fun setAllMarkersAlpha(
        newAlpha: Float
    ) {
        markerToLocationMap.entries.forEach { entry -> entry.key.alpha = newAlpha }
    }

    // Adds a separate centered marker, with z-index 1 so it is drawn above markers with a lower
    // z-index, and uses the description as the snippet, falling back to the street name. It opens
    // the marker's info window, makes it the selected marker and moves the camera.
    fun drawParkingLocation(parkingLocation: Parking4411Location) {

        val options = MarkerOptions().apply {
            position(parkingLocation.toLatLng())
            icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_parking))
            title(parkingLocation.b2c_code)
            anchor(.5f, .5f)
            zIndex(1.0f)
            if (parkingLocation.description != null) {
                snippet(parkingLocation.description)
            } else {
                snippet(parkingLocation.street_name)
            }
        }
        val marker: Marker ? = mapFragment.mapManager?.googleMap?.addMarker(options)
        marker?.showInfoWindow();
        selectedParkingMarker = marker;
        adjustCamera();
    }

    // Dims every mapped marker to 0.3 and raises this one to full opacity. The previous location
    // is remembered so the sheet can choose its animation; a marker missing from
    // markerToLocationMap leaves the selection null.
    fun markSelectedParkingLocation(marker: Marker) {

        setAllMarkersAlpha(.3f)
        selectedParkingMarker = marker
        selectedParkingMarker?.alpha = 1f
        marker.alpha = 1f
        marker.isVisible = true
        marker.showInfoWindow()
        val previousParkingLocation = selectedParkingLocation;
        selectedParkingLocation = markerToLocationMap[marker];
        updateSelectedParkingLocationInfo(previousParkingLocation);
        showManualInputTooltipIfNeeded();
        showZoomInTooltip()
    }

    private fun deselectMarker() {

        context?.let {
            // The selection stays while a parking session is active
            if (Parking4411Service.getInstance(it).activeParkingSession == null) {
                selectedParkingLocation = null;
                updateSelectedParkingLocationInfo(null);
                selectedParkingMarker?.let { marker ->
                    marker.alpha = 1f;
                    // Float.compareTo returns 1 only when the zoom is above 16.5, so zoom 17 shows
                    // the marker, while zoom 16.5 or a null zoom hides it.
                    marker.isVisible = currentZoomLevel?.compareTo(16.5f) == 1;
                };
                selectedParkingMarker = null
                showZoomInTooltip();
                setAllMarkersAlpha(1f)
            }
        }
    }

    // The bottom padding equals the map height minus the sheet's on-screen top; e.g. a 1000 px
    // map, sheet top 600 and translation 0 give 400, while a translation of 220 gives 180.
    fun updateMapPadding() {

        val mapManager = mapFragment.mapManager
        // Keep the map content clear of the license plate sheet
        mapLayout?.let {
            mapManager.putPadding("padding", 0, 0, 0,
                it.height - (parkingZoneLicenseViewLayout.top + parkingZoneLicenseViewLayout.translationY.toInt()))
        }
    }

    private fun updateTitle() {

        activity?.title = getPageTitle()
    }

    private fun slideUp(view: View) {

        if (view.visibility != View.VISIBLE)  {
            // A hidden sheet starts one full height below its resting place so the spring to 0
            // brings it in from the bottom.
            view.translationY = view.height.toFloat() // Start below the visible area before sliding up
        }
        view.visibility = View.VISIBLE
        // The spring has damping 0.7 and low stiffness; SheetSlideListener runs when the animation
        // ends.
        with (SpringAnimation(view, DynamicAnimation.TRANSLATION_Y)) {
            spring = SpringForce().apply {
                dampingRatio = 0.7f
                stiffness = SpringForce.STIFFNESS_LOW
            }
            addEndListener(SheetSlideListener(this@ParkingLocationMapFragment, view))
            animateToFinalPosition(0f)
        }
    }


    // Moves the sheet down by its full height, or by its height minus OVERLAY_OFFSET for a partial
    // lowering. When the animation ends, it either refreshes the zone code and slides back up, or
    // resets isFirstCameraUpdate, refits the padding and adjusts the camera unless the sheet went
    // fully down.
    private fun slideDown(view: View, downAndUp: Boolean = false, downCompletely: Boolean = false) {

        with (SpringAnimation(view, DynamicAnimation.TRANSLATION_Y)) {
            spring = SpringForce().apply {
                dampingRatio = 0.7f
                stiffness = SpringForce.STIFFNESS_LOW
            }
            addEndListener { _, _, _, _ ->
                if (downAndUp) {
                    view.zoneCodeTv?.text = selectedParkingLocation?.code
                    slideUp(view)
                } else {
                    isFirstCameraUpdate = true
                    updateMapPadding()
                    if (!downCompletely)
                        adjustCamera()
                    showZoomInTooltip()
                }
            }
            animateToFinalPosition(if (downCompletely) view.height.toFloat() else view.height.toFloat() - OVERLAY_OFFSET)
        }
    }
}
