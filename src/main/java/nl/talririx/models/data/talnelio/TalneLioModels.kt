package nl.talririx.models.data.talnelio

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import org.joda.time.DateTime

/** A place the user often departs from or arrives at: the centre of a cluster of trip ends. */
data class PointOfInterest(val id: Int, val location: Location, val radius: Double)

/** One recorded trip, from departure to arrival (columns of trips_db in order). */
data class Trip(
    val id: Int,
    val departureLocation: LatLng,
    val departureDateTime: DateTime,
    val arrivalLocation: LatLng,
    val arrivalDateTime: DateTime
)

/** A trip between two points of interest (columns of trips_by_cluster in order). */
data class TripByPOI(
    val departurePOIId: Int,
    val arrivalPOIId: Int,
    val departureDateTime: DateTime,
    val arrivalDateTime: DateTime
)

/**
 * Trips to one destination that depart at about the same time of day: the window runs from one
 * hour before to one hour after the first trip's departure, within its day (the times are compared by
 * their millisecond of day, so a window across midnight never held the time). [totalTrips] counts every trip that
 * departed inside the window, whatever its destination, so [probability] is the share of those
 * trips that went to [destinationPOIId].
 */
class Routine(firstTrip: TripByPOI, var totalTrips: Int) {
    val destinationPOIId: Int = firstTrip.arrivalPOIId
    val minTime: DateTime = maxOf(firstTrip.departureDateTime.minusHours(1), firstTrip.departureDateTime.withTimeAtStartOfDay())
    val maxTime: DateTime = minOf(firstTrip.departureDateTime.plusHours(1), firstTrip.departureDateTime.millisOfDay().withMaximumValue())
    val trips: MutableList<TripByPOI> = mutableListOf(firstTrip)

    val probability: Float
        get() = if (totalTrips <= 0) 0f else trips.size.toFloat() / totalTrips

    fun addTrip(trip: TripByPOI) {
        trips.add(trip)
    }
}
