/*
 * A singleton navigation manager that adds custom spoken cues on top of the base manager. Starting
 * a route subscribes to new navigation directions and hands each one to triggerElbeNia. That
 * method plays a sound pack cue for a route's start, or once a direction comes within a
 * speed-scaled distance, and remembers recent cues so none repeats. stopActiveRoute clears the
 * remembered start point, the subscriptions and the reroute flag, so these are per-route state.
 * Faster routes are always logged but only published when socratesRerouteIsActive is false.
 */
package app.navigation2

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import app.alerts.PreferenceKeys
import app.alert.NavigationLogKt.logNavigationFasterRouteFound
import app.audio.AppAudioManager
import app.eventbus.Subscriptions
import app.navigation.MapboxNavigationManager
import app.navigation.routeparts.RouteAnalyzer
import app.roads.RoadUtils
import app.singleton.SingletonHolder
import app.elbenia.ElbeNiaManager
import app.state.DirectionState
import app.state.LocationHistory
import com.google.android.gms.maps.model.LatLng
import com.mapbox.services.android.navigation.v5.navigation.notification.NavigationNotification
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.max
import nl.talririx.fmcore.models.data.navigation.MapboxNavigationDirection
import nl.talririx.fmcore.models.data.requests.CalculateRouteRequest
import nl.talririx.fmcore.models.enums.AlternativeRouteState
import nl.talririx.fmcore.models.enums.CalculateRouteResponse
import nl.talririx.fmcore.models.enums.NavigationDirectionType
import nl.talririx.fmcore.models.eventbuses.AlternativeRouteEvent
import nl.talririx.fmcore.models.eventbuses.NavigationBus
import nl.talririx.fmcore.models.eventbuses.RouteBus

