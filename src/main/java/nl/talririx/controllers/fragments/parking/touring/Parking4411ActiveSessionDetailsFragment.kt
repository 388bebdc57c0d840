/*
 * Shows one running parking session: a map with the parking spot and the user's position, the time
 * elapsed since the session began, and a button that stops the session after the user confirms.
 * Callers must set currentParkingSession and userLocation before the view is created, because
 * onViewCreated and the map callback read them as lateinit values. googleMap and the two marker
 * fields are shared by the map-ready callback, the real-time location subscription and the
 * night-mode subscription. All three redraw through putParkingLocationOnMap or restyle the map.
 */
package nl.talririx.controllers.fragments.parking.touring

import android.content.DialogInterface
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.util.logging.LogHelper
import app.location.LocationBusHub
import nl.talririx.fmcore.extensions.common.tools.toLatLng
import nl.talririx.services.parking.model.common.toLatLng
import app.state.DriveSession
import nl.talririx.managers.time.PassedTimeFromDateManager
import app.ui.alert.ThemedAlertDialogBuilder
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.vtrafic.app.R
import kotlinx.android.synthetic.main.fragment_parking_4411_session_details.*
import nl.talririx.controllers.fragments.base.BaseFragment
import nl.talririx.fmcore.models.eventbuses.NightmodeBus
import nl.talririx.services.parking.Parking4411Service
import nl.talririx.services.parking.model.common.Parking4411Location
import nl.talririx.services.parking.model.common.Parking4411Session
import rx.functions.Action1

class Parking4411ActiveSessionDetailsFragment : BaseFragment() {
    lateinit var currentParkingSession: Parking4411Session
    lateinit var userLocation: Location
    /**
     * Null means the session has no known spot: no parking marker is drawn, and
     * unknownLocationError is shown.
     */
    var sessionParkingLocation: Parking4411Location? = null

    private val passedTimeManager = PassedTimeFromDateManager()

    private var googleMap: GoogleMap? = null

    private var parkingMarker: Marker? = null
    private var userMarker: Marker? = null

