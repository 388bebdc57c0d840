package landeto.cits.sdk.core.model.request

/** Whether the app may ask traffic lights for priority, with which id, and whether it asks at start. */
data class PriorityInfo(
    val isAllowedToRequestPriority: Boolean,
    val priorityId: String?,
    val shouldRequestPriority: Boolean
)
