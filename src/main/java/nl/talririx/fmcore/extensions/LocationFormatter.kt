package nl.talririx.fmcore.extensions

import android.location.Location
import java.util.Locale

/** Short text of a location for logs: "52.09123,5.12045 (±8 m)". */
object LocationFormatter {
    fun format(location: Location): String =
        String.format(Locale.US, "%.5f,%.5f (±%.0f m)", location.latitude, location.longitude, location.accuracy)
}
