/*
 * Plans routes through the Mapbox directions API and drives turn-by-turn navigation, by feeding
 * Mapbox's progress, milestone, off-route and faster-route callbacks into route state and the
 * app's event buses. calculateRoute answers through a RouteCalculationCallback, and the chosen
 * route then goes to addRoute, which starts the SDK and makes the route current. From there
 * onProgressChange updates remaining distance and time, detects leg changes and arrival, and on
 * arrival calls pause. finish switches the SDK and AppLocationService to a replayed demo drive of
 * the current route, and start switches both back to the normal location sources. One lazily built
 * MapboxNavigation instance, the current route and the mute and demo flags are shared by all of
 * these paths.
 */
package app.navigation

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import androidx.core.app.NotificationManagerCompat
import app.alert.NavigationLogKt.LOGGER
import app.alert.PreferenceKeys
import app.config.AppConfig
import app.core.extensions.applyIfAllNonNull3
import app.core.extensions.applyIfBothNonNull
import app.core.extensions.getCurrentLocation
import app.core.extensions.isUserOffRoute
import app.core.extensions.toLatLngList
import app.enums.LogCategory
import app.location.AppLocationService
import app.location.mapbox.MapboxLocationEngine
import app.map.mapbox.MapboxFasterRouteEngine
import app.navigation.directions.NavigationController
import app.navigation.routeparts.RouteAnalyzer
import app.route.callbacks.RouteCalculationCallback
import app.state.LocationHistory
import app.state.RouteState
import app.trip.updates.AlertPlayer
import app.trip.updates.NavigationFinishedCounter
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolylineOptions
import com.mapbox.android.core.location.LocationEngineCallback
import com.mapbox.android.core.location.LocationEngineRequest
import com.mapbox.android.core.location.LocationEngineResult
import com.mapbox.api.directions.v5.models.DirectionsResponse
import com.mapbox.api.directions.v5.models.DirectionsRoute
import com.mapbox.geojson.Point
import com.mapbox.geojson.utils.PolylineUtils
import com.mapbox.services.android.navigation.v5.location.replay.ReplayRouteLocationEngine
import com.mapbox.services.android.navigation.v5.milestone.BannerInstructionMilestone
import com.mapbox.services.android.navigation.v5.milestone.Milestone
import com.mapbox.services.android.navigation.v5.milestone.MilestoneEventListener
import com.mapbox.services.android.navigation.v5.milestone.VoiceInstructionMilestone
import com.mapbox.services.android.navigation.v5.navigation.MapboxNavigation
import com.mapbox.services.android.navigation.v5.navigation.MapboxNavigationOptions
import com.mapbox.services.android.navigation.v5.navigation.NavigationEventListener
import com.mapbox.services.android.navigation.v5.navigation.NavigationRoute
import com.mapbox.services.android.navigation.v5.navigation.notification.NavigationNotification
import com.mapbox.services.android.navigation.v5.offroute.OffRouteListener
import com.mapbox.services.android.navigation.v5.route.FasterRouteListener
import com.mapbox.services.android.navigation.v5.routeprogress.ProgressChangeListener
import com.mapbox.services.android.navigation.v5.routeprogress.RouteProgress
import java.io.IOException
import kotlin.math.roundToLong
import nl.talririx.fmcore.models.data.navigation.MapboxNavigationDirection
import nl.talririx.fmcore.models.data.requests.CalculateRouteRequest
import nl.talririx.fmcore.models.data.routes.MapboxNavigationRoute
import nl.talririx.fmcore.models.enums.CalculateRouteResponse
import nl.talririx.fmcore.models.eventbuses.NavigationBus
import nl.talririx.fmcore.models.eventbuses.RouteBus
import nl.talririx.fmcore.models.eventbuses.RouteEvent
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class MapboxNavigationManager(val context: Context) : NavigationController,
    ProgressChangeListener,
    MilestoneEventListener,
    OffRouteListener,
    FasterRouteListener,
    RouteCalculationCallback,
    NavigationEventListener {
    /**
     * Set again on every progress tick that updates the active route's remaining distance and
     * duration.
     */
    var lastRouteInfoUpdate: Long = System.currentTimeMillis()
    private var waypoints: MutableList<LatLng> = ArrayList()
    /**
     * Stored on every progress tick, including null, so that userOffRoute can run its own
     * off-route check against the latest progress.
     */
    var lastRouteProgress: RouteProgress? = null

    /**
     * This is read only once, when mapboxNavigation is first built, so a notification assigned
     * after that point is not passed to the SDK.
     */
    abstract var customNavigationNotification: NavigationNotification?

    abstract val rerouteCheckIntervalSeconds: Int

    abstract var activeRoute: RouteAnalyzer?
    abstract val nativeRouteUrl: String
    abstract var isDemoRouteActive: Boolean
    abstract val shouldSendRouteInfo: Boolean
    abstract val truckRoute: Boolean
    /**
     * When true, announce drops voice instructions. finish sets it for the demo replay and start
     * clears it.
     */
    private var muted = false

    abstract fun onRerouteCalculated(response: CalculateRouteResponse?, route: RouteAnalyzer?, request: CalculateRouteRequest?)
    abstract fun onFasterRouteFound(route: RouteAnalyzer, minutesFaster: Int)
    open fun onSpokenInstructionReady(instructionText: String) {}
    open fun startRoute(route: RouteAnalyzer) = addRoute(route)
    open fun stopActiveRoute() = pause()

    override fun getCurrentRoute(): RouteAnalyzer? = activeRoute
    override fun setCurrentRoute(routeAnalyzer: RouteAnalyzer?) { activeRoute = routeAnalyzer }
    override fun isNavigating(): Boolean = activeRoute != null
    override fun isRunning(): Boolean = isNavigating()
    /**
     * This reports the demo flag, not route geometry, and pause uses it to decide whether to
     * restore the real location sources.
     */
    override fun isOffRoute(): Boolean = isDemoRouteActive
    /**
     * calculateRoute uses this value as the directions base URL whenever it is non-empty.
     */
    override fun getStatusText(): String = nativeRouteUrl
    override fun setMuted(muted: Boolean) { this.muted = muted }
    /**
     * Voice milestones reach the subclass only through this check, so a muted manager or a null
     * announcement produces no speech.
     */
    override fun announce(text: String?) { if (!muted && text != null) onSpokenInstructionReady(text) }
    /**
     * The Int is passed on as the minute difference; fasterRouteFound is the caller that computes
     * it.
     */
    override fun startRoute(routeAnalyzer: RouteAnalyzer, routeNumber: Int) = onFasterRouteFound(routeAnalyzer, routeNumber)
    /**
     * RerouteAction makes this manager the listener for reroutes, so a rerouted single route ends
     * up in onRerouteCalculated.
     */
    override fun onRouteCalculated(response: CalculateRouteResponse?, route: RouteAnalyzer?, request: CalculateRouteRequest?) = onRerouteCalculated(response, route, request)

    // Mapbox Navigation (part of the MapboxSDK, Android)
    private val mapboxLocationEngine = MapboxLocationEngine()

    /**
     * The instance is built on first access, which is after construction, so the subclass's
     * abstract notification and interval values are available by then; addRoute, pause, start and
     * finish all share this one instance.
     */
    val mapboxNavigation: MapboxNavigation by lazy {
        val accessToken = AppConfig.getAccessToken(context)

        val builder = MapboxNavigationOptions.builder()
            .enableFasterRouteDetection(true)

        customNavigationNotification?.let {
            builder.navigationNotification(it)
        }

        // The served SDK (0.26) always runs off-route detection; its builder has no switch for it.
        val navigationOptions = builder
            .build()
        // The real engine is set first; finish and start later swap between it and the replay
        // engine on this same instance.
        MapboxNavigation(context, accessToken, navigationOptions).apply {
            setLocationEngine(mapboxLocationEngine)
            val engine = MapboxFasterRouteEngine(rerouteCheckIntervalSeconds)
            setFasterRouteEngine(engine)
        }
    }

    // NavigationNotification
    val notificationManager: NotificationManagerCompat by lazy {
        NotificationManagerCompat.from(context)
    }

    override fun onRunning(isRunning: Boolean) {
    }

    /**
     * pause cancels the notification with this id, so a subclass must store the id it posts under;
     * the default -1 cancels only a notification posted under -1.
     */
    var currentNotifcationId = -1

    // DemoRoute configuration / setup
    private val demoRouteLocationEngine = ReplayRouteLocationEngine().apply {
        // The speed comes from the "demoSpeed" preference, with 100 as the default; finish reads
        // it again, so a changed preference applies to the next demo.
        val speed =
            PreferenceManager.getDefaultSharedPreferences(context).getInt("demoSpeed", 100)
        updateSpeed(speed)
    }

    /**
     * finish installs this as AppLocationService's provider, and it forwards replayed fixes only
     * once start has given it a listener.
     */
    private val demoRouteLocationProvider = CustomLocationProvider()

    private val demoRouteLocationListener = object : LocationEngineCallback<LocationEngineResult> {
        override fun onSuccess(result: LocationEngineResult?) {
            // Results that carry no location are ignored, and replay failures are ignored as well.
            val location = result?.lastLocation ?: return
            demoRouteLocationProvider.listener?.onLocationUpdate(location)
        }

        override fun onFailure(exception: java.lang.Exception) {
        }
    }

    var lastNavigationDirection: MapboxNavigationDirection? = null

    /** The directions request under way, which stopRouteCalculation cancels. */
    private var pendingRouteRequest: NavigationRoute? = null

    /**
     * Cancelling makes the pending callback stay silent, because onFailure returns early for
     * cancelled calls.
     */
    override fun stopRouteCalculation() {
        pendingRouteRequest?.cancelCall()
        pendingRouteRequest = null
    }

    override fun onSuggestionClosed() = stopRouteCalculation()

    /**
     * The route is built as origin, then each request waypoint in list order, then destination,
     * with metric voice units and a language taken from the environment key. Reroutes deliver only
     * the first usable route, while other requests deliver every usable route.
     */
    override fun calculateRoute(
        request: CalculateRouteRequest,
        calculateRouteListener: RouteCalculationCallback,
        isReroute: Boolean,
        alternativeRoute: Boolean
    ) {
        val builder = NavigationRoute.builder(context)
        builder.accessToken(AppConfig.getAccessToken(context))

        request.profile?.let {
            builder.profile(it)
        }

        // Point.fromLngLat takes longitude first, which is the reverse of the request's latitude
        // and longitude fields.
        builder.origin(Point.fromLngLat(request.longitudeFrom, request.latitudeFrom))

        request.waypoints?.let {
            for (waypoint in it) {
                builder.addWaypoint(Point.fromLngLat(waypoint.longitude, waypoint.latitude))
            }
        }

        builder.destination(Point.fromLngLat(request.longitudeTo, request.latitudeTo))

        builder.voiceUnits("metric")
        builder.language(
            java.util.Locale(AppConfig.getEnvironment().key)
        )
        builder.alternatives(alternativeRoute)

        if (isRunning()) {
        }

        // An empty nativeRouteUrl keeps the SDK's default directions host.
        if (getStatusText().length > 0) {
            builder.baseUrl(getStatusText())
        }

        // Only one request is kept in flight, so a quick second call supersedes the first and only
        // the newer result is reported.
        pendingRouteRequest?.cancelCall()
        // Answers are moved onto the main thread, and a response that arrives for a cancelled call
        // is turned into a failure so that the isCanceled check below drops it.
        builder.build().also { pendingRouteRequest = it }.getRoute(MainThreadCallback(object : Callback<DirectionsResponse> {
            // Network failures are reported like an empty or unsuccessful response, as no routes
            // found; a call cancelled by a newer request or stopRouteCalculation reports nothing.
            override fun onFailure(call: Call<DirectionsResponse>, t: Throwable) {
                if (call.isCanceled) return
                calculateRouteListener.onRoutesCalculated(
                    CalculateRouteResponse.ERROR_NO_ROUTES_FOUND,
                    null,
                    request
                )
            }

            override fun onResponse(
                call: Call<DirectionsResponse>, response: Response<DirectionsResponse>
            ) {
                // Non-2xx responses, like network failures, are reported as no routes found.
                if (response.isSuccessful) {
                    val routes = ArrayList<RouteAnalyzer>()
                    response.body()?.routes()?.forEach {
                        val route = MapboxNavigationRoute(it)

                        route.setStartAddress(request.locationFromName)
                        route.setEndAddress(request.locationToName)
                        route.setStartLocation(
                            LatLng(
                                request.latitudeFrom, request.longitudeFrom
                            )
                        )
                        route.setEndLocation(
                            LatLng(
                                request.latitudeTo, request.longitudeTo
                            )
                        )
                        route.setWayPoints(request.waypoints?.toMutableList())

                        // The geometry is decoded as a polyline with precision 6; a route without
                        // geometry never gets its GPS path set here.
                        it.geometry()?.let { geometry ->
                            val geom = PolylineUtils.decode(geometry, 6)
                            route.setGpsPath(geom.toLatLngList().toMutableList())
                        }

                        // The single polyline is built from whatever path the route holds at this
                        // point.
                        route.setPolylineOptions(
                            listOf(
                                PolylineOptions().addAll(route.getGpsPath())
                            ).toMutableList()
                        )

                        val routeAnalyzer = RouteAnalyzer(context, route)
                        // The request's destination item id travels with each analyzer as its
                        // index.
                        routeAnalyzer.index = request.destinationItemId
                        request.routeName
                        routes.add(routeAnalyzer)
                    }

                    // Only routes whose path has points survive, so a successful response without
                    // geometry counts as no routes found.
                    val filteredRoutes = routes.filter { it.getGpsPath().isNotEmpty() }
                        .toCollection(ArrayList())

                    // This also covers a successful response whose body or route list is null.
                    if (filteredRoutes.isEmpty()) {
                        calculateRouteListener.onRoutesCalculated(
                            CalculateRouteResponse.ERROR_NO_ROUTES_FOUND, null, request
                        )
                    } else if (isReroute) {
                        // A reroute takes the first remaining route, which is the SDK's primary
                        // route because alternatives are off for reroutes.
                        calculateRouteListener.onRouteCalculated(
                            CalculateRouteResponse.SUCCESS, filteredRoutes.first(), request
                        )
                    } else {
                        // The request's waypoints are stored only when both a last known position
                        // and a waypoint list exist.
                        applyIfBothNonNull(
                            LocationHistory.getLatLng(),
                            request.waypoints
                        ) { _, wayPoints ->
                            waypoints = wayPoints.toMutableList()
                        }
                        calculateRouteListener.onRoutesCalculated(
                            CalculateRouteResponse.SUCCESS, filteredRoutes, request
                        )
                    }
                } else {
                    calculateRouteListener.onRoutesCalculated(
                        CalculateRouteResponse.ERROR_NO_ROUTES_FOUND, null, request
                    )
                }
            }
        }))
    }

    private var currentLegIndex = 0
    /**
     * Passing the route that is already current does nothing, so repeated calls with the same
     * analyzer don't restart the SDK. A route that isn't a MapboxNavigationRoute with a native
     * DirectionsRoute still becomes current and is announced, but Mapbox navigation is not started
     * for it.
     */
    override fun addRoute(routeAnalyzer: RouteAnalyzer) {
        // Only if the route changed
        if (routeAnalyzer != getCurrentRoute()) {
            // Start Navigation via Mapbox SDK on new route
            (routeAnalyzer.getRoute() as? MapboxNavigationRoute)?.let { mapboxNavigationRoute ->
                (mapboxNavigationRoute.getNativeRoute() as DirectionsRoute?)?.let { directionsRoute ->
                    mapboxNavigation.apply {
                        // These registrations run for every new route on the same mapboxNavigation
                        // instance.
                        addNavigationEventListener(this@MapboxNavigationManager)
                        addProgressChangeListener(this@MapboxNavigationManager)
                        addMilestoneEventListener(this@MapboxNavigationManager)
                        addOffRouteListener(this@MapboxNavigationManager)
                        addFasterRouteListener(this@MapboxNavigationManager)
                        MapboxNavigationDirection.shouldShowDirection = true
                        startNavigation(directionsRoute)
                    }
                }
            }
            // This is reset so that onProgressChange measures leg changes from the first leg of
            // the new route.
            currentLegIndex = 0

            // Set route active
            setCurrentRoute(routeAnalyzer)
            // The event carries the SDK instance so that subscribers can reach the running
            // navigation.
            RouteBus.getBusUpdated().subject.onNext(
                RouteEvent(
                    getCurrentRoute(), 3, mapboxNavigation
                )
            )
        }
    }

    /**
     * Stopping clears the current route before anything else, so isNavigating is already false for
     * any progress callback that fires during shutdown.
     */
    override fun pause() {
        setCurrentRoute(null)
        // Set route inactive
        RouteState.setRouteActive(false)
        RouteBus.getBusUpdated().subject.onNext(RouteEvent(null, 8))
        LOGGER?.info("[NAVIGATION_STOP]")
        // A running demo replay is ended here by restoring the real location engine and provider.
        if (isOffRoute()) {
            start()
        }

        MapboxNavigationDirection.shouldShowDirection = false
        mapboxNavigation.stopNavigation()
        // This only cancels the notification stored under currentNotifcationId.
        notificationManager.cancel(currentNotifcationId)

        // The stop event is published a second time, after the SDK has stopped and the
        // notification is gone.
        RouteBus.getBusUpdated().subject.onNext(RouteEvent(null, 8))
    }

    /**
     * This returns the SDK and AppLocationService to real device locations, undoing what finish
     * set up.
     */
    override fun start() {
        setMuted(false)
        isDemoRouteActive = false

        mapboxNavigation.setLocationEngine(mapboxLocationEngine)
        // Removing the replay callback stops fixes from being forwarded to
        // demoRouteLocationProvider.
        demoRouteLocationEngine.removeLocationUpdates(demoRouteLocationListener)

        AppLocationService.getInstance(context).apply {
            // Restore to default location service
            activeLocationProvider = androidLocationProvider
            resetLocationProvider()
        }
    }

    @SuppressLint("MissingPermission")
    override fun finish() {
        val route = getCurrentRoute()?.getRoute() as? MapboxNavigationRoute
        val nativeRoute = route?.getNativeRoute() as DirectionsRoute?
        nativeRoute?.let {
            setMuted(true)
            isDemoRouteActive = true

            demoRouteLocationEngine.apply {
                val speed = PreferenceManager.getDefaultSharedPreferences(context)
                    .getInt("demoSpeed", 100)
                updateSpeed(speed)
                assign(it)

                // A request interval of 0 asks for every replayed location without throttling.
                requestLocationUpdates(
                    LocationEngineRequest.Builder(0).build(), demoRouteLocationListener, null
                )
            }

            mapboxNavigation.setLocationEngine(demoRouteLocationEngine)
            mapboxNavigation.startNavigation(it)

            // The service is stopped and started again after the provider swap so that the demo
            // provider is the one it starts.
            AppLocationService.getInstance(context).apply {
                activeLocationProvider.stop()
                activeLocationProvider = demoRouteLocationProvider
                stop()
                start()
            }
        }
    }

    /**
     * For example, a faster route of 1500 s against a current route of 1800 s gives -300 s, and
     * -300 / 60 = -5 is passed on as the minutes argument. The callback is ignored when no route
     * is current or the SDK gives null.
     */
    override fun fasterRouteFound(directionsRoute: DirectionsRoute?) {
        applyIfBothNonNull(getCurrentRoute(), directionsRoute) { currentRoute, fasterDirections ->
            val fasterRoute = MapboxNavigationRoute(fasterDirections)
            val routeAnalyzer = RouteAnalyzer(context, fasterRoute)
            val routeDiff = routeAnalyzer.getRoute().getDurationInSeconds() -
                    currentRoute.getRoute().getDurationInSeconds()
            startRoute(routeAnalyzer, (routeDiff / 60).toInt())
        }
    }

    /**
     * Banner milestones become the current direction, and voice milestones are spoken through
     * announce, so muting affects only the voice branch; the instruction parameter is not used.
     */
    override fun onMilestoneEvent(routeProgress: RouteProgress, instruction: String?, milestone: Milestone?) {
        if (milestone is BannerInstructionMilestone) {
            val navigationDirection = MapboxNavigationDirection(milestone, routeProgress)

            Companion.logNavigation("[BannerInstruction] ${milestone.getBannerInstructions().toJson()}")
            Companion.logNavigation("[NavigationDirection] $navigationDirection")

            NavigationBus.busNewDirection().subject.onNext(navigationDirection)

            // Kept so that later progress ticks can update its distance and publish it again.
            lastNavigationDirection = navigationDirection
        } else if (milestone is VoiceInstructionMilestone) {
            Companion
                .logNavigation("[VoiceInstruction] ${milestone.getAnnouncement()}")
            announce((milestone).getAnnouncement())
        }
    }

    override fun onProgressChange(location: Location?, routeProgress: RouteProgress?) {
        lastRouteProgress = routeProgress
        // On every tick with step progress, the last banner direction is republished with the
        // current step's remaining distance, even when no new banner has arrived.
        routeProgress?.currentLegProgress()?.currentStepProgress()?.let { stepProgress ->
            val distanceToNext = stepProgress.distanceRemaining().toFloat()

            lastNavigationDirection?.let {
                it.setDirectionDistance(
                    distanceToNext
                )
                NavigationBus.busNewDirection().subject.onNext(it)
            }
        }

        // Remaining distance and duration are rounded to whole meters and seconds before they are
        // written to the route.
        if (isNavigating()) {
            // route is still active
            (getCurrentRoute()?.getRoute() as? MapboxNavigationRoute)?.let { route ->
                if (routeProgress != null) {
                    route.setDistanceInMeters(
                        routeProgress.distanceRemaining().roundToLong()
                    )
                    route.setDurationInSeconds(
                        routeProgress.durationRemaining().roundToLong()
                    )

                    // Information changed, send event
                    RouteBus.getBusUpdated().subject.onNext(
                        RouteEvent(
                            getCurrentRoute(), 4
                        )
                    )

                    lastRouteInfoUpdate = System.currentTimeMillis()
                }
            }
        }

        if (routeProgress != null) {
            // The leg-change event fires once for each change of leg index, and only while at
            // least one waypoint is still ahead.
            if (routeProgress.remainingWaypoints() >= 1 && routeProgress.legIndex() != currentLegIndex) {
                RouteBus.getBusUpdated().subject.onNext(
                    RouteEvent(
                        getCurrentRoute(), 9
                    )
                )
                currentLegIndex = routeProgress.legIndex()
            }


            // when (almost) at the end
            if (routeProgress.durationRemaining() < 5
                && routeProgress.distanceRemaining() < 15
            ) {
                // This is reached when both fewer than 5 seconds and fewer than 15 meters remain;
                // for example, 4 s with 12 m finishes the route, but 4 s with 20 m does not.
                RouteBus.getBusUpdated().subject.onNext(
                    RouteEvent(
                        getCurrentRoute(), 7
                    )
                )

                // pause clears the current route, so later ticks no longer update route info.
                pause()

                AlertPlayer.getInstance().apply {
                    // The finished-navigation counter in preferences is raised, and its alert
                    // played, only when AlertPlayer is enabled.
                    if (isEnabled()) {
                        // Increase counter
                        PreferenceKeys.userFinishedNavigation.putInt(
                            context, PreferenceKeys.userFinishedNavigation.getInt(context) + 1
                        )

                        play(context, NavigationFinishedCounter.instance)
                    }
                }
            }
        }
    }

    /**
     * The SDK's off-route signal is only a trigger. A reroute happens only when the app's own
     * isUserOffRoute check, using the current device location and the last stored progress,
     * returns true; a null result counts as not off route.
     */
    override fun userOffRoute(location: Location?) {
        val offRoute = applyIfBothNonNull(
            getCurrentLocation(context), lastRouteProgress
        ) { currentLocation, routeProgress ->
            isUserOffRoute(currentLocation, routeProgress)
        }
        // The reroute runs from the location the SDK reported to the current route's end location,
        // and RerouteAction receives these values as its invoke parameters.
        if (offRoute ?: false) {
            getCurrentRoute()?.getRoute()?.let { route ->
                applyIfAllNonNull3(
                    location,
                    route.getEndLocation(),
                    this,
                    RerouteAction(route, this, location)
                )
            }
        }
    }

    override fun recalculate() {
    }

    companion object {
        /**
         * Messages go to the NAVIGATION logger category with a "[NavigationManager]" prefix and
         * are dropped if no such logger exists.
         */
        fun logNavigation(message: String) {
            AppConfig.getLoggerProvider().getLogger(LogCategory.NAVIGATION)
                ?.info("[NavigationManager] $message")
        }
    }
}

/**
 * Hands the directions answer to the main thread, as Retrofit's Android platform does on a device (a cancelled call
 * answers as a failure there). On this host's JVM Retrofit finds no Android platform and answers on OkHttp's thread,
 * where the route callers' views can't be touched.
 */
private class MainThreadCallback<T>(private val callback: Callback<T>) : Callback<T> {
    /**
     * The handler is tied to the main looper, so posted answers run there in the order they were
     * posted.
     */
    private val main = Handler(Looper.getMainLooper())

    /**
     * The cancel check runs on the main thread, so a cancellation made between the network reply
     * and delivery still counts.
     */
    override fun onResponse(call: Call<T>, response: Response<T>) = onMain {
        if (call.isCanceled) callback.onFailure(call, IOException("Canceled")) else callback.onResponse(call, response)
    }

    override fun onFailure(call: Call<T>, t: Throwable) = onMain { callback.onFailure(call, t) }

    /**
     * An answer that is already on the main thread runs immediately instead of waiting for a later
     * loop pass.
     */
    private fun onMain(answer: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) answer() else main.post(answer)
    }
}
