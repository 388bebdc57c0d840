/*
 * Models a closed-lane road report: which lanes are closed, how many, a distance limit and a
 * deactivation flag, written to a Parcel after the BaseReport fields and read back in the same
 * order. Titles come first from VmsPortalManager's current lane-closed event and its express-lane
 * list, then from this report's count and side. The upcoming message adds the distance from
 * LocationHistory's last location, and map visuals are fixed for this type.
 */
package nl.talririx.fmcore.models.data.cits

import android.content.Context
import android.location.Location
import android.os.Parcel

import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions

import app.cits2.VmsPortalManager
import app.alert.DistanceFormatter
import app.state.LocationHistory
import app.base.core.util.common.AndroidUtils

import nl.talririx.fmcore.R
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.data.model.reports.BaseReportType
import nl.talririx.fmcore.models.enums.LaneClosedType

import shared.support.math.common.RoundingHelper

class CitsLaneClosed : BaseReport {

    var maxDistance: Float = -1f

    var laneClosedType: LaneClosedType = LaneClosedType.ANY_MIDDLE_LANE
    var numberOfLanesClosed: Int = 0
    var shouldDeactivateWhenInside: Boolean = false

    /**
     * Reads must follow writeToParcel's order exactly (super fields, then maxDistance, type,
     * count, flag), or every later field is misread.
     */
    constructor(parcel: Parcel) : super(parcel) {
        maxDistance = AndroidUtils.readFloat(parcel)
        laneClosedType = AndroidUtils.readNullableEnum(parcel, LaneClosedType::class.java) as LaneClosedType
        numberOfLanesClosed = AndroidUtils.readInteger(parcel)
        shouldDeactivateWhenInside = AndroidUtils.readBoolean(parcel)
    }

    constructor() : super()

    /**
     * Always returns null, whatever location is passed.
     */
    fun getUserProgress(userLocation: Location): Array<Float>? = null

    fun getLaneClosedTitle(context: Context): String {
        // Check for express lane
        val vmsPortalManager = VmsPortalManager.getInstance(context)
        val nearestLaneClosedEvent: CitsLaneClosed? = vmsPortalManager.currentLaneClosed

        // The express-lane title depends on the manager's current lane-closed event, not on this
        // instance, and applies only when that event reports exactly one closed lane.
        if (vmsPortalManager.expressLaneClosedEvents.isNotEmpty() && nearestLaneClosedEvent != null) {
            if (nearestLaneClosedEvent.numberOfLanesClosed == 1) {
                return context.getString(R.string.express_lane_closed)
            }
        }

        // For example, a count of 3 gives the count title with "3"; a count of 0 or 1 falls
        // through to the side-specific titles.
        if (numberOfLanesClosed > 1) {
            return context.getString(R.string.lane_closed_count, "$numberOfLanesClosed")
        }

        return when (laneClosedType) {
            LaneClosedType.LEFT_LANE -> {
                context.getString(R.string.lane_closed_left)
            }
            LaneClosedType.ANY_MIDDLE_LANE -> {
                context.getString(R.string.lane_closed_middle)
            }
            LaneClosedType.RIGHT_LANE -> {
                context.getString(R.string.lane_closed_right)
            }
        }
    }

    @JvmOverloads
    fun getUpcomingMessage(context: Context, simpleFormat: Boolean = false): String {
        // An empty string results when this report has no location, the user has already passed
        // it, or no last location is known.
        location?.let { location ->
            if (!AndroidUtils.isPassedByUser(location)) {
                val distance =
                    LocationHistory.lastLocation?.distanceTo(location)?.let { RoundingHelper.round(it, 25, 25) }
                distance?.let {
                    // The simple form shows only the distance; the full form puts the lane title
                    // before it.
                    if (simpleFormat) {
                        return context.getString(
                            R.string.overlay_report_text,
                            DistanceFormatter.formatDistance(context, distance)
                        )
                    }
                    return context.getString(
                        R.string.lane_closure_in_x_meters,
                        getLaneClosedTitle(context), DistanceFormatter.formatDistance(context, distance)
                    )
                }
            }
        }
        return ""
    }

    /**
     * The parent's fields are written first so the parcel constructor can read them back in the
     * same sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        AndroidUtils.writeNullableFloat(parcel, maxDistance)
        AndroidUtils.writeNullableEnum(parcel, laneClosedType)
        AndroidUtils.writeNullableInt(parcel, numberOfLanesClosed)
        AndroidUtils.writeNullableBoolean(parcel, shouldDeactivateWhenInside)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun getReportType(): BaseReportType =
        BaseReportType.CITS_LANE_CLOSED

    override fun reportTitleText(context: Context): String {
        return reportType.getTypeString(context)
    }

    override fun getSmallIcon(): Int =
        R.drawable.ic_closed_lane_symbol

    override fun getLargeIcon(): Int =
        R.drawable.ic_closed_lane

    override fun getPinImage(): Int =
        R.drawable.ic_closed_lane_symbol

    override fun getReportColor(): Int =
        android.R.color.black

    override fun reportTitleRes(): Int {
        return R.string.report_incident_lane_closed
    }

    override fun getShortDescription(context: Context): String {
        return ""
    }

    override fun getShareableMessage(context: Context): String {
        return ""
    }

    /**
     * location is force-unwrapped, so this throws if the report has no location yet.
     */
    override fun getMarkerOptions(context: Context): MarkerOptions {
        return MarkerOptions()
            .icon(BitmapDescriptorFactory.fromResource(pinImage))
            .title(reportType.getTypeString(context))
            .position(
                AndroidUtils.toLatLng(location!!)
            )
    }

    override fun hashCode(): Int {
        return -36_583_971
    }

    /**
     * Any two CitsLaneClosed instances compare equal, matching the constant hashCode, so a hash
     * set holds at most one of them.
     */
    override fun equals(other: Any?): Boolean {
        return other is CitsLaneClosed
    }
}
