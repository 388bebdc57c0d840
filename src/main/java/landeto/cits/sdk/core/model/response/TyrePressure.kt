package landeto.cits.sdk.core.model.response

/** A tyre pressure measurement of the vehicle, read with Gson from a TyrePressureMeasurement message. */
class TyrePressure(
    val type: String? = null,
    val timestamp: String? = null,
    val tyres: List<Tyre> = emptyList()
) {
    /** One tyre: where it sits and its pressure in bar. */
    class Tyre(val position: String? = null, val pressure: Double = 0.0)
}
