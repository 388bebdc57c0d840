/*
 * Turns an early-warning notification into a map report and lets it cross a Parcel. Both
 * constructors set the base report first and then the four own fields. The notification path also
 * rounds the distance and turns missing texts into empty strings. After that, earlyWarningTypeEnum
 * drives the icons, the title resource, the short description and the fallback title through
 * parallel when branches, so adding a type means touching each of them. writeToParcel and the
 * Parcel constructor must keep the same field order.
 */
package nl.talririx.fmcore.models.data.reports

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.MarkerOptions
import helpers.android.core.data.parcel.ParcelUtils.readDouble
import helpers.android.core.data.parcel.ParcelUtils.readEnum
import helpers.android.core.data.parcel.ParcelUtils.readString
import helpers.android.core.data.parcel.ParcelUtils.writeNullableDouble
import helpers.android.core.data.parcel.ParcelUtils.writeNullableEnum
import helpers.android.core.data.parcel.ParcelUtils.writeNullableString
import nl.talririx.earlywarning.model.EarlyWarningNotification
import nl.talririx.earlywarning.model.EarlyWarningTypeEnum
import nl.talririx.fmcore.R
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.data.model.reports.BaseReportType

class EarlyWarningReport : BaseReport {

    val earlyWarningTypeEnum: EarlyWarningTypeEnum
    /**
     * Always a multiple of 25, because the notification constructor rounds it before storing.
     */
    val distance: Double
    /**
     * An empty string means there is no free text; hasFreeText relies on this.
     */
    var freeText: String
    /**
     * An empty string means getTitle falls back to a text chosen by type.
     */
    var title: String
    /**
     * Computed on each call because this depends on earlyWarningTypeEnum. Property initializers run before the
     * constructor body assigns it, so eager evaluation would read it unset.
     */
    override fun getSmallIcon() = getCorrectSmallIcon()
    override fun getLargeIcon() = getCorrectIcon()
    override fun getPinImage() = R.drawable.pin_overige
    override fun getReportType() = BaseReportType.INCIDENT
    override fun getReportColor() = R.color.red

    /**
     * Constructor to build an EarlyWarningReport
     * @param notification The notification to translate to an EarlyWarningReport
     */
    constructor(notification: EarlyWarningNotification) : super() {
        // The id comes from the notification name, and equals compares nothing else. For the
        // distance below, 137.0 / 25 = 5.48, which rounds to 5, times 25 gives 125.0; 112.5 / 25 =
        // 4.5 rounds up to 5, also giving 125.0.
        id = notification.name
        location = notification.location
        // Distance rounded to the nearest multiple of 25
        distance = (25 * Math.round(notification.distance / 25)).toDouble()
        earlyWarningTypeEnum = notification.type
        // A null freetext or title becomes "", so both fields stay non-null for the emptiness
        // checks later on.
        freeText = notification.freetext ?: ""
        title = notification.title ?: ""
    }

    /**
     * The base constructor consumes its own data first, so these four reads must follow in the
     * order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : super(parcel) {
        earlyWarningTypeEnum = readEnum(parcel, EarlyWarningTypeEnum::class.java)
        distance = readDouble(parcel)
        freeText = readString(parcel)
        title = readString(parcel)
    }

    /**
     * Get the correct icon depending on the type
     */
    private fun getCorrectIcon() : Int {
        // Both railway crossing types share one icon; SLOWING_DOWN_TRAFFIC and any other type fall
        // through to the generic alert icon.
        return when(earlyWarningTypeEnum) {
            EarlyWarningTypeEnum.RAILWAY_CROSSING,
            EarlyWarningTypeEnum.UNSECURED_RAILWAY_CROSSING ->  R.drawable.ic_railway
            EarlyWarningTypeEnum.BRIDGE_CLOSED ->  R.drawable.ic_bridge
            else -> R.drawable.ic_alert
        }
    }