    /**
     * The old markers are removed before new ones are added, so each location update leaves at
     * most one marker of each kind. Before the map is ready, googleMap is null, so no markers are
     * added and both marker fields stay null.
     */
    private fun putParkingLocationOnMap() {
        parkingMarker?.remove()
        sessionParkingLocation?.apply {
            parkingMarker = googleMap?.addMarker(
                MarkerOptions()
                    .position(this.toLatLng())
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_parking))
            )
        }

        userMarker?.remove()
        userMarker = googleMap?.addMarker(
            MarkerOptions()
                .position(userLocation.toLatLng())
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.gps_position_low_zoom_level))
        )

        // Fits the camera around both the user and the parking location
        runCatching({
            // runCatching swallows any exception thrown while building or animating the bounds.
            // The camera then stays where it was, for example at the zoom-14 view set in
            // onViewCreated.
            googleMap?.let { map ->
                val bounds = LatLngBounds.Builder().include(userLocation.toLatLng()).include(
                    sessionParkingLocation?.toLatLng()
                ).build()
                // 160 is the padding, in pixels, kept between the two points and the map edges.
                map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 160))
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_parking_4411_session_details, container, false)

        return view
    }

    override fun onDestroyView() {
        // The timer callback writes to this view's labels, so the timer is stopped before the view
        // is torn down.
        passedTimeManager.stop()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        // Emissions that arrive before the map has loaded, or while the fragment has no context,
        // are ignored; onViewCreated applies the initial style instead.
        val nightmodeSubscription = NightmodeBus.getBusNightmodeActive().subscribe(Action1 { active ->
            context?.let { ctx ->
                googleMap?.let {map ->
                    nl.talririx.controllers.fragments.anwb.AnwbAreYouSafeFragment.setMapStyle(map, ctx, active)
                }
            }
        })
        addSubscription(nightmodeSubscription)

        // userLocation is only replaced when the user has moved, so distance is measured from the
        // last drawn point. Three fixes each 2 m further on redraw only on the third, once the
        // total passes 5 m.
        val locationSubscription = LocationBusHub.getBusRealTime().subscribe(Action1 { location ->
            // Only redraw once the user has moved more than 5 meters
            if (location.distanceTo(userLocation) > 5) {
                userLocation = location
                putParkingLocationOnMap()
            }
        })
        addSubscription(locationSubscription)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A map fragment still held by the child manager, for example after the fragment is
        // recreated, is reused instead of a second one being added.
        val mapFragment = childFragmentManager.findFragmentById(R.id.parkingMapFragmentContainer) as? SupportMapFragment
            ?: SupportMapFragment.newInstance().also {
                childFragmentManager.beginTransaction().add(R.id.parkingMapFragmentContainer, it, null).commit()
            }

        // This runs asynchronously, so the map is stored first; the location and night-mode
        // subscriptions skip their work until it is set.
        mapFragment.getMapAsync { googleMap ->
            this.googleMap = googleMap

            googleMap?.apply {
                val settings = googleMap.uiSettings

                settings.isCompassEnabled = false
                settings.isZoomControlsEnabled = false

                // The map is centred on the user at zoom 14 first. putParkingLocationOnMap then
                // animates to fit both points when the bounds can be built.
                this@Parking4411ActiveSessionDetailsFragment.googleMap?.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(userLocation.toLatLng(), 14f)
                )

                putParkingLocationOnMap()

                context?.let {
                    // Uses the same call as the night-mode subscription, but seeded with
                    // DriveSession.nightModeActive until the bus emits.
                    nl.talririx.controllers.fragments.anwb.AnwbAreYouSafeFragment.setMapStyle(googleMap, it, DriveSession.nightModeActive)
                }
            }
        }

        title.text = currentParkingSession.details.locationCode
        streetName.text = currentParkingSession.details.licensePlate

        // Ticks can still arrive after the view is destroyed, so the labels are checked for null
        // on each tick.
        passedTimeManager.start(currentParkingSession.timeStart, { hours, minutes, seconds ->
            // Stops ticking once the labels are gone
            if (hoursMinutesLabel != null &&
                secondsLabel != null) {
                hoursMinutesLabel?.text = "$hours:$minutes"
                secondsLabel?.text = seconds
            } else {
                passedTimeManager.stop()
            }
        })

        // The listener receives the fragment so it can reach its activity, its strings and the
        // stop button.
        stopSessionButton.setOnClickListener(StopSessionClickListener(this))
        closeScreenButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // This finishes the whole hosting activity rather than removing only this
                // fragment.
                activity?.finish()
            }
        })

        unknownLocationError?.apply {
            visibility = if (sessionParkingLocation == null) View.VISIBLE else View.GONE
        }
    }

    override fun getPageTitle(): String = ""

    /**
     * This is a nested class, not an inner one, so it reaches the fragment only through the
     * reference passed in.
     */
    private class StopSessionClickListener(private val fragment: Parking4411ActiveSessionDetailsFragment) : View.OnClickListener {
        override fun onClick(view: View) {
            val builder = ThemedAlertDialogBuilder(fragment.activity as FragmentActivity)
            builder.setTitle(fragment.getString(R.string.parking_4411_stop_parking))
            builder.setMessage(fragment.getString(R.string.parking_4411_confirm_stop))
            // The clicked view is passed on so the confirm listener can get a Context for the
            // parking service.
            builder.setPositiveButton(R.string.action_yes, ConfirmStopDialogListener(view))
            builder.setNegativeButton(R.string.action_no, CancelDialogListener)

            builder.show()
        }

        private object CancelDialogListener : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                dialog.cancel()
            }

        }

        /**
         * It is inner so that, after the request completes, it can put the same outer listener
         * instance back on the button.
         */
        private inner class ConfirmStopDialogListener (private val view: View) : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                dialog.cancel()

                // The loading state is shown and the click listener removed, so a second tap
                // cannot start another stop request while one is running.
                fragment.stopSessionButton.setLoading(true)
                fragment.stopSessionButton.setOnClickListener(null)

                val parkingService = Parking4411Service.getInstance(view.context)
                parkingService.stopCurrentParkingSession { success, _ ->
                    fragment.stopSessionButton?.setOnClickListener(this@StopSessionClickListener)

                    LogHelper.logButtonClick("Stop session button " + success)

                    // On success the activity closes; on failure the button leaves its loading
                    // state so the user can try again.
                    if (success) {
                        fragment.activity?.finish()
                    } else {
                        fragment.stopSessionButton?.setLoading(false)
                    }
                }
            }
        }

    }
}
