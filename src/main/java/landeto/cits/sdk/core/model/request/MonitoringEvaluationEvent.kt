/*
 * Builds one TT_ME message that pairs a monitoring event with a user alert. The top-level object
 * carries a type and two nested objects keyed by their own type names. Both nested objects share
 * Event_instantie_id so they can be matched to each other. Nullable inputs are written as empty
 * strings rather than being omitted. Both timestamps pass through the same UTC millisecond
 * pattern.
 */
package landeto.cits.sdk.core.model.request

import landeto.cits.sdk.core.extensions.toGeoJson
import landeto.cits.sdk.core.model.enums.monitoring.UseCase
import landeto.cits.sdk.core.utils.DateHelper

import org.json.JSONObject

class MonitoringEvaluationEvent {

    companion object {

        fun generateMonitoringAndEvaluationMessage(
            useCase: UseCase,
            event: MonitoringEvent,
            alert: MonitoringAlert,
            vehicleType: String = "car",
            userId: String = "",
        ): JSONObject {
            val json = JSONObject().apply { put("type", "TT_ME") }

            val evt = JSONObject().apply { put("type", "TT_ME_Event") }

            evt.put("Event_instantie_id", event.id ?: "")
            evt.put("Usecase_id", useCase.usecaseId)
            // A null subcategory becomes "". Otherwise its toString form is sent.
            evt.put("Subcategorie_usecase_id", useCase.subcategory?.toString() ?: "")
            evt.put("Locatie", event.location.toGeoJson())
            evt.put(
                "Tijd",
                DateHelper.getTimeFromMillisUTC(event.startTime, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            )
            evt.put("Heading", event.heading?.toString() ?: "")

            json.put("TT_ME_Event", evt)

            val tmaAlert = JSONObject().apply {
                put("type", "TT_ME_Alert")
                // This must equal the id written in the event object, using the same "" fallback
                // when it is null.
                put("Event_instantie_id", event.id ?: "")
                // With the default arguments, User_id is sent as "" and Voertuigtype as "car".
                put("User_id", userId)
                put("Voertuigtype", vehicleType)
                put("Alert_id", alert.id)
                put("Alert_locatie", alert.userLocation.toGeoJson())
                put(
                    "Alert_time",
                    DateHelper.getTimeFromMillisUTC(alert.timestamp, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                )
                put("Alert_content", alert.description ?: "")
            }

            json.put("TT_ME_Alert", tmaAlert)

            return json
        }
    }
}
