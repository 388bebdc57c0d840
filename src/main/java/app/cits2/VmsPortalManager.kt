/*
 * Keeps the VMS portals received over CITS, one per common id, and turns them into an ordered,
 * checked list that is published on the VMS bus and used to raise lane-closed alerts. Each sign
 * change goes through updateVMSSign, which rebuilds that portal and calls update. update links the
 * portals into a successor chain and orders them, fills and filters their signs, runs the
 * lane-closed check and then publishes the list. The raw and sorted lists hold the same portal
 * objects, so filler signs added during the check stay on the raw portals too. currentLaneClosed
 * carries the active alert from one check to the next.
 */
package app.cits2

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.alert.PreferenceKeys
import app.config.AppConfig
import app.enums.LogCategory
import app.singleton.SingletonHolder
import app.state.DirectionState
import app.state.LocationHistory
import app.state.RouteIds
import app.utils.LoggerProvider.AppUtils
import landeto.cits.sdk.core.model.response.ExpressLaneClosed
import nl.talririx.fmcore.models.data.cits.CitsLaneClosed
import nl.talririx.fmcore.models.data.cits.CitsPortalItem
import nl.talririx.fmcore.models.data.cits.CitsVMSSign
import nl.talririx.fmcore.models.data.cits.VMSPortal
import nl.talririx.fmcore.models.enums.LaneClosedType
import nl.talririx.fmcore.models.enums.VMSSign
import nl.talririx.fmcore.models.eventbuses.cits.VMSBus

/**
 * The constructor is private, so instances come from the companion's SingletonHolder, which passes
 * in the Context used later to read the lane-closed preference and to reach CitsManager.
 */
class VmsPortalManager private constructor(val context: Context) {

    companion object : SingletonHolder<VmsPortalManager>({
        VmsPortalManager(it)
    }) {
        // The logger may be null, and logInfo then drops the message.
        private val logger by lazy { AppConfig.loggerProvider.getLogger(LogCategory.CITS) }

        private fun logInfo(msg: String) {
            logger?.info(msg)
        }
    }


    /**
     * One portal per common id, kept in arrival order; updateVMSSign replaces a portal by removing
     * the old one and appending the new one.
     */
    private var rawVMSPortalList: ArrayList<VMSPortal> = ArrayList()

    /**
     * Holds only the portals that passed sortVMSPortals and validateVMSSigns; this is what gets
     * published and what getActiveVMSPortal and the lane-closed check search.
     */
    private var sortedVMSPortalList: ArrayList<VMSPortal> = ArrayList()

    /**
     * Links are rebuilt from scratch on each call by matching successorId and predecessorId
     * against commonId. If exactly one start exists, the chain is walked from it: with A→B→C the
     * list is A, B, C, and a portal outside the chain is left out. The contains check ends the
     * walk if the successors loop back.
     */
    private fun sortVMSPortals() {

        // Create hierarchical relation between vms portals
        rawVMSPortalList.forEach { portal ->
            portal.successor = null
            portal.predecessor = null
            rawVMSPortalList.forEach { target ->
                if (portal.successorId == target.commonId) {
                    portal.successor = target
                } else if (portal.predecessorId == target.commonId) {
                    portal.predecessor = target
                }
            }
        }

        val sortedList = ArrayList<VMSPortal>()

        // Only a single unambiguous start portal is used
        val start = rawVMSPortalList.filter {it.predecessor == null && it.successor != null}.takeIf { it.size == 1 }?.first()

        if(start != null) {
            sortedList.add(start)
            var next = start.successor
            while (next != null && !sortedList.contains(next)) {
                sortedList.add(next)
                next = next.successor
            }
        } else {
            // When the start cant be found we order them by range
            sortedList.addAll(
                rawVMSPortalList.sortedWith(compareBy {
                    // A portal without a location, or any portal while no last location is known,
                    // gets a null key, and compareBy puts null keys first.
                    it.location?.let { loc -> LocationHistory.lastLocation?.distanceTo(loc) }
                })
            )
        }

        sortedVMSPortalList = sortedList
        logInfo("[CITS] [VMS] Sorted portals: ${sortedList.joinToString (", ") { "[${it.commonId} | ${AppUtils.locationToString(it.location)}]" }}")
    }

