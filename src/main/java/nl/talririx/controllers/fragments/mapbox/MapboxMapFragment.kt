/*
 * Hosts a Mapbox map inside a fragment, ties the map view's lifecycle to a MapboxMapController,
 * and feeds the controller live data from the app's event buses. onViewCreated builds the
 * controller, attaches the MapView, subscribes the location, night mode, route, drive state and
 * landscape signals, and then starts the controller. onMapReady replays any active route and hands
 * the map to the controller, and onMapLoaded then adds the overlays. When the camera goes idle the
 * fragment enters a free-browsing mode that hides the driving widgets and stops following the
 * user; the center-user button reverses this. Pin taps are dispatched by payload type to a report
 * bottom sheet, a dialog or the parking activity.
 */
package nl.talririx.controllers.fragments.mapbox

import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mapbox.api.directions.v5.models.DirectionsRoute
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback
import com.vtrafic.app.R
import kotlinx.android.synthetic.main.fragment_map_mapbox.*
import nl.talririx.controllers.activities.citsParking.CitsParkingActivity_
import nl.talririx.controllers.activities.route.RouteActivity
import app.dialogs.LbaDialog
import nl.talririx.controllers.fragments.base.BaseFragment
import nl.talririx.controllers.fragments.maps.MainMapFragment
import nl.talririx.fmcore.animations.animateSlide
import app.config.AppConfig
import app.map.mapbox.MapboxMapController
import nl.talririx.fmcore.controllers.bottomsheets.base.BaseReportDetailsBottomSheet
import nl.talririx.fmcore.controllers.bottomsheets.report.ReportDetailsBottomSheet
import app.location.LocationBusHub
import app.mapbox.callbacks.*
import app.map.controller.MapController.BearingState.FOLLOWING
import app.map.controller.MapController.BearingState.FREE
import app.map.controller.MapController.CameraState.NORTH
import app.map.controller.MapController.CameraState.USER
import app.map.controller.MapControllerListener
import app.model.enums.SlideDirection
import nl.talririx.fmcore.models.data.Target
import nl.talririx.fmcore.models.data.map.objects.FMMapPin
import nl.talririx.fmcore.models.data.map.payload.FMMapPinReportPayload
import nl.talririx.fmcore.models.data.routes.MapboxNavigationRoute
import nl.talririx.fmcore.models.enums.DriveState
import nl.talririx.fmcore.models.eventbuses.AppNotificationBus
import nl.talririx.fmcore.models.eventbuses.DriveStateBus
import nl.talririx.fmcore.models.eventbuses.NightmodeBus
import nl.talririx.fmcore.models.eventbuses.RoadInfoBus
import nl.talririx.fmcore.models.eventbuses.RouteBus
import nl.talririx.fmcore.models.eventbuses.RouteEvent
import app.state.DriveSession
import app.alert.PreferenceKeys
import nl.talririx.models.data.map.payloads.FMMapPinCITSParkingPayload
import nl.talririx.models.data.map.payloads.FMMapPinLBAPayload
import app.navigation2.MapboxNavigationManagerImpl as NavigationManager
import app.map.destination.DestinationOverlay
import app.map.headquarters.HeadquartersOverlay
import app.overlays.lba.LbaMapOverlay
import app.elmenex.ElmeNexOverlay
import app.overlays.parking.CitsParkingOverlay
import app.alerts.CitsHelper
import nl.talririx.views.parking.Parking4411MapButton
import nl.talririx.views.parking.ParkingMapLayout

class MapboxMapFragment : BaseFragment(), MapControllerListener, OnMapReadyCallback {

    /**
     * Assigned in onViewCreated and read by the companion helpers and every handler below, so any
     * access before the view exists throws UninitializedPropertyAccessException.
     */
    lateinit var mapController: MapboxMapController
    lateinit var mapView: MapView
    var userLocation: Location? = null
    /**
     * Set to true in onCameraIdle; nothing in this class sets it back to false.
     */
    var userInteractedWithMap = false

