package landeto.cits.sdk.core.model.response.fleet.parking

// Truck parking answers of the OBU proxy, read with Gson.

/** A truck parking: where it is and how many places are free. */
class TruckParking(
    val id: String = "",
    val name: String? = null,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val freePlaces: Int? = null,
    val totalPlaces: Int? = null
)

class TruckParkingByIdResponse(val type: Int = 0, val parking: TruckParking? = null)

class TruckParkingsInRangeResponse(val type: Int = 0, val parkings: List<TruckParking> = emptyList())