    /**
     * Puts the sign on its lane of its portal (by common id), or takes it off; a portal without signs goes.
     * Each change makes a new portal with the old one's signs: the views and the speed update tell a
     * changed portal by its equals (common id and its map of signs), so the portal they hold stays as it was.
     */
    @Synchronized
    fun updateVMSSign(sign: CitsVMSSign, added: Boolean) {
        val old = rawVMSPortalList.firstOrNull { it.commonId == sign.commonId }
        if (old == null && !added) return
        val portal = VMSPortal(sign.commonId, old?.predecessorId ?: sign.predecessorId ?: "", null, old?.successorId ?: sign.successorId ?: "", null)
        old?.let { portal.vmsSigns.putAll(it.vmsSigns); rawVMSPortalList.remove(it) }
        if (added) portal.vmsSigns[sign.laneIndex] = sign else portal.vmsSigns.remove(sign.laneIndex)
        // The lanes left empty hold NOT_ACTIVE fillers (validateVMSSigns): with only those left, the portal goes.
        if (!portal.vmsSigns.values.all { it == null || it.type == VMSSign.NOT_ACTIVE }) rawVMSPortalList.add(portal)
        // Every sign change re-sorts all portals, because the change may add or drop a link.
        update(true)
    }

    /**
     * After each change, events more than 2000 m from the last known location are dropped. An
     * event whose geoJSON yields no location counts as 0 m and stays, and so does every event
     * while no location is known.
     */
    fun updateExpressLaneClosedEvent(expressLaneClosed: ExpressLaneClosed, added: Boolean) {
        if(added) {
            expressLaneClosedEvents.add(expressLaneClosed)
        } else {
            expressLaneClosedEvents.remove(expressLaneClosed)
        }

        expressLaneClosedEvents.removeAll {
            (LocationHistory.lastLocation?.let { last -> AppUtils.geoJsonToLocation(it.geoJSON)?.distanceTo(last) } ?: 0f) > 2000f
        }
    }

    /**
     * Works on sortedVMSPortalList in place, so it must run after sortVMSPortals. A portal is
     * removed when its signs disagree on laneMaxIndex or when it lies more than 2000 m from the
     * last location. The distance test is skipped when either location is missing.
     */
    private fun validateVMSSigns() {
        val iterator = sortedVMSPortalList.iterator()
        while (iterator.hasNext()) {
            val portal = iterator.next()
            var validated = true
            var maxLaneIndex = -1

            portal.vmsSigns.forEach { (_, sign) ->
                if(maxLaneIndex == -1) {
                    maxLaneIndex = sign.laneMaxIndex
                } else if(sign.laneMaxIndex != maxLaneIndex) {
                    validated = false
                }
            }

            (1..maxLaneIndex).forEach {
                // Each lane from 1 to maxLaneIndex that has no sign gets a non-active filler, so a
                // three-lane portal with only lane 1 set ends up with lanes 1 to 3. With no signs,
                // maxLaneIndex stays -1 and the range is empty.
                if (portal.vmsSigns[it] == null) {
                    portal.vmsSigns[it] = CitsPortalItem.getNonActivePortalItem(CitsPortalItem.PortalType.VMS, "$it/$maxLaneIndex", it, maxLaneIndex) as CitsVMSSign
                }
            }

            AppUtils.applyIfBothNonNull(LocationHistory.lastLocation, portal.location) { userLoc, portalLoc ->
                if (userLoc.distanceTo(portalLoc) > 2000) {
                    validated = false
                }
            }

            // The map is rebuilt in lane-index order, starting at lane 1, which the lane-closed
            // check treats as the left lane.
            if(validated) {
                portal.vmsSigns =
                    portal.vmsSigns.toList().sortedWith(compareBy { it.first }).toMap(LinkedHashMap<Int, CitsVMSSign?>())
            } else {
                iterator.remove()
            }
        }
    }