    /**
     * A single sheet is shared by all report pins; onPinSelected overwrites its report and height
     * listener before each show.
     */
    private val reportDetailsBottomSheet: BaseReportDetailsBottomSheet = ReportDetailsBottomSheet()

    companion object {
        // Static accessor for Java callers; it throws if the fragment's view has not been created
        // yet.
        @JvmStatic fun getMapController(fragment: MapboxMapFragment) = fragment.mapController

        /**
         * Only applied while no route is active.
         */
        @JvmStatic fun updateCameraState(fragment: MapboxMapFragment, isLandscape: Boolean) {
            // A detached fragment has no context, so the call does nothing.
            val c = fragment.context ?: return
            // While a route is active the landscape flag is dropped, not stored, so it has no
            // effect after the route ends.
            if (NavigationManager.getInstance(c).activeRoute == null)
                fragment.mapController.setLandscapeCameraPositionState(isLandscape)
        }
    }

    // ==================================================
    // ==================================================
    // ================== Lifecycle =====================
    // ==================================================
    // ==================================================

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_map_mapbox, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val c = view.context

        mapController = MapboxMapController(c, null, 2)
        // The listener and map view must be in place before start() runs at the end of this
        // method.
        mapController.mapControllerListener = this
        mapView = view.findViewById(R.id.mapBoxMapView)
        mapController.mapView = mapView

        // The MapView needs onCreate before any other lifecycle call. It is then started only when
        // the page is visible to the user.
        mapView.onCreate(savedInstanceState)
        if (userVisibleHint) mapView.onStart()
        else mapView.onStop()

        // Completes asynchronously through onMapReady; the buses below are already subscribed by
        // the time it fires.
        mapView.getMapAsync(this)

        // Each subscription goes into subscriptions, which onDestroyView clears, so the bus
        // callbacks live only as long as this view.
        subscriptions.add(
            LocationBusHub.getBusRealTime()
                .lambdaSubscribe(LocationUpdateReference(this))
        )
        subscriptions.add(
            NightmodeBus.getBusNightmodeActive()
                .lambdaSubscribe(NightModeSubscriber(this))
        )
        subscriptions.add(
            RouteBus.getBusUpdated()
                .lambdaSubscribe(RouteEventSubscriber(this))
        )
        subscriptions.add(
            DriveStateBus.getBusDriveStateChanged()
                .lambdaSubscribe(DriveStateSubscriber(this))
        )
        subscriptions.add(AppNotificationBus.getLandscapeSignalActive()
            .lambdaSubscribe(LandscapeSignalReference(this))
        )

        centerUserButton.setOnClickListener(onFollowUserButtonClickListener)
        // The search button opens the route search; the speed sign shows the road's speed limit.
        mapSearchRouteButton.setOnClickListener { startActivity(Intent(it.context, RouteActivity::class.java)) }
        // A limit of 80 shows "80"; a limit of 0 or below empties the text and hides the sign.
        subscriptions.add(RoadInfoBus.getBusMaxSpeed().subscribe { maxSpeed: Int ->
            mapSpeedView.text = if (maxSpeed > 0) maxSpeed.toString() else ""
            mapSpeedView.visibility = if (maxSpeed > 0) View.VISIBLE else View.GONE
        })

