@file:JvmName("Parking4411Extensions")

package nl.talririx.services.parking.model.common

import android.content.Context
import android.location.Location
import com.google.android.gms.maps.model.LatLng
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale

/** The location of this list nearest to [location], or null for an empty list. */
fun List<Parking4411Location>.nearestTo(location: Location): Parking4411Location? =
    minByOrNull { candidate ->
        val result = FloatArray(1)
        Location.distanceBetween(location.latitude, location.longitude, candidate.latitude, candidate.longitude, result)
        result[0]
    }

/** Where the location is, as a map position. */
fun Parking4411Location.toLatLng(): LatLng = LatLng(latitude, longitude)

/** When the session ran, as "HH:mm - HH:mm" (only the start while it runs). */
fun Parking4411Session.timeText(): String {
    val format = SimpleDateFormat("HH:mm", Locale.getDefault())
    val start = timeStart?.let { format.format(it) } ?: ""
    return timeStop?.let { "$start - ${format.format(it)}" } ?: start
}

/** What the session cost, in euros, in the format of the device's language. */
fun Parking4411Session.costText(context: Context): String {
    val format = NumberFormat.getCurrencyInstance(context.resources.configuration.locales[0])
    format.currency = java.util.Currency.getInstance("EUR")
    return format.format(details.cost ?: 0.0)
}
