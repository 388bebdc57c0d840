package nl.talririx.fmcore.data.model.reports

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng

/**
 * How a report on the route may be avoided, as the traffic data gives it (JSON, read with Gson):
 * the kind of avoidance, the speed reduction, where the new route leaves the old one and runs, the
 * information point, and the distances (metres) between which the driver is offered a reroute
 * (minSignalM <= distance <= signalM).
 */
class ReportAvoidanceInfo(
        val speedReductionPercentage: Int = 0,
        val avoidanceType: Int = 0,
        val crossingLatLng: LatLng? = null,
        val newRouteLatLng: List<LatLng>? = null,
        val informationPointLatLng: LatLng? = null,
        val informationPointBearing: Float = 0f,
        val maxDistanceM: Int = 0,
        val signalM: Int = 0,
        val minSignalM: Int = 0
) : Parcelable {

    constructor(avoidanceType: Int, maxDistanceM: Int, signalM: Int, minSignalM: Int) :
            this(0, avoidanceType, null, null, null, 0f, maxDistanceM, signalM, minSignalM)

    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readParcelable<LatLng>(LatLng::class.java.classLoader),
            parcel.createTypedArrayList(LatLng.CREATOR),
            parcel.readParcelable<LatLng>(LatLng::class.java.classLoader),
            parcel.readFloat(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(speedReductionPercentage)
        dest.writeInt(avoidanceType)
        dest.writeParcelable(crossingLatLng, flags)
        dest.writeTypedList(newRouteLatLng)
        dest.writeParcelable(informationPointLatLng, flags)
        dest.writeFloat(informationPointBearing)
        dest.writeInt(maxDistanceM)
        dest.writeInt(signalM)
        dest.writeInt(minSignalM)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ReportAvoidanceInfo> {
        override fun createFromParcel(parcel: Parcel): ReportAvoidanceInfo = ReportAvoidanceInfo(parcel)

        override fun newArray(size: Int): Array<ReportAvoidanceInfo?> = arrayOfNulls(size)
    }
}
