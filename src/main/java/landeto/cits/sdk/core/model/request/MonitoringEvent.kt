package landeto.cits.sdk.core.model.request

import android.location.Location

/**
 * The event of a monitoring and evaluation message: what the app warned about (its id), where,
 * from when, and the heading it applies to.
 */
class MonitoringEvent @JvmOverloads constructor(
    val id: String?,
    val location: Location,
    val startTime: Long,
    val heading: Int? = null
) {
    /** Default-argument form: bit 3 of mask leaves the heading null. */
    constructor(id: String?, location: Location, startTime: Long, heading: Int?, mask: Int, marker: Any?) :
        this(id, location, startTime, if (mask and 8 != 0) null else heading)
}
