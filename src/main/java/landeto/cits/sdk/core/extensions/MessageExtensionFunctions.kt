@file:JvmName("MessageExtensionFunctions")

package landeto.cits.sdk.core.extensions

import org.json.JSONObject

// The message checks of Message_ExtensionsKt as extension functions, the form in which the
// Kotlin files of the SDK import them.
fun JSONObject.isCITSEvent(): Boolean = Message_ExtensionsKt.isCITSEvent(this)
fun JSONObject.isCustomGPSInterval(): Boolean = Message_ExtensionsKt.isCustomGPSInterval(this)
fun JSONObject.isHealthCheckResponse(): Boolean = Message_ExtensionsKt.isHealthCheckResponse(this)
fun JSONObject.isOBUHelloResponse(): Boolean = Message_ExtensionsKt.isOBUHelloResponse(this)
fun JSONObject.isOBUTypeCITS(): Boolean = Message_ExtensionsKt.isOBUTypeCITS(this)
fun JSONObject.isOBUTypeCompany(): Boolean = Message_ExtensionsKt.isOBUTypeCompany(this)
fun JSONObject.isOBUTypeEcho(): Boolean = Message_ExtensionsKt.isOBUTypeEcho(this)
fun JSONObject.isOBUTypeFleetDispatchMessage(): Boolean = Message_ExtensionsKt.isOBUTypeFleetDispatchMessage(this)
fun JSONObject.isOBUTypeFleetMetadata(): Boolean = Message_ExtensionsKt.isOBUTypeFleetMetadata(this)
fun JSONObject.isOBUTypeGPS(): Boolean = Message_ExtensionsKt.isOBUTypeGPS(this)
fun JSONObject.isOBUTypeNavigation(): Boolean = Message_ExtensionsKt.isOBUTypeNavigation(this)
fun JSONObject.isOBUTypeReferenceCode(): Boolean = Message_ExtensionsKt.isOBUTypeReferenceCode(this)
fun JSONObject.isOBUTypeTruckParking(): Boolean = Message_ExtensionsKt.isOBUTypeTruckParking(this)
fun JSONObject.isOBUTypeTwoWayFleetDispatchMessage(): Boolean = Message_ExtensionsKt.isOBUTypeTwoWayFleetDispatchMessage(this)
fun JSONObject.isPingRequest(): Boolean = Message_ExtensionsKt.isPingRequest(this)
fun JSONObject.isRegistrationDone(): Boolean = Message_ExtensionsKt.isRegistrationDone(this)
fun JSONObject.isRouteResponse(): Boolean = Message_ExtensionsKt.isRouteResponse(this)
fun JSONObject.isSyncRequest(): Boolean = Message_ExtensionsKt.isSyncRequest(this)
fun JSONObject.isTLCPriorityResponse(): Boolean = Message_ExtensionsKt.isTLCPriorityResponse(this)
fun JSONObject.isTimestamp(): Boolean = Message_ExtensionsKt.isTimestamp(this)
fun JSONObject.isTyrePressureMeasurement(): Boolean = Message_ExtensionsKt.isTyrePressureMeasurement(this)
fun JSONObject.shouldResetCustomGPSInterval(): Boolean = Message_ExtensionsKt.shouldResetCustomGPSInterval(this)

fun JSONObject.getStringOrNull(key: String): String? = JSONObject_ExtensionsKt.getStringOrNull(this, key)

fun String.toJSONObject(): JSONObject? = JSONObject_ExtensionsKt.toJSONObject(this)

fun android.location.Location.toGeoJson(): JSONObject? = Location_ExtensionsKt.toGeoJson(this)
