package landeto.cits.sdk.core.model.data

import landeto.cits.sdk.core.model.enums.CITSBaseURL

/** Where the service connects to, and the thresholds its position task sends by. */
class CITSConfiguration @JvmOverloads constructor(val baseURL: CITSBaseURL, val serviceSettings: ServiceSettings = ServiceSettings()) {

    /** Send a position every defaultSendingDelayMs (lowBatterySendingDelayMs at or under criticalBatteryLevel %), or sooner on a speed or heading change. */
    class ServiceSettings(
        val defaultSendingDelayMs: Int = 3000,
        val lowBatterySendingDelayMs: Int = 10000,
        val criticalBatteryLevel: Int = 15,
        val speedDiffKmH: Int = 20,
        val headingDiff: Int = 30
    )
}
