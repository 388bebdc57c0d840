package app.licenseplate

import android.content.Context
import android.location.Location
import landeto.cits.sdk.core.model.response.parking.tripadvice.ParkingsTripAdvice

/**
 * What the parking guidance keeps of the current trip: the destination with its search text and
 * the parking advised near it. It also estimates the walk from a parking to the destination.
 */
object NavigationState {
    /** Walking pace of the estimate, in metres a minute (5 km/h). */
    private const val WALKING_METRES_PER_MINUTE = 83.3

    @JvmField
    var lastLocationPair: Pair<Location, String>? = null

    @JvmField
    var parkingTripAdvice: ParkingsTripAdvice? = null

    @JvmField
    val instance: NavigationState = this

    /**
     * Estimates the walk from [from] to [to] along the straight line at walking pace and hands
     * the minutes (as text) and metres to [callback].
     */
    fun calculateWalkingRoute(context: Context, from: Location, to: Location, callback: (String, Int) -> Unit) {
        val metres = from.distanceTo(to).toDouble()
        val minutes = Math.max(1, Math.round(metres / WALKING_METRES_PER_MINUTE).toInt())
        callback(minutes.toString(), metres.toInt())
    }

    fun navigate(context: Context, from: Location, to: Location, callback: (String, Int) -> Unit) =
        calculateWalkingRoute(context, from, to, callback)
}
