package app.navigation

import app.location.LocationListener2
import app.location.LocationServiceListener

/**
 * Holds the listener between start() and stop(); its owner pushes fixes through it.
 */
class CustomLocationProvider : LocationListener2 {

    var listener: LocationServiceListener? = null

    override fun start(listener: LocationServiceListener) {
        this.listener = listener
    }

    override fun stop() {
        listener = null
    }
}
