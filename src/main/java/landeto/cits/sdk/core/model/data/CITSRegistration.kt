package landeto.cits.sdk.core.model.data

import landeto.cits.sdk.core.model.request.ClientInfo
import landeto.cits.sdk.core.model.request.DeviceInfo
import landeto.cits.sdk.core.model.request.PriorityInfo
import landeto.cits.sdk.core.model.request.VehicleInfo
import landeto.cits.sdk.core.model.request.VehicleMetaData

/** What the service registers the device with; forceCITSFcd sends positions to the C-ITS server even through the OBU proxy. */
class CITSRegistration(
    val vehicleInfo: VehicleInfo?,
    val vehicleMetaData: VehicleMetaData?,
    val deviceInfo: DeviceInfo?,
    val clientInfo: ClientInfo,
    val priorityInfo: PriorityInfo,
    val sessionId: String,
    val userId: String?,
    val forceCITSFcd: Boolean
) {
    fun debugDescription(): String =
        "Registration[session=$sessionId, user=$userId, vehicle=${vehicleInfo?.vehicleType}, client=$clientInfo, priority=$priorityInfo, forceCITSFcd=$forceCITSFcd]"
}
