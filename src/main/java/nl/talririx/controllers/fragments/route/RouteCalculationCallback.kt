/*
 * Turns a resolved destination location into a route calculation request that starts at the given
 * origin. A null location reports ERROR_OTHER to the fragment and sends no request.
 */
package nl.talririx.controllers.fragments.route

import android.content.Context
import android.location.Location

import app.route2.RouteServiceImpl

import nl.talririx.fmcore.models.enums.CalculateRouteResponse
import nl.talririx.fmcore.models.data.requests.CalculateRouteRequest

internal class RouteCalculationCallback(private val context: Context, private val fragment: RouteSelectFragment, private val origin: Location) : (Location?) -> Unit {

    override fun invoke(destinationLocation: Location?) {

        if (destinationLocation == null) {
            RouteSelectFragment.onRouteCalculationFailed(fragment, CalculateRouteResponse.ERROR_OTHER)
        } else {
            val routeService = RouteServiceImpl.getInstance(context)
            // Only the two coordinate pairs and the destination's name are filled here. A
            // destination without a name sends an empty string.
            val requestData = CalculateRouteRequest(
                    origin.latitude,
                    origin.longitude,
                    destinationLocation.latitude,
                    destinationLocation.longitude,
                    null,
                    fragment.destination?.locationName ?: "",
                    null,
                    null
            )
            // The destination ID is converted to Int, and 0 is used when the fragment has no
            // destination or no ID.
            requestData.destinationItemId = fragment.destination?.destinationID?.toInt() ?: 0
            routeService.calculateRoutes(
                    requestData,
                    fragment
            )
        }

    }

}
