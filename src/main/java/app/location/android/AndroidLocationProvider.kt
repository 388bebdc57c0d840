/*
 * Adapts Android's LocationManager to the app's location-provider interface, passing fixes to a
 * LocationServiceListener and reporting whether locations are available. start stores the
 * listener, runs a PermissionPoller every 5 seconds from time zero, and runs a TimeoutChecker
 * every minute that can call onLocationsTimedOut. stop clears the listener, cancels both timers
 * and, when both location permissions are granted, removes updates on a background thread. Network
 * fixes are used only until the first GPS fix arrives.
 */
package app.location.android

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.SystemClock
import androidx.core.content.ContextCompat
import app.location.AppLocationProvider
import app.location.LocationServiceListener
import app.log.LogUtil
import kotlin.jvm.internal.Ref
import java.util.Timer
import org.jetbrains.anko.doAsync

class AndroidLocationProvider(val context: Context) : AppLocationProvider, LocationListener {

    companion object {
        @JvmStatic
        fun getLocationManager(provider: AndroidLocationProvider): LocationManager = provider.locationManager
    }

    /**
     * Lazy, so the system service is fetched on first use rather than at construction.
     */
    private val locationManager: LocationManager by lazy { context.getSystemService(Context.LOCATION_SERVICE) as LocationManager }


    private var locationTimeoutTimer: TimeoutTimer? = null
    private var currentAvailableStatus: Boolean? = null
    /**
     * Once set to false it stays false for this instance, because neither start nor stop sets it
     * back.
     */
    private var isAllowedToUseNetworkLocations = true
    private var locationServiceListener: LocationServiceListener? = null
    private var locationManagerTimer: Timer? = null

    /**
     * Notifies only when the value actually changes, so a stream of accepted fixes reports true
     * once. A null status would be reported as true.
     */
    private fun setCurrentAvailableStatus(status: Boolean?) {
        if (currentAvailableStatus != status) {
            currentAvailableStatus = status
            locationServiceListener?.onLocationProviderStatusChanged(currentAvailableStatus ?: true)
        }
    }

    private fun onLocationsTimedOut() {
        setCurrentAvailableStatus(false)
    }

    override fun onLocationChanged(location: Location ) {
        // Network locations are ignored once the first GPS fix has been received
        if (location.provider == LocationManager.NETWORK_PROVIDER && !isAllowedToUseNetworkLocations) {
            return
        }
        if (location.provider == LocationManager.GPS_PROVIDER && isAllowedToUseNetworkLocations) {
            LogUtil.logInfo("[AndroidLocationProvider] onLocationChanged() First GPS fix! Stop using network locations now..")
            isAllowedToUseNetworkLocations = false
        }
        locationServiceListener?.onLocationUpdate(location)
        setCurrentAvailableStatus(true)
        // Resets the timeout reference so the checker measures silence from the latest accepted
        // fix. Dropped network fixes return early and never reset it.
        locationTimeoutTimer?.lastUpdateTime = SystemClock.elapsedRealtime()
    }

    /**
     * Only the GPS provider affects availability; enabling or disabling the network provider is
     * ignored.
     */
    override fun onProviderDisabled(provider: String) {
        if (provider == LocationManager.GPS_PROVIDER)
            setCurrentAvailableStatus(false)
    }

    override fun onProviderEnabled(provider: String) {
        if (provider == LocationManager.GPS_PROVIDER)
            setCurrentAvailableStatus(true)
    }

    override fun onStatusChanged(provider: String, status: Int, extras: Bundle?) {

    }

    override fun stop() {
        locationServiceListener = null
        locationManagerTimer?.cancel()
        // Remove this provider from the Android LocationManager.
        if (ContextCompat.checkSelfPermission(context, ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
        ) {
            // The listener was already nulled above, so callbacks arriving before removal finishes
            // are not forwarded.
            context.doAsync {
                locationManager.removeUpdates(this@AndroidLocationProvider)
            }
        }
        locationTimeoutTimer?.timer?.cancel()
    }

    override fun start(locationServiceListener: LocationServiceListener) {
        this.locationServiceListener = locationServiceListener
        // Cancels any earlier poller so that calling start twice does not leave two pollers
        // running.
        locationManagerTimer?.cancel()
        // Poll every 5 seconds, starting immediately
        locationManagerTimer = Timer().apply {
            scheduleAtFixedRate(
                PermissionPoller(
                    Ref.BooleanRef().apply { element = true },
                    this@AndroidLocationProvider
                ), 0, 5000
            )
        }
        // Check every minute whether location updates have timed out
        locationTimeoutTimer?.timer?.cancel()
        locationTimeoutTimer = TimeoutTimer(::onLocationsTimedOut).apply {
            // Seeds the timestamp so the first check, 60 seconds later, measures from start rather
            // than from zero.
            lastUpdateTime = SystemClock.elapsedRealtime() // init first timeout round
            timer.scheduleAtFixedRate(TimeoutChecker(this), 60000, 60000)
        }
    }

}
