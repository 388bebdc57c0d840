package landeto.cits.sdk.core.manager

/** The traffic-light priority settings of a priority id; all null when none are configured. */
data class PriorityConfig(
    val clientId: String?,
    val clientSecret: String?,
    val defaultType: String?,
    val defaultSubType: String?,
    val providerId: Long?
)
