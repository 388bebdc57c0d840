package landeto.cits.sdk.core.model.request

import android.location.Location
import java.util.UUID

/**
 * The alert of a monitoring and evaluation message: the warning the user got, where the user was
 * and when.
 */
class MonitoringAlert @JvmOverloads constructor(
    val id: String = UUID.randomUUID().toString(),
    location: Location,
    systemTime: Long,
    val description: String? = null
) {
    val userLocation: Location = location
    val timestamp: Long = systemTime

    /** Default-argument form: bit 0 of mask gives a new id, bit 3 leaves the description null. */
    constructor(id: String?, location: Location, systemTime: Long, description: String?, mask: Int, marker: Any?) :
        this(if (mask and 1 != 0 || id == null) UUID.randomUUID().toString() else id, location, systemTime,
            if (mask and 8 != 0) null else description)
}