    val expressLaneClosedEvents = HashSet<ExpressLaneClosed>()
    /**
     * Holds the alert raised by checkForActiveLaneClosed; while it is set, each update runs the
     * check at once instead of after the 500 ms delay.
     */
    var currentLaneClosed: CitsLaneClosed? = null

    var laneClosedAlertListener: ((CitsLaneClosed, Boolean) -> Unit)? = null

    /**
     * Uses pendingLocation, not lastLocation, and returns null when there are no portals or no
     * pending location. Only the nearest portal ahead is tested against the 1000 m limit: at 800 m
     * it is returned, and at 1200 m the result is null.
     */
    @Synchronized
    fun getActiveVMSPortal(): VMSPortal? {
        if (sortedVMSPortalList.isEmpty()) {
            return null
        }

        val userLocation = LocationHistory.pendingLocation ?: return null

        val vmsPortal = sortedVMSPortalList
            .sortedWith { portal1: VMSPortal, portal2: VMSPortal ->
                val dis1 = userLocation.distanceTo(portal1.location)
                val dis2 = userLocation.distanceTo(portal2.location)
                dis1.compareTo(dis2)
            }
            .firstOrNull {
                // Takes the nearest portal ahead: its direction at most 90 degrees off the heading.
                AppUtils.angleDifference(userLocation.bearing, AppUtils.trueBearingTo(userLocation, it.location)) <= 90
            }

        return if (vmsPortal != null && userLocation.distanceTo(vmsPortal.location) <= 1000) {
            vmsPortal
        } else {
            null
        }
    }

    /**
     * Bound to the main looper, so a delayed check runs on the main thread rather than on the
     * caller's thread.
     */
    private val checkLaneClosedHandler = Handler(Looper.getMainLooper())

    @Synchronized
    private fun update(sort: Boolean) {

        if(sort) {
            sortVMSPortals()
        }

        validateVMSSigns()

        // With no alert active, the check is debounced: pending checks are cancelled and one runs
        // 500 ms after the latest update. An active alert is rechecked at once, so changes and its
        // removal reach the listener without delay.
        if(currentLaneClosed == null) {
            checkLaneClosedHandler.removeCallbacksAndMessages(null)
            checkLaneClosedHandler.postDelayed({
                checkForActiveLaneClosed()
            }, 500)
        } else {
            checkForActiveLaneClosed()
        }


        // Publishes the list instance itself; sortVMSPortals builds a new list on each sort.
        VMSBus.getBusVMSPortals().subject.onNext(sortedVMSPortalList as java.util.ArrayList<VMSPortal?>)
    }

