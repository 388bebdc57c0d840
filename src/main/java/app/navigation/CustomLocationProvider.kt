/*
 * Keeps the listener passed to start until stop, so other code can push location updates through
 * it.
 */
package app.navigation

import app.location.AppLocationProvider
import app.location.LocationServiceListener

class CustomLocationProvider : AppLocationProvider {

    var listener: LocationServiceListener? = null

    override fun start(listener: LocationServiceListener) {
        this.listener = listener
    }

    override fun stop() {
        listener = null
    }
}
