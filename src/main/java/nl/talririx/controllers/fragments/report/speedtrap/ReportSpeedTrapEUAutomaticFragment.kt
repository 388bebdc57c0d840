/*
 * Shows a fixed, gesture-free map on which the user steps through recently received locations.
 * Locations come from a 250 m location bus while the fragment is started. They are pushed onto the
 * front of a list guarded by syncObject, and selectedLocationIndex is shifted so it keeps pointing
 * at the same entry. Once the map is ready, the list is merged with the activity's, the buttons
 * get listeners, and marker and alpha updates are posted to the UI thread.
 */
package nl.talririx.controllers.fragments.report.speedtrap

import android.annotation.SuppressLint
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.location.LocationBusHub
import app.state.LocationHistory
import app.report.speedtrap.PlaceSpeedTrapMarkerRunnable
import app.report.speedtrap.UpdateMarkerTitleRunnable
import app.report.speedtrap.UpdateSpeedTrapAlphaRunnable
import app.map.info.MeldenInfoWindowAdapter

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Marker
import com.vtrafic.app.R

import nl.talririx.controllers.activities.report.ReportSpeedTrapActivity
import nl.talririx.controllers.fragments.base.BaseFragment

import rx.Subscription

class ReportSpeedTrapEUAutomaticFragment : BaseFragment() {

    @JvmField var nextLocationButton: View? = null
    @JvmField var previousLocationButton: View? = null
    private var continueButton: View? = null

    @JvmField var googleMap: GoogleMap? = null

    @JvmField var selectedLocationIndex: Int = 0
    @JvmField var currentlySelectedLocation: Location? = null
    @JvmField var previousMarker: Marker? = null
    private var locationSubscription: Subscription? = null

    /**
     * Stores the clamped index back into selectedLocationIndex and returns that entry. For
     * example, with three locations index 5 becomes 2 and -1 becomes 0. Callers need a non-empty
     * list.
     */
    fun getLocation(index: Int): Location {
        synchronized(syncObject) {
            selectedLocationIndex = index
            if (selectedLocationIndex > previousLocations.size - 1) {
                selectedLocationIndex = previousLocations.size - 1
            }
            else if (selectedLocationIndex < 0) {
                selectedLocationIndex = 0
            }
            return previousLocations[selectedLocationIndex]
        }
    }

    override fun getPageTitle(): String {
        return ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_report_speed_trap_eu_automatic, container, false)?.let {
            nextLocationButton = it.findViewById(R.id.nextLocationButton)
            previousLocationButton =  it.findViewById(R.id.previousLocationButton)
            continueButton = it.findViewById(R.id.continueButton)
            return@let it
        }
    }

    override fun onStart() {
        super.onStart()
        // Each bus update is cast to Location and passed to locationUpdate, only between onStart
        // and onStop.
        locationSubscription = LocationBusHub.getBus250M().subscribe { location ->
            locationUpdate(location as Location)
        }
    }

    override fun onStop() {
        super.onStop()
        // After this, no further updates reach locationUpdate. Clearing the field lets the next
        // onStart subscribe afresh.
        locationSubscription?.unsubscribe()
        locationSubscription = null
    }

    @JvmField val zoomLevel = 15f

    @SuppressLint("MissingPermission")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val mapFragment = SupportMapFragment.newInstance()

        // Add it to the fragment
        childFragmentManager.beginTransaction().run {
            replace(R.id.mapContainer, mapFragment)
            commit()
        }

        val meldenInfoWindowAdapter = MeldenInfoWindowAdapter(activity)

        // Everything below runs only once the map is available, so the buttons have no listeners
        // until then.
        mapFragment?.getMapAsync { map ->
            googleMap = map

            LocationHistory.getLatLng()?.let {
                // Move without animating
                map.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(it, zoomLevel)))
            }

            map.setInfoWindowAdapter(meldenInfoWindowAdapter)
            map.isMyLocationEnabled = true

            // With gestures off the user cannot pan, so the view changes only through code.
            with(map.uiSettings) {
                // Disable all gestures, prevent panning
                setAllGesturesEnabled(false)

                // Disable all the controls
                isZoomControlsEnabled = false
                isCompassEnabled = false
                isMyLocationButtonEnabled = false
            }

            // Locations gathered before the map was ready are placed at the front of the
            // activity's list, and the fragment then shares that list, so newer entries keep low
            // indexes. The identity check stops a second pass from copying the list into itself.
            synchronized(syncObject) {
                val activityLocations = (activity as ReportSpeedTrapActivity).previousLocations
                if (activityLocations !== previousLocations) {
                    activityLocations.addAll(0, previousLocations)
                    previousLocations = activityLocations
                }
            }

            nextLocationButton?.setOnClickListener(ButtonClickListener(0, this))
            previousLocationButton?.setOnClickListener(ButtonClickListener(1, this))
            continueButton?.setOnClickListener(ButtonClickListener(2, this))

            // Uses whatever index is selected at this point, which earlier calls to locationUpdate
            // may already have advanced.
            activity!!.runOnUiThread(PlaceSpeedTrapMarkerRunnable(this, selectedLocationIndex))
            activity!!.runOnUiThread(UpdateSpeedTrapAlphaRunnable(this))
        }
    }

    companion object {
        fun getLocationFor (fragment: ReportSpeedTrapEUAutomaticFragment, index: Int) : Location {
            return fragment.getLocation(index)
        }

        fun selectLocationIndex(fragment: ReportSpeedTrapEUAutomaticFragment, index: Int) {
            fragment.activity!!.runOnUiThread(PlaceSpeedTrapMarkerRunnable(fragment,  index))
        }
    }

    private val syncObject = Object()

    @JvmField var previousLocations = ArrayList<Location>()

    /**
     * A new title is posted to the main thread only when a location is selected and a marker
     * exists. The title gives the distance from the fresh location to the selected one.
     */
    fun locationUpdate(location: Location) {
        currentlySelectedLocation?.let {
            previousMarker?.let { previousMarker ->
                val title = getMarkerTitle(location, it)
                previousMarker.let {
                    Handler(Looper.getMainLooper()).post(UpdateMarkerTitleRunnable(this, title))
                }
            }
        }
        synchronized(syncObject) {
            // Inserting at the front shifts every stored entry up by one. The index is raised to
            // keep the same location selected, so a selection of 0 becomes 1.
            previousLocations.add(0, location)
            selectedLocationIndex += 1
            activity!!.runOnUiThread(UpdateSpeedTrapAlphaRunnable(this))
        }
    }

    fun getMarkerTitle(location: Location, center: Location) : String {
        // Rounds up to the next multiple of 50 metres: 120 m gives ceil(2.4) = 3, so 150, while
        // exactly 100 m stays 100.
        val distance = (Math.ceil((location.distanceTo(center) / 50).toDouble()) * 50).toInt()
        val title = getString(R.string.screen_report_be_x_meter_ago)
        return String.format(title, distance.toString())
    }
}