@Suppress("MemberVisibilityCanBePrivate")
class MapboxNavigationManagerImpl private constructor(context: Context) : MapboxNavigationManager(context), SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Instances come from this SingletonHolder, which wraps the private constructor, so callers
     * cannot construct the manager directly.
     */
    companion object : SingletonHolder<MapboxNavigationManagerImpl>(::MapboxNavigationManagerImpl)

    /**
     * Current active route
     */
    override var activeRoute: RouteAnalyzer? = null

    /**
     * Base url of native routes
     */
    override val nativeRouteUrl: String = context.getString(com.vtrafic.app.R.string.url_directions_api)

    /**
     * is a demo route active ?
     */
    override var isDemoRouteActive: Boolean = false

    /**
     * Recently cued directions, checked so the same direction is not played twice; trimming keeps
     * at most five.
     */
    private var lastElbeNiaDirections = arrayListOf<MapboxNavigationDirection>()
    /**
     * First GPS point of the route whose START cue last played. It stops the same route's start
     * cue from repeating and is reset in stopActiveRoute.
     */
    private var elbeNiaDestination: LatLng? = null

    /**
     * Custom navigation notification
     */
    override var customNavigationNotification: NavigationNotification? = CustomNavigationNotification(context)

    private val subscriptionManager = Subscriptions()

    /**
     * Set from outside this class; while true, faster routes are logged but not announced.
     * stopActiveRoute resets it.
     */
    var socratesRerouteIsActive = false

    init {
        PreferenceManager.getDefaultSharedPreferences(context).registerOnSharedPreferenceChangeListener(this)
    }

    /**
     * Preference listener
     */
    override fun onSharedPreferenceChanged(preferences: SharedPreferences?, key: String?) {
    }

    override fun onRerouteCalculated(response: CalculateRouteResponse?, route: RouteAnalyzer?, request: CalculateRouteRequest?) {
        // A reroute goes through startRoute, so it becomes the active route and its directions are
        // subscribed again.
        route?.let { startRoute(it) }
    }

    override fun onRoutesCalculated(response: CalculateRouteResponse?, list: List<RouteAnalyzer>?, request: CalculateRouteRequest?) {
        // nothing todo here
    }

    /**
     * Route info is sent again once 30 seconds have passed since the last update
     */
    override val shouldSendRouteInfo: Boolean
        get() {
            // For example, an update 45 000 ms ago gives true, and one 10 000 ms ago gives false.
            // Because of abs, a last update stamped in the future also counts once the gap reaches
            // 30 s.
            return abs(System.currentTimeMillis() - lastRouteInfoUpdate) >= TimeUnit.SECONDS.toMillis(30)
        }

    override val truckRoute: Boolean = false

    /** A faster route is looked for every two minutes. */
    override val rerouteCheckIntervalSeconds: Int = 120

    override fun startRoute(route: RouteAnalyzer) {
        super.startRoute(route)
        // Each direction on the bus is cast and cued. The subscription is kept here so
        // stopActiveRoute can drop it.
        subscriptionManager.subscriptions.add(NavigationBus.busNewDirection().subscribe { triggerElbeNia(it as MapboxNavigationDirection) })
    }

    override fun onFasterRouteFound(route: RouteAnalyzer, minutesFaster: Int) {
        // only announce the faster route when no Socrates reroute is active
        if (!socratesRerouteIsActive) {
            RouteBus.busAlternativeRoutes.subject.onNext(AlternativeRouteEvent(route, AlternativeRouteState.FASTER_ROUTE_FOUND, minutesFaster))
        }

        // log the faster route
        logNavigationFasterRouteFound(context, route)
    }

    override fun stopActiveRoute() {
        // Base cleanup runs first; the per-route state of this class is cleared afterwards.
        super.stopActiveRoute()

        elbeNiaDestination = null

        subscriptionManager.unsubscribeAll()

        socratesRerouteIsActive = false
    }

    /**
     * Guards the direction list and elbeNiaDestination against concurrent calls.
     */
    @Synchronized
    fun triggerElbeNia(direction: MapboxNavigationDirection) {

        // Does nothing for a direction already cued, or when the preference is off. If there is no
        // last location nothing is cued, but the trim below still runs.
        if (!lastElbeNiaDirections.contains(direction) && PreferenceKeys.enableCustomSpokenNavigationInstructions.isEnabled(context)) {
            LocationHistory.lastLocation?.also { location ->
                val speed = location.speed
                // Lazy, so the route's first point is read only when the direction type is START,
                // because the && short-circuits.
                val startPoint by lazy { activeRoute?.gpsPath?.firstOrNull() }

                when {
                    // A START direction for the same start point as before falls through to the
                    // distance check in the else branch.
                    direction.navigationDirectionType == NavigationDirectionType.START && startPoint != elbeNiaDestination -> {
                        elbeNiaDestination = startPoint
                        ElbeNiaManager.getInstance(context).playSoundForNavigationDirection(direction)
                        lastElbeNiaDirections.add(direction)
                    }
                    else -> {
                        // multiplier and minimal distance depend on the current road type
                        val isTypeA = RoadUtils.isTypeAOrE(DirectionState.label)
                        val multiplier = if (isTypeA) 20 else 7
                        // The distance scales with speed and has a floor and a cap. On a type A
                        // road at speed 40 it is max(800, 600) = 800. Otherwise at speed 10 it is
                        // max(70, 50) = 70. At speed 0 the floors of 600 or 50 apply. At speed 120
                        // on type A it is 2400, capped to 2000.
                        val minimalDirectionDistance = if (multiplier == 0) 0f else max(speed * multiplier, if (isTypeA) 600f else 50f).coerceAtMost(2000f)
                        // if within speed of distance to direction, trigger sound pack response
                        if (direction.directionDistance <= minimalDirectionDistance) {
                            ElbeNiaManager.getInstance(context).playSoundForNavigationDirection(direction)
                            lastElbeNiaDirections.add(direction)
                        }
                    }
                }
            }

            // trim list of last directions
            if (lastElbeNiaDirections.size > 5) {
                // Only one direction is added per call, so dropping the oldest keeps the list at
                // five.
                lastElbeNiaDirections.removeAt(0)
            }
        }
    }

    /**
     * Announces this instruction through a speaker
     *
     * @param instructionText - The instruction description
     */
    override fun onSpokenInstructionReady(instructionText: String) {
        // TTS is used only when hasElbeNia(true) is false and custom spoken instructions are
        // enabled.
        if (!ElbeNiaManager.getInstance(context).hasElbeNia(true) && app.alerts.PreferenceKeys.enableCustomSpokenNavigationInstructions.isEnabled(context)) {
            // speak the instruction with the app's audio manager
            AppAudioManager.getInstance(context).speakTTS(instructionText)
        }
    }

}
