package landeto.cits.sdk.core.model.request

/** Extra vehicle data of a registration: dangerous-goods numbers, axles, euro class, siren and light bar. */
data class VehicleMetaData(
    val hazardIdentificationNumber: String,
    val unNumber: String,
    val axlesCount: Int,
    val euroClass: Int,
    val sirenActivated: Boolean?,
    val lightBarActivated: Boolean?
)
