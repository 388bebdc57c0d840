/*
 * Models a traffic incident report that can be drawn as a map marker, described in localized text
 * and passed between Android components as a Parcelable. The incident type comes from a numeric
 * code through IncidentType.fromIncidentCode. It picks the icons, pin image, colours and title.
 * The alert code list selects the reason text and can also mark the incident as a road closure,
 * whatever its type. Cause text is built on demand by AlertCodeStore and cached separately for
 * each format. The parcel constructor must read its fields in exactly the order writeToParcel
 * writes them, after the BaseReport part handled by the super calls.
 */
package nl.talririx.fmcore.data.model.reports

import android.content.Context
import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import nl.talririx.fmcore.R
import app.cache.destination.dao.AlertCodeStore
import shared.android.core.utils.parcel.ParcelUtil

open class Incident : BaseReport {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Incident> = object : Parcelable.Creator<Incident> {
            override fun createFromParcel(incident: Parcel): Incident? {
                return Incident(incident)
            }


            override fun newArray(size: Int): Array<Incident?> {
                return arrayOfNulls(size)
            }
        }
    }

    open var bearing1: Float? = null
    var shouldSignal: Boolean = false
    var incidentType: IncidentType = IncidentType.OTHER
        private set
    var directionText: String? = null
    /**
     * Cached plain-text cause, read and written only by getCause and the parcel code.
     */
    private var cause: String? = null
    /**
     * Alert codes as strings. Which codes are present selects the reason text and road-closure
     * status, and through AlertCodeStore the cause text.
     */
    var alertCodes: List<String> = ArrayList<String>()
    var freeText: String? = null
    var updateCount: Int = 0
    var isRateable: Boolean = false
    var bearing2: Float? = null
    var city: String? = null
    var reportAvoidanceInfo: ReportAvoidanceInfo? = null
    /**
     * Parcelled as a flat double array. An empty list does not survive a parcel round trip and
     * comes back as null.
     */
    var gpsPath: List<LatLng>? = null
    var alreadyDeactivated: Boolean = false

    /**
     * Cached comma-separated cause, built only by getCause and never written to the parcel.
     */
    private var causeCommaSeparated: String? = null

    /**
     * Large icon resource chosen from incidentType. It is resolved once, by lazy, on first read,
     * so it reflects the type current at that moment. Types without a branch, such as MAJOR_EVENT
     * or HEAVY_TRAFFIC, get ic_alert.
     */
    private val correctIcon: Int by lazy {
        when (incidentType) {
            IncidentType.ROADWORKS -> R.drawable.ic_road_works
            IncidentType.ACCIDENT -> R.drawable.ic_accident
            IncidentType.TRAFFIC -> R.drawable.ic_traffic_jam
            IncidentType.STATIONARY_VEHICLE -> R.drawable.ic_stationary_vehicle
            IncidentType.OBSTACLE -> R.drawable.ic_object
            IncidentType.SLIPPERY_ROAD -> R.drawable.ic_slippery_road
            IncidentType.BUMPY_ROAD -> R.drawable.ic_bumpy_road
            IncidentType.ROAD_CLOSURE -> R.drawable.ic_road_closure
            IncidentType.BRIDGE_OPEN -> R.drawable.ic_bridge
            IncidentType.ANIMAL_ON_ROAD -> R.drawable.ic_animal

            IncidentType.INFORMATIVE -> R.drawable.icon_important_message

            // Wild animals
            IncidentType.WILD_ANIMALS_ON_THE_ROAD,
            IncidentType.REINDEER_ON_THE_ROAD,
            IncidentType.REINDEER_NEAR_THE_ROAD,
            -> R.drawable.pin_wild_animals_on_road

            IncidentType.ELKS_ON_THE_ROAD -> R.drawable.pin_elks_on_road

            IncidentType.POOR_VISIBILITY -> R.drawable.pin_weather_poor_visibility

            IncidentType.SNOW_ON_THE_ROAD,
            IncidentType.ICE_ON_THE_ROAD,
            -> R.drawable.pin_weather_snow

            IncidentType.HEAVY_WIND -> R.drawable.pin_weather_wind

            else -> R.drawable.ic_alert
        }
    }

    /**
     * Small-icon counterpart of correctIcon, also resolved once. The animal, weather and
     * visibility types reuse the same pin drawables as the large icon. INFORMATIVE has no branch
     * here, so it falls to ic_alert_symbol.
     */
    private val correctSmallIcon: Int by lazy {
        when (incidentType) {
            IncidentType.ROADWORKS -> R.drawable.ic_road_works_symbol
            IncidentType.ACCIDENT -> R.drawable.ic_accident_symbol
            IncidentType.TRAFFIC -> R.drawable.ic_traffic_symbol
            IncidentType.STATIONARY_VEHICLE -> R.drawable.ic_stationary_vehicle_symbol
            IncidentType.OBSTACLE -> R.drawable.ic_object_symbol
            IncidentType.SLIPPERY_ROAD -> R.drawable.ic_slippery_road_symbol
            IncidentType.BUMPY_ROAD -> R.drawable.ic_bumpy_road_symbol
            IncidentType.ROAD_CLOSURE -> R.drawable.ic_road_closure_symbol
            IncidentType.BRIDGE_OPEN -> R.drawable.ic_bridge_symbol
            IncidentType.ANIMAL_ON_ROAD -> R.drawable.ic_animal_symbol

            // Wild animals
            IncidentType.WILD_ANIMALS_ON_THE_ROAD,
            IncidentType.REINDEER_ON_THE_ROAD,
            IncidentType.REINDEER_NEAR_THE_ROAD,
            -> R.drawable.pin_wild_animals_on_road

            IncidentType.ELKS_ON_THE_ROAD -> R.drawable.pin_elks_on_road

            IncidentType.POOR_VISIBILITY -> R.drawable.pin_weather_poor_visibility

            // Weather icons
            IncidentType.SNOW_ON_THE_ROAD,
            IncidentType.ICE_ON_THE_ROAD,
            -> R.drawable.pin_weather_snow

            IncidentType.HEAVY_WIND -> R.drawable.pin_weather_wind

            else -> R.drawable.ic_alert_symbol
        }
    }

    /**
     * The icon getters return the lazily resolved values, so they keep whatever incidentType was
     * current at first read.
     */
    override fun getSmallIcon(): Int = correctSmallIcon

    override fun getLargeIcon(): Int = correctIcon

    override fun getReportType(): BaseReportType = BaseReportType.INCIDENT

    /**
     * Road-closure status overrides the type's own image: a TRAFFIC incident whose alertCodes
     * contain "406" still gets pin_lane_closed. Resolved once on first read, like the icons.
     */
    private val pinImageRes: Int by lazy {
        if (hasRoadClosure()) {
            R.drawable.pin_lane_closed
        } else {
            incidentType.image
        }
    }

    override fun getPinImage(): Int = pinImageRes

    /**
     * Evaluated on each read, so it follows the incidentType and alertCodes set by the constructor
     * bodies, setIncidentType and setAlertCodes.
     */
    override fun getReportLineColor(): String = getReportLineCorrectColor()

    /**
     * Evaluated on each read, so it follows the incidentType set by the parcel constructor or
     * setIncidentType.
     */
    override fun getReportColor(): Int = getCorrectColor()

    /**
     * Leaves every field at its declared default, with incidentType OTHER and an empty alertCodes
     * list.
     */
    constructor()

    /**
     * Each read must keep the same order and type as the matching write in writeToParcel, or every
     * later field is read from the wrong position.
     */
    constructor(parcel: Parcel) : super(parcel) {
        bearing1 = ParcelUtil.readFloat(parcel)
        shouldSignal = ParcelUtil.readBoolean(parcel)
        // The type travels as its numeric incidentCode and is mapped back here.
        incidentType = IncidentType.fromIncidentCode(ParcelUtil.readInteger(parcel))
        directionText = ParcelUtil.readString(parcel)
        // A cause carried in the parcel becomes the cached plain-text cause, so getCause on the
        // receiving side returns it without rebuilding.
        cause = ParcelUtil.readString(parcel)
        alertCodes = ParcelUtil.readStringList(parcel)
        freeText = ParcelUtil.readString(parcel)
        updateCount = ParcelUtil.readInteger(parcel)
        isRateable = ParcelUtil.readBoolean(parcel)
        bearing2 = ParcelUtil.readFloat(parcel)
        city = ParcelUtil.readString(parcel)
        reportAvoidanceInfo =
            ParcelUtil.readParcelable(parcel, ReportAvoidanceInfo::class.java)
        // The GPS path arrives as a count followed by a flat array of two doubles per point, so a
        // count of 3 reads 6 doubles. writeToParcel writes -1 for a null or empty path, so both
        // come back as a null gpsPath.
        val gpsSize = parcel.readInt()
        if (gpsSize > 0) {
            val gpsLatLng = DoubleArray(gpsSize * 2)
            parcel.readDoubleArray(gpsLatLng)
            gpsPath = ParcelUtil.toLatLngList(gpsLatLng)
        }
    }

    @JvmOverloads
    fun getCause(
        context: Context,
        commaSeparated: Boolean = false
    ): String {
        // Because && binds tighter than ||, the text is built only when the cache for the
        // requested format is still null. The plain and comma-separated forms are cached in
        // separate fields, and nothing in this class resets either cache.
        if (commaSeparated && causeCommaSeparated == null || !commaSeparated && cause == null)
            AlertCodeStore(
                context
            )
                .buildAlertText(alertCodes, freeText, commaSeparated)
                .let { if (commaSeparated) causeCommaSeparated = it else cause = it }

        // Returns an empty string when the cached value for the requested format is null.
        return (if (commaSeparated) causeCommaSeparated else cause) ?: ""
    }

    /**
     * Leaves out the cause; getShortDescription is the variant that adds it.
     */
    fun getDescription(context: Context): String = String.format(
        context.getString(R.string.description_incident),
        road,
        directionText
    )

    /**
     * Tests a fixed set of alert codes in this order and returns the string for the first one
     * present, or an empty string if none is present. For codes ["641","16"] the result is
     * alert16, since "16" is tested first.
     */
    private fun checkDefaultAlertCCodes(context: Context): String =
        when {
            alertCodes.contains("16") -> context.getString(R.string.alert16)
            alertCodes.contains("213") -> context.getString(R.string.alert213)
            alertCodes.contains("338") -> context.getString(R.string.alert338)
            alertCodes.contains("505") -> context.getString(R.string.alert505)
            alertCodes.contains("506") -> context.getString(R.string.alert506)
            alertCodes.contains("641") -> context.getString(R.string.alert641)
            else -> ""
        }

    /**
     * Builds the map marker from the localized type name, the short description with cause, and
     * the pin image.
     */
    override fun getMarkerOptions(context: Context): MarkerOptions {
        val options = MarkerOptions()
        options.title(incidentType.getLocalizedName(context))
        options.snippet(getShortDescription(context))
        options.icon(BitmapDescriptorFactory.fromResource(pinImage))
        // road closure pins are anchored at their centre, other pins near their bottom
        if (hasRoadClosure()) {
            options.anchor(0.5f, 0.5f)
        } else {
            options.anchor(0.5f, 0.9f)
        }
        // Copies location into a local val so the null check and the conversion see the same
        // value. With no location the marker is placed at latitude 0, longitude 0.
        val currentLocation: Location? = location
        options.position(if (currentLocation != null) ParcelUtil.toLatLng(currentLocation) else LatLng(0.0, 0.0))
        return options
    }

    /**
     * Only some types have their own code lists, and for those the shared codes from
     * checkDefaultAlertCCodes are tested first. For a ROADWORKS incident with codes ["52","16"]
     * the result is alert16; with ["52"] alone it is alert52.
     */
    fun getReason(context: Context): String {
        var alertString = ""
        when (incidentType) {
            IncidentType.ROADWORKS -> alertString = if (!checkDefaultAlertCCodes(context).isNullOrEmpty()) {
                checkDefaultAlertCCodes(context)
            } else if (alertCodes.contains("52")) {
                context.getString(R.string.alert52)
            } else if (alertCodes.contains("681")) {
                context.getString(R.string.alert681)
            } else if (alertCodes.contains("703")) {
                context.getString(R.string.alert703)
            } else if (alertCodes.contains("704")) {
                context.getString(R.string.alert704)
            } else if (alertCodes.contains("706")) {
                context.getString(R.string.alert706)
            } else if (alertCodes.contains("924")) {
                context.getString(R.string.alert924)
            } else if (alertCodes.contains("3011")) {
                context.getString(R.string.alert3011)
            } else if (alertCodes.contains("3092")) {
                context.getString(R.string.alert3092)
            } else {
                ""
            }
            IncidentType.ACCIDENT -> alertString = if (!checkDefaultAlertCCodes(context).isNullOrEmpty()) {
                checkDefaultAlertCCodes(context)
            } else if (alertCodes.contains("204")) {
                context.getString(R.string.alert204)
            } else {
                ""
            }
            IncidentType.SLIPPERY_ROAD -> alertString = if (!checkDefaultAlertCCodes(context).isNullOrEmpty()) {
                checkDefaultAlertCCodes(context)
            } else if (alertCodes.contains("1004")) {
                context.getString(R.string.alert1004)
            } else if (alertCodes.contains("1005")) {
                context.getString(R.string.alert1005)
            } else if (alertCodes.contains("1042")) {
                context.getString(R.string.alert1042)
            } else if (alertCodes.contains("1043")) {
                context.getString(R.string.alert1043)
            } else if (alertCodes.contains("1044")) {
                context.getString(R.string.alert1044)
            } else if (alertCodes.contains("1045")) {
                context.getString(R.string.alert1045)
            } else {
                ""
            }
            IncidentType.MAJOR_EVENT -> alertString = if (!checkDefaultAlertCCodes(context).isNullOrEmpty()) {
                checkDefaultAlertCCodes(context)
            } else if (alertCodes.contains("84")) {
                context.getString(R.string.alert84)
            } else {
                ""
            }
            IncidentType.ROAD_CLOSURE -> alertString = if (!checkDefaultAlertCCodes(context).isNullOrEmpty()) {
                checkDefaultAlertCCodes(context)
            } else if (alertCodes.contains("406")) {
                context.getString(R.string.alert406)
            } else if (alertCodes.contains("407")) {
                context.getString(R.string.alert407)
            } else if (alertCodes.contains("478")) {
                context.getString(R.string.alert478)
            } else if (alertCodes.contains("479")) {
                context.getString(R.string.alert479)
            } else if (alertCodes.contains("483")) {
                context.getString(R.string.alert483)
            } else {
                ""
            }
            else -> {
                // Types without their own list, such as TRAFFIC, use only the shared codes, giving
                // an empty string when none of them is present.
                alertString = checkDefaultAlertCCodes(context).toString()
            }
        }

        return alertString
    }

    /**
     * Uses the plain cause, so the first share may build and cache it.
     */
    override fun getShareableMessage(context: Context): String = String.format(
        context.getString(R.string.share_message_incident),
        road,
        getCause(context)
    )

    /**
     * Also serves as the marker snippet in getMarkerOptions, so showing a marker can build and
     * cache the plain cause.
     */
    override fun getShortDescription(context: Context): String = String.format(
        context.getString(R.string.description_incident_with_cause),
        road,
        directionText,
        getCause(context)
    )

    /**
     * The title resource and text both come from incidentType, so they follow setIncidentType.
     */
    override fun reportTitleRes(): Int = incidentType.localizedRes

    override fun reportTitleText(context: Context): String = incidentType.getLocalizedName(context)

    /**
     * Maps a nullable numeric code through IncidentType.fromIncidentCode; outside the parcel
     * constructor this is the only way to change incidentType. The lazily resolved icons and pin
     * image keep their first value after such a change.
     */
    fun setIncidentType(integer: Int?) {
        this.incidentType = IncidentType.fromIncidentCode(integer)
    }

    /**
     * True for the ROAD_CLOSURE type, or when any of the five listed alert codes is present, so an
     * incident of another type with code "401" also counts. This drives the pin image, the marker
     * anchor and the line colour.
     */
    fun hasRoadClosure(): Boolean {
        return incidentType == IncidentType.ROAD_CLOSURE || alertCodes.contains("401") || alertCodes.contains("406") || alertCodes.contains("407") || alertCodes.contains("479") || alertCodes.contains("483")
    }

    /**
     * True only for the animal, snow and ice types listed; every other type, including
     * POOR_VISIBILITY and HEAVY_WIND, gives false.
     */
    fun shouldDeactivatedWhenInside(): Boolean =
        when (incidentType) {
            IncidentType.REINDEER_ON_THE_ROAD,
            IncidentType.ELKS_ON_THE_ROAD,
            IncidentType.WILD_ANIMALS_ON_THE_ROAD,
            IncidentType.SNOW_ON_THE_ROAD,
            IncidentType.ICE_ON_THE_ROAD,
            IncidentType.REINDEER_NEAR_THE_ROAD,
            -> true
            else -> false
        }

    /**
     * Only ROADWORKS and INFORMATIVE map to orange, and all other types map to red. The result is
     * a colour resource id, unlike the line colour, which is a colour name.
     */
    private fun getCorrectColor(): Int {
        return when (incidentType) {
            IncidentType.ROADWORKS,
            IncidentType.INFORMATIVE,
            -> R.color.orange
            else -> R.color.red
        }
    }

    /**
     * A road closure, whether by type or by alert code, gives black before the type is looked at.
     * Otherwise ROADWORKS is orange and the rest are red.
     */
    private fun getReportLineCorrectColor(): String {
        return if (hasRoadClosure()) {
            "black"
        } else {
            when (incidentType) {
                IncidentType.ROADWORKS -> "orange"
                IncidentType.ROAD_CLOSURE -> "black"
                else -> "red"
            }
        }
    }

    /**
     * Only HEAVY_TRAFFIC is hidden; every other type, OTHER included, is visible.
     */
    fun shouldBeVisibleToUser(): Boolean {
        return incidentType != IncidentType.HEAVY_TRAFFIC
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Equality rests on id alone, so two incidents with the same id but different fields are
     * equal, and so are two with null ids.
     */
    override fun equals(other: Any?): Boolean {
        return other is Incident && id == other.id
    }

    /**
     * Matches equals: a null id hashes to -1.
     */
    override fun hashCode(): Int {
        return id?.hashCode() ?: -1
    }

    override fun toString(): String {
        return "$incidentType op de $road, $directionText\n$freeText"
    }

    /**
     * Writes the BaseReport fields first through super, then this class's fields in the order the
     * parcel constructor reads them.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        ParcelUtil.writeFloat(dest, bearing1)
        ParcelUtil.writeBoolean(dest, shouldSignal)
        ParcelUtil.writeInteger(dest, incidentType.incidentCode)
        ParcelUtil.writeString(dest, directionText)
        ParcelUtil.writeString(dest, cause)
        // alertCodes is written as a one-byte flag followed by the list.
        dest.writeByte((if (alertCodes != null) 1 else 0).toByte())
        if (alertCodes != null) {
            dest.writeStringList(alertCodes)
        }
        ParcelUtil.writeString(dest, freeText)
        ParcelUtil.writeInteger(dest, updateCount)
        ParcelUtil.writeBoolean(dest, isRateable)
        ParcelUtil.writeFloat(dest, bearing2)
        ParcelUtil.writeString(dest, city)
        ParcelUtil.writeParcelable(dest, reportAvoidanceInfo)
        // The count is the number of points, or -1 for a null or empty path. The array follows
        // only when there are points, and the reader expects two doubles per point, so 4 points
        // give a count of 4 and 8 doubles.
        dest.writeInt(gpsPath?.let { if (it.isEmpty()) null else it.size } ?: -1)
        gpsPath?.let { if (it.isEmpty()) null else it }?.let { dest.writeDoubleArray(ParcelUtil.toDoubleArray(it)) }
    }
}