    /**
     * Get the correct small icon depending on the type
     */
    private fun getCorrectSmallIcon() : Int {
        // Mirrors getCorrectIcon branch for branch, returning the symbol variant of each drawable.
        return when(earlyWarningTypeEnum) {
            EarlyWarningTypeEnum.RAILWAY_CROSSING,
            EarlyWarningTypeEnum.UNSECURED_RAILWAY_CROSSING ->  R.drawable.ic_railway_symbol
            EarlyWarningTypeEnum.BRIDGE_CLOSED ->  R.drawable.ic_bridge_symbol
            else -> R.drawable.ic_alert_symbol
        }
    }

    /**
     * Return if two reports the same based on the id
     * @param other The object to compare with this
     * @return TRUE if the report is the same, FALSE if not
     */
    override fun equals(other: Any?): Boolean {
        // Two reports with the same id compare equal even when their type, distance or texts
        // differ.
        return other is EarlyWarningReport && other.id == this.id
    }

    override fun getShareableMessage(context: Context): String? {
        return null
    }

    override fun getShortDescription(context: Context): String {
        var description = ""

        // Types without a branch leave the description as an empty string.
        when(earlyWarningTypeEnum) {
            EarlyWarningTypeEnum.SLOWING_DOWN_TRAFFIC ->
                description = context.getString(R.string.slowing_down_traffic_description)
            EarlyWarningTypeEnum.BRIDGE_CLOSED -> description = context.getString(R.string.bridge_closed_description)
            EarlyWarningTypeEnum.RAILWAY_CROSSING -> description = context.getString(R.string.railway_crossing_description)
            EarlyWarningTypeEnum.UNSECURED_RAILWAY_CROSSING -> description = context.getString(R.string.unsecured_railway_crossing_description)
            else -> {}
        }

        return description
    }

    override fun reportTitleRes(): Int {
        // -1 is returned for types with no title resource, so callers must check for it before
        // resolving the value.
        return when(earlyWarningTypeEnum) {
            EarlyWarningTypeEnum.SLOWING_DOWN_TRAFFIC -> R.string.slowing_down_traffic
            EarlyWarningTypeEnum.BRIDGE_CLOSED -> R.string.cits_bridge_open
            EarlyWarningTypeEnum.RAILWAY_CROSSING -> R.string.railway_crossing_single_line
            EarlyWarningTypeEnum.UNSECURED_RAILWAY_CROSSING -> R.string.unsecured_railway_crossing_single_line
            else -> -1
        }
    }

    override fun getMarkerOptions(context: Context): MarkerOptions? {
        return null
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)

        // The order must match the Parcel constructor: enum, distance, free text, title, all after
        // the base data.
        writeNullableEnum(dest, earlyWarningTypeEnum)
        writeNullableDouble(dest, distance)
        writeNullableString(dest, freeText)
        writeNullableString(dest, title)
    }

    fun getTitle(context: Context, singleLine: Boolean = false) : String {

        // A title supplied by the notification always wins over the text derived from the type.
        if (title.isNotEmpty()) {
            return title
        }

        return when(earlyWarningTypeEnum) {
            EarlyWarningTypeEnum.SLOWING_DOWN_TRAFFIC -> context.getString(R.string.slowing_down_traffic)
            EarlyWarningTypeEnum.BRIDGE_CLOSED -> context.getString(R.string.cits_bridge_open)
            // singleLine only changes the result for the two railway crossing types; other types
            // ignore it.
            EarlyWarningTypeEnum.RAILWAY_CROSSING -> context.getString(if (singleLine) R.string.railway_crossing_single_line else R.string.railway_crossing)
            EarlyWarningTypeEnum.UNSECURED_RAILWAY_CROSSING -> context.getString(if (singleLine) R.string.unsecured_railway_crossing_single_line else R.string.unsecured_railway_crossing)
            else -> ""
        }
    }

    fun hasFreeText() : Boolean {
        return freeText.isNotEmpty()
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up
     * when it unparcels this class.
     */
    companion object CREATOR : Parcelable.Creator<EarlyWarningReport> {

        override fun createFromParcel(parcel: Parcel): EarlyWarningReport {
            return EarlyWarningReport(parcel)
        }

        override fun newArray(size: Int): Array<EarlyWarningReport?> {
            // The array starts filled with nulls; the caller fills it.
            return arrayOfNulls(size)
        }
    }

}