    private fun checkForActiveLaneClosed() {


        // Takes the first portal in sorted order that has a closed lane, but only while the
        // lane-closed preference is on. With no such portal, any active alert is cleared.
        val activateLaneClosed: VMSPortal? = if (PreferenceKeys.citsLaneClosedEnabled.isEnabled(context)) {
            sortedVMSPortalList.firstOrNull { it.numberOfLanesClosed() > 0 }
        } else {
            null
        }

        val laneClosedSign = activateLaneClosed?.laneClosedSign

        if(activateLaneClosed != null && laneClosedSign != null) {

            val numberOfLanesClosed = activateLaneClosed.numberOfLanesClosed()
            // With laneMaxIndex 3 and one lane closed, laneIndex 1 gives LEFT_LANE and laneIndex 3
            // gives RIGHT_LANE. Two closed lanes, a middle lane or a single-lane portal give
            // ANY_MIDDLE_LANE.
            val type = if (laneClosedSign.laneMaxIndex == 1) {
                LaneClosedType.ANY_MIDDLE_LANE
            } else {
                when {
                    numberOfLanesClosed > 1 -> LaneClosedType.ANY_MIDDLE_LANE
                    laneClosedSign.laneIndex == 1 -> LaneClosedType.LEFT_LANE
                    laneClosedSign.laneIndex == laneClosedSign.laneMaxIndex -> LaneClosedType.RIGHT_LANE
                    else -> LaneClosedType.ANY_MIDDLE_LANE
                }
            }

            // The alert keeps the id and location of the sign that first raised it; later checks
            // refresh only its other fields, even when a different portal is picked.
            if(currentLaneClosed == null) {
                currentLaneClosed = CitsLaneClosed().apply {
                    id = laneClosedSign.commonId
                    location = laneClosedSign.location
                    shouldDeactivateWhenInside = true
                }
                logInfo("[CITS] [VMS] New laneClosed found [commonId: ${laneClosedSign.commonId}] [type: $type] [lanesClosed: ${numberOfLanesClosed}] [laneClosed location: ${AppUtils.locationToString(laneClosedSign.location)} [user location: ${AppUtils.locationToString(LocationHistory.lastLocation)}]")
            } else if(numberOfLanesClosed != currentLaneClosed?.numberOfLanesClosed && type != currentLaneClosed?.laneClosedType ) {
                logInfo("[CITS] [VMS] laneClosed updated with new type and number of lanes closed [commonId: ${laneClosedSign.commonId}] [type: $type] [lanesClosed: ${numberOfLanesClosed}] [laneClosed location: ${AppUtils.locationToString(laneClosedSign.location)} [user location: ${AppUtils.locationToString(LocationHistory.lastLocation)}]")
            } else if(type != currentLaneClosed?.laneClosedType) {
                logInfo("[CITS] [VMS] laneClosed updated with new type [commonId: ${laneClosedSign.commonId}] [type: $type] [lanesClosed: ${numberOfLanesClosed}] [laneClosed location: ${AppUtils.locationToString(laneClosedSign.location)} [user location: ${AppUtils.locationToString(LocationHistory.lastLocation)}]")
            } else if(numberOfLanesClosed != currentLaneClosed?.numberOfLanesClosed) {
                logInfo("[CITS] [VMS] laneClosed updated with new number of lanes closed [commonId: ${laneClosedSign.commonId}] [type: $type] [lanesClosed: ${numberOfLanesClosed}] [laneClosed location: ${AppUtils.locationToString(laneClosedSign.location)} [user location: ${AppUtils.locationToString(LocationHistory.lastLocation)}]")
            }

            // Runs on every check while an alert exists, so the listener hears true and
            // CitsManager confirms the portal each time, not only on a change.
            currentLaneClosed?.apply {
                road = DirectionState.label
                country = RouteIds.currentId
                this.numberOfLanesClosed = activateLaneClosed.numberOfLanesClosed()
                laneClosedType = type
                if(laneClosedSign.laneClosureLength > 0) {
                    // maxDistance is the closure length plus the distance from this sign to the
                    // alert's first location; a 500 m closure on the same sign gives 500. It is
                    // set only when the length is positive.
                    maxDistance = (laneClosedSign.location?.distanceTo(currentLaneClosed?.location) ?: 0f) + laneClosedSign.laneClosureLength
                }
            }?.run {
                laneClosedAlertListener?.invoke(this, true)
                CitsManager.getInstance(context).confirmVMSPortal(activateLaneClosed, VMSSign.LANE_CLOSED)
            }
        } else {
            currentLaneClosed?.apply {
                logInfo("[CITS] [VMS] Removing active laneClosed [laneClosed location: ${AppUtils.locationToString(currentLaneClosed?.location)}] [user location: ${AppUtils.locationToString(LocationHistory.lastLocation)}]")
            }?.run {
                laneClosedAlertListener?.invoke(this, false)
            }

            // Cleared after the listener has heard false, so the next update goes back to the 500
            // ms delay.
            currentLaneClosed = null
        }


    }

}
