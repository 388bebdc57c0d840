package nl.talririx.fmcore.interfaces.payload

import android.graphics.Bitmap
import android.location.Location
import app.navigation.marker.MapItem

/**
 * What a pin on the map shows, for payloads written in Kotlin: the same members as
 * [app.navigation.marker.MapMarker], as properties (Kotlin cannot override Java getters with them).
 */
interface FMMapPinPayload : MapItem {
    val location: Location?
    val image: Bitmap
    val imageId: String
    val anchor: String
}