        vriView.isOnMap = true
        vriView.setNightTimeBackgroundDrawable(R.drawable.vri_bg_night)
        vriView.setDayTimeBackgroundDrawable(R.drawable.vri_bg_day)
        newVMSView.setNightTimeBackgroundDrawable(R.drawable.vri_bg_night)
        newVMSView.setDayTimeBackgroundDrawable(R.drawable.vri_bg_day)
        // Started last, after the listener, map view and subscriptions are all set up.
        mapController.start()
    }

    override fun onMapReady(mapboxMap: MapboxMap) {
        val c = context

        // Also draw route if one is active.
        if (context != null) {
            val route = NavigationManager.getInstance(c!!).activeRoute
            if (route != null) {
                val busUpdated = RouteBus.getBusUpdated()
                // The active route is pushed onto the route bus so the route subscriber draws it
                // on the new map. This happens before the controller receives the map on the line
                // below.
                busUpdated.subject.onNext(RouteEvent(route, 3))
                mapController.startFollowingUser()
            }
        }

        mapController.onMapReady(mapboxMap)
    }

    /**
     * This can be called before onViewCreated, so the isInitialized guard skips all map work until
     * mapView exists.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (::mapView.isInitialized) {
            if (isVisibleToUser) {
                mapView.onStart()
                val activeRoute = NavigationManager.getInstance(mapView.context).activeRoute
                // Only a MapboxNavigationRoute carries a native DirectionsRoute; any other route,
                // or none, leaves directionsRoute as it was.
                val route = activeRoute?.route as? MapboxNavigationRoute
                // This cast is unchecked, so a non-null nativeRoute of another type throws
                // ClassCastException.
                val nativeRoute = route?.nativeRoute as DirectionsRoute?
                if (nativeRoute != null) {
                    mapController.directionsRoute = nativeRoute
                }
            } else mapView.onStop()
        }
    }

    override fun onMapLoaded() {
        // Add map overlays once the map has loaded.
        context?.applicationContext?.let {
            mapController.addCustomOverlay(LbaMapOverlay(it))
            mapController.addCustomOverlay(HeadquartersOverlay(it))
            mapController.addCustomOverlay(ElmeNexOverlay(it))
            mapController.addCustomOverlay(CitsParkingOverlay(it))
            mapController.addCustomOverlay(DestinationOverlay(it))
        }
    }

    override fun onResume() {
        super.onResume()
        // Mirrors setUserVisibleHint: the map resumes drawing only when this page is the visible
        // one.
        if (::mapView.isInitialized && userVisibleHint) mapView.onStart()
        context?.let {
            // The route holder's active route is copied into the navigation controller. The camera
            // then becomes NORTH if the north-up preference is on, otherwise USER. With no route,
            // the camera state is left unchanged.
            val route = AppConfig.getRouteHolder(it).activeRoute
            if (route != null) {
                AppConfig.getNavigationController(it).activeRoute = route
                mapController.cameraState =
                    if (PreferenceKeys.automaticNorthAlwaysUpMap.getBoolean(it))
                        NORTH
                    else USER
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops regardless of visibility, because a paused fragment is never on screen.
        if (::mapView.isInitialized) mapView.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Subscriptions are cleared first so no bus callback reaches the controller or map view
        // after they stop.
        subscriptions.clear()
        mapController.stop()
        mapView.onDestroy()
    }

    // ==================================================
    // ==================================================
    // ================== Events ========================
    // ==================================================
    // ==================================================

    override fun onCameraIdle() {
        // The synthetic view references below are unusable once the fragment is detached, hence
        // the early return.
        if (isAdded.not()) return;

        userInteractedWithMap = true
        mapController.bearingState = FREE
        drivingModeMapView.show()

        centerUserButton.visibility = View.VISIBLE
        animateSlide(centerUserButton, SlideDirection.SLIDE_IN_TOP)

        if (activeAlert.isActive) animateSlide(activeAlert, SlideDirection.SLIDE_OUT_LEFT);
        if (hasActiveRoute) {
            // forceHide keeps the navigation view hidden until the follow button clears it.
            navigationView.forceHide = true
            animateSlide(navigationView, SlideDirection.SLIDE_OUT_TOP)
        }

        animateSlide(newVMSView, SlideDirection.SLIDE_OUT_TOP)
        animateSlide(vriView, SlideDirection.SLIDE_OUT_TOP)

        // Update parking visibilities
        val mapFragment = parentFragment as? MainMapFragment
        val map = mapFragment?.view?.findViewById<ParkingMapLayout>(R.id.parkingMapLayout)
        // The parking button is flagged only when the parent is a MainMapFragment whose view
        // contains the parking layout.
        map?.findViewById<Parking4411MapButton>(R.id.parkingButton)?.let {
            it.userHasStoppedDriving = true
        }

        mapController.stopFollowingUser()

        mapController.navigationCamera?.userIsInteractingWithMap = true
    }

    /**
     * Undoes onCameraIdle. Following is resumed, the pin-click flag is cleared, and the hidden
     * widgets slide back in.
     */
    private val onFollowUserButtonClickListener = View.OnClickListener { view ->
        mapController.mapPinClicked = false
        mapController.bearingState = FOLLOWING
        context?.let {
            // The camera state changes only when the route holder has an active route, using the
            // same north-up preference rule as onResume.
            if (AppConfig.getRouteHolder(it).activeRoute != null) mapController.cameraState =
                if (PreferenceKeys.automaticNorthAlwaysUpMap.getBoolean(view.context)) NORTH else USER
        }
        mapController.navigationCamera?.userIsInteractingWithMap = false
        drivingModeMapView.hide()
        centerUserButton.visibility = View.GONE
        animateSlide(centerUserButton, SlideDirection.SLIDE_OUT_BOTTOM)
        if (activeAlert.isActive) {
            activeAlert.visibility = View.VISIBLE
            animateSlide(activeAlert, SlideDirection.SLIDE_IN_RIGHT)
        }
        if (hasActiveRoute) {
            navigationView.visibility = View.VISIBLE
            navigationView.forceHide = false
            animateSlide(navigationView, SlideDirection.SLIDE_IN_BOTTOM)
        }
        val vmsView = newVMSView
        // The VMS and VRI views always run their slide-in animation, but they are made visible
        // only when shouldBeVisible is true.
        if (vmsView.shouldBeVisible) {
            vmsView.visibility = View.VISIBLE
        }
        animateSlide(vmsView, SlideDirection.SLIDE_IN_BOTTOM)

        val vriView = vriView
        if (vriView.shouldBeVisible) {
            vriView.visibility = View.VISIBLE
        }
        animateSlide(vriView, SlideDirection.SLIDE_IN_BOTTOM)

        // Update parking visibilities
        (parentFragment as? MainMapFragment)
            ?.view
            ?.findViewById<ParkingMapLayout>(R.id.parkingMapLayout)
            ?.updateVisibility()
    }

    /**
     * Reads the navigation controller, not the route holder, and is false when the fragment has no
     * context.
     */
    private val hasActiveRoute: Boolean
        get() = context?.let { AppConfig.getNavigationController(it).activeRoute } != null

    override fun onTargetSelected(target: Target) {
        // Selecting a target while following during DRIVING switches to browsing mode as if the
        // user had moved the map. In any other state the selection is ignored here.
        if (mapController.bearingState == FOLLOWING && DriveSession.currentDriveState == DriveState.DRIVING)
            onCameraIdle()
    }

    override fun onPinSelected(fmMapPin: FMMapPin) {
        fmMapPin.payload.let { payload ->
            when (payload) {
                is FMMapPinReportPayload -> {
                    val report = payload.report
                    // Stays true until the follow button resets it.
                    mapController.mapPinClicked = true
                    reportDetailsBottomSheet.report = report
                    reportDetailsBottomSheet.heightListener = ReportZoomLambda(this, report)
                    context?.let { reportDetailsBottomSheet.show(it) }
                }
                is FMMapPinLBAPayload -> {
                    context?.let { context ->
                        LbaDialog(context, android.R.style.Theme_Light).apply {
                            lba = payload.lbaPoint.lba
                            show()
                        }
                    }
                }
                is FMMapPinCITSParkingPayload -> {
                    val citsParking = payload.citsParking
                    // The parking object is passed under "mCitsParking", and a destination found
                    // or created from the parking's location and name is passed under
                    // "mDestination".
                    val intent = Intent(context, CitsParkingActivity_::class.java)
                    intent.putExtra("mCitsParking", citsParking)
                    intent.putExtra(
                        "mDestination",
                        CitsHelper.findOrCreateDestination(
                            context,
                            citsParking.location,
                            citsParking.name
                        )
                    )
                    startActivity(intent)
                }
                else -> Unit
            }
        }
    }
}
