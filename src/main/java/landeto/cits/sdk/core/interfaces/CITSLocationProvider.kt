package landeto.cits.sdk.core.interfaces

import android.location.Location

/** A source of positions for the position task: the SDK's own, or one the app sets. */
interface CITSLocationProvider {
    fun start(locationCallback: (location: Location) -> Unit)
    fun stop()
}
