/*
 * A navigation route backed by a serialized travel-time record. The start and end points come from
 * the inherited GPS path. Traffic events are built again from that record on every call. Equality
 * and the hash depend only on the record. Parceling writes the superclass state first and then the
 * record, and the parcel constructor reads them back in that same order.
 */
package nl.talririx.fmcore.data.routes.landeto

import android.os.Parcel
import android.os.Parcelable
import be.landeto.commons.http.model.traveltimes.PersonalTravelTimeWithRouteInformation
import com.google.android.gms.maps.model.LatLng
import nl.talririx.fmcore.data.routes.NavigationRoute
import nl.talririx.fmcore.data.trafficevent.TalririxTrafficEvent

class LandeToRoute : NavigationRoute<Any>, Parcelable {

    var originalRouteInfo: PersonalTravelTimeWithRouteInformation? = null

    /**
     * Returns null when the path is empty, since firstOrNull and lastOrNull give null for an empty
     * list.
     */
    override fun getStartLocation(): LatLng? = getGpsPath().firstOrNull()

    override fun getEndLocation(): LatLng? = getGpsPath().lastOrNull()

    /**
     * Superclass fields are read first so that the serializable record that follows lines up with
     * writeToParcel.
     */
    constructor(parcel: Parcel) : super(parcel) {
        val routePoints = ArrayList<LatLng>()

        originalRouteInfo = parcel.readSerializable() as PersonalTravelTimeWithRouteInformation?
    }

    override fun containsCarModality(): Boolean {
        // A null record or a null modality list gives false, because null == true is false.
        return originalRouteInfo?.modalities?.contains("car") == true
    }

    override fun getTrafficEvents(): MutableList<TalririxTrafficEvent> {
            val talririxTrafficEvents = ArrayList<TalririxTrafficEvent>()

            // Only events with category codes 1 to 4 are kept; for example, code 5 or a null code
            // is dropped.
            val tmcToShow: List<Int> = listOf(1, 2, 3, 4)
            // A new list is built on each call, so changes to the returned list are not kept. A
            // null record gives an empty list.
            originalRouteInfo?.trafficEvents?.filter { it?.CategoryCode != null && tmcToShow.contains(it.CategoryCode) }?.forEach { trafficEvent ->
                talririxTrafficEvents.add(
                    TalririxTrafficEvent(
                        LatLng(trafficEvent.position.coordinate.latitude, trafficEvent.position.coordinate.longitude),
                        "${trafficEvent.FreeText.Road} - ${trafficEvent.FreeText.Direction}",
                        trafficEvent.FreeText.TrafficMessage
                    )
                )
            }

            return talririxTrafficEvents
        }

    /**
     * The value is discarded because events are always derived from originalRouteInfo.
     */
    override fun setTrafficEvents(value: MutableList<TalririxTrafficEvent>) {}

    /**
     * Two routes whose records are both null count as equal; state held by the superclass is not
     * compared.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null || other !is LandeToRoute) {
            return false
        }

        return originalRouteInfo == other.originalRouteInfo
    }

    override fun hashCode(): Int {
        // Matches equals: a null record hashes to 0.
        return originalRouteInfo?.hashCode() ?: 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeSerializable(originalRouteInfo)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable requires this CREATOR; createFromParcel uses the parcel constructor, so the read
     * order must stay in step with writeToParcel.
     */
    companion object CREATOR : Parcelable.Creator<LandeToRoute> {

        override fun createFromParcel(parcel: Parcel): LandeToRoute {
            return LandeToRoute(parcel)
        }

        override fun newArray(size: Int): Array<LandeToRoute?> {
            return arrayOfNulls(size)
        }
    }
}
