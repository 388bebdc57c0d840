package landeto.cits.sdk.core.model.request

/** The phone a registration comes from: its OS and its make and model. */
data class DeviceInfo(val deviceOS: String, val deviceType: String)
