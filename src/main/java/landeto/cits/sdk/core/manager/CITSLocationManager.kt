package landeto.cits.sdk.core.manager

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle

import landeto.cits.sdk.core.interfaces.CITSLocationProvider

import java.util.Timer
import java.util.TimerTask

import androidx.core.content.ContextCompat

import org.jetbrains.anko.runOnUiThread

/**
 * Location fixes are passed to the callback from start(), with a sensor-derived bearing filled in
 * when a fix has no bearing or speed.
 */
class CITSLocationManager(val context: Context) : CITSLocationProvider {

    /**
     * This manager will be used to get updates about the current location of the user.
     */
    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * This manager will be used to get updates about sensor data.
     */
    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    /**
     * getDefaultSensor returns null when the device has no such sensor.
     */
    private val accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    private val magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)

    /**
     * Timer used to retry the location collection if the location permission has not been granted.
     */
    private var locationPermissionCheckTimer: Timer? = null

    /**
     * Function to be invoked with the new Location data.
     */
    private var locationCallback: ((location: Location) -> Unit)? = null

    /**
     * Bearing calculated from the sensor data, used when a location has no bearing or speed.
     */
    private var sensorCalculatedBearing = -1

    override fun start(locationCallback: (location: Location) -> Unit) {
        // The callback is stored before any listener is registered, so the first fix already has a
        // target.
        this.locationCallback = locationCallback
        context.runOnUiThread {
            // Sensor listeners are registered whether or not permission is granted yet, so a
            // sensor bearing is ready for the first fix.
            if(!isLocationPermissionGranted(context)) {
                // Permission is not yet granted. Set a timer to try again.
                startPermissionCheckTimer()
            } else {
                // Permission is granted, we can start collecting locations.
                startCollectingLocations()
            }

            // Start collecting sensor data
            sensorManager.registerListener(
                sensorBearingEventListener,
                accelerometer,
                SensorManager.SENSOR_DELAY_NORMAL
            )
            // One listener is registered for both sensors, so a single unregisterListener call
            // removes both.
            sensorManager.registerListener(
                sensorBearingEventListener,
                magnetometer,
                SensorManager.SENSOR_DELAY_NORMAL
            )
            // This flag lets onLocationChanged unregister the sensors at most once.
            isSensorManagerRegistered = true
        }
    }

    /**
     * Only reached after isLocationPermissionGranted returned true, directly or from the timer.
     */
    @SuppressLint("MissingPermission")
    private fun startCollectingLocations() {
        // A minimum time of 0 ms and a distance of 0 m deliver every GPS fix.
        context.runOnUiThread {
            // Start collecting locations. The messages will be received by the onLocationChanged method.
            locationManager.requestLocationUpdates(
                LocationManager.GPS_PROVIDER,
                0,
                0f,
                locationListener
            )
        }
    }

    /**
     * Starts a Timer that checks at a regular interval whether the location permission is granted
     * and starts collecting locations once it is.
     */
    private fun startPermissionCheckTimer() {
        // Cancelling an earlier timer keeps repeated start() calls from running two polling tasks.
        locationPermissionCheckTimer?.cancel()
        locationPermissionCheckTimer = Timer().apply {
            // The first check runs 5000 ms after scheduling, then every 5000 ms, on the Timer's
            // own thread.
            scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    if (isLocationPermissionGranted(context)) {
                        startCollectingLocations()
                        // This stops the task only. The Timer object stays referenced until stop()
                        // or the next startPermissionCheckTimer() cancels it.
                        cancel()
                    }
                }
            }, LOCATION_PERMISSION_CHECK_INTERVAL, LOCATION_PERMISSION_CHECK_INTERVAL)
        }
    }

    override fun stop() {
        context.runOnUiThread {
            // Cancel the permission check timer
            locationPermissionCheckTimer?.cancel()
            // Remove the location updates
            locationManager.removeUpdates(locationListener)
            // Remove the sensor updates
            sensorManager.unregisterListener(sensorBearingEventListener)
            isSensorManagerRegistered = false
        }
    }


    /**
     * LocationListener that will get new Location data every time it is available.
     */
    @Suppress("EmptyMethod", "EmptyMethod")
    private val locationListener = object : LocationListener {
        override fun onLocationChanged(location: Location?) {
            if (location == null) return
            // A fix missing either bearing or speed gets the sensor value, once the sensor
            // listener has reported at least once.
            if(!location.hasBearing() || !location.hasSpeed()) {
                // Sensors unregistered after an earlier fix are registered again here.
                if (!isSensorManagerRegistered) {
                    sensorManager.registerListener(
                        sensorBearingEventListener,
                        accelerometer,
                        SensorManager.SENSOR_DELAY_NORMAL
                    )
                    sensorManager.registerListener(
                        sensorBearingEventListener,
                        magnetometer,
                        SensorManager.SENSOR_DELAY_NORMAL
                    )
                    isSensorManagerRegistered = true
                }
                if (sensorCalculatedBearing >= 0) {
                    location.bearing = sensorCalculatedBearing.toFloat()
                }
            } else if (isSensorManagerRegistered) {
                // The location provides its own bearing, so the sensor data is no longer needed.
                sensorManager.unregisterListener(sensorBearingEventListener)
                isSensorManagerRegistered = false
                sensorCalculatedBearing = -1
            }
            locationCallback?.invoke(location)
        }

        override fun onProviderDisabled(provider: String?) {
            // Don't really need this now, but it is required by the LocationListener interface
        }

        override fun onProviderEnabled(provider: String?) {
            // Don't really need this now, but it is required by the LocationListener interface
        }

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
            // Don't really need this now, but it is required by the LocationListener interface
        }
    }

    private var isSensorManagerRegistered = false

    /**
     * Listener that receives the bearing calculated from the sensor data.
     */
    private var sensorBearingEventListener: CITSSensorBearingEventListener =
        CITSSensorBearingEventListener { bearing ->
            sensorCalculatedBearing = bearing
        }


    companion object {
        private const val LOCATION_PERMISSION_CHECK_INTERVAL = 5000L // 5 seconds
        private const val TAG = "CITSLocationManager"

        private fun isLocationPermissionGranted(
            context: Context
        ): Boolean {
            val accessFineLocationPermission =
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
            // Only fine location counts, so coarse permission alone keeps the timer polling.
            return accessFineLocationPermission == PackageManager.PERMISSION_GRANTED
        }
    }
}
