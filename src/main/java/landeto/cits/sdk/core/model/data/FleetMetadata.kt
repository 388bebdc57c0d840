package landeto.cits.sdk.core.model.data

/** Fleet metadata for the OBU proxy, sent as the JSON text it holds. */
class FleetMetadata(val jsonString: String?)
