package app.cits

import landeto.cits.sdk.core.model.response.IncomingEmergencyVehicle
import landeto.cits.sdk.core.model.response.generalObjects.BaseEvent

/** The ambulance check of [CitsUtilKt] in the extension form that the C-ITS Kotlin files call. */
fun BaseEvent.isCitsAmbulance(): Boolean = this is IncomingEmergencyVehicle
