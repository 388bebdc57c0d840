package app.roadinfo

import android.content.Context
import android.location.Location
import android.os.SystemClock
import android.text.TextUtils
import app.alert.TruckSpeedLimiter
import app.config.AppConfig
import app.hmp.SharedHmpSelector
import app.location.LocationBusHub
import app.log.LogUtil
import app.model.enums.DirectionType
import app.roadinfo2.RoadInfoManager
import app.service.BaseService
import app.singleton.SingletonHolder
import app.state.AvgSpeedState
import app.state.DirectionState
import app.state.DriveSession
import app.state.LocationHistory
import app.state.RouteIds
import app.time.CitsAlertSender
import app.utils.AppUtils
import landeto.cits.sdk.core.model.enums.monitoring.UseCase
import landeto.cits.sdk.core.model.request.MonitoringAlert
import landeto.cits.sdk.core.model.request.MonitoringEvent
import nl.talririx.fmcore.data.model.vehicle.CarVehicleProfile
import nl.talririx.fmcore.models.data.location.RoadInfoResult
import nl.talririx.fmcore.models.data.roadinfo.RoadInfoBundle
import nl.talririx.fmcore.models.eventbuses.AppNotificationBus
import nl.talririx.fmcore.models.eventbuses.RoadInfoBus
import nl.talririx.fmcore.models.eventbuses.cits.CitsMaxSpeedBus
import nl.talririx.fmcore.models.eventbuses.cits.ExpressLaneBus
import nl.talririx.fmcore.service.roadinfo.model.Hmp
import org.jetbrains.anko.doAsync
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class RoadInfoService private constructor(val context: Context)  : BaseService(){

    override fun getName(): String = "RoadInfoService"

    //Private vars
    private var lastUpdateLocation: Location? = null
    private var lastKnownHmp: Hmp? = null
    private var hmpOrWebserviceSource: Boolean = false
    private var lastRoadInfoUpdateBearing: Float? = null

    //Sent data
    private var lastSentRoadInfo: RoadInfoBundle? = null
    private var lastKnownVmsMaxSpeed: Int = 0
    private var expressLaneIsOpen: Boolean = false

    private var lastSentMaxSpeed: Int = 0

    private val hmpLocatorManager: SharedHmpSelector = SharedHmpSelector.getInstance(context)
    var forceNextGeocodingUpdate: Boolean = true
    private var lastGeocodingUpdateTimestamp = -1L
    private var lastMaxSpeedDiffUpdateTimestamp = -1L
    private var speedDiffUpdateAllowed = true

    private var maxSpeedSource: String = ""
    private var lastSentMaxSpeedSource: String = ""

    private var lastHealthCheck = -1L

    // Time of the last webservice fallback for a missing HMP max speed, used to throttle those calls
    private var lastHmpMaxSpeedFallback = -1L

    companion object : SingletonHolder<RoadInfoService>(::RoadInfoService) {
        //Private vars
        private var directionFlipped = false

        private fun resolveDirection(hmp: Hmp?, lastHmp: Hmp?): DirectionType {
            val direction: DirectionType? =
                    if (hmp != null) {
                        @Suppress("IfThenToElvis")
                        if (hmp.directionType != DirectionType.UNKNOWN)
                            hmp.directionType
                        else {
                            // With no previous HMP, the previous weight equals the current one, so
                            // the current DirectionState.direction is kept. Example: weight 12.3
                            // after 12.1 gives ASCENDING.
                            val previousHectometer: Float = lastHmp?.weight ?: hmp.weight
                            when {
                                // Weight must be non-null when the HMP direction is UNKNOWN,
                                // because `!!` throws otherwise.
                                hmp.weight!! > previousHectometer -> DirectionType.ASCENDING
                                hmp.weight!! < previousHectometer -> DirectionType.DESCENDING
                                else -> DirectionState.direction
                            }
                        }
                    } else null

            return direction ?: DirectionType.UNKNOWN
        }

        private fun normalizeRoadName(road: String?): String? {
            // Example: "A 12" becomes "A12", while "A 12b", "Main Street" and single-word names
            // are returned unchanged. Null input returns null.
            val splitRoad = road?.trim()?.split("\\s+".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()
            if (splitRoad != null && splitRoad.size > 1) {
                val roadLetter = splitRoad[0]
                val isSpecialRoad = splitRoad[0].length == 1 && (roadLetter == "A"
                        || roadLetter == "N"
                        || roadLetter == "E"
                        || roadLetter == "R"
                        || roadLetter == "B"
                        || roadLetter == "S")

                if (isSpecialRoad && TextUtils.isDigitsOnly(splitRoad[1])) {
                    // This removes every single space, so "A  12" also becomes "A12".
                    return road.replace(" ", "")
                }
            }
            return road
        }
    }


    // ------------------------------------------------------------
    // Send MaxSpeed
    // ------------------------------------------------------------

    @Synchronized private fun sendMaxSpeedToListeners() {

        val unrestrictedMaxSpeed = DirectionState.index
        var maxSpeed = unrestrictedMaxSpeed

        var source = maxSpeedSource
        //
        // Handle trailers
        if (AppConfig.getInstance().currentVehicleProfile is CarVehicleProfile) {
            // Given the trailer, we can limit the speeds of specific roads more
            val carMass = AppConfig.settings().getVehicleWeight(context) /* Maximum mass of the car */
            val trailerMass = AppConfig.settings().getVehicleWeightTrailer(context) /* Maximum mass of the trailer */

            val hasTrailer = AppConfig.settings().getVehicleTrailer(context)
            val mass = if (hasTrailer) carMass + trailerMass else carMass

            // Each rule only lowers the limit. Example: car 1500 + trailer 2500 = 4000 > 3500, so
            // id 0 caps at 80. Without a trailer the limit is untouched.
            maxSpeed = if (hasTrailer) {
                when (RouteIds.currentId) {
                    0 -> if (mass > 3500) minOf(maxSpeed, 80) else minOf(maxSpeed, 90)
                    1 -> if (mass > 3500) minOf(maxSpeed, 90) else minOf(maxSpeed, 120)
                    // This rule compares the two masses instead of their sum.
                    3 -> if (trailerMass > carMass) minOf(maxSpeed, 70) else minOf(maxSpeed, 100)
                    12 -> if (mass > 3500) minOf(maxSpeed, 90) else minOf(maxSpeed, 130)
                    28 -> if (mass > 3500) minOf(maxSpeed, 90) else minOf(maxSpeed, 100)
                    32 -> if (trailerMass > 750) minOf(maxSpeed, 80) else minOf(maxSpeed, 90)
                    5, 27 -> minOf(maxSpeed, 100)
                    10, 23 -> minOf(maxSpeed, 90)
                    14 -> minOf(maxSpeed, 60)
                    6, 8, 9, 11, 13, 15, 16, 18, 19, 25, 26, 30, 31, 33, 34 -> minOf(maxSpeed, 80)

                    else -> maxSpeed
                }
            } else maxSpeed
        }

        if (unrestrictedMaxSpeed != maxSpeed) {
            source = "trailerMaxSpeed"
        }
        //
        // Handle Truck
        val maxSpeedForTruckNonSubstitute = TruckSpeedLimiter.limitSpeedForTruck(maxSpeed)
        if (maxSpeedForTruckNonSubstitute != maxSpeed) {
            maxSpeed = maxSpeedForTruckNonSubstitute
            source = "truckMaxSpeed"
        }
        //
        // Handle Express lane
        if (expressLaneIsOpen) {
            // We override the existing speed limit to that of the motorway here
            // The default limit should coincede with the Express lane speed
            val expressLaneMaxSpeed: Int =
                    lastKnownHmp?.defaultLimit?.takeIf { it > 0 } ?: 100
            val newMaxSpeed = minOf(expressLaneMaxSpeed, maxSpeed)
            if (newMaxSpeed != maxSpeed && newMaxSpeed > 0) {
                source = "expressLaneMaxSpeed"
            }
            // A base limit of 0 stays 0, because minOf returns 0 and that is ignored. The average
            // speed and VMS caps also keep 0, since minOf(0, x) is 0.
            maxSpeed = if (newMaxSpeed > 0) newMaxSpeed else maxSpeed
        }
        //
        // Handle average speed check
        val maxSpeedCits = AvgSpeedState.elneTro?.maxSpeed ?: 0
        if (maxSpeedCits > 0) {
            val newMaxSpeed = minOf(maxSpeed, maxSpeedCits)
            if (newMaxSpeed != maxSpeed) {
                source = "elneTroMaxSpeed"
            }
            maxSpeed = newMaxSpeed
        }
        //
        // Handle VMS
        if (lastKnownVmsMaxSpeed > 0) {
            val newMaxSpeed = minOf(maxSpeed, lastKnownVmsMaxSpeed)
            if (newMaxSpeed != maxSpeed) {
                source = "vmsMaxSpeed"
            }
            maxSpeed = newMaxSpeed
        }

        // ----
        // Logging
        if (lastSentMaxSpeed != maxSpeed ||
                lastSentMaxSpeedSource != source) {
            LogUtil.logInfo(null, "[RoadInfo] New max speed found: $maxSpeed, from source $source on position: ${AppUtils.locationToString(LocationHistory.lastLocation)}")
            lastHealthCheck = SystemClock.elapsedRealtime()
        } else if (abs(SystemClock.elapsedRealtime() - lastHealthCheck) >= TimeUnit.MINUTES.toMillis(5)) { // 5 minutes
            LogUtil.logInfo(null, "[RoadInfo] [Health check] Service is still running. Current max speed: $maxSpeed is from source: $source")
            lastHealthCheck = SystemClock.elapsedRealtime()
        }
        // ----

        // Log max speed changes in CITS MXP
        if (lastSentMaxSpeed != maxSpeed) {
            LocationHistory.lastLocation?.let {
                CitsAlertSender.sendMonitoring(
                        context,
                        UseCase.MAX_SPEED_STATIC,
                        MonitoringEvent(CitsAlertSender.getMonitoringSource(), it, System.currentTimeMillis()),
                        MonitoringAlert(location = it, systemTime = System.currentTimeMillis())
                )
            }
        }

        DirectionState.count = maxSpeed
        RoadInfoBus.busMaxSpeed.subject.onNext(maxSpeed)

        // Updated after the comparisons above, so the next call compares against this result.
        lastSentMaxSpeed = maxSpeed
        lastSentMaxSpeedSource = source
    }

    private fun shouldUpdateRoadInfoFromWebservice(location: Location): Boolean {
        var forceWebserviceUpdate = false

        // Make sure to first make calls if needed
        if (forceNextGeocodingUpdate ||
                abs(SystemClock.elapsedRealtime() - lastGeocodingUpdateTimestamp) >= 30_000L ||
                AppUtils.angleDifference(location.bearing, lastRoadInfoUpdateBearing ?: location.bearing) > 45
        ) {
            forceWebserviceUpdate = true
        } else if (abs(SystemClock.elapsedRealtime() - lastMaxSpeedDiffUpdateTimestamp) >= 5_000L) {
            // Do a lightweight check if the current speed differs much from the known maximum speed
            // if it is different by a certain amount, we can force an update as well
            val maxSpeedValueDifferent = abs(lastSentMaxSpeed - AppUtils.speedKmH(location)) >= 20

            // we only trigger once while the difference persists,
            // this prevents that we call the API by each location event we get.
            forceWebserviceUpdate = if (maxSpeedValueDifferent) {
                // This is a one-shot latch. It fires once per divergence and re-arms only when the
                // difference drops below 20.
                if (speedDiffUpdateAllowed) {
                    speedDiffUpdateAllowed = false
                    true
                } else false
            } else {
                speedDiffUpdateAllowed = true
                false
            }
        }
        // All triggers are reset together, so the next forced call needs a new reason.
        if (forceWebserviceUpdate) {
            lastRoadInfoUpdateBearing = location.bearing
            lastGeocodingUpdateTimestamp = SystemClock.elapsedRealtime()
            lastMaxSpeedDiffUpdateTimestamp = SystemClock.elapsedRealtime()
            forceNextGeocodingUpdate = false
            return true
        }

        // Always false here, because the true case returned above.
        return forceWebserviceUpdate
    }

    override fun onStart() {
        //
        // Bus50m subscription
        addSubscription(
                LocationBusHub.getBus50M().subscribe { location ->
                    doAsync { updateRoadInfoFromHmp(location) }
                })

        //
        // Bus CitsMaxSpeed subscription
        addSubscription(
                CitsMaxSpeedBus.busCitsMaxSpeed.subscribe {
                    lastKnownVmsMaxSpeed = it
                    sendMaxSpeedToListeners()
                })

        //
        // Bus ExpressLane subscription
        addSubscription(
                ExpressLaneBus.busExpressLaneOpen().subscribe {
                    expressLaneIsOpen = it
                    sendMaxSpeedToListeners()
                })

        //
        // Bus alerted reports subscription
        addSubscription(AppNotificationBus.getBusAlertedReports().subscribe {
            sendMaxSpeedToListeners()
        })

        // Open HMP database.
        if (hmpLocatorManager.database == null) {
            hmpLocatorManager.database = hmpLocatorManager.hmpRepository.readableDatabase
        }
    }

    override fun onStop() {
        unsubscribeToAll()

        // Close HMP database.
        hmpLocatorManager.database?.close()
        hmpLocatorManager.database = null
    }

    /**
     * Background HMP events and webservice callbacks can both write the shared state, so this
     * setter and setRoadInfoFromRoadInfoResult are serialized on the instance.
     */
    @Synchronized private fun setRoadInfoFromHmp(hmp: Hmp?) {
        DirectionState.speedKmh=hmp?.weight
        DirectionState.name=hmp?.remark
        DirectionState.label=hmp?.code

        //
        // Handle flipping of the direction from ASC to desc
        val newDirection = resolveDirection(hmp, lastKnownHmp)
        if (hmp != null) {
            // From UNKNOWN to a known direction is applied at once. Any other change, including
            // one back to UNKNOWN, must be seen twice before it is applied.
            if (DirectionState.direction != DirectionType.UNKNOWN || newDirection == DirectionType.UNKNOWN) {
                if (DirectionState.direction != newDirection) {
                    // The first mismatch only arms the flag. The flag lives in the companion, so
                    // it is shared by every caller.
                    if (!directionFlipped) {
                        directionFlipped = true
                    } else {     // A direction change is only applied the second time it is seen.
                        directionFlipped = false
                        DirectionState.setDirection(newDirection)
                    }
                }
            } else DirectionState.setDirection(newDirection)
        } else DirectionState.setDirection(DirectionType.UNKNOWN)

        //
        // Add this passed hmp to the drive HMP list
        if (hmp != null && hmp.weight != lastKnownHmp?.weight) {
            DriveSession.addPassedHmp(hmp)
        }

        // Send to UI
        val roadInfoBundle = RoadInfoBundle().also {
            if (hmp != null) {
                it.road = hmp.code
                it.hmp = hmp
                it.direction = newDirection
            }
        }

        sendRoadInfoToListeners(roadInfoBundle)

        lastKnownHmp = hmp
    }

    // ------------------------------------------------------------
    // Read from Web Service
    // ------------------------------------------------------------

    private fun getRoadInfoFromWebservice(location: Location, callback: (RoadInfoResult) -> Unit) {
        // Uses the history entry at index 1. Falls back to lastUpdateLocation when the history has
        // fewer than two entries.
        val lastLocation =
                LocationHistory.locationHistory.getOrNull(1) ?: lastUpdateLocation
        RoadInfoManager.fetchRoadInfo(context, location, lastLocation, callback)
    }

    @Synchronized private fun setRoadInfoFromRoadInfoResult(roadInfoResult: RoadInfoResult) {
        val road = roadInfoResult.road

        // Setup fields
        val normalizedRoadName = normalizeRoadName(road)
        // Cleared so the next HMP counts as new: it is added to the passed list, and its direction
        // is resolved without a previous weight.
        lastKnownHmp = null

        DirectionState.label=normalizedRoadName
        DirectionState.speedKmh=null
        DirectionState.name=null
        DirectionState.setDirection(DirectionType.UNKNOWN)
        // DirectionState.index holds the unrestricted limit that sendMaxSpeedToListeners starts
        // from.
        DirectionState.index=roadInfoResult.maxSpeed
        DirectionState.flag=roadInfoResult.noLimit

        maxSpeedSource = "webserviceMaxSpeed"

        AppConfig.usersAheadManager()?.onData(roadInfoResult.usersAhead)

        // Send to UI
        val roadInfoBundle = RoadInfoBundle().also {
            it.road = normalizedRoadName
        }
        sendRoadInfoToListeners(roadInfoBundle)
        sendMaxSpeedToListeners()
    }


    private fun updateRoadInfoFromHmp(location: Location, taintedLocation: Boolean = false) {
        // The road is captured before setRoadInfoFromHmp overwrites lastKnownHmp.
        val previousRoad = lastKnownHmp?.code

        // Find the nearest HMP; drop it when its bearing deviates too much from the previous one
        val hmp: Hmp? = if (location.hasBearing()) {
            var nearestHmp = hmpLocatorManager.selectHmp(hmpLocatorManager.fetchNearbyHmps(location), location)
            val lastHmp = hmpLocatorManager.lastHmp
            // The nearest HMP is dropped when its bearing or secondary bearing is more than 90°
            // from the previous HMP's. Storing null below means the next event accepts any HMP.
            if (lastHmp != null && nearestHmp != null && (nearestHmp.bearing != null && lastHmp.bearing != null
                            && AppUtils.angleDifference(lastHmp.bearing, nearestHmp.bearing) > 90f
                            || nearestHmp.secondaryBearing != null && lastHmp.secondaryBearing != null
                            && AppUtils.angleDifference(lastHmp.secondaryBearing, nearestHmp.secondaryBearing) > 90f)) {
                nearestHmp = null
            }
            hmpLocatorManager.lastHmp = nearestHmp
            nearestHmp
        } else null

        // This is lazy because shouldUpdateRoadInfoFromWebservice updates its throttle timestamps.
        // It is only evaluated in the no-HMP branch, so an event with an HMP leaves those timers
        // untouched.
        val isWebserviceCallNeeded by lazy {
            when {
                taintedLocation ->
                    false
                previousRoad != hmp?.code ->
                    true // if previous road is different to current road, we want to fetch the service
                else ->
                    shouldUpdateRoadInfoFromWebservice(location) // otherwise refresh from the webservice now and then
            }
        }

        // If HMP is null
        if (hmp == null) {
            // Force re-load or reset RoadInfo
            setRoadInfoFromHmp(null)

            if (isWebserviceCallNeeded) {
                getRoadInfoFromWebservice(location) { roadInfoResult ->
                    setRoadInfoFromRoadInfoResult(roadInfoResult)
                }
            } else {
                // With no HMP and no call due, a webservice limit is kept; otherwise the limit
                // becomes 0 with source "hmpMaxSpeed".
                synchronized(this) {
                    if (maxSpeedSource != "webserviceMaxSpeed") {
                        DirectionState.index = 0
                        maxSpeedSource = "hmpMaxSpeed"
                    }
                    sendMaxSpeedToListeners()
                }
            }

            // Resetting the timer lets the next HMP without a limit fetch at once.
            lastHmpMaxSpeedFallback = -1L
        }
        // Else (If HMP is not null)
        else {
            // Update HMP
            setRoadInfoFromHmp(hmp)

            // If HMP has no set speed limit value
            if (hmp.currentLimit <= 0) {
                // We need to fallback to the webservice and get a max speed for this road type
                // If we already did this over the last 10 seconds, we should not wait longer
                if (abs(SystemClock.elapsedRealtime() - lastHmpMaxSpeedFallback) >= 10_000L) {
                    getRoadInfoFromWebservice(location) {
                        synchronized(this@RoadInfoService) {
                            DirectionState.index = it.maxSpeed
                            DirectionState.flag=it.noLimit
                            maxSpeedSource = "webserviceMaxSpeed"
                            sendMaxSpeedToListeners()
                        }
                    }
                    lastHmpMaxSpeedFallback = SystemClock.elapsedRealtime()
                }
            } else {
                DirectionState.index=hmp.currentLimit
                DirectionState.flag=false
                maxSpeedSource = "hmpMaxSpeed"
                sendMaxSpeedToListeners()
            }
        }
    }

    private fun sendRoadInfoToListeners(roadInfoBundle: RoadInfoBundle) {
        // Don't send the same bundle
        if (roadInfoBundle == lastSentRoadInfo) {
            return
        }

        // Set this road info bundle's changed properties
        roadInfoBundle.isRoadChanged = roadInfoBundle.road != lastSentRoadInfo?.road
        roadInfoBundle.isDirectionChanged = roadInfoBundle.direction != lastSentRoadInfo?.direction

        // Send the new RoadInfoBundle over the bus
        RoadInfoBus.busRoadInfo.subject.onNext(roadInfoBundle)

        // Let the users-ahead manager know that the road or direction has changed
        if (roadInfoBundle.isRoadChanged && lastUpdateLocation != null || roadInfoBundle.isDirectionChanged) {
            AppConfig.usersAheadManager()?.onRoadChanged(context, lastUpdateLocation, roadInfoBundle.road)
        }

        // Track the last sent road info bundle
        lastSentRoadInfo = roadInfoBundle
    }
}
